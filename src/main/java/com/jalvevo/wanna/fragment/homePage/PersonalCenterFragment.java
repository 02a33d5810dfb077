/*
 * Runs the personal-center tab of the home page. It inflates and binds its layout, wires its rows
 * and header views to one click handler, and switches the header between a logged-in profile and
 * login/register prompts on each resume. When a member token exists, onResume requests the
 * creation progress; onEvent then reads HomePageStore and feeds MyHandler, whose messages raise
 * the progress bar one unit per step. Pulling the scroll view down at its top stretches the header
 * background, and releasing animates it back. An exchange URL is requested on create, resume and
 * stop, and the parsed reply is kept in exchangeBean.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.activity.chat.qrcodescan.MipcaActivityCapture;
import com.jalvevo.wanna.activity.homePage.MessageCenterActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.GenderSelectActivity;
import com.jalvevo.wanna.activity.initialize.LoginActivity;
import com.jalvevo.wanna.activity.initialize.RegisterMagicActivity;
import com.jalvevo.wanna.activity.manageAddress.ManageAddressActivity;
import com.jalvevo.wanna.activity.navigationDrawer.CollectionActivity;
import com.jalvevo.wanna.activity.navigationDrawer.ConstructingActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MywalletActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MywalletKuteActivity;
import com.jalvevo.wanna.activity.navigationDrawer.NewOrderListActivity;
import com.jalvevo.wanna.activity.navigationDrawer.PersonCenterActivity;
import com.jalvevo.wanna.activity.navigationDrawer.SettingsActivity;
import com.jalvevo.wanna.activity.navigationDrawer.UnfinishedWorkActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MemberQrCodeActivity;
import com.jalvevo.wanna.bean.homePage.ExchangeBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

import java.lang.ref.WeakReference;

/**
 * 个人中心
 */

