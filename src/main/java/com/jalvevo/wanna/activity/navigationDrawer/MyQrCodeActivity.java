/*
 * Shows the signed-in member's QR code, name and head image, and lets the member share the QR
 * code. onCreate registers with the Dispatcher and builds the title bar with its popup menu and
 * share button. It then shows a loading dialog and requests the QR code; the store's change event
 * closes the dialog and loads both images. Sharing takes two steps: the share button creates the
 * popup and requests a short URL, and the HomePageStore success event fills and shows the popup
 * through doShare. onDestroy unregisters from the Dispatcher.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.CircularImageView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.TitleBarWithAnim;

@Instrumented
public class MyQrCodeActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.order_size_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.img_qrcode_code)
    ImageView  img_qrcode;
    @BindView(R.id.img_qrcode_head)
    CircularImageView img_head;
    @BindView(R.id.tv_qrcode_name)
    TextView tv_name;

    /**
     * Created on the first share tap and reused afterwards. doShare assumes it already exists,
     * which holds because this class sends the short URL request right after that creation step.
     */
    private SharePopupWindow sharePopupWindow;
    /**
     * Unread-session badge inside the chat menu entry; initTitle creates it and onUnreadChanged
     * updates it.
     */
    MySessionTextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        // Registration comes before initView sends the QR code request, so the reply event can
        // reach onEvent.
        Dispatcher.get().register(this);
        initTitle();
        initView();
    }
    private void initView(){
        setTitle("我的二维码");
        tv_name.setText(UserAccountStore.get().getMemberName());
        // When the loading dialog is a Dialog it is shown through VdsAgent.showDialog; otherwise
        // its own show is called.
        if (!(mLoadingDialog instanceof Dialog)) {
            mLoadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) mLoadingDialog);
        }
        // The request is asynchronous. Its outcome arrives as a UserAccountChange handled by
        // onEvent, which also dismisses the dialog shown above.
        UserAccountActionsCreator.get().getUserQrCode();
    }
    public void onEvent(UserAccountStore.UserAccountChange event) {
        switch (event.getEvent()) {
            // Success and failure share one branch. The dialog closes and both images load from
            // whatever URLs the store holds, with the given default drawables passed through
            // initOptions.
            case UserAccountStore.UserAccountChange.USER_GET_QR_CODE_SUCCESS:
            case UserAccountStore.UserAccountChange.USER_GET_QR_CODE_FAILED:
                if(mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ImageDownloader.getInstance(mContext).displayImage(UserAccountStore.get().getMemberHeadImage(), img_head, WannaApp.getInstance().initOptions(R.drawable.icon_user_head_default));
                ImageDownloader.getInstance(mContext).displayImage(UserAccountStore.get().getMemberQrCode(), img_qrcode, WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
                break;
        }
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Only the left action-bar id is handled; any other view id is ignored.
            case R.id.actionbar_layout_left:
                finish();
                break;
            default:
                break;
        }
    }
    private void initTitle () {
        titleBarWithAnim.setTitle("我的二维码");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The title-bar left button reports RESULT_CANCELED to a caller that started this
                // screen for a result, then closes the screen.
                MyQrCodeActivity.this.setResult(RESULT_CANCELED);
                MyQrCodeActivity.this.finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the home page and finishes this screen so it is not left on the back
                // stack.
                MyQrCodeActivity.this.startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(MyQrCodeActivity.this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The chat list opens only for a logged-in member; otherwise the tap does nothing
                // here.
                if(CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same home-page target as the first menu entry, differing only by the
                // ShowDrawerLayout extra set to true.
                MyQrCodeActivity.this.startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addRightDisplayView(R.drawable.share, 40, new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The popup is built on the first tap only and reused on later taps. Every tap
                // requests a fresh short URL, and its success event triggers doShare.
                if (sharePopupWindow == null)
                sharePopupWindow = new SharePopupWindow(MyQrCodeActivity.this, 0, "这是一款前所未有的个性化定制神器，更是享有超高性价比的购物神器。赋予你“造物主”的神奇魔力，创造真正属于你的个性品牌。\r\n你的需求，世界响应——欢迎来到#酷特#");
                HomePageActionsCreator.get().getShareShortUrl(InterfaceConstants.SHARE_DOWNLOAD);
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int unreadCount, int customUnreadCount) {
        // mTextView is created in initTitle during onCreate, so this relies on no unread callback
        // arriving before initTitle has run.
        mTextView.setSessionText(unreadCount);
        return super.onUnreadChanged(unreadCount, customUnreadCount);
    }

    /**
     * Runs on the main thread because doShare shows a popup window. Event EXCHANGE_SHORT_URL_SUCCESS means the short URL
     * is ready and 150 means the request failed.
     */
    public void onEventMainThread(HomePageStore.HomePageStoreChange event) {
        switch (event.getEvent()) {
            case HomePageStore.HomePageStoreChange.EXCHANGE_SHORT_URL_SUCCESS:
                doShare();
                break;
            case HomePageStore.HomePageStoreChange.EXCHANGE_SHORT_URL_FAILED:
                showToast("操作失败，请重试");
                break;
        }
    }

    private void doShare(){
        // Fills the popup with the short URL from HomePageStore and the member's QR code image URL
        // before showing it.
        sharePopupWindow.setHtml(HomePageStore.get().getExChangeShortUrl());
        sharePopupWindow.setImgUrl(UserAccountStore.get().getMemberQrCode());
        View anchor = findViewById(R.id.img_qrcode_code);
        // The bottom offset is the height from DisplayUtil.getBottomKeyHeight, which lifts the
        // popup above the on-screen key bar; a height of 0 puts it at the very bottom.
        int bottomKeyHeight = DisplayUtil.getBottomKeyHeight(this);
        if (!(sharePopupWindow instanceof PopupWindow)) {
            sharePopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, bottomKeyHeight);
        } else {
            VdsAgent.showAtLocation((PopupWindow) sharePopupWindow, anchor, Gravity.BOTTOM, 0, bottomKeyHeight);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the Dispatcher from delivering store events to this destroyed
        // activity, matching the register call in onCreate.
        Dispatcher.get().unregister(this);
    }
}
