/*
 * Settings screen. It shows the size of the image and HTTP caches, shows a red point when a stored
 * newer version is ahead of the installed one, and shows a logout button only when a member token
 * exists. onCreate registers the activity and HomePageStore with the Dispatcher, then initView
 * wires the bound views to onClick; those fields must already be filled when initView runs. Clicks
 * open the about and help pages, clear the caches, start a version check, or ask the user to
 * confirm logout. A version check spins an icon and asks HomePageActionsCreator for update data.
 * The answer arrives as a HomePageStoreChange in onEvent, which stops the spin and shows either an
 * update dialog or a failure message.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.activity.chat.fragment.SettingFragment;
import com.jalvevo.wanna.activity.navigationDrawer.SettingAboutUsActivity;
import com.jalvevo.wanna.activity.initialize.UpdateDialog;
import com.jalvevo.wanna.activity.initialize.SplashActivity;
import com.jalvevo.wanna.bean.homePage.UpDateInfoBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.APPDocParser;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.FileUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.dialog.LogOutDialog;

import io.rong.imkit.RongIM;

import java.io.File;
import java.math.BigDecimal;

@Instrumented
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.select_fabric_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    /**
     * Looked up by id in initView rather than bound, so it is null until initView has run.
     */
    private RelativeLayout rl_help;
    @BindView(R.id.about_us_layout)
    RelativeLayout about_us_layout;

    @BindView(R.id.activity_settings_clear_cache)
    RelativeLayout mClearCacheRl;
    @BindView(R.id.cache_size_tv)
    TextView mCacheSizeTv;
    @BindView(R.id.setting_check_version_layout)
    RelativeLayout mRlCheckVersion;
    @BindView(R.id.setting_iv_red_point)
    ImageView mIvRedPoint;
    @BindView(R.id.setting_tv_new_version)
    TextView mTvNewVersion;
    @BindView(R.id.icon_check_version)
    ImageView mIvCheckVersion;
    @BindView(R.id.activity_settings_logout_btn)
    Button mBtnLogOut;
    /**
     * Created on the first logout click and reused for every later one.
     */
    private LogOutDialog mLogOutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Both registrations happen before any click can start a version check, so the update
        // result always has a receiver.
        Dispatcher.get().register(this);
        Dispatcher.get().register(HomePageStore.get());
        initView();
    }

    private void initView() {
        titleBarWithAnim.commonTitleBarInit("设置", new MySessionTextView(this));
        rl_help = (RelativeLayout) findViewById(R.id.activity_settings_help);
        rl_help.setOnClickListener(this);
        mClearCacheRl.setOnClickListener(this);
        mRlCheckVersion.setOnClickListener(this);
        mBtnLogOut.setOnClickListener(this);
        about_us_layout.setOnClickListener(this);
        // The size is measured from disk only here. Later it changes only to the fixed "0 B" text
        // after a clear.
        mCacheSizeTv.setText(getFormatSize(getCacheSize()));
        String newVersion = SharedPreferenceUtil.getSharedStringData(mContext, "app_new_version");
        String curVersion = CommonMethodUtils.getVersion();
        // result stays 0 when either version string is missing, and 0 hides the red point. Only a
        // positive compareVersion result shows it.
        int result = 0;
        if (newVersion != null && curVersion != null) {
            result = SplashActivity.compareVersion(newVersion, curVersion);
        }
        if (result > 0) {
            mIvRedPoint.setVisibility(View.VISIBLE);
        } else {
            mIvRedPoint.setVisibility(View.GONE);
        }
        mTvNewVersion.setText("当前版本：" + curVersion);
        // Logout is offered only when a member token is present.
        if (CommonMethodUtils.isMemberTokenEmpty()) {
            mBtnLogOut.setVisibility(View.GONE);
        } else {
            mBtnLogOut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent sees every click, including ids that fall through to the default case.
        VdsAgent.onClick(this,v);
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.about_us_layout:
                mIntent.setClass(mContext, SettingAboutUsActivity.class);//关于我们
                startActivity(mIntent);
                break;
            case R.id.activity_settings_help:
                mIntent.setClass(this, SettingHelpActivity.class);//帮助中心
                startActivity(mIntent);
                break;
            case R.id.activity_settings_clear_cache:
                // Clears the image loaders' disk and memory caches, deletes the HTTP cache folder,
                // and empties the WebView cache. The label is then set to "0 B" without measuring
                // the folders again.
                ImageDownloader.getInstance(mContext).clearDiscCache();
                ImageDownloader.getInstance(mContext).clearMemoryCache();
                ImageXUtlsLoader.getInstence(mContext).clearCache();

                // A throwaway WebView is created only to call clearCache(true), which removes the
                // cached disk files as well as the memory cache.
                WebView webView = new WebView(mContext);
                FileUtil.deleteFile("/mnt/sdcard/android/data/com.jalvevo.wanna.httpCache");
                webView.clearCache(true);

                WebView x5WebView = new WebView(mContext);
                x5WebView.clearCache(true);
                mCacheSizeTv.setText("0 B");
                showToast("清除缓存成功");
                break;
            case R.id.setting_check_version_layout:
                checkVersion();
                break;

            case R.id.activity_settings_logout_btn:
                if (mLogOutDialog == null) {
                    mLogOutDialog = new LogOutDialog(this);
                }
                // This is the default prompt. It is replaced by the copywriting text from
                // APPDocParser when its keyword map exists and holds the logout key. A newline is
                // appended in either case.
                String logOutMsg = "您确定要退出登录吗？\n";
                if (APPDocParser.getInstance(mContext).getKeyWord() != null &&
                        APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_logout_info))) {
                    logOutMsg = (APPDocParser.getInstance(mContext).getKeyWord()
                            .get(mContext.getResources().getString(R.string.copywriting_logout_info))).getmCopyContent() + "\n";
                }
                mLogOutDialog.setContentText(logOutMsg);
                // The confirm listener is set again on every click, replacing the previous one on
                // the reused dialog.
                mLogOutDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Logout runs in this order: local user data and the saved address are
                        // cleared, then the stored discussion is left, then the IM client logs
                        // out. Any exception from the IM logout is only printed, so the dialog
                        // still closes and the activity still finishes.
                        UserAccountStore.get().clearUserInfo();
                        OrderStore.get().setmAddressInfoBean(null);

                        // 清空群组信息
                        String discussionID = SharedPreferenceUtil.getSharedStringData(mContext,
                                "discussion_id");
                        // A missing or empty stored discussion id skips the exit call.
                        if (!TextUtils.isEmpty(discussionID)) {
                            SettingFragment.exitDiscussion(mContext, discussionID);
                        }
                        RongIM temp = RongIM.getInstance();
                        if (temp != null) {
                            try {
                                temp.getRongIMClient().logout();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mLogOutDialog.dismiss();
                        finish();
                    }
                });
                if (!(mLogOutDialog instanceof Dialog)) {
                    mLogOutDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) mLogOutDialog);
                }
                break;
            default:
                break;
        }
    }

    private void checkVersion() {
        // Rotates the icon a full turn about its own centre every 500 ms at a steady rate,
        // repeating without end. Only clearAnimation in onEvent stops it, so if no event comes
        // back the icon keeps spinning.
        RotateAnimation an = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an.setInterpolator(new LinearInterpolator());
        an.setRepeatCount(-1);//循环次数
        an.setFillAfter(false);
        an.setDuration(500);
        mIvCheckVersion.startAnimation(an);
        HomePageActionsCreator.get().appCheckUpDate();
    }


    /**
     * 处理更新接口回调
     *
     * @param event
     */
    public void onEvent(HomePageStore.HomePageStoreChange event) {
        // The spin is stopped for every event, including event types that this switch ignores.
        mIvCheckVersion.clearAnimation();

        switch (event.getEvent()) {
            case HomePageStore.HomePageStoreChange.APP_CHECK_UPDATE_SUCCESS:
                showUpDateDialog();
                break;
            case HomePageStore.HomePageStoreChange.APP_CHECK_UPDATE_FAILED:
                showToast("检查失败,请稍后重试");
                break;
            default:
                break;
        }
    }


    /**
     * 是否更新新版本
     */
    private void showUpDateDialog() {
        // Reads the update data the store kept from the last check. A null bean is treated the
        // same as a failed check.
        UpDateInfoBean upDateInfoBean = HomePageStore.get().getUpDateInfoBean();
        if(upDateInfoBean == null){
            showToast("检查失败,请稍后重试");
            return;
        }
        String curVersion = CommonMethodUtils.getVersion();
        String mNewVersion = upDateInfoBean.getReturnData().getNewVersion();
        // A download URL built from the new version number is the fallback. A non-empty apkUrl
        // from the response replaces it.
        String strUrl = "http://apk.example/app/release_v" + mNewVersion + ".apk";
        if (!CommonMethodUtils.isEmpty(upDateInfoBean.getReturnData().getApkUrl())) {
            strUrl = upDateInfoBean.getReturnData().getApkUrl();
        }
        LogUtil.d("version cur version :" + curVersion);
        int result = 0;
        if (mNewVersion != null && curVersion != null) {
            result = SplashActivity.compareVersion(mNewVersion, curVersion);
        }
        // Only the exact string "1" marks a forced update. Any other value, including null, gives
        // false.
        boolean isForceUpdate = "1".equals(upDateInfoBean.getReturnData().getIsForceUpdate());
        LogUtil.d("version result :" + result);
        // As in initView, a missing version string leaves result at 0, so the user is told the app
        // is already current.
        if (result > 0) {
            UpdateDialog dialog = new UpdateDialog(this, strUrl, mNewVersion, isForceUpdate,
                    upDateInfoBean.getReturnData().getReleaseNote());
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        } else {
            showToast("当前为最新版本");
        }
    }

    /**
     * 递归求取目录大小
     *
     * @param file
     * @return
     */
    private long getFolderSize(java.io.File file) {

        // Adds up file lengths and recurses into subfolders. A null file, an unreadable folder, or
        // a plain file passed in adds 0, because listFiles returns null for them. An exception
        // ends the walk and returns the total summed so far.
        long size = 0;
        if (file != null) {
            try {
                java.io.File[] fileList = file.listFiles();
                if (fileList != null) {
                    for (int i = 0; i < fileList.length; i++) {
                        if (fileList[i].isDirectory()) {
                            size = size + getFolderSize(fileList[i]);
                        } else {
                            size = size + fileList[i].length();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    private long getCacheSize() {
        File cacheDir = StorageUtils.getOwnCacheDirectory(WannaApp.getInstance(),
                "/mnt/sdcard/android/data/com.jalvevo.wanna.cache");
        File httpCache = CommonMethodUtils.getDiskCacheDir(WannaApp.getInstance(), "/mnt/sdcard/android/data/com.jalvevo.wanna.httpCache");
        // The result is the image cache directory plus the HTTP cache directory, each measured
        // recursively.
        return getFolderSize(cacheDir) + getFolderSize(httpCache);
    }

    private String getFormatSize(double size) {
        // Bytes switch to kilobytes at 1024, while each larger unit divides by 1000. Values are
        // rounded half-up to two decimals. Example: 1536 gives kiloByte 1.5 and megaByte 0.0015,
        // so the method returns "1.50KB". An input of 500 returns "500.0B", because size is a
        // double.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1000;
        if (megaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1000;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1000;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Reaching here means teraBytes is at least 1, so the result is always given in TB.
        BigDecimal result = new BigDecimal(teraBytes);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Adds nothing to the base behaviour and passes both counts straight through.
        return super.onUnreadChanged(totalUnread, customService);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops this activity from receiving Dispatcher events once it is destroyed.
        Dispatcher.get().unregister(this);
    }
}
