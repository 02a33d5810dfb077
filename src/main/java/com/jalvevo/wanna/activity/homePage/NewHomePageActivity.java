/*
 * Runs the app's main screen: a bottom bar of five tabs whose fragments share one frame, a drawer
 * fragment, a promotion web page overlay and a chain of start-up dialogs. onCreate registers the
 * activity and four stores with Dispatcher, builds the tabs and selects tab 0, then calls
 * checkUpDate, which either opens UpdateDialog or goes on to initContents, then an optional gift
 * voucher dialog, then showPromotionDialog. That last step either shows the local promotion page
 * or asks BonusActionsCreator for a coupon push, and the answer returns through onEvent to open
 * CouponDialog. The isNeedResumeCoupons field and the "is_getted_red_packet" preference decide
 * whether onResume and getCoupons ask for coupons again. JavaScript bridge calls reach the UI
 * thread through runOnUiThread or MyHandler.
 */
package com.jalvevo.wanna.activity.homePage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.actions.RefreshAction;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.initialize.SplashActivity;
import com.jalvevo.wanna.activity.initialize.UpdateDialog;
import com.jalvevo.wanna.bean.homePage.UpDateInfoBean;
import com.jalvevo.wanna.bean.navigationDrawer.Bonus;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.fragment.homePage.CustomMadeFragment;
import com.jalvevo.wanna.fragment.homePage.MainTabCreateFragment;
import com.jalvevo.wanna.fragment.homePage.PersonalCenterFragment;
import com.jalvevo.wanna.fragment.homePage.ShoppingCartFragment;
import com.jalvevo.wanna.fragment.homePage.ShowByClassesFragment;
import com.jalvevo.wanna.fragment.navigationDrawer.NavigationDrawerFragment;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.UserShoppingInfoStore;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.FileUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.CouponDialog;
import com.jalvevo.wanna.view.DragInterceptLayout;
import com.jalvevo.wanna.view.DragLayout;
import com.jalvevo.wanna.view.VoucherTipDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the five bottom-tab layouts share one click handler,
 * onClick, which maps each view id to a tab index for setSelected.
 */
