package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.beautyClothing.SlidingDrawerManager;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyGetSubclassBase;
import com.jalvevo.wanna.bean.beautyClothing.CategoryBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.fragment.beautyClothing.BeautifyLargeFragment;
import com.jalvevo.wanna.fragment.beautyClothing.BeautifySubclassFragment;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import android.widget.SlidingDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * 美衣美妆
 *
 */
public class BeautifyActivity extends BaseActivity implements OnClickListener {
    @ViewInject(R.id.beautify_layout_title)
    private RelativeLayout mLayoutTitle;
    @ViewInject(R.id.beautify_tv_title)
    private TextView mTvTitle;
    @ViewInject(R.id.beautify_iv_pop_arrow)
    private ImageView mIvPopArrow;
    @ViewInject(R.id.beautify_top_sliding_drawer)
    private SlidingDrawer mSlidingDrawer;
    @ViewInject(R.id.beautify_iv_left)
    private ImageView mLayoutBack;
    @ViewInject(R.id.content)
    private LinearLayout mDrawerContent;
    @ViewInject(R.id.beautify_large_title_session_tv)
    private TextView sessionTextView;
    @ViewInject(R.id.beautify_large_title_home_iv)
    private ImageView homeImageView;
    @ViewInject(R.id.beautify_large_title_person_iv)
    private ImageView personImageView;
    @ViewInject(R.id.beautify_large_title_more_func_iv)
    private ImageView moreImageView;
    private SlidingDrawerManager mSlidingManager;
    // 当前一级：3，男装；4，女装；5，童装
    public String mSuitId = "3";
    private FragmentTransaction mFragmentTransaction ;
    private BeautifyLargeFragment mLargeFragment;
    private BeautifySubclassFragment mSubclassFragment;
    private CategoryBean mCurrentCategory ;

