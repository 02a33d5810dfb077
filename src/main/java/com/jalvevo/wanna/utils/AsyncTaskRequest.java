/*
 * AsyncTask that sends one HTTP request through HttpUtil on a worker thread and reports the
 * outcome to an AsyncTaskCallBack on the main thread. An optional dialog is shown while the
 * request runs and doubles as a cancel control, because dismissing it cancels the task. POST sends
 * either a JSON string or a form map, and any other method is sent as GET. An empty or failed
 * response counts as failure.
 */
package com.jalvevo.wanna.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.WannaApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

@Instrumented
public class AsyncTaskRequest extends AsyncTask<String, String, String> implements DialogInterface.OnDismissListener {

    private String url;
    private Map<String, String> mMapParams;
    private String mJSONParams;
    private HttpRequest.HttpMethod mathod;
    private AsyncTaskCallBack callBack;
    private Dialog pBar;
    private String result;


    public AsyncTaskRequest(String url, HttpRequest.HttpMethod method, AsyncTaskCallBack callBack) {
        this(url, null, method, callBack, null);
    }

    public AsyncTaskRequest(String url, HttpRequest.HttpMethod method, AsyncTaskCallBack callBack, Dialog mPBar) {
        this(url, null, method, callBack, mPBar);
    }

    public AsyncTaskRequest(String url, Map<String, String> mMapParams, HttpRequest.HttpMethod method, AsyncTaskCallBack callBack) {
        this(url, mMapParams, method, callBack, null);
    }

    public AsyncTaskRequest(String url, Map<String, String> mMapParams,
                            HttpRequest.HttpMethod method, AsyncTaskCallBack callBack, Dialog mPBar) {
        this.url = url;
        this.mMapParams = mMapParams;
        this.mathod = method;
        this.callBack = callBack;
        this.pBar = mPBar;
    }

    /**
     * The Context argument is not stored, so this overload and the next one behave like the
     * Context-free ones; the next one takes a JSON body instead of a map.
     */
    public AsyncTaskRequest(Context mContext, String url, Map<String, String> mMapParams,
                            HttpRequest.HttpMethod method, AsyncTaskCallBack callBack, Dialog mPBar) {
        this.url = url;
        this.mMapParams = mMapParams;
        this.mathod = method;
        this.callBack = callBack;
        this.pBar = mPBar;
    }

    public AsyncTaskRequest(Context mContext, String url, String mJSONParams,
                            HttpRequest.HttpMethod method, AsyncTaskCallBack callBack, Dialog mPBar) {
        this.url = url;
        this.mJSONParams = mJSONParams;
        this.mathod = method;
        this.callBack = callBack;
        this.pBar = mPBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (pBar != null) {
            if (pBar instanceof Dialog) {
                VdsAgent.showDialog(pBar);
            } else {
                pBar.show();
            }
            // With this task registered as the dismiss listener, every dismissal of the dialog
            // calls cancel(true), including the dismissals below and in onPostExecute.
            pBar.setOnDismissListener(this);
        }
        // Without a network connection a toast is shown and the dialog dismissed, which cancels
        // the task through onDismiss. When there is no dialog, the request still goes ahead.
        if (!HttpUtil.isNetworkConnected(WannaApp.getInstance())) {
            //网络连接不可用
            Toast mToast = Toast.makeText(WannaApp.getInstance(), "网络连接异常，请检查您的网络设置", Toast.LENGTH_SHORT);
            if (mToast instanceof Toast) {
                VdsAgent.showToast(mToast);
            } else {
                mToast.show();
            }
            if (pBar != null) {
                pBar.dismiss();
            }
        }
    }

    @Override
    protected String doInBackground(String... param) {
        try {
            // A non-empty JSON string wins over the map and is posted as UTF-8 with a 15000 ms
            // timeout. Otherwise the map, or an empty map if it is null, is form-posted. Any
            // method other than POST is sent as GET.
            if (mathod == HttpRequest.HttpMethod.POST) {
                if (mMapParams == null) {
                    mMapParams = new HashMap<String, String>();
                }
                if (CommonMethodUtils.isEmpty(mJSONParams)) {
                    result = HttpUtil.postUrl(url, mMapParams);
                } else {
                    result = HttpUtil.postUrl(url, mJSONParams,
                            "UTF-8", 15 * 1000);
                }
            } else {
                result = HttpUtil.getUrl(url);
            }
            if (callBack != null) {
                // This runs on the worker thread, so the callback can do heavy parsing here but
                // must not touch views.
                callBack.onDoInbackground(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Network errors and timeouts return an empty string, which onPostExecute turns into
            // onFailed.
            return "";
        } catch (TimeoutException e) {
            e.printStackTrace();
            LogUtil.e("TimeoutException");
            return "";
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (pBar != null) {
            pBar.dismiss();
        }
        // A null or empty result leads only to onFailed, so onSucess always receives non-empty
        // text.
        if (TextUtils.isEmpty(result)) {
            result = "";
            if (callBack != null) {
                callBack.onFailed();
                return;
            }
        }
        if (callBack != null) {
            callBack.onSucess(result);
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (pBar != null) {
            pBar.dismiss();
        }
        if (callBack != null) {
            callBack.onCancelled();
        }
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        cancel(true);
    }
}
