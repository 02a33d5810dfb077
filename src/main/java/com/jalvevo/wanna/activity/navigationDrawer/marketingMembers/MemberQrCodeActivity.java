/*
 * Shows a square QR code whose content depends on the launching intent's "type" extra. The types
 * are a member referral or staff code ("member"), a scan-to-pay code for an order
 * ("order_commit"), and a measurement URL that carries the member id ("coupons"). onCreate
 * registers with the Dispatcher, builds the title bar menu in initTitle, then initContent picks
 * the content, and createImage renders it into mIvQrCode with ZXing. For the member and coupons
 * types, a share button asks HomePageActionsCreator for a short URL. The answer arrives as a
 * HomePageStoreChange in onEventMainThread, which opens the share popup built on the first click.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功 能 营销会员二维码
 */
@Instrumented
public class MemberQrCodeActivity extends BaseActivity {

    @BindView(R.id.marketing_memeber_qr_code_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.marketing_member_qr_code_iv)
    ImageView mIvQrCode;

    MySessionTextView mTextView;
    /**
     * Default text for the share popup; the coupons type replaces it through setContent before
     * sharing.
     */
    private static final String SHARE_QR_CODE_STRING = "好东西就要一起分享！高级服装定制神器——酷特诚意登场，扫一扫，就可以自主设计、定制专属自己的高级服装。";

    /**
     * Computed once per instance from the screen density when the activity object is constructed.
     * QR_HEIGHT reuses it, so the code is square, and createImage sizes both the ZXing matrix and
     * the bitmap from these two values.
     */
    private final int QR_WIDTH = DisplayUtil.dip2px(250, WannaApp.getInstance().mScreenDensity);
    //二维码的高度
    private final int QR_HEIGHT = QR_WIDTH;
    // 二维码图片
    private String mQrCodeUrl = "";
    private SharePopupWindow sharePopupWindow;