    private PopupWindow mPopupWindow;
    private View mPopupWindowBaseView;
    private LinearLayout mPopupWindowLinearLayout;
    private MySessionTextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautify);
        initListener();
        initContent();
        initPopupWindow();
    }

    /**
     * 绑定监听器
     */
    private void initListener() {
        mLayoutBack.setOnClickListener(this);
        mLayoutTitle.setOnClickListener(this);
        moreImageView.setOnClickListener(this);
        homeImageView.setOnClickListener(this);
        personImageView.setOnClickListener(this);
        sessionTextView.setOnClickListener(this);
    }

    /**
     * 根据传入的typeId初始化标题、碎片和分类抽屉
     */
    private void initContent() {
        // The "typeId" extra is required: switching on a null String throws NullPointerException.
        // Values other than "3", "4" or "5" leave the title unchanged but still flow into the
        // fragment and the category match below.
        mSuitId = getIntent().getStringExtra("typeId");
        switch (mSuitId) {
            case "3":
                mTvTitle.setText("男装");
                break;
            case "4":
                mTvTitle.setText("女装");
                break;
            case "5":
                mTvTitle.setText("童装");
                break;
        }
        // A "category_position" extra means the caller has already picked a category, so the
        // drawer toggle on the title is disabled and back closes the activity instead of returning
        // to the large fragment.
        if (getIntent().hasExtra("category_position")) {
            mIvPopArrow.setVisibility(View.INVISIBLE);
            mLayoutTitle.setEnabled(false);
        }
        // 碎片管理器
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mLargeFragment = new BeautifyLargeFragment();
        mLargeFragment.setSuitId(mSuitId);
        if (getIntent().hasExtra("suitId")) {
            mLargeFragment.setmTargetSuitId(getIntent().getStringExtra("suitId"));
        }
        mSubclassFragment = new BeautifySubclassFragment();
        mFragmentTransaction.add(R.id.activity_beautify_container,mLargeFragment,mLargeFragment.getClass().getSimpleName());
        // commitAllowingStateLoss is used here and in every later transaction, so a commit made
        // after state saving is not rejected, but the change can be lost if the activity is
        // recreated.
        mFragmentTransaction.commitAllowingStateLoss();
        mSlidingManager = new SlidingDrawerManager(mContext, mSlidingDrawer,
                mDrawerContent) {

            @Override
            public void onItemSelected(final CategoryBean category, final int position) {
                mCurrentCategory = category ;
                String name = mCurrentCategory.getCategoryName() ;
                // Strips a leading gender character from names longer than two trimmed characters,
                // so "男衬衫" becomes "衬衫" while a two-character name such as "男装" is kept. The
                // length check uses the trimmed name but substring uses the untrimmed one.
                if((name.startsWith("男")||name.startsWith("女")) && name.trim().length()>2){
                    name = name.substring(1,name.length()) ;
                }
                mTvTitle.setText(name);
                // A fresh transaction is needed for each selection because a committed
                // FragmentTransaction cannot be reused; the field is shared with onBackPressed.
                mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Position 0 is the parent category that getSubclassData inserts at the head of
                // the list, so it returns to the large fragment; any other position shows the
                // subclass fragment.
                if(position == 0){
                    if (mSubclassFragment.isAdded() && mSubclassFragment.isVisible()) {
                        mFragmentTransaction.hide(mSubclassFragment);
                    }
                    mFragmentTransaction.show(mLargeFragment);
                }else{
                    if(!mSubclassFragment.isAdded()){
                        mFragmentTransaction.add(R.id.activity_beautify_container,mSubclassFragment,mSubclassFragment.getClass().getSimpleName());
                    }else if(mSubclassFragment.isHidden()){
                        mFragmentTransaction.show(mSubclassFragment);
                    }
                    mFragmentTransaction.hide(mLargeFragment);
                    // The data is handed to the subclass fragment 200 ms later, after the
                    // transaction has had time to add or show it; calling setSuitId right away
                    // could reach a fragment whose views do not exist yet. The category is
                    // captured as final because the runnable uses it after this method returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSubclassFragment.setSuitId(mSuitId, category);
                        }
                    }, 200);
                }
                mFragmentTransaction.commitAllowingStateLoss();
            }
        };
        mSlidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                // The arrow is switched back here rather than in onClick because the drawer can
                // also close through onBackPressed or a selection.
                mIvPopArrow.setImageResource(R.drawable.icon_down_arrow);
            }
        });
        getSubclassData();
    }

    public CategoryBean getCategory(){
        return mCurrentCategory ;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.beautify_iv_left:
                onBackPressed();
                break;
            case R.id.beautify_layout_title:
                // The arrow is set to "up" whether toggle opens or closes the drawer; only the
                // close listener restores the "down" arrow.
                mSlidingManager.toggle();
                mIvPopArrow.setImageResource(R.drawable.icon_up_arrow);
                break;
            case R.id.beautify_large_title_session_tv:
                startChatList();
                break;
            case R.id.beautify_large_title_home_iv:
                startActivity(new Intent(this, NewHomePageActivity.class));
                finish();
                break;
            case R.id.beautify_large_title_person_iv:
                startActivity(new Intent(mContext, NonPaymentOrderListActivity.class));
                break;
            case R.id.beautify_large_title_more_func_iv:

                // A new PopupWindow is built on each open. Its focusable flag and non-null
                // background let a touch outside or the back key dismiss it, so isShowing() is
                // then false and the next click opens it again.
                if (mPopupWindow == null || !mPopupWindow.isShowing()) {
                    mPopupWindow = new PopupWindow(mPopupWindowBaseView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    mPopupWindow.showAsDropDown(moreImageView, 0, 0);
                }
                else {
                    mPopupWindow.dismiss();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then leaves when a category was preset, otherwise
        // returns from the subclass fragment to the large one, and only leaves when the large
        // fragment is already showing.
        if (mSlidingDrawer.isOpened()) {
            mSlidingManager.toggle();
        } else if (getIntent().hasExtra("category_position")) {
            super.onBackPressed();
        } else {
            if(mLargeFragment.isHidden()){
                mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                mFragmentTransaction.setCustomAnimations(R.anim.activity_close_enter,R.anim.activity_close_exit);
                mFragmentTransaction.show(mLargeFragment);
                mFragmentTransaction.hide(mSubclassFragment);
                mFragmentTransaction.commitAllowingStateLoss();
                // The title is restored to the top-level name, mirroring initContent, because
                // onItemSelected replaced it with the subclass name.
                switch (mSuitId) {
                    case "3":
                        mTvTitle.setText("男装");
                        break;
                    case "4":
                        mTvTitle.setText("女装");
                        break;
                    case "5":
                        mTvTitle.setText("童装");
                        break;
                }
            }else{
                super.onBackPressed();
            }
        }
    }


    /**
     * Loads the category tree and feeds the drawer with the children of the entry whose puid
     * equals mSuitId. Only the first top-level node of categoryData is searched. A failed request
     * only logs, so the drawer stays empty.
     */
    private void getSubclassData() {

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.GOOS_CATEGROY,
                "", new HttpRequestCallBack<Object>() {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtil.d("验证接口：获取分类" + responseInfo.result);
                        Gson mGson = new Gson();
                        BeautifyGetSubclassBase mBase = mGson.fromJson((String) responseInfo.result,
                                BeautifyGetSubclassBase.class);

                        List<CategoryBean> fatherList = mBase.getCategoryData().get(0).getChilds();
                        List<CategoryBean> beanList = new ArrayList<>();
                        for (int i = 0; i < fatherList.size(); i++) {
                            // Each matching entry adds its children and then puts itself at index
                            // 0, so position 0 in the drawer is always the parent. If several
                            // entries match, their lists are merged and setCategory is called once
                            // per match.
                            if (mSuitId.equals(fatherList.get(i).getPuid())) {
                                // 取出子类的数据
                                beanList.addAll(mBase.getCategoryData().get(0).getChilds().get(i).getChilds());
                                beanList.add(0,mBase.getCategoryData().get(0).getChilds().get(i));
                                mSlidingManager.setCategory(beanList);

                            }
                        }
                        // Style data is passed on only for suit "3".
                        if(mBase.getStyleData() !=null && mSuitId.equals("3")){
                            mSubclassFragment.setStyleData(mBase.getStyleData());
                        }
                        // The preset selection runs after setCategory so the position refers to
                        // the loaded list; onItemSelected then switches the fragment and title.
                        if (getIntent().hasExtra("category_position")) {
                            mSlidingManager
                                    .setSelected(getIntent().getIntExtra("category_position", 0));
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception, String msg) {
                        LogUtil.d("验证接口：onFailed()");
                    }
                }, 0);
    }

    /**
     * Builds the overflow menu once: four rows separated by three 1 px dividers, added in display
     * order. The chat row keeps its MySessionTextView in mTextView so onUnreadChanged can update
     * it later.
     */
    private void initPopupWindow() {
        mPopupWindowBaseView = LayoutInflater.from(mContext).inflate(R.layout.titlebar_popupwindow, null);
        mPopupWindowLinearLayout = (LinearLayout) mPopupWindowBaseView.findViewById(R.id.titlebar_popupwindow_ll);
        addPopupWindowView(R.drawable.icon_shopping_cart_white, 20, "购   物   袋", new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                if (CommonMethodUtils.isLogined(mContext)) {
                    mContext.startActivity(new Intent(mContext, NonPaymentOrderListActivity.class));
                }
            }
        });
        addPopupWindowButtomView();
        addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        addPopupWindowView(mTextView, 20, "对 话 聊 天", new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        addPopupWindowButtomView();
        addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });

    }

    /**
     * Appends one menu row with a 20×20 dp icon and an optional label; an empty label leaves an
     * icon-only row. The marginLeft parameter is not read, since the margins are fixed at 5 dp for
     * the icon and 10 dp for the text.
     */
    public void addPopupWindowView(int resId, int marginLeft, String content, OnClickListener onClickListener) {
        LinearLayout mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtil.dip2px(12, WannaApp.getInstance().mScreenDensity);
        layoutParams.bottomMargin = DisplayUtil.dip2px(12, WannaApp.getInstance().mScreenDensity);
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        mLinearLayout.setLayoutParams(layoutParams);
        ImageView mImageView = new ImageView(mContext);
        mImageView.setImageResource(resId);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DisplayUtil.dip2px(20, WannaApp.getInstance().mScreenDensity), DisplayUtil.dip2px(20, WannaApp.getInstance().mScreenDensity), Gravity.LEFT | Gravity.CENTER_VERTICAL);
        layoutParams1.leftMargin = DisplayUtil.dip2px(5, WannaApp.getInstance().mScreenDensity);
        layoutParams1.rightMargin = DisplayUtil.dip2px(5, WannaApp.getInstance().mScreenDensity);
        mImageView.setLayoutParams(layoutParams1);
        mLinearLayout.addView(mImageView);
        if (!CommonMethodUtils.isEmpty(content)) {
            TextView mTextView = new TextView(mContext);
            mTextView.setText(content);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            mTextView.setAlpha(0.8f);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            layoutParams2.leftMargin = DisplayUtil.dip2px(10, WannaApp.getInstance().mScreenDensity);
            layoutParams2.rightMargin = DisplayUtil.dip2px(10, WannaApp.getInstance().mScreenDensity);
            mTextView.setLayoutParams(layoutParams2);
            mLinearLayout.addView(mTextView);
        }
        mLinearLayout.setOnClickListener(onClickListener);
        mPopupWindowLinearLayout.addView(mLinearLayout);
    }

    /**
     * Same as the resource overload, but it takes a ready-made view, whose own layout params are
     * replaced with the 20×20 dp icon params. The view must not already have a parent, because
     * addView would throw.
     */
    public void addPopupWindowView(View mView, int marginLeft, String content, OnClickListener onClickListener) {
        LinearLayout mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtil.dip2px(12, WannaApp.getInstance().mScreenDensity);
        layoutParams.bottomMargin = DisplayUtil.dip2px(12, WannaApp.getInstance().mScreenDensity);
        mLinearLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DisplayUtil.dip2px(20, WannaApp.getInstance().mScreenDensity), DisplayUtil.dip2px(20, WannaApp.getInstance().mScreenDensity), Gravity.LEFT | Gravity.CENTER_VERTICAL);
        layoutParams1.leftMargin = DisplayUtil.dip2px(5, WannaApp.getInstance().mScreenDensity);
        layoutParams1.rightMargin = DisplayUtil.dip2px(5, WannaApp.getInstance().mScreenDensity);
        mView.setLayoutParams(layoutParams1);
        mLinearLayout.addView(mView);
        if (!CommonMethodUtils.isEmpty(content)) {
            TextView mTextView = new TextView(mContext);
            mTextView.setText(content);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            mTextView.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            layoutParams2.leftMargin = DisplayUtil.dip2px(10, WannaApp.getInstance().mScreenDensity);
            layoutParams2.rightMargin = DisplayUtil.dip2px(10, WannaApp.getInstance().mScreenDensity);
            layoutParams2.gravity = Gravity.CENTER_VERTICAL;
            mTextView.setLayoutParams(layoutParams2);
            mLinearLayout.addView(mTextView);
        }
        mLinearLayout.setOnClickListener(onClickListener);
        mPopupWindowLinearLayout.addView(mLinearLayout);
    }

    public void addPopupWindowButtomView() {
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        view.setAlpha(0.8f);
        // The divider is MATCH_PARENT wide and 1 raw pixel high, not dp, so it stays a hairline on
        // every density.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams3.leftMargin = DisplayUtil.dip2px(5, WannaApp.getInstance().mScreenDensity);
        view.setLayoutParams(layoutParams3);
        mPopupWindowLinearLayout.addView(view);
    }

    // 更新会话消息数

    @Override
    protected boolean onUnreadChanged(int unreadCount, int unreadCustomer) {
        // mTextView is set in initPopupWindow, called from onCreate. An unread callback that
        // arrives before that would find it null.
        mTextView.setSessionText(unreadCount);
        return super.onUnreadChanged(unreadCount, unreadCustomer);
    }
}
