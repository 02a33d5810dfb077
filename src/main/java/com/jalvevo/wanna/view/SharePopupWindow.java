/*
 * Shows a popup share panel with WeChat chat, WeChat timeline, Weibo and, for the COORPERATE_GROUP
 * flag only, SMS rows, and builds and sends the matching share request when one is tapped. Callers
 * fill the shared data through setters (title, url, tag, goods fields, image bitmap or image URL,
 * content, html) before the user taps, and each share method reads those fields at tap time. The
 * Weibo path may download an image before sending, and Weibo results come back through onResponse,
 * which shows a toast and dismisses. WeChat requests are handed to the WeChat API and not followed
 * up here.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.chat.readcontacts.ContactActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.AccessTokenKeeper;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.ByteArrayOutputStream;

@Instrumented
public class SharePopupWindow extends PopupWindow implements View.OnClickListener, IWeiboHandler.Response {

    /**
     * Flag value that makes the SMS row visible; any other flag hides it.
     */
    public static final int COORPERATE_GROUP = 3;
    /**
     * Edge length in pixels of the square WeChat thumbnail, so bundled drawables are scaled to 150
     * x 150 before compression.
     */
    private static final int THUMB_SIZE = 150;


    private Activity context;
    private ImageView img_share_cancel;

    private View view;

    private RelativeLayout shareFriends, shareSina, shareWechat, shareSms;

    private TextView shareCancel;

    /**
     * Set once in the constructor and only compared against COORPERATE_GROUP to decide whether the
     * SMS row shows.
     */
    private int mFlag;
    /**
     * Appended directly after content in the Weibo text; the constructor sets it to the download
     * address and setHtml can replace it.
     */
    private String html = "";
    /**
     * The constructor assigns its content argument over this default.
     */
    private String content = "朋友圈里就数你穿衣服最讲究～我发现一款超棒的定制APP，第一时间就想到你，快去下载吧!";
    private String title;
    private String url;
    private String goodsName;
    private String isSuit;
    private String goodsId;
    /**
     * Chooses the mini-program page in wechatShare through equals calls, so it must be set before
     * the WeChat chat row is tapped.
     */
    private String tag;
    /**
     * imgUrl and imgBitmap are kept exclusive by their setters: the one set last is used and the
     * other is cleared.
     */
    private String imgUrl = null;
    private Bitmap imgBitmap = null;
    /**
     * Created and registered in the constructor; used both to send Weibo requests and to route
     * Weibo responses to onResponse.
     */
    private IWeiboShareAPI iWeiboShareAPI = null;
    protected LoadingDialog mLoadingDialog;

    /**
     * Inflates the panel, wires every row to onClick, makes the popup focusable and closable by
     * outside touch, then sets up both share SDKs. The Weibo response handling reads the
     * activity's current intent, so a result carried by that intent is passed to onResponse while
     * the window is being built.
     */
    public SharePopupWindow(Activity context, int flag, String content) {
        this.context = context;
        this.content = content;
        mFlag = flag;
        html = InterfaceConstants.SHARE_DOWNLOAD;

        LogUtil.d("分享下载地址==========" + html);

        mLoadingDialog = new LoadingDialog(SharePopupWindow.this.context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.activity_share, null);

        shareFriends = (RelativeLayout) view.findViewById(R.id.rela_share_friends);
        shareSina = (RelativeLayout) view.findViewById(R.id.rela_share_sina);
        shareWechat = (RelativeLayout) view.findViewById(R.id.rela_share_wechat);
        shareSms = (RelativeLayout) view.findViewById(R.id.rela_share_sms);
        shareCancel = (TextView) view.findViewById(R.id.share_cancel_text);
        img_share_cancel = (ImageView) view.findViewById(R.id.img_share_cancel);

        // 只有合作群分享显示短信分享
        if (mFlag == COORPERATE_GROUP)
            shareSms.setVisibility(View.VISIBLE);
        else
            shareSms.setVisibility(View.GONE);

        img_share_cancel.setOnClickListener(this);
        shareCancel.setOnClickListener(this);
        shareSms.setOnClickListener(this);
        shareWechat.setOnClickListener(this);
        shareSina.setOnClickListener(this);
        shareFriends.setOnClickListener(this);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupStyle);
        // Alpha 0xB0 is 176 of 255, giving a roughly 69% opaque white background.
        ColorDrawable dw = new ColorDrawable(0xB0FFFFFF);
        this.setBackgroundDrawable(dw);

        this.setOutsideTouchable(true);

        this.update();

        iWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
        iWeiboShareAPI.registerApp();
        iWeiboShareAPI.handleWeiboResponse(context.getIntent(), this);
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }

    /**
     * Choosing a network image discards any stored bitmap, recycling it so its pixel memory is
     * released; loadImageAndShare then downloads from this URL.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        LogUtil.d("image_url = " + this.imgUrl);
        if (this.imgBitmap != null) {
            // 如果有图片的网络地址,就将本地缓存图片回收
            this.imgBitmap.recycle();
            this.imgBitmap = null;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps a private copy of the caller's bitmap. createBitmap over the full bounds can hand back
     * the source itself, so the identity check forces a real copy (ARGB_8888 when the source has
     * no config), and later recycling of the stored copy leaves the caller's bitmap alone.
     * Clearing imgUrl makes the bitmap the image that gets shared.
     */
    public void setImgBitmap(Bitmap imageBitmap) {
        this.imgBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(),
                imageBitmap.getHeight());
        if (this.imgBitmap == imageBitmap) {
            this.imgBitmap = imageBitmap.copy(imageBitmap.getConfig() != null
                    ? imageBitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        this.imgUrl = null;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.img_share_cancel:
                this.dismiss();
                break;
            case R.id.share_cancel_text:
                this.dismiss();
                break;
            case R.id.rela_share_friends:
                friendShare();
                this.dismiss();
                break;
            case R.id.rela_share_wechat:
                wechatShare();
                this.dismiss();
                break;
            case R.id.rela_share_sms:
                // The SMS row only opens the contact list; no share content is passed to it.
                context.startActivity(new Intent(context, ContactActivity.class));
                this.dismiss();
                break;
            case R.id.rela_share_sina:
                // Weibo share with text and image requested and the webpage flag off.
                sendMultiMessage(true, true, false);
                this.dismiss();
            default:
                break;
        }
    }

    /**
     * Weibo text is content immediately followed by html with no separator, so content "abc" and
     * html "xyz" give "abcxyz".
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = content + html;

        return textObject;
    }

    /**
     * 根据第三方应用的 ID 构造的 IWXAPI 对象，不检查签名
     */
    private IWXAPI api;


    /**
     * Attaches an image to the Weibo message and sends it, choosing in order the stored bitmap, a
     * download of imgUrl, or the launcher icon. Only the download branch is asynchronous: it shows
     * the loading dialog and sends from the listener callback, so the message may go out after
     * this method has returned.
     */
    private void loadImageAndShare(final WeiboMultiMessage weiboMessage) {

        final ImageObject imageObject = new ImageObject();

        LogUtil.d("Here in ----weibo --E");
        if (imgBitmap != null) {
            // 直接使用bitmap
            imageObject.setImageObject(imgBitmap);
            weiboMessage.imageObject = imageObject;
            sinaShare(weiboMessage);
        } else if (imgUrl != null) {
            if (!(mLoadingDialog instanceof android.app.Dialog))
                mLoadingDialog.show();
            else
                VdsAgent.showDialog((android.app.Dialog) mLoadingDialog);
            LogUtil.d("Here in ----weibo --F");
            LogUtil.d("Here in ----weibo --H");
            // 加载图片的网络地址
            ImageDownloader.getInstance(context).loadImage(imgUrl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // A failed download still shares, falling back to the launcher icon.
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.icon_launcher);

                    imageObject.setImageObject(bmp);
                    weiboMessage.imageObject = imageObject;
                    sinaShare(weiboMessage);
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    LogUtil.d("Here in ----weibo --I");
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    // Fully transparent pixels of the downloaded image are turned white before it
                    // is attached.
                    Bitmap bmp = setWhiteBackGround(bitmap);

                    imageObject.setImageObject(bmp);
                    weiboMessage.imageObject = imageObject;
                    sinaShare(weiboMessage);

                    LogUtil.d("Here in ----weibo --J");
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                    // A cancelled load closes the dialog but sends nothing to Weibo.
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
            });

        } else {
            LogUtil.d("Here in ----weibo --K");
            // 如果都没加载进来,添加一个默认图片
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_launcher);
            imageObject.setImageObject(bmp);
            weiboMessage.imageObject = imageObject;
            sinaShare(weiboMessage);
        }
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     *
     * @param text  是否分享文本
     * @param image 是否分享图片
     */

    private void sendMultiMessage(boolean text, boolean image, boolean hasWebpage) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Text is built right away; when an image is requested, sending is left to
        // loadImageAndShare, which may finish later.
        if (text) {
            weiboMessage.textObject = getTextObj();
        }
        if (image) {
            loadImageAndShare(weiboMessage);
        } else {
            sinaShare(weiboMessage);
        }
    }

    /**
     * Wraps the message in a request and passes it to the Weibo client with the auth info and any
     * stored token; the listener below handles the authorization result that may follow.
     */
    private void sinaShare(WeiboMultiMessage weiboMessage) {
        // 2. 初始化从第三方到微博的消息请求
        LogUtil.d("Here in ----weibo --L");
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        LogUtil.d("Here in ----weibo --M");
        // 3. 发送请求消息到微博，唤起微博分享界面
        AuthInfo authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://www.shop.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(context
                .getApplicationContext());
        LogUtil.d("Here in ----weibo --N");
        // An empty string is passed instead of null when no token is stored.
        String token = "";
        if (accessToken != null) {
            LogUtil.d("Here in ----weibo --O");
            token = accessToken.getToken();
        }

        LogUtil.d("Here in ----weibo --P");
        iWeiboShareAPI.sendRequest(context, request, authInfo, token, new WeiboAuthListener() {
            @Override
            public void onWeiboException(WeiboException e) {
                LogUtil.d("Here in ----weibo --Q");
                Toast toast = Toast.makeText(context, "Auth exception : " + e.getMessage(),
                        Toast.LENGTH_LONG);
                if (!(toast instanceof Toast))
                    toast.show();
                else
                    VdsAgent.showToast(toast);
            }

            @Override
            public void onComplete(Bundle bundle) {
                LogUtil.d("Here in ----weibo --R");
                // A completed authorization replaces the stored token, then asks the bonus module
                // for the shared-banner red packet of the current member.
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(context.getApplicationContext(), newToken);
                BonusActionsCreator.get().querySharedBannerRedPacket(UserAccountStore.get().getMemberId(), BonusStore.get().getSharedBannerId());

            }

            @Override
            public void onCancel() {
                LogUtil.d("Here in ----weibo --S");
                Toast toast = Toast.makeText(context, "微博取消授权", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast))
                    toast.show();
                else
                    VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Encodes as PNG, where the quality value of 100 is ignored because the format is lossless,
     * and returns the bytes. With needRecycle true the source bitmap is recycled before returning,
     * so callers must not draw it afterwards. A failure while closing the stream is only printed.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Sends a mini-program card to a WeChat chat, or only shows a toast when the WeChat app is not
     * installed. The card's page depends on tag: the three known tags map to the store,
     * measurement and product pages, the product path carrying goodsId and isSuit, and any other
     * tag opens the banner page with url.
     */
    private void wechatShare() {
        LogUtil.e("html" + html);
        if (!api.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, "未检测到微信客户端", Toast.LENGTH_SHORT);

            if (!(toast instanceof Toast))
                toast.show();
            else
                VdsAgent.showToast(toast);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://source.shop.example/html/aboutus/intro.html"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        if (tag.equals("门店地址")) {
            miniProgramObj.path = "pages/store/store";
        } else if (tag.equals("预约量体")) {
            miniProgramObj.path = "pages/newMeasure/newMeasure";
        } else if (tag.equals("微定制")) {
            // Values are joined without encoding, so goodsId 12 and isSuit 1 give
            // pages/productInfo/productInfo?goodsid=12&suit=1.
            miniProgramObj.path = "pages/productInfo/productInfo?goodsid=" + goodsId + "&suit=" + isSuit;
        } else {
            miniProgramObj.path = "pages/banner/banner?url=" + url;
        }

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "微信小程序分享";               // 小程序消息desc

        // Without a stored bitmap a bundled image is scaled to 150 x 150; a stored bitmap is sent
        // at its own size.
        if (imgBitmap == null) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xiaochengxu);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        } else {
            msg.thumbData = bmpToByteArray(imgBitmap, true);
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The session scene sends to a single chat, unlike the timeline scene used by friendShare.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Returns a new ARGB_8888 bitmap in which only fully transparent black pixels (0x00000000)
     * become opaque white, while partly transparent pixels keep their value. For a 100 x 50 image,
     * length is 5000 and the array has 5100 slots, of which the loop and createBitmap use only the
     * first 5000.
     */
    private Bitmap setWhiteBackGround(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int length = width * height;
        int[] dataArray = new int[length + 100];
        bitmap.getPixels(dataArray, 0, width, 0, 0, width, height);
        for (int i = 0; i < length; i++) {
            if (dataArray[i] == 0x00000000) {
                dataArray[i] = 0xFFFFFFFF;
            }
        }
        Bitmap retBitmap = Bitmap.createBitmap(dataArray, 0, width, width, height,
                Bitmap.Config.ARGB_8888);
        return retBitmap;
    }

    /**
     * Posts a webpage link to the WeChat timeline using url and title, with an empty description
     * and a fixed 150 x 150 thumbnail; the stored image fields are not used here.
     */
    private void friendShare() {
        LogUtil.e("html" + html);
        if (!api.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, "未检测到微信客户端", Toast.LENGTH_SHORT);

            if (!(toast instanceof Toast))
                toast.show();
            else
                VdsAgent.showToast(toast);
            return;
        }
        String url = this.url;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = "";
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.xiaochengxu);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Receives the Weibo result passed on by handleWeiboResponse. Code 0 shows success and
     * triggers the same red-packet query as a fresh authorization; 1 and 2 show cancel and failure
     * toasts, the failure one with errMsg; other codes show nothing. The popup is dismissed in
     * every case.
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        switch (baseResp.errCode) {
            case 0: // 成功
                Toast toast = Toast.makeText(context, "分享成功", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast))
                    toast.show();
                else
                    VdsAgent.showToast(toast);
                BonusActionsCreator.get().querySharedBannerRedPacket(UserAccountStore.get().getMemberId(), BonusStore.get().getSharedBannerId());
                break;
            case 1: // 取消
                Toast cancel = Toast.makeText(context, "分享取消", Toast.LENGTH_LONG);
                if (!(cancel instanceof Toast))
                    cancel.show();
                else
                    VdsAgent.showToast(cancel);
                break;
            case 2: // 失败
                Toast fail = Toast.makeText(context, "分享失败" +
                        "Error Message: " + baseResp.errMsg, Toast.LENGTH_LONG);
                if (!(fail instanceof Toast))
                    fail.show();
                else
                    VdsAgent.showToast(fail);
                break;
            default:
                break;
        }

        dismiss();
    }

    public void setTitle(String title) {
        // Title is used by both WeChat shares; the Weibo text uses content and html instead.
        this.title = title;
    }

    // 小程序微信分享需要传入参数
    public void setWeChatShareData(String goodsId, String isSuit, String url) {
        this.goodsId = goodsId;
        this.isSuit = isSuit;
        // Writes the same field as setUrl, so whichever runs last decides both the banner path and
        // the timeline link.
        this.url = url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
