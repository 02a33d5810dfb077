/*
 * Screen for changing the member's name. On create it registers with the Dispatcher and fills the
 * field with the current name, which it also keeps as pName. The right title-bar action validates
 * the trimmed text, checks the network, and either closes when the name is unchanged or sends
 * userEditName. The outcome arrives in onEvent, which shows the error or closes the screen, and
 * onDestroy unregisters.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;

@Instrumented
public class NameEditActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.name_edit_et)
    EditText mNameEt;

    /**
     * Name at screen start, compared with the trimmed entry so that an unchanged name closes
     * without a request.
     */
    private String pName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_edit);
        Dispatcher.get().register(this);
        initView();
    }

    private void initView() {
        setOnLeftClickListener(this);
        setOnRightClickListener(this);
        setTitle("修改用户名");
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("保存");
        mNameEt.setText(UserAccountStore.get().getMemberName());
        pName = UserAccountStore.get().getMemberName();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.actionbar_layout_right:
                // Both checks use the trimmed text, so an entry of only spaces counts as empty.
                if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mNameEt).toString().trim())) {
                    showToast("用户名不能为空");
                    return;
                }
                if (CommonMethodUtils.isContainsSpecialSymbol(VdsAgent.trackEditTextSilent(mNameEt).toString().trim())) {
                    showToast("用户名不允许输入特殊符号！");
                    return;
                }
                saveNameInfo();
                break;
        }
    }

    /**
     * 保存名字信息
     */
    private void saveNameInfo() {
        if (checkNetworkAvailable()) {
            // For example pName "Amy" and entry " Amy " trim to equal strings, so the screen
            // closes without a request; with no network nothing is sent and the screen stays open.
            if (VdsAgent.trackEditTextSilent(mNameEt).toString().trim().equals(pName)){
                finish();
                return;
            }
            // The screen stays open until USER_EDIT_NAME_SUCCESS or USER_EDIT_NAME_FAILED arrives
            // in onEvent.
            UserAccountActionsCreator.get().userEditName(VdsAgent.trackEditTextSilent(mNameEt).toString().trim());
        }
    }

    /**
     * Event USER_EDIT_NAME_FAILED shows the server's error reason and leaves the screen open. Event USER_EDIT_NAME_SUCCESS means the save
     * succeeded and closes it.
     */
    public void onEvent(UserAccountStore.UserAccountChange action) {
        switch (action.getEvent()) {
            case UserAccountStore.UserAccountChange.USER_EDIT_NAME_FAILED:
                showToast(UserAccountStore.get().getEditNameErrReason());
                break;
            case UserAccountStore.UserAccountChange.USER_EDIT_NAME_SUCCESS:
                showToast("用户信息修改成功");
                finish();
                break;
        }
    }

    /**
     * 判断网络是否连接
     */
    private boolean checkNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so both null and
        // not-available count as offline and show a toast.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            return true;
        }
        showToast("当前无网络连接");
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of UserAccountChange events once the screen is gone.
        Dispatcher.get().unregister(this);
    }
}
