/*
 * Shares a link either through the SMS composer, with the message and link joined by a space, or
 * through WeChat as a web-page card. The chat and moments entry points differ only in the scene
 * they pass to send.
 */
package com.jalvevo.wanna.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a red-packet link by text message, to a WeChat chat or to the WeChat moments.
 */
public class ShareWeiXinUtil {

    /**
     * Opens the messaging app with the text and the link.
     */
    public void shareMessage(Activity activity, String url, String title, String message) {
        // The smsto: scheme with no number opens the messaging app's compose screen with the body
        // filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", message + " " + url);
        activity.startActivity(intent);
    }

    public void wechatShare(Activity activity, String url, String message, String title) {
        send(activity, url, title, message, SendMessageToWX.Req.WXSceneSession);
    }

    public void friendShare(Activity activity, String url, String message, String title) {
        send(activity, url, title, message, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void send(Activity activity, String url, String title, String message, int scene) {
        // A WeChat API object is created on every call; when WeChat is not installed the user sees
        // a short toast and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            VdsAgent.showToast(Toast.makeText(activity, "未检测到微信客户端", Toast.LENGTH_SHORT));
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = message;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession targets a chat and WXSceneTimeline targets moments.
        req.scene = scene;
        api.sendReq(req);
    }
}
