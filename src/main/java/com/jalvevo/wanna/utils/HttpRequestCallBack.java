/*
 * Wraps an xUtils request callback so that every response passes through shared handling before it
 * reaches the subclass's onFailed or onSuccessed. onStart checks connectivity and may show a
 * progress dialog. The cancel, failure and success paths each dismiss that dialog, but only when
 * both a context and a dialog were supplied. onSuccess parses the body as JSON and routes it by
 * returnCode. Code 400 becomes a failure carrying returnMsg, 403 triggers re-login handling, any
 * other code or an "openid" body goes to onSuccessed, and empty or unparsable bodies become
 * failures.
 */
package com.jalvevo.wanna.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.stores.UserAccountStore;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public abstract class HttpRequestCallBack<T> extends RequestCallBack<T> {
	
	public static final String TAG = "httpUtil";

    private Dialog mPbar;
    
    private Context mContext;
    
    /**
     * Controls only the no-network toast in onStart; the 403 re-login toast is shown regardless.
     */
    private boolean isShowToast = true;

    public HttpRequestCallBack() {

    }
    
    public HttpRequestCallBack(boolean isShowToast) {
    	this.isShowToast = isShowToast;
    }
    
    public HttpRequestCallBack(Context context) {
        this.mContext = context;
    }

    public HttpRequestCallBack(Context context, Dialog mDialog) {
        this.mContext = context;
        this.mPbar = mDialog;
    }
    
    public HttpRequestCallBack(Context context, Dialog mDialog, boolean isShowToast) {
        this.mContext = context;
        this.mPbar = mDialog;
        this.isShowToast = isShowToast;
    }
    public void setProgressDialog(Dialog mDialog) {
        this.mPbar = mDialog;
    }

    @Override
    public void onStart() {
        // When offline, no dialog is shown and super.onStart is skipped.
        if (!HttpUtil.isNetworkConnected(WannaApp.getInstance())) {
        	if (isShowToast) {
        		Toast.makeText(WannaApp.getInstance(), "网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
        	}
        } else {
            // The dialog needs a context too, so the no-context constructors never show it, even
            // after setProgressDialog.
            if (mContext != null && mPbar != null) {
                // Any exception from show() is printed and swallowed so the request can continue.
                try {
                    mPbar.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            super.onStart();
        }

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onCancelled() {
    	super.onCancelled();
    	try {
            if (mContext != null) {
                if (mPbar != null) {
                    mPbar.dismiss();
                }
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        try {
            if (mContext != null) {
                if (mPbar != null) {
                    mPbar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Offline failures replace the library message with the key "network_no_connect" before it
        // reaches onFailed.
        if(!HttpUtil.isNetworkConnected(WannaApp.getInstance())) {
            msg = "network_no_connect";
        }
        LogUtil.d("failed_reason:" + msg);
        onFailed(error, msg);
    }



    @Override
    public void onSuccess(ResponseInfo<T> responseInfo) {

        try {
            if (mContext != null) {
                if (mPbar != null) {
                    mPbar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.d("接口 responseInfo = " + responseInfo.result);

        // The result is cast to String; TextUtils.isEmpty treats both null and "" as empty, which
        // leads to onFailed with a null error.
        if (!TextUtils.isEmpty((String)responseInfo.result)) {

            try {
                JSONObject jsonO = new JSONObject(responseInfo.result.toString());

                // For example, {"returnCode":200} goes to onSuccessed, and
                // {"returnCode":400,"returnMsg":"x"} goes to onFailed with "msg:x". A 400 without
                // returnMsg, or a body with neither returnCode nor openid, calls neither hook.
                if (jsonO.has("returnCode")) {
                    int code = jsonO.getInt("returnCode");
                    if (code == 400) {

                        if (jsonO.has("returnMsg")) {
                            onFailed(new HttpException(), "msg:" + jsonO.getString("returnMsg"));
                        }

                    } else if (code == 403) {
                        // A 403 is acted on only when a context was given; in either case neither
                        // hook is called.
                        if (mContext != null) {
							Toast.makeText(WannaApp.getInstance(), "请重新登录", Toast.LENGTH_SHORT).show();
                            UserAccountStore.get().init();
                            CommonMethodUtils.isLogined(mContext);
                        }
                    } else {
                        onSuccessed(responseInfo);
                    }

                } else if(jsonO.has("openid")) {
                    onSuccessed(responseInfo);
                }
            } catch (JSONException e) {
                // Catches both malformed JSON and a returnCode that getInt cannot read as an
                // integer.
                onFailed(new HttpException(), "jsonException");
                e.printStackTrace();
            }

        } else {
            onFailed(null, "empty result");
        }

    }
    
    /**
     * error is null for empty bodies; msg may be the library text, "network_no_connect",
     * "msg:"-prefixed server text, "jsonException" or "empty result".
     */
    public abstract void onFailed(HttpException error, String msg);
    
    /**
     * Receives the raw response for any returnCode other than 400 or 403, or for a body with
     * "openid" but no returnCode.
     */
    public abstract void onSuccessed(ResponseInfo<T> responseInfo);
}
