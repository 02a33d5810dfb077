/*
 * Lets the user edit their personal signature, prefilled from UserAccountStore. Saving needs
 * non-empty text and an available network. Trimmed text equal to the original just closes the
 * screen; otherwise userEditSignature is dispatched. onEvent closes the screen on success or shows
 * the store's error reason on failure.
 */
package com.jalvevo.wanna.activity.initialize;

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
import com.jalvevo.wanna.stores.UserAccountStore;

/**
  * 个人签名编辑
  */
 @Instrumented
 public class SignatureEditActivity extends TitleBarActivity implements View.OnClickListener {
 
     @BindView(R.id.signature_edit_et)
     EditText mSigCntEt;
 
     /**
      * Snapshot of the signature when the screen opened, compared later to skip a save that
      * changes nothing.
      */
     private String   pSignature;
 
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_signature_edit);
         initView();
     }
 
     private void initView() {
         setOnLeftClickListener(this);
         setOnRightClickListener(this);
         setTitle("修改个人签名");
 
         setRightVisibility(View.VISIBLE);
         setRightTextVisibility(View.VISIBLE);
         setRightText("保存");
 
         mSigCntEt.setText(UserAccountStore.get().getMemberSignature());
         pSignature = UserAccountStore.get().getMemberSignature();
     }
 
     @Override
     @Instrumented
     public void onClick(View v) {
         VdsAgent.onClick(this, v);
         // Both title bar sides share this listener and are told apart by id; other ids do
         // nothing.
         switch (v.getId()) {
             case R.id.actionbar_layout_left:
                 finish();
                 break;
             case R.id.actionbar_layout_right:
                 // The emptiness check uses the untrimmed text, and trimming happens only inside
                 // saveSignatureInfo.
                 if(TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mSigCntEt).toString())){
                     showToast("请填写您的个性签名!");
                     return;
                 }
                 saveSignatureInfo();
                 break;
         }
     }
 
     private void saveSignatureInfo() {
         if (checkNetworkAvailable()) {
             // Compares trimmed text with the snapshot, so " hi " against a stored "hi" closes
             // without a request.
             if(VdsAgent.trackEditTextSilent(mSigCntEt).toString().trim().equals(pSignature)){
                 finish();
             }else{
                 UserAccountActionsCreator.get().userEditSignature(VdsAgent.trackEditTextSilent(mSigCntEt).toString().trim());
             }
         }
     }
 
     public void onEvent(UserAccountStore.UserAccountChange action) {
         switch (action.getEvent()) {
             //用户修改签名成功
             case UserAccountStore.UserAccountChange.USER_EDIT_SIGNATURE_SUCCESS:
                 showToast("用户信息修改成功");
                 finish();
                 break;
             //用户修改签名失败
             case UserAccountStore.UserAccountChange.USER_EDIT_SIGNATURE_FAILED:
                 // On failure the screen stays open so the user can retry.
                 showToast(UserAccountStore.get().getEditSignatureErrReason());
 
                 break;
         }
     }
 
     private boolean checkNetworkAvailable() {
         ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         // getActiveNetworkInfo returns null when there is no active network, which is treated
         // like an unavailable one.
         if (networkInfo == null || !networkInfo.isAvailable()) {
             showToast("当前无网络连接");
             return false;
         } else {
             return true;
         }
     }
 
 }
