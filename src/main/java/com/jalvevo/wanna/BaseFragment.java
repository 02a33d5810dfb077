/*
 * Base fragment that takes its activity and context in onAttach, builds a loading dialog, picks up
 * the app-wide DbUtils, and clears the references again in onDetach. Umeng page timing wraps
 * resume and pause once the app has started Umeng.
 */
package com.jalvevo.wanna;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.DbUtils;
import com.umeng.analytics.MobclickAgent;
import com.jalvevo.wanna.view.LoadingDialog;

@Instrumented
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    protected LoadingDialog mLoadingDialog;
    protected WindowManager mWindowManager;
    protected DbUtils mDbUtils;


    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
        // The shared DbUtils instance from WannaApp; onDetach leaves it set.
        mDbUtils = WannaApp.getInstance().dbUtils;
        mLoadingDialog = new LoadingDialog(mContext);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach mContext is null, which makes showToast do nothing; mLoadingDialog and
        // mDbUtils are kept.
        mActivity = null;
        mContext = null;
        mWindowManager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (WannaApp.getInstance().isUmengStarted) {
            MobclickAgent.onPageStart(this.getClass().getSimpleName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (WannaApp.getInstance().isUmengStarted) {
            MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        }
    }

    protected void showToast(final String text) {
        // Makes a new Toast on every call, unlike the reused one in BaseActivity.
        if (mContext != null) {
            Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