@SuppressLint("ValidFragment")
@Instrumented
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener{

    /** 扫描二维码Code */
    private final static int SCAN_QR = 1001;
    /** 上拉图片效果，首次按手指的值 */
    private float mFirstPosition = 0;
    /** 判断是否正在按手指放大 */
    private Boolean mScaling = false;
    /** 进度更新消息 */
    private static final int MSG_PROGRESS_UPDATE = 0x110;
    /** 创造进度 */
    private int PROGRESS_PERCENT;
    /**
     * The exchange request URL that initExchangeData chooses from the login state; it is rebuilt
     * on every call.
     */
    private String url;
    /**
     * Stays null until a request returns a non-null parsed body; later failures or null bodies
     * keep the earlier value.
     */
    private ExchangeBean exchangeBean;  //兑吧数据

    // 个人中心——头像
    @BindView(R.id.fragment_person_center_header_layout) RelativeLayout mLayoutHeader;
    @BindView(R.id.fragment_person_center_avatar_iv) CustomizationCircleImageView mIvHead;
    @BindView(R.id.fragment_person_center_tv_user_name) TextView mTvUserName;
    // create progress
    @BindView(R.id.fragment_person_center_create_layout) RelativeLayout mRlCreation;
    /**
     * The bar's current value is the animation's position; handlerProgress steps it toward
     * PROGRESS_PERCENT.
     */
    @BindView(R.id.fragment_person_center_create_progress) ProgressBar mProgressBar;
    /**
     * Declared as a plain View; handlerProgress moves it along the bar by changing its left
     * margin.
     */
    @BindView(R.id.fragment_navigation_arrow) View mProgressArrow;

    // 二维码
    @BindView(R.id.fragment_person_center_qr_code) ImageView mIvQrCode;
    /**
     * Shown only when onResume finds a logged-in member whose type equals the fixed string checked
     * there.
     */
    @BindView(R.id.fragment_person_center_iv_made_qr_code) ImageView mIvMemberQrCode;

    // 订单
    @BindView(R.id.fragment_person_center_product_order_layout) LinearLayout mLayoutProductOrder;


    @BindView(R.id.fragment_person_center_evaluate_layout) LinearLayout mLayoutEvaluate;  //待评价

    @BindView(R.id.fragment_person_center_collection) LinearLayout mLayoutCollection;

    @BindView(R.id.fragment_person_center_unfinished_work_layout) LinearLayout mLayoutUnfinishedWork;

    @BindView(R.id.fragment_person_center_wallet_layout) LinearLayout mLayoutWallet;

    @BindView(R.id.fragment_person_center_address_layout) LinearLayout mLayoutAddress;

    @BindView(R.id.fragment_person_center_message_layout) LinearLayout mLayoutMessage;

    @BindView(R.id.fragment_person_center_feedback_layout) LinearLayout mLayoutFeedBack;

    @BindView(R.id.fragment_person_center_measure_data_layout) LinearLayout mLayoutMeasureData;
    @BindView(R.id.fragment_person_center_settings_layout) LinearLayout mLayoutSetting;
    @BindView(R.id.fragment_person_center_head_bg_iv) ImageView mIvHeadBg;
    @BindView(R.id.fragment_person_center_tv_text) TextView mTvTextCreate;
    @BindView(R.id.fragment_person_center_layout_login_register) LinearLayout mLayoutLoginAndRegister;
    @BindView(R.id.fragment_person_center_tv_login) TextView mTvLogin;
    @BindView(R.id.fragment_person_center_tv_register) TextView mTvRegister;
    /**
     * During a pull it is given the same LayoutParams object as mIvHeadBg, so both stretch
     * together.
     */
    @BindView(R.id.fragment_person_center_top_black_iv) ImageView mIvTopBg;
    @BindView(R.id.fragment_cotte_coin_layout) LinearLayout fragment_dui_ba_layout;
    @BindView(R.id.ll_order_pay) LinearLayout mOrderPay;
    @BindView(R.id.ll_order_receive) LinearLayout mOrderReceive;
    /**
     * Its touch listener, set in initListener, drives the header stretch effect.
     */
    @BindView(R.id.personal_scoll_view)ScrollView mScrollView;


    /**
     * Created together with the fragment; it holds the fragment only through a weak reference, so
     * delayed progress messages do not keep a destroyed fragment alive.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Null when the no-argument constructor is used, as when the system recreates the fragment;
     * the QR-scan click then does nothing.
     */
    private NewHomePageActivity mParentActivity;
    public PersonalCenterFragment(){

    }
    /**
     * Only this constructor sets mParentActivity, which the QR-scan click needs as its Intent
     * context.
     */
    public PersonalCenterFragment(NewHomePageActivity homePageActivity) {
        this.mParentActivity = homePageActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Registers this fragment, whose onEvent handles store changes, and HomePageStore with the
        // Dispatcher; this happens before the first onResume, which sends the progress request.
        Dispatcher.get().register(this);
        Dispatcher.get().register(HomePageStore.get());
        View convertView = layoutInflater.inflate(R.layout.fragment_personal_center, null);
        // Binding must come before initListener and initContent, because both dereference the
        // bound fields.
        ButterKnife.bind(this, convertView);
        initListener();
        initContent();
        // Sends the first exchange request; onResume, which runs after this, sends another one.
        initExchangeData();
        return convertView;
    }


    @Override
    public void onResume() {
        super.onResume();

        initExchangeData();     //获取兑吧网址
        // Login state is read from the member token on every resume, so returning from the login,
        // logout or profile screens refreshes the header.
        if (!CommonMethodUtils.isMemberTokenEmpty()) {
            mLayoutLoginAndRegister.setVisibility(View.GONE);
            mTvUserName.setVisibility(View.VISIBLE);
            // The constant comes first in equals, so a null member type just hides the member QR
            // button.
            if ("内部会员".equals(UserAccountStore.get().getMemberType())) {
                mIvMemberQrCode.setVisibility(View.VISIBLE);
            } else {
                mIvMemberQrCode.setVisibility(View.GONE);
            }
            mTvUserName.setText(UserAccountStore.get().getMemberName());

            // The default head drawable is used both as the placeholder and as the error image.
            ImageXUtlsLoader.getInstence(mContext).display(mIvHead,
                    UserAccountStore.get().getMemberHeadImage(),
                    R.drawable.icon_user_head_default, R.drawable.icon_user_head_default);
            // The background image is the same head-image URL with a fixed query suffix appended;
            // if the fetch fails, bg_personal is shown instead.
            String blurUrl = UserAccountStore.get().getMemberHeadImage()+"?imageMogr2/blur/6x5";

            ImageXUtlsLoader.getInstence(mContext).display(mIvHeadBg,
                    blurUrl,
                    R.drawable.bg_personal, R.drawable.bg_personal);
            // The result arrives later through onEvent, event GET_CREATE_PROGRESS_SUCCESS, which then animates the bar.
            HomePageActionsCreator.get().getCreateProgress();
        } else {
            // Logged-out state: header images go back to their defaults and the progress area is
            // hidden. PROGRESS_PERCENT is zeroed, so handlerProgress's progress < PROGRESS_PERCENT
            // check cannot raise the bar.
            mTvUserName.setVisibility(View.GONE);
            mLayoutLoginAndRegister.setVisibility(View.VISIBLE);
            mIvHead.setImageResource(R.drawable.icon_user_head_default);
            mIvHeadBg.setImageResource(R.drawable.bg_personal);
            mIvMemberQrCode.setVisibility(View.GONE);

            mTvTextCreate.setVisibility(View.GONE);
            mRlCreation.setVisibility(View.GONE);
            PROGRESS_PERCENT = 0;
            mProgressBar.setProgress(PROGRESS_PERCENT);
            mProgressArrow.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !CommonMethodUtils.isMemberTokenEmpty()) {
            // The message's what carries the percent value, but MyHandler ignores what. This just
            // triggers one handlerProgress step, which continues the animation toward the last
            // known PROGRESS_PERCENT.
            mHandler.sendEmptyMessage(PROGRESS_PERCENT);
        }
    }

    /**
     * Routes the clickable header and row views to onClick, which dispatches by view id, and
     * installs the pull-to-stretch touch handler.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener(){
        mIvHead.setOnClickListener(this);
        mIvQrCode.setOnClickListener(this);
        mIvMemberQrCode.setOnClickListener(this);
        mRlCreation.setOnClickListener(this);
        mLayoutProductOrder.setOnClickListener(this);
        mLayoutEvaluate.setOnClickListener(this);
        mLayoutCollection.setOnClickListener(this);
        mLayoutUnfinishedWork.setOnClickListener(this);
        mLayoutWallet.setOnClickListener(this);
        mLayoutAddress.setOnClickListener(this);
        mLayoutMessage.setOnClickListener(this);
        mLayoutMeasureData.setOnClickListener(this);
        mLayoutSetting.setOnClickListener(this);
        mLayoutMeasureData.setOnClickListener(this);
        mTvUserName.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mLayoutFeedBack.setOnClickListener(this);
        mOrderPay.setOnClickListener(this);
        mOrderReceive.setOnClickListener(this);
        fragment_dui_ba_layout.setOnClickListener(this);

        // 下拉时放大头部背景图，松手后恢复
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility", "NewApi"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The LayoutParams object is changed in place and then set again, so that the view
                // is laid out with the new size.
                ViewGroup.LayoutParams lp = mIvHeadBg.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // A pull starts only while the scroll view is at its very top, and the
                        // finger's Y at that moment becomes the origin. Moves made while scrolled
                        // down break out and return false, so normal scrolling continues.
                        if (!mScaling) {
                            if (mScrollView.getScrollY() == 0) {
                                mFirstPosition = event.getY();
                            } else {
                                break;
                            }
                        }
                        // Damped to 60% of finger travel. Example: origin 200 and current Y 300
                        // give (300 - 200) * 0.6 = 60 pixels.
                        int distance = (int) ((event.getY() - mFirstPosition) * 0.6);

                        // Movement above the origin stretches nothing and leaves the event to the
                        // ScrollView.
                        if (distance < 0) {
                            break;
                        } else {
                            mScaling = true;
                            // Keeps a 16:9 shape. Example: screen width 1080 and distance 60 give
                            // width 1140 and height 1140 * 9 / 16 = 641 after integer division.
                            lp.width = WannaApp.getInstance().mScreenWidth + distance;
                            lp.height = (WannaApp.getInstance().mScreenWidth + distance)*9 / 16 ;
                            mIvHeadBg.setLayoutParams(lp);
                            mIvTopBg.setLayoutParams(lp);
                            // Consuming the event stops the ScrollView from scrolling while the
                            // image is stretched.
                            return true;
                        }
                    case MotionEvent.ACTION_UP:
                        // Release clears mScaling so that the next pull measures a fresh origin,
                        // and then animates the image back.
                        mScaling = false;
                        replyImage();
                        break;
                }
                // Returning false leaves the event to the ScrollView's own handling.
                return false;
            }

        });
    }
    /**
     * Animates the header background over 200 ms from its current stretched size back to full
     * screen width with a 16:9 height.
     */
    @SuppressLint("NewApi")
    public void replyImage() {
        final ViewGroup.LayoutParams lp = mIvHeadBg.getLayoutParams();
        // The start size is captured once, before the animation starts, so every frame
        // interpolates between fixed endpoints.
        final float w = mIvHeadBg.getLayoutParams().width;
        final float h = mIvHeadBg.getLayoutParams().height;
        final float newW = WannaApp.getInstance().mScreenWidth;
        // Integer arithmetic runs before conversion to float: width 1080 gives 1080 * 9 / 16 =
        // 607.
        final float newH = WannaApp.getInstance().mScreenWidth*9/16 ;
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0F, 1.0F).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                // Linear interpolation. Example: going from 1140 to 1080, cVal 0.5 gives 1140 - 60
                // * 0.5 = 1110, and at cVal 1 the width equals the target exactly.
                lp.width = (int) (w - (w - newW) * cVal);
                lp.height = (int) (h - (h - newH) * cVal);
                mIvHeadBg.setLayoutParams(lp);
            }
        });
        anim.start();
    }
    /**
     * Loads the head image and its background once at creation, whatever the login state; onResume
     * then reloads them or replaces them with defaults according to login.
     */
    private void initContent() {
        ImageXUtlsLoader.getInstence(mContext).display(mIvHead,
                UserAccountStore.get().getMemberHeadImage(),
                R.drawable.icon_user_head_default, R.drawable.icon_user_head_default);
        String blurUrl = UserAccountStore.get().getMemberHeadImage()+"?imageMogr2/blur/6x5";
        ImageXUtlsLoader.getInstence(mContext).display(mIvHeadBg,
                blurUrl,
                R.drawable.bg_personal, R.drawable.bg_personal);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // One Intent is built per click, and each case sets its target class and extras. Cases
        // whose login check fails start nothing.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.fragment_person_center_avatar_iv:
                // Gated on login: when isLogined returns false, nothing is started.
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, PersonCenterActivity.class);
                    startActivity(mIntent);
                }

                break;

            case R.id.fragment_person_center_iv_made_qr_code: // 生成客户二维码
                // Unlike most rows, this opens without a login check; onResume shows the button
                // only to logged-in members of the matching type.
                mIntent.setClass(mContext, MemberQrCodeActivity.class);
                mIntent.putExtra("type", "member");
                startActivity(mIntent);
                break;
            case R.id.fragment_person_center_product_order_layout:
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, NewOrderListActivity.class);
                    // The tag extra selects the order list's tab: 0 here, 1 for ll_order_pay, 2
                    // for ll_order_receive and 3 for the evaluate row.
                    mIntent.putExtra("tag", 0);
                    startActivity(mIntent);
                    ZhuGeIOAdapterUtil.markPersonalAllOrder();
                }
                break;
            case R.id.fragment_person_center_evaluate_layout:    // 待评价
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, NewOrderListActivity.class);
                    mIntent.putExtra("tag", 3);
                    startActivity(mIntent);
                    ZhuGeIOAdapterUtil.markPersonalEvaluate();
                }
                break;
            case R.id.fragment_person_center_collection:
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, CollectionActivity.class);
                    startActivity(mIntent);
                    ZhuGeIOAdapterUtil.markPersonalCollection();
                }
                break;
            case R.id.fragment_person_center_create_layout:
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, ConstructingActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.fragment_person_center_unfinished_work_layout:
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, UnfinishedWorkActivity.class);
                    startActivity(mIntent);
                    ZhuGeIOAdapterUtil.markPersonalUnFinishWork();
                }
                break;
            case R.id.fragment_person_center_wallet_layout:
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, MywalletActivity.class);
                    startActivity(mIntent);
                    ZhuGeIOAdapterUtil.markPersonalWallet();
                }
                break;
            case R.id.fragment_person_center_address_layout:
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, ManageAddressActivity.class);
                    mIntent.putExtra("title","我的地址");
                    startActivity(mIntent);
                    ZhuGeIOAdapterUtil.markPersonalAddress();
                }
                break;
            case R.id.fragment_person_center_message_layout:
                // Message center, feedback and settings open without a login check.
                mIntent.setClass(mContext, MessageCenterActivity.class);
                startActivity(mIntent);
                ZhuGeIOAdapterUtil.markPersonalMessage();
                break;
            case R.id.fragment_person_center_feedback_layout:
                FeedbackAPI.openFeedbackActivity(mContext);
                ZhuGeIOAdapterUtil.markPersonalFeedback();
                break;
            case R.id.fragment_person_center_measure_data_layout:
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, GenderSelectActivity.class);
                    startActivity(mIntent);
                    ZhuGeIOAdapterUtil.markPersonalData();
                }
                break;
            case R.id.fragment_person_center_settings_layout:
                mIntent.setClass(mContext, SettingsActivity.class);
                startActivity(mIntent);
                ZhuGeIOAdapterUtil.markPersonalSetting();
                break;
            case R.id.fragment_person_center_qr_code:
                // mParentActivity is needed as the Intent's context, so this does nothing when the
                // fragment was built with the no-argument constructor.
                if (CommonMethodUtils.isLogined(mContext) && mParentActivity != null) {
                    mIntent.setClass(mParentActivity, MipcaActivityCapture.class);
                    startActivity(mIntent);
                    ZhuGeIOAdapterUtil.markPersonalQR();
                }
                break;
            case R.id.fragment_person_center_tv_user_name:
                // Three-way choice: a member token opens the profile. With no token, an empty
                // saved user_name leads to registration; otherwise login opens with from_tag 1.
                if (!CommonMethodUtils.isMemberTokenEmpty()) {
                    mIntent.setClass(mContext, PersonCenterActivity.class);
                    startActivity(mIntent);
                } else if (CommonMethodUtils.isEmpty(
                        SharedPreferenceUtil.getSharedStringData(mContext, "user_name"))) {
                    mIntent.setClass(mContext, RegisterMagicActivity.class);
                    startActivity(mIntent);
                } else {
                    mIntent.setClass(mContext, LoginActivity.class);
                    mIntent.putExtra("from_tag", 1);
                    startActivity(mIntent);
                    // overridePendingTransition must follow startActivity to replace the default
                    // transition for this launch.
                    mActivity.overridePendingTransition(R.anim.dialog_enter, R.anim.translate_state);
                }
                break;
            case R.id.fragment_person_center_tv_login:
                mIntent.setClass(mContext, LoginActivity.class);
                mIntent.putExtra("from_tag", 1);
                startActivity(mIntent);
                mActivity.overridePendingTransition(R.anim.dialog_enter, R.anim.translate_state);
                break;
            case R.id.fragment_person_center_tv_register:
                mIntent.setClass(mContext, RegisterMagicActivity.class);
                startActivity(mIntent);
                break;
            case R.id.fragment_cotte_coin_layout:// 兑吧
                // Opens without a login check, unlike the order rows.
                mIntent.setClass(mContext,MywalletKuteActivity.class);
                startActivity( mIntent);
                break;
                case R.id.ll_order_pay:// 待付款
                    if (CommonMethodUtils.isLogined(mContext)) {
                        mIntent.setClass(mContext, NewOrderListActivity.class);
                        mIntent.putExtra("tag", 1);
                        startActivity(mIntent);
                        ZhuGeIOAdapterUtil.markPersonalPayOrder();
                    }
                break;
            case R.id.ll_order_receive:// 待收货
                if (CommonMethodUtils.isLogined(mContext)) {
                    mIntent.setClass(mContext, NewOrderListActivity.class);
                    mIntent.putExtra("tag", 2);
                    startActivity(mIntent);
                    ZhuGeIOAdapterUtil.markPersonalReceive();
                }
                break;

        }
    }

    /**
     * On success, the result is read again from HomePageStore rather than taken from the event. On
     * failure, only the store's reason is logged and the bar is left unchanged.
     */
    public void onEvent(HomePageStore.HomePageStoreChange event) {
        switch (event.getEvent()) {

            case HomePageStore.HomePageStoreChange.GET_CREATE_PROGRESS_SUCCESS:
                upDateProgress();
                break;
            case HomePageStore.HomePageStoreChange.GET_CREATE_PROGRESS_FAILED:
                LogUtil.d("造物进度获取失败原因："+HomePageStore.get().getCreateProgressFailedReason());
                break;

            default:
                break;
        }
    }
    private void upDateProgress() {
        PROGRESS_PERCENT = HomePageStore.get().getCreateProgressResult();
        // A value of -1 from the store hides the progress area instead of animating it. Any other
        // value becomes the target; for example, 40 makes handlerProgress step the bar up to 40.
        if (PROGRESS_PERCENT == -1) {
            mProgressBar.setProgress(0);
            mProgressArrow.setVisibility(View.INVISIBLE);
            mTvTextCreate.setVisibility(View.GONE);
            mRlCreation.setVisibility(View.GONE);
        } else {
            // The what field carries the value, but the handler ignores it; this message starts
            // the chain of steps.
            mHandler.sendEmptyMessage(PROGRESS_PERCENT);
        }
    }

    /**
     * 处理进度
     */
    private void handlerProgress() {
        // One animation step: while the saved user_login_status flag is true and the bar is below
        // PROGRESS_PERCENT, the bar rises by 1, the arrow slides and the next step is scheduled 50
        // ms later. Going from 0 to 40 takes 40 steps, about 2 seconds. Login here comes from that
        // saved flag, not from the member token used elsewhere.
        if (SharedPreferenceUtil
                .getSharedBooleanData(mContext,
                        "user_login_status", false)){
            // Both casts assume that the bar and the arrow sit in a FrameLayout; any other parent
            // type throws ClassCastException.
            FrameLayout.LayoutParams flProgress = (FrameLayout.LayoutParams) mProgressBar.getLayoutParams();
            FrameLayout.LayoutParams flArrow = (FrameLayout.LayoutParams) mProgressArrow.getLayoutParams();
            int progress = mProgressBar.getProgress();
            // The progress area is made visible on every step, even when the bar is already at its
            // target.
            mTvTextCreate.setVisibility(View.VISIBLE);
            mRlCreation.setVisibility(View.VISIBLE);
            if (progress < PROGRESS_PERCENT) {
                mProgressBar.setProgress(++progress);
                // Arrow offset = 15 dp in pixels plus the bar's width scaled by progress; for
                // example, width 600 px at progress 40 adds 240 px.
                flArrow.leftMargin = DisplayUtil.dip2px(15, WannaApp.getInstance().mScreenDensity)
                        + flProgress.width * progress / 100;
                mProgressArrow.setLayoutParams(flArrow);
                mProgressArrow.setVisibility(View.VISIBLE);
                // Any message reaches handlerProgress, so MSG_PROGRESS_UPDATE serves only as a
                // label for the next step.
                mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 50);
            }
        } else {
            // Logged out according to the saved flag: the bar is reset and hidden, and no further
            // step is scheduled.
            mProgressBar.setProgress(0);
            mProgressArrow.setVisibility(View.INVISIBLE);
            mTvTextCreate.setVisibility(View.GONE);
            mRlCreation.setVisibility(View.GONE);
        }
    }
    /**
     * Created with no Looper argument, so it uses the Looper of the thread that builds the
     * fragment. It turns every message, whatever its what, into one handlerProgress call.
     */
    private static class MyHandler extends Handler {
        WeakReference<PersonalCenterFragment> fragments;

        MyHandler(PersonalCenterFragment fragment) {
            fragments = new WeakReference<PersonalCenterFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PersonalCenterFragment fragment = fragments.get();
            // Null once the fragment has been garbage-collected; the message is then dropped.
            if (fragment != null) {
                fragment.handlerProgress();
            }
        }
    }

    /**
     * 兑吧地址
     */
    private void initExchangeData() {
        // Without a token, a fixed URL is used. With one, the LOGIN_DUI_BA template is used, with
        // every literal memberId occurrence replaced by the member's id.
        if (CommonMethodUtils.isMemberTokenEmpty()){
            url = InterfaceConstants.NO_LOGIN_DUI_BA;
        } else {
            url = InterfaceConstants.LOGIN_DUI_BA.replace("memberId", UserAccountStore.get().getMemberId());
        }
        // exchangeBean is assigned only inside onResponse, not by this call itself.
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                Gson gson = new Gson();
                // The parse result is used at once. A body that is not a JSON object throws here;
                // an empty body or JSON null keeps the previous data.
                ExchangeBean bean = gson.fromJson(responseString,ExchangeBean.class);
                if (bean == null) {
                    return;
                }
                exchangeBean = bean;
                LogUtil.e("duibaurl:"+exchangeBean.getReturnData());
            }

            @Override
            public void onFailure(Request request, String failReason) {
            }
        });
    }
    @Override
    public void onStop() {
        super.onStop();
        // Requests the exchange data again when the fragment stops, in addition to the requests at
        // creation and on each resume.
        initExchangeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment, so the Dispatcher no longer delivers store changes to its
        // onEvent.
        Dispatcher.get().unregister(this);
    }
}