    private OrderInfoBean orderInfoBean;
    /**
     * mFrom stays 0 and memberId stays "" when the intent lacks those extras; both go into the
     * scan-to-pay JSON unchanged.
     */
    private int mFrom;
    private String memberId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_qr_code);
        // Registering this activity lets onEventMainThread receive store changes; registering
        // HomePageStore lets it handle the short-URL request sent from the share button.
        Dispatcher.get().register(this);
        //注册分享接口
        Dispatcher.get().register(HomePageStore.get());
        // initTitle must run first because it sets the default title "分享二维码". initContent then
        // replaces that title for each recognized type, while an unknown or missing type keeps the
        // default and draws no code.
        initTitle();
        initContent();
    }

    private void initContent() {
        if (getIntent().hasExtra("from")) {
            mFrom = getIntent().getIntExtra("from", 0);
        }
        if (getIntent().hasExtra("memberId")) {
            memberId = getIntent().getStringExtra("memberId");
        }
        if ("member".equals(getIntent().getStringExtra("type"))) {
            // "内部会员" gets the title "工号二维码" and MEMBER_CODE_CONTENT. "客服营销会员" gets the same
            // content under "推荐注册", and any other member type gets MARKETING_MEMBER_SHARE_QR_CODE.
            // Each variant appends the logged-in member id.
            if("内部会员".equals(UserAccountStore.get().getMemberType())){
                titleBarWithAnim.setTitle("工号二维码");
                createImage(InterfaceConstants.MEMBER_CODE_CONTENT + UserAccountStore.get().getMemberId());
            }else {
                titleBarWithAnim.setTitle("推荐注册");
                if ("客服营销会员".equals(UserAccountStore.get().getMemberType())) {
                    createImage(InterfaceConstants.MEMBER_CODE_CONTENT + UserAccountStore.get().getMemberId());
                } else {
                    createImage(InterfaceConstants.MARKETING_MEMBER_SHARE_QR_CODE + UserAccountStore.get().getMemberId());
                }
            }
        } else if ("order_commit".equals(getIntent().getStringExtra("type"))) {
            // 扫码支付
            if (getIntent().hasExtra("orderInfoBean")) {
                // Reached only when the orderInfoBean extra exists; without it the title stays at
                // the default and no code is drawn.
                titleBarWithAnim.setTitle("扫码支付");
                orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
                // For example, an order id of "A1" with from 2 and memberId "7" yields a JSON
                // object holding those three values, and its text is appended to
                // QRCODE_TO_ORDER_CONTENT.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderId", orderInfoBean.getOrderId());
                    jsonObject.put("from", mFrom);
                    jsonObject.put("memberId", memberId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.d("扫码支付生成的二维码包含的信息=========" + jsonObject.toString());
                // 生成二维码
                createImage(InterfaceConstants.QRCODE_TO_ORDER_CONTENT + jsonObject.toString());
            }
        } else if ("coupons".equals(getIntent().getStringExtra("type"))) {
            // 优惠代金券
            titleBarWithAnim.setTitle("推荐量体");
            String url = "";
            url = getIntent().getStringExtra("measure_url");
            // Moves the fragment behind the query. With member id 42, "abc#ts1" becomes
            // "abc?memberId=42#ts1", while "abc" becomes "abc?memberId=42".
            if (url.endsWith("#ts1")) {
                url = url.replace("#ts1", "");
                url = url + "?memberId=" + UserAccountStore.get().getMemberId() + "#ts1";
            } else {
                url = url + "?memberId=" + UserAccountStore.get().getMemberId();
            }
            createImage(url);
        }
    }

    /**
     * 获取二维码
     */
    private void getQrCodeContent() {
        String url = InterfaceConstants.GET_MARKETING_MEMBER_QR_CODE + UserAccountStore.get().getMemberId();
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                // 返回数据
                LogUtil.d("apply=" + responseInfo.result);
                try {
                    JSONObject result = new JSONObject(responseInfo.result);
                    if (result.has("returnData")) {
                        JSONObject returnData = result.getJSONObject("returnData");
                        if (returnData.has("temporaryCode")) {
                            String qrCode = returnData.getString("temporaryCode");
                            createImage(InterfaceConstants.MEMBER_CODE_CONTENT + qrCode);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException exception, String reason) {
                showToast("获取二维码失败");
                if (reason.contains("msg:")) {
                    showToast(reason.split("msg:")[1]);
                }
                LogUtil.d("接口：二维码--reason = " + reason);
            }
        }, 0);
    }

    /**
     * 获取营销会员二维码图片
     */
    private void getQrCodeImage() {
        String url = InterfaceConstants.GET_MARKETING_QR_CODE_IAMGE.replace("memberId", UserAccountStore.get().getMemberId());
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                // 返回数据
                try {
                    JSONObject result = new JSONObject(responseInfo.result);
                    if (result.has("returnData")) {
                        JSONObject returnData = result.getJSONObject("returnData");
                        if (returnData.has("qrCode")) {
                            mQrCodeUrl = returnData.getString("qrCode");
                        }
                        if (!mQrCodeUrl.isEmpty()) {
                            // 加载图片
                            ImageXUtlsLoader.getInstence(mContext).display(mIvQrCode, mQrCodeUrl, R.drawable.icon_image_default, R.drawable.icon_image_default);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException exception, String reason) {
                showToast("获取二维码失败");
                if (reason.contains("msg:")) {
                    showToast(reason.split("msg:")[1]);
                }
                LogUtil.d("接口：二维码--reason = " + reason);
            }
        }, 0);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("分享二维码");
        // The back arrow just closes this screen.
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Menu entry that opens the home page and closes this screen.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });

        titleBarWithAnim.addPopupWindowButtomView();
        // Kept in a field so onUnreadChanged can update the unread count shown on the chat entry.
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The chat list opens only for a logged-in user.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });

        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the home page with ShowDrawerLayout set to true, then closes this screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout",true));
                finish();
            }
        });

        // Only the member and coupons types get a share button; scan-to-pay codes cannot be
        // shared.
        if ("member".equals(getIntent().getStringExtra("type")) || "coupons".equals(getIntent().getStringExtra("type"))) {
            titleBarWithAnim.addPopupWindowButtomView();
            // 分享
            titleBarWithAnim.addRightDisplayView(R.drawable.share, 40, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (CommonMethodUtils.isLogined(mContext)) {
                        // The popup is created lazily once and reused; showShareWindow depends on
                        // this field being set before event EXCHANGE_SHORT_URL_SUCCESS arrives.
                        if (null == sharePopupWindow) {
                            sharePopupWindow = new SharePopupWindow(MemberQrCodeActivity.this, 0, SHARE_QR_CODE_STRING);
                        }

                        String url = "";
                        // Rebuilds the URL with the same rules initContent used, so the shared
                        // link matches the code on screen; here "内部会员" and "客服营销会员" both use
                        // MEMBER_CODE_CONTENT.
                        if ("member".equals(getIntent().getStringExtra("type"))) {
                            if("内部会员".equals(UserAccountStore.get().getMemberType())
                                    ||"客服营销会员".equals(UserAccountStore.get().getMemberType())){
                                url = InterfaceConstants.MEMBER_CODE_CONTENT + UserAccountStore.get().getMemberId();
                            }else{
                                url = InterfaceConstants.MARKETING_MEMBER_SHARE_QR_CODE + UserAccountStore.get().getMemberId();
                            }
                        } else {
                            url = getIntent().getStringExtra("measure_url");
                            if (url.endsWith("#ts1")) {
                                url = url.replace("#ts1", "");
                                url = url + "?memberId=" + UserAccountStore.get().getMemberId() + "#ts1";
                            } else {
                                url = url + "?memberId=" + UserAccountStore.get().getMemberId();
                            }
                            // The coupons type swaps the default share text for its own line.
                            sharePopupWindow.setContent("一键量体  尊享定制");
                        }
                        // 首页获取分享短链地址接口
                        HomePageActionsCreator.get().getShareShortUrl(url);
                    }
                }
            });
        }
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int customerUnReadMsgsize, int messageNum) {
        // Only customerUnReadMsgsize is shown on the chat entry; messageNum is just passed on to
        // the base class.
        mTextView.setSessionText(customerUnReadMsgsize);
        return super.onUnreadChanged(customerUnReadMsgsize, messageNum);
    }

    /**
     * 生成二维码
     */
    private void createImage(String content) {
        try {
            // Null or empty content returns early and leaves the image view as it was.
            if (null == content || "".equals(content) || content.length() < 1) {
                return;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // UTF-8 lets non-ASCII content encode. Level H is ZXing's highest error correction,
            // and the margin is a quiet zone of 5 modules around the code.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 5);

            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // encode scales the code to the requested size, so the matrix has exactly QR_WIDTH by
            // QR_HEIGHT cells, one per pixel.
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);

            // Row-major buffer. If QR_WIDTH were 500, it would hold 250,000 ints, and cell (3, 2)
            // would land at index 2 * 500 + 3 = 1003.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set cells become opaque black and the rest opaque white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }

            // ARGB_8888 matches the 32-bit colors above; setPixels uses QR_WIDTH as the stride, so
            // each buffer row fills one bitmap row.
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            // 显示二维码
            mIvQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure, only the stack trace is printed and the image view keeps its
            // previous content.
            e.printStackTrace();
        }
    }

    /**
     * 接口返回事件
     *
     * @param homePageStoreChange
     */
    public void onEventMainThread(HomePageStore.HomePageStoreChange homePageStoreChange) {
        // Event EXCHANGE_SHORT_URL_SUCCESS means the short URL is ready and EXCHANGE_SHORT_URL_FAILED means the request failed; other events are
        // ignored.
        switch (homePageStoreChange.getEvent()) {
            case HomePageStore.HomePageStoreChange.EXCHANGE_SHORT_URL_SUCCESS:
                showShareWindow();
                break;
            case HomePageStore.HomePageStoreChange.EXCHANGE_SHORT_URL_FAILED:
                // The user sees only this toast, and tapping share again repeats the request.
                showToast("操作失败，请重试");
                break;
        }

    }

    /**
     * 显示分享对话框
     */
    private void showShareWindow() {
        // The popup is the one created by the share click; the request that leads here is sent
        // only after that field is set.
        SharePopupWindow sharePopupWindow = this.sharePopupWindow;
        // The popup is anchored to the QR image view at the bottom of the window, lifted by the
        // height from getBottomKeyHeight.
        View mainContent = findViewById(R.id.marketing_member_qr_code_iv);
        int location = DisplayUtil.getBottomKeyHeight(MemberQrCodeActivity.this);
        // A PopupWindow is shown through VdsAgent.showAtLocation; any other type is shown through
        // its own showAtLocation.
        if (sharePopupWindow instanceof PopupWindow)
            VdsAgent.showAtLocation((PopupWindow) sharePopupWindow, mainContent, Gravity.BOTTOM, 0, location);
        else {
            sharePopupWindow.showAtLocation(mainContent, Gravity.BOTTOM, 0, location);
        }

        // Fills the shown popup with the short URL that HomePageStore holds once it has emitted
        // EXCHANGE_SHORT_URL_SUCCESS.
        this.sharePopupWindow.setHtml(HomePageStore.get().getExChangeShortUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops store events from reaching this finished activity.
        Dispatcher.get().unregister(this);
    }
}