@Instrumented
public class NewHomePageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Drawer container: onCreate may open it, onBackPressed and jumpToShowByClassWithArgs close
     * it, and every path in this class that touches dragging calls setDrag(false).
     */
    @BindView(R.id.new_home_page_slidingmenu)
    DragLayout mSlidingMenu;

    /**
     * Gets mSlidingMenu through setDragLayout at the end of initViews.
     */
    @BindView(R.id.main_content_parent_layout)
    DragInterceptLayout mContentLayout;

    /**
     * Single container that setSelected adds all five tab fragments to and then shows or hides
     * them in.
     */
    @BindView(R.id.fragment_layout)
    FrameLayout mLayoutContent;

    @BindView(R.id.main_parent_layout)
    RelativeLayout mRlParent;

    /**
     * Each tab has three views: the clickable layout, an icon that scaleAnim enlarges while the
     * tab is selected, and a label that is hidden while selected and shown again by revertView.
     */
    @BindView(R.id.main_tab_create_item)
    LinearLayout mLayoutHome;
    @BindView(R.id.main_tab_home_iv)
    ImageView mIvHome;
    @BindView(R.id.main_tab_home_tv)
    TextView mTvHome;

    @BindView(R.id.main_tab_worth_buy)
    LinearLayout mLayoutWorthBuy;
    @BindView(R.id.main_tab_worth_buy_iv)
    ImageView mIvWorthBuy;
    @BindView(R.id.main_tab_worth_buy_tv)
    TextView mTvWorthBuy;

    @BindView(R.id.main_tab_custom_made)
    LinearLayout mLyCustomMade;
    @BindView(R.id.main_tab_custom_made_iv)
    ImageView mIvCustomMade;
    @BindView(R.id.main_tab_custom_made_tv)
    TextView mTvCustomMade;

    @BindView(R.id.main_tab_shopping_cart)
    LinearLayout mLayoutShoppingCart;
    @BindView(R.id.main_tab_shopping_cart_iv)
    ImageView mIvShoppingCart;
    @BindView(R.id.main_tab_shopping_cart_tv)
    TextView mTvShoppingCart;

    @BindView(R.id.main_tab_personal_center)
    LinearLayout mLayoutPersonalCenter;
    @BindView(R.id.main_tab_personal_center_iv)
    ImageView mIvPersonal;
    @BindView(R.id.main_tab_personal_center_tv)
    TextView mTvPersonal;
    /**
     * Handed to MainTabCreateFragment through setmBottomBar in initViews.
     */
    @BindView(R.id.home_page_bottom_bar_layout)
    LinearLayout mBttomBarLayout;

    /**
     * Message codes for MyHandler. Only their distinctness matters: FINISH_WEB comes from the
     * page's onBack, INTENT_ACTIVITY from goWebVC, and FINISH_WEB_DELAYED is queued 300 ms after
     * intentActivty starts the detail screen.
     */
    private static final int FINISH_WEB =  100001;
    private static final int INTENT_ACTIVITY =  100002;
    private static final int FINISH_WEB_DELAYED =  100003;
    /**
     * 两次点击间隔
     */
    private static final int INTERVAL = 2000;
    /**
     * 第一次点击时的时间
     */
    private long mExitTime;
    /**
     * Rebuilt at the start of every setSelected and committed at its end, because a
     * FragmentTransaction can be committed only once.
     */
    private FragmentTransaction mFragmentTransaction;
    private ShowByClassesFragment showByClassesFragment;
    private CustomMadeFragment customMadeFragment;
    private PersonalCenterFragment personalCenterFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private WebView mPromotion;
    private ProgressBar mPromotionPB;
    /**
     * Promotion overlay views stay null until showPromotionDialog first looks them up, which is
     * why onBackPressed null-checks mRlPromotion.
     */
    private FrameLayout mRlPromotion;
    private ImageView mDismiss;
    /**
     * Gate, together with the "is_getted_red_packet" preference, for the coupon requests in
     * onResume and getCoupons. It is cleared while the promotion overlay is up and set when the
     * overlay is closed or coupons arrive.
     */
    private boolean isNeedResumeCoupons = false;
    /**
     * Starts at -1 so that the first setSelected(0) is not skipped as a repeat and revertView has
     * no previous tab to restore.
     */
    private int mMainTabLastPosition = -1;//上一次点击的底部导航按钮
    private MainTabCreateFragment mainTabCreateFragment;
    /**
     * Created during construction on the main thread, so its messages run there even when they are
     * sent from the WebView's JavaScript thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        setNeedBackGesture(false);
        // Registering before the first tab is built and before the update or coupon chain starts
        // lets store changes dispatched from then on reach onEvent.
        registerModel();
        initViews();
        if (getIntent().getBooleanExtra("ShowDrawerLayout", false)) {
            // 标题栏弹窗的“抽屉导航”：布局完成后打开抽屉
            mSlidingMenu.post(new Runnable() {
                @Override
                public void run() {
                    mSlidingMenu.open();
                }
            });
        }
        // Starts the start-up dialog chain. The gift message and promotion steps run only if no
        // update dialog is shown.
        checkUpDate();
        HomePageActionsCreator.get().initUmeng(mContext);
        initCrashHandler();
    }

    /**
     * Static and holding only a WeakReference, so queued messages, including the 300 ms delayed
     * ones, do not keep a destroyed activity reachable.
     */
    private static class MyHandler extends Handler {
        WeakReference<NewHomePageActivity> mActivity;

        MyHandler(NewHomePageActivity mainActivity) {
            mActivity = new WeakReference<NewHomePageActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FINISH_WEB:
                    mActivity.get().getCoupons();
                    break;
                case INTENT_ACTIVITY:
                    mActivity.get().intentActivty(msg.getData());
                    break;
                case FINISH_WEB_DELAYED:
                    mActivity.get().finishWebDelayed();
                    break;

            }
        }
    }

    /**
     * 注册responseBean数据模型
     */
    private void registerModel() {
        // Registering the activity lets Dispatcher call onEvent with BonusStore changes; the
        // stores are registered so the actions started here reach them.
        Dispatcher.get().register(this);
        Dispatcher.get().register(BonusStore.get());
        Dispatcher.get().register(UserShoppingInfoStore.get());
        Dispatcher.get().register(OrderStore.get());
        Dispatcher.get().register(HomePageStore.get());
    }

    /**
     * Runs on the UI thread when the page calls onBack. It hides the overlay and asks for coupons
     * only if isNeedResumeCoupons is set and the red-packet preference is still false.
     */
    private void getCoupons() {
        mRlPromotion.setVisibility(View.GONE);
        if (isNeedResumeCoupons && !SharedPreferenceUtil.getSharedBooleanData(mContext, "is_getted_red_packet")) {
            BonusActionsCreator.get().getHasCouponsPush();
        }
    }

    /**
     * Runs 300 ms after the detail screen is started, so the overlay is removed once the new
     * activity covers it.
     */
    private void finishWebDelayed() {
        mRlPromotion.setVisibility(View.GONE);
    }


    /**
     * The bundle is the one goWebVC built from the page's JSON. Starting the activity first and
     * hiding the overlay afterward means it does not vanish before the detail screen appears.
     */
    private void intentActivty(Bundle data) {
        Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
        intent.putExtras(data);
        startActivity(intent);
        if(mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = FINISH_WEB_DELAYED;
            mHandler.sendMessageDelayed(msg, 300);
        }

    }

    /**
     * Builds the drawer and the five tab fragments, wires the tab clicks and selects tab 0.
     */
    private void initViews() {
        //获取侧边栏fragment
        NavigationDrawerFragment mNavigationDrawerFragment = new NavigationDrawerFragment();
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.fragment_drawer, mNavigationDrawerFragment);
        // The drawer fragment also gets drag callbacks through the listener set next, so it is the
        // same instance that is committed here.
        mFragmentTransaction.commitAllowingStateLoss();
        //设置侧边栏拖动监听事件
        mSlidingMenu.setOnLayoutDragingListener(mNavigationDrawerFragment);
        //设置抽屉不能被拖动
        mSlidingMenu.setDrag(false);

        // 重建时（旋转、进程恢复）沿用系统按标签恢复的页面，没有才新建
        mainTabCreateFragment = (MainTabCreateFragment) getSupportFragmentManager().findFragmentByTag(MainTabCreateFragment.class.getSimpleName());
        // Tags used for lookup are the class simple names, the same tags setSelected passes to
        // add, so fragments restored by the system are reused rather than duplicated.
        if (mainTabCreateFragment == null) {
            mainTabCreateFragment = new MainTabCreateFragment();
        }
        // Applied to both a restored and a new instance, because references to this activity's
        // views do not survive recreation.
        mainTabCreateFragment.setDrawerLayout(mSlidingMenu);
        mainTabCreateFragment.setmBottomBar(mBttomBarLayout);

        showByClassesFragment = (ShowByClassesFragment) getSupportFragmentManager().findFragmentByTag(ShowByClassesFragment.class.getSimpleName());
        if (showByClassesFragment == null) {
            showByClassesFragment = new ShowByClassesFragment();
        }

        customMadeFragment = (CustomMadeFragment) getSupportFragmentManager().findFragmentByTag(CustomMadeFragment.class.getSimpleName());
        if (customMadeFragment == null) {
            customMadeFragment = new CustomMadeFragment();
        }

        shoppingCartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentByTag(ShoppingCartFragment.class.getSimpleName());
        if (shoppingCartFragment == null) {
            shoppingCartFragment = new ShoppingCartFragment(false);
        }

        personalCenterFragment = (PersonalCenterFragment) getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getSimpleName());
        if (personalCenterFragment == null) {
            personalCenterFragment = new PersonalCenterFragment(this);
        }

        mLayoutWorthBuy.setOnClickListener(this);
        mLayoutHome.setOnClickListener(this);
        mLyCustomMade.setOnClickListener(this);
        mLayoutShoppingCart.setOnClickListener(this);
        mLayoutPersonalCenter.setOnClickListener(this);

        mContentLayout.setDragLayout(mSlidingMenu);
        // Selects the first tab. On a fresh instance mMainTabLastPosition is -1, so the call is
        // not skipped.
        setSelected(0);
    }


    /**
     * 检查更新
     */
    private void checkUpDate() {
        // With no stored update info there is nothing to compare, so the start-up chain goes
        // straight to initContents.
        UpDateInfoBean upDateInfoBean = HomePageStore.get().getUpDateInfoBean();
        if(upDateInfoBean == null) {
            initContents();
            return;
        }
        String curVersion = CommonMethodUtils.getVersion();
        LogUtil.e("---->a" + curVersion);

        String mNewVersion = upDateInfoBean.getReturnData().getNewVersion();
        LogUtil.e("------>ab" + mNewVersion);
        // The download URL is built from the new version string and is replaced by the server's
        // apkUrl whenever that is non-empty.
        String strUrl = "http://img.appvendor.example/app/app_v" + mNewVersion + ".apk";
        if(!CommonMethodUtils.isEmpty(upDateInfoBean.getReturnData().getApkUrl())) {
            strUrl = upDateInfoBean.getReturnData().getApkUrl();
        }
        LogUtil.d("version cur version :" + curVersion);
        // Stays 0 when either version string is null, and 0 leads to the else branch, so no update
        // dialog is shown then.
        int result = 0;
        if(mNewVersion != null && curVersion != null) {
            result = SplashActivity.compareVersion(mNewVersion, curVersion);
        }

        // Only the exact string "1" counts as set. For example, result 3 with isIgnore "1" still
        // skips the dialog and runs initContents.
        boolean isIgnore = "1".equals(upDateInfoBean.getReturnData().getIsIgnore());
        boolean isForceUpdate = "1".equals(upDateInfoBean.getReturnData().getIsForceUpdate());
        LogUtil.d("version result :" + result);
        // 判断版本是否已经更新
        if (result > 0 &&  !isIgnore) {
            // Nothing on this path calls initContents, so in this run the gift message and
            // promotion overlay are not shown while the update dialog is offered.
            UpdateDialog mVersionUpDateDialog = new UpdateDialog(this, strUrl, mNewVersion, isForceUpdate, upDateInfoBean.getReturnData().getReleaseNote());
            if (!(mVersionUpDateDialog instanceof Dialog)) {
                mVersionUpDateDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) mVersionUpDateDialog);
            }
        }else {
            initContents();
        }
    }

    /**
     * 判断走新人注册过来的
     */
    private void initContents() {
        // A gift_msg extra that is present but empty shows no dialog and does not call
        // showPromotionDialog either. Without the extra, the promotion step runs at once.
        if (getIntent().hasExtra("gift_msg")) {
            String msg = getIntent().getStringExtra("gift_msg");
            if (!CommonMethodUtils.isEmpty(msg)) {
                VoucherTipDialog dialog = new VoucherTipDialog(mContext);
                dialog.setContetnString(getIntent().getStringExtra("gift_msg"));
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) dialog);
                }
                // Keeps coupon requests from onResume off while the voucher dialog and the
                // promotion that follows it are on screen.
                isNeedResumeCoupons = false;

                // Chains the promotion step to dismissal, so the promotion overlay appears only
                // after the voucher tip is closed.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showPromotionDialog();
                    }
                });
            }
        } else {
            showPromotionDialog();
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // Reads the new intent from the parameter, because Activity.getIntent() still returns the
        // launching intent unless setIntent is called.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        //后台活动
        setSelected(0);
        if (intent.hasExtra("gift_msg")) {
            String msg = intent.getStringExtra("gift_msg");
            // Unlike initContents, this voucher tip hides its title and starts no promotion step
            // on dismissal.
            if (!CommonMethodUtils.isEmpty(msg)) {
                VoucherTipDialog dialog = new VoucherTipDialog(mContext);
                dialog.setContetnString(intent.getStringExtra("gift_msg"));
                dialog.setTitleVisible(View.GONE);
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) dialog);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coupon and contact requests are made only while a member token exists. The coupon
        // request also needs isNeedResumeCoupons set and the red-packet preference false.
        APPUserActionsCountUtil.get().cleanUserActions();
        if (!CommonMethodUtils.isEmpty(UserAccountStore.get().getMemberToken())) {
            UserAccountActionsCreator.get().getMemberContacts();
            if (isNeedResumeCoupons && !SharedPreferenceUtil.getSharedBooleanData(mContext, "is_getted_red_packet")) {
                BonusActionsCreator.get().getHasCouponsPush();
            }
        }
    }

    /**
     * 扫描体验卡,兑换卡得到的结果
     *
     * @param msg
     */
    private void showGiftCardMsg(String msg, String title) {
        // Reached from onEvent code 15 with the message and title taken from BonusStore's scan
        // result.
        VoucherTipDialog dialog = new VoucherTipDialog(mContext);
        dialog.setContetnString(msg);
        dialog.setTitleString(title);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

    }

    /**
     * startAction returns 0 on success; any other value is logged as the error code.
     */
    private void trailPageInfo() {
        //访客通埋点
        TrailActionBody trailparams = new TrailActionBody();
        //页面标题
        trailparams.ttl = "APP首页";
        //页面url地址
        trailparams.url = "http://www.appvendor.example/";
        trailparams.isvip = 0;
        trailparams.userlevel = 0;
        trailparams.ntalkerparam = "";
        int action = Ntalker.getInstance().startAction(trailparams);
        if (action == 0) {
            LogUtil.d("上传轨迹成功");
        } else {
            LogUtil.d("上传轨迹失败，错误码:" + action);
        }
    }

    /**
     * 返回键监听判断
     */
    @Override
    public void onBackPressed() {
        // Back presses are used up by the first matching layer: an open drawer, then the measuring
        // view of tab 0, then a visible promotion overlay, and only after that the exit check.
        if (mSlidingMenu.getStatus() == DragLayout.Status.Open) {
            mSlidingMenu.close();
        } else if (mainTabCreateFragment.isMeasureVisible()) {
            mainTabCreateFragment.finishMeasure();
        } else if (mRlPromotion != null && mRlPromotion.getVisibility() != View.GONE) {
            mRlPromotion.setVisibility(View.GONE);
            // Closing the overlay with back asks for coupons without the gates used in onResume
            // and getCoupons.
            BonusActionsCreator.get().getHasCouponsPush();
        } else {
            // Exit needs two presses within INTERVAL. A press at 10000 ms shows the toast and
            // stores 10000; a press at 11500 ms (gap 1500) finishes; a press at 12500 ms (gap
            // 2500) shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > INTERVAL) {
                Toast toast = Toast.makeText(mContext, "再按一次返回键,可直接退出程序", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                mExitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops Dispatcher from calling onEvent once the activity is gone.
        Dispatcher.get().unregister(this);
        couponDialog = null;
        mFragmentTransaction = null;
        mainTabCreateFragment = null;
        showByClassesFragment = null;
        shoppingCartFragment = null;
        personalCenterFragment = null;
        mPromotionPB = null;
        mPromotion = null;
        mDismiss = null;
    }

    /**
     * Called by Dispatcher for BonusStore changes. Codes other than 13 and 15 are ignored.
     */
    public void onEvent(BonusStore.BonusStoreChange event) {
        switch (event.getEvent()) {
            //新人优惠券,签到优惠券 ,积分优惠券领取事件
            case 13:
                showCouponsDialog();
                break;
            //优惠劵二维码详情
            case 15:
                showGiftCardMsg(BonusStore.get().getScanResultBean().getMsgContent(), BonusStore.get().getScanResultBean().getMsgTitle());
                break;
        }
    }

    /**
     * Created on first use and kept for the activity's life; each showCouponsDialog swaps its list
     * and shows it again.
     */
    private CouponDialog couponDialog;

    /**
     * 展示 newbie new user coupons
     */
    public void showCouponsDialog() {
        // Once the preference is true, the gated requests in onResume and getCoupons stop firing
        // for good, whatever isNeedResumeCoupons holds. The ungated requests from the overlay, the
        // back key and the bridge still go out.
        isNeedResumeCoupons = true;
        //领取了红包后，就 不在 被活动是否开启控制，即不用每次都获取
        SharedPreferenceUtil.setSharedBooleanData(mContext, "is_getted_red_packet", true);
        List<Bonus> result = BonusStore.get().getTempCouponBean().getReturnData().getCoupons();

        // A null or empty coupon list shows nothing, but both flags above are already set.
        if (result != null && !result.isEmpty()) {
            if (null == couponDialog) {
                couponDialog = new CouponDialog(mContext);
            }
            couponDialog.setmDataList(result);
            if (!(couponDialog instanceof Dialog)) {
                couponDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) couponDialog);
            }
            couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void showPromotionDialog() {
        // Views are looked up on every call, and the WebView settings, bridge and clients are
        // applied again each time.
        mRlPromotion = (FrameLayout) findViewById(R.id.main_promotion_layout);
        mPromotion = (WebView) findViewById(R.id.main_promotion_webview);
        mDismiss = (ImageView) findViewById(R.id.main_promotion_webview_dismiss);
        mPromotionPB = (ProgressBar) findViewById(R.id.main_promotion_pb_loading);
        WebSettings settings = mPromotion.getSettings();
        settings.setSupportZoom(true);
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        // 打开本地缓存提供JS调用
        settings.setDomStorageEnabled(true);

        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Exposes getHtmlObject's methods to the page's JavaScript under the name jsObj.
        mPromotion.addJavascriptInterface(getHtmlObject(), "jsObj");

        mPromotion.setWebChromeClient(new WebChromeClient() {
            /**
             * 更新webview的loading 页面
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100 percent and shown again for any lower value, so a
                // new load brings it back.
                mPromotionPB.setProgress(newProgress);
                if (newProgress == 100) {
                    mPromotionPB.setVisibility(View.GONE);
                } else {
                    mPromotionPB.setVisibility(View.VISIBLE);
                }
            }

        });

        mPromotion.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // promotion_urls_org holds the current promotion, promotion_urls the last one counted
        // here, promotion_request_count how many times it has been shown, and
        // promotion_request_count_sum the limit.
        String orgUrl = SharedPreferenceUtil.getSharedStringData(mContext, "promotion_urls_org");
        String saveUrl = SharedPreferenceUtil.getSharedStringData(mContext, "promotion_urls");
        int count = SharedPreferenceUtil.getSharedIntData(mContext, "promotion_request_count", 0);
        int sum = SharedPreferenceUtil.getSharedIntData(mContext, "promotion_request_count_sum", 0);

        if (orgUrl != null && !orgUrl.isEmpty()) {
            // 同一活动累计展示次数，活动变更后重新计数
            if (orgUrl.equals(saveUrl)) {
                // The stored count is written only when the page is shown. With sum 2 and an
                // unchanged URL, calls compute 0, 1 and 2 and show the page; the fourth computes
                // 3, skips it and leaves 2 stored, so every later call skips too. A URL appears
                // sum + 1 times.
                count++;
            } else {
                count = 0;
            }
            // The URL is saved before the limit check, so a new promotion restarts at count 0 on
            // this call, and the comparison matches from the next call on.
            SharedPreferenceUtil.setSharedStringData(mContext, "promotion_urls", orgUrl);
            if (count <= sum) {
                // The page is shown from the locally extracted HTML, and only if that file exists.
                // A missing file falls back to requesting coupons.
                if (FileUtil.isFileExist(Constants.WEBVIEW_DECOMPRESS_PATH + "html/index.html")) {
                    VdsAgent.loadUrl(mPromotion, "file://" + Constants.WEBVIEW_DECOMPRESS_PATH  + "html/index.html");
                    mDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            mRlPromotion.setVisibility(View.GONE);
                            mSlidingMenu.setDrag(false);
                            //关闭活动页，继续领取红包
                            isNeedResumeCoupons = true;
                            BonusActionsCreator.get().getHasCouponsPush();
                        }
                    });
                    SharedPreferenceUtil.setSharedIntData(mContext, "promotion_request_count", count);
                    mRlPromotion.setVisibility(View.VISIBLE);
                    mSlidingMenu.setDrag(false);
                    // Turned off while the overlay is visible, so onResume does not request
                    // coupons underneath the promotion.
                    isNeedResumeCoupons = false;
                } else {
                    // Every branch that does not show the overlay goes straight on to the coupon
                    // push request.
                    BonusActionsCreator.get().getHasCouponsPush();
                }
            } else {
                BonusActionsCreator.get().getHasCouponsPush();
            }
        } else {
            BonusActionsCreator.get().getHasCouponsPush();
        }
    }




    /**
     * The page's JavaScript calls these methods on a WebView background thread, which is why each
     * one reaches the UI through runOnUiThread or mHandler.
     */
    private Object getHtmlObject() {
        Object insertObj = new Object() {


            @JavascriptInterface
            public void sendMessage(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRlPromotion.setVisibility(View.GONE);
                        BonusActionsCreator.get().getHasCouponsPush();
                    }
                });
            }

            @JavascriptInterface
            public void onBack(String json) {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = FINISH_WEB;
                    mHandler.sendMessage(msg);
                }
            }

            @JavascriptInterface
            public void goWebVC(String url) {
                LogUtil.d("javascript:json = " + url);
                if (!CommonMethodUtils.isEmpty(url)) {
                    try {
                        JSONObject jsonObject = new JSONObject(url);
                        Bundle bundle = new Bundle();
                        if (jsonObject.has("url")) {
                            String detailUrl = jsonObject.getString("url");
                            bundle.putString("detail_url", detailUrl);
                        }
                        // Added whatever the JSON contains. Absent keys are left out of the bundle
                        // rather than set to null.
                        bundle.putString("from", "banner");
                        if (jsonObject.has("newsTitle")) {
                            bundle.putString("title", jsonObject.getString("newsTitle"));
                        }
                        if (jsonObject.has("newsId")) {
                            bundle.putString("bannerId", jsonObject.getString("newsId"));
                        }
                        if (jsonObject.has("shareImageUrl")) {
                            bundle.putString("bannerShareImg", jsonObject.getString("shareImageUrl"));
                        }
                        if (jsonObject.has("shareDescription")) {
                            bundle.putString("bannerContent", jsonObject.getString("shareDescription"));
                        }
                        Message msg = new Message();
                        msg.setData(bundle);
                        msg.what = INTENT_ACTIVITY;
                        // Delayed 300 ms and run on the UI thread by MyHandler, which starts
                        // ScrollInfoDetailActivity and then hides the overlay after another 300
                        // ms.
                        mHandler.sendMessageDelayed(msg, 300);
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; no screen opens and the overlay stays.
                        e.printStackTrace();
                    }
                }
            }

        };

        return insertObj;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Taps less than 500 ms after the previous one are dropped, so a quick double tap does not
        // run two tab switches.
        if (!CommonMethodUtils.isFastDoubleClick(500)) {
            switch (v.getId()) {
                case R.id.main_tab_create_item:
                    setSelected(0);
                    break;
                case R.id.main_tab_worth_buy:
                    setSelected(1);
                    break;
                case R.id.main_tab_custom_made:
                    setSelected(2);
                    break;
                case R.id.main_tab_shopping_cart:
                    setSelected(3);
                    break;
                case R.id.main_tab_personal_center:
                    setSelected(4);
                    break;
            }
        }
    }

    /**
     * Opens the shopping tab and hands it three search filters through Dispatcher.
     */
    public void jumpToShowByClassWithArgs(String searchingCategory, String searchingIsSuit, String searchingCondition) {
        if (mSlidingMenu.getStatus() == DragLayout.Status.Open) {
            mSlidingMenu.close();
        }
        setSelected(1);
        // 选购页第一次显示时先创建它，好让它收到下面的6666
        getSupportFragmentManager().executePendingTransactions();
        // The RefreshAction carries the three filter strings under the same key names. It is
        // dispatched only after the pending transactions have run, so the fragment exists when it
        // arrives.
        RefreshAction action = RefreshAction.type(6666)
                .bundle("searchingCategory", searchingCategory)
                .bundle("searchingIsSuit", searchingIsSuit)
                .bundle("searchingCondition", searchingCondition)
                .build();
        Bundle args = new Bundle();
        args.putString("searchingCategoty", searchingCategory);
        args.putString("searchingCondition", searchingCondition);
        args.putString("searchingIsSuit", searchingIsSuit);
        Dispatcher.get().dispatch(action);
    }

    /**
     * 设置底部按钮选中和未选中状态
     *
     * @param position
     */
    private void setSelected(int position) { //0表示量体2表示专享，3表示购物车4，表示个人中心
        //1.重复点击便直接返回
        if (mMainTabLastPosition == position) {
            return;
        }
        // A fresh transaction is needed because the previous one was committed. It is committed at
        // the end even if no case changed anything.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0://量体页面
                mSlidingMenu.setDrag(false);
                revertView();
                mMainTabLastPosition = position;
                mTvHome.setVisibility(View.GONE);
                scaleAnim(mIvHome);
                // Fragments are added only on first selection and later shown or hidden, so their
                // state is kept between tab switches. The homepage mark fires only on a re-show,
                // not on the first add.
                if (mainTabCreateFragment.isAdded()) {
                    mFragmentTransaction.show(mainTabCreateFragment);
                    //各个页面统计
                    ZhuGeIOAdapterUtil.markHomepage();
                } else {
                    mFragmentTransaction.add(R.id.fragment_layout, mainTabCreateFragment, mainTabCreateFragment.getClass().getSimpleName());
                }
                if (showByClassesFragment.isAdded()) {
                    mFragmentTransaction.hide(showByClassesFragment);
                }
                if (customMadeFragment.isAdded()) {
                    mFragmentTransaction.hide(customMadeFragment);
                }
                if (shoppingCartFragment.isAdded()) {
                    mFragmentTransaction.hide(shoppingCartFragment);
                }
                if (personalCenterFragment.isAdded()) {
                    mFragmentTransaction.hide(personalCenterFragment);
                }
                break;
            case 1://选购页
                mSlidingMenu.setDrag(false);
                revertView();
                mMainTabLastPosition = position;
                mTvWorthBuy.setVisibility(View.GONE);
                scaleAnim(mIvWorthBuy);
                if (showByClassesFragment.isAdded()) {
                    mFragmentTransaction.show(showByClassesFragment);
                } else {
                    mFragmentTransaction.add(R.id.fragment_layout, showByClassesFragment, showByClassesFragment.getClass().getSimpleName());
                }
                if (mainTabCreateFragment.isAdded()) {
                    mFragmentTransaction.hide(mainTabCreateFragment);
                }
                if (customMadeFragment.isAdded()) {
                    mFragmentTransaction.hide(customMadeFragment);
                }
                if (shoppingCartFragment.isAdded()) {
                    mFragmentTransaction.hide(shoppingCartFragment);
                }
                if (personalCenterFragment.isAdded()) {
                    mFragmentTransaction.hide(personalCenterFragment);
                }
                break;
            case 2://专属定制页面
                // 锁定抽屉
                mSlidingMenu.setDrag(false);
                revertView();
                mMainTabLastPosition = position;
                mTvCustomMade.setVisibility(View.GONE);
                scaleAnim(mIvCustomMade);
                if (customMadeFragment.isAdded()) {
                    mFragmentTransaction.show(customMadeFragment);
                } else {
                    mFragmentTransaction.add(R.id.fragment_layout, customMadeFragment, customMadeFragment.getClass().getSimpleName());
                }
                if (mainTabCreateFragment.isAdded()) {
                    mFragmentTransaction.hide(mainTabCreateFragment);
                }
                if (showByClassesFragment.isAdded()) {
                    mFragmentTransaction.hide(showByClassesFragment);
                }
                if (shoppingCartFragment.isAdded()) {
                    mFragmentTransaction.hide(shoppingCartFragment);
                }
                if (personalCenterFragment.isAdded()) {
                    mFragmentTransaction.hide(personalCenterFragment);
                }
                break;
            case 3://购物车页
                // If the user is not logged in, nothing changes: the previous tab stays selected
                // and mMainTabLastPosition is left as it was, so the next tap on the cart is tried
                // again.
                if (CommonMethodUtils.isLogined(mContext)) {
                    mSlidingMenu.setDrag(false);
                    revertView();
                    mMainTabLastPosition = position;
                    mTvShoppingCart.setVisibility(View.GONE);
                    scaleAnim(mIvShoppingCart);
                    if (shoppingCartFragment.isAdded()) {
                        mFragmentTransaction.show(shoppingCartFragment);
                        // Called directly because hiding and showing does not trigger the
                        // fragment's lifecycle onResume, and this lets the cart refresh on every
                        // return.
                        shoppingCartFragment.onResume();
                    } else {
                        mFragmentTransaction.add(R.id.fragment_layout, shoppingCartFragment, shoppingCartFragment.getClass().getSimpleName());
                    }
                    if (mainTabCreateFragment.isAdded()) {
                        mFragmentTransaction.hide(mainTabCreateFragment);
                    }
                    if (customMadeFragment.isAdded()) {
                        mFragmentTransaction.hide(customMadeFragment);
                    }
                    if (showByClassesFragment.isAdded()) {
                        mFragmentTransaction.hide(showByClassesFragment);
                    }
                    if (personalCenterFragment.isAdded()) {
                        mFragmentTransaction.hide(personalCenterFragment);
                    }
                    //各个页面统计
                    ZhuGeIOAdapterUtil.markEnterShoppingCart();
                }
                break;
            case 4://个人中心页
                mSlidingMenu.setDrag(false);
                revertView();
                mMainTabLastPosition = position;
                mTvPersonal.setVisibility(View.GONE);
                scaleAnim(mIvPersonal);
                if (personalCenterFragment.isAdded()) {
                    mFragmentTransaction.show(personalCenterFragment);
                } else {
                    mFragmentTransaction.add(R.id.fragment_layout, personalCenterFragment, personalCenterFragment.getClass().getSimpleName());
                }
                if (mainTabCreateFragment.isAdded()) {
                    mFragmentTransaction.hide(mainTabCreateFragment);
                }
                if (showByClassesFragment.isAdded()) {
                    mFragmentTransaction.hide(showByClassesFragment);
                }
                if (customMadeFragment.isAdded()) {
                    mFragmentTransaction.hide(customMadeFragment);
                }
                if (shoppingCartFragment.isAdded()) {
                    mFragmentTransaction.hide(shoppingCartFragment);
                }
                //各个页面统计
                ZhuGeIOAdapterUtil.markEnterPersonal();
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets a switch from onNewIntent or a JavaScript callback go
        // through even after state has been saved, at the cost of that change being lost on
        // restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    private void revertView() {
        // Restores the label and shrinks the icon of the tab in mMainTabLastPosition. With -1 it
        // does nothing.
        switch (mMainTabLastPosition) {
            case 0:
                mTvHome.setVisibility(View.VISIBLE);
                revertImageAnim(mIvHome);
                break;
            case 1:
                mTvWorthBuy.setVisibility(View.VISIBLE);
                revertImageAnim(mIvWorthBuy);
                break;
            case 2:
                mTvCustomMade.setVisibility(View.VISIBLE);
                revertImageAnim(mIvCustomMade);
                break;
            case 3:
                mTvShoppingCart.setVisibility(View.VISIBLE);
                revertImageAnim(mIvShoppingCart);
                break;
            case 4:
                mTvPersonal.setVisibility(View.VISIBLE);
                revertImageAnim(mIvPersonal);
                break;
            default:
                break;
        }
    }

    /**
     * 选中底部tab栏 按钮动画 放大
     *
     * @param view
     */
    private void scaleAnim(final View view) {
        // The scaling is done by the update listener, which copies each animated value into scaleX
        // and scaleY. The icon grows to 1.7 and settles at 1.5 over 500 ms.
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(view, "zhy", 1.0f, 1.7f, 1.5f);
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                view.setScaleX(cVal);
                view.setScaleY(cVal);
            }
        });
        anim.start();
    }

    /**
     * 选中底部tab栏 按钮动画 缩小
     *
     * @param view
     */
    private void revertImageAnim(final View view) {
        // Runs from 1.5, where scaleAnim ends, back to 1.0 within 10 ms, so the previous tab's
        // icon snaps back almost at once.
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(view, "zhy", 1.5f, 1.0f);
        anim.setDuration(10);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                view.setScaleX(cVal);
                view.setScaleY(cVal);
            }
        });
    }

    //打印当前默认的未捕获异常处理器
    private void initCrashHandler() {
        // Logs the current default uncaught-exception handler, so the log shows which handler is
        // installed when the home screen is created.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        LogUtil.d(handler.toString());
    }
}
