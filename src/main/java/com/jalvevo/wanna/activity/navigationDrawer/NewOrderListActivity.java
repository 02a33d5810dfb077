/*
 * Shows the user's orders as four ViewPager pages with a RadioGroup of tabs, and keeps the tabs
 * and the pager in step in both directions. onCreate registers this activity and
 * CustomizationStore with Dispatcher, then calls initView, which sets up the title bar and calls
 * initPages. If customization resources are not loaded yet, initPages shows a loading dialog and
 * waits for onEvent to call it again. The first tab also opens a drop-down menu that swaps page 0
 * between a NewOrderListFragment and an OfflineFragment. Leaving through actionbar_layout_left or
 * the back key opens NewHomePageActivity first when the from extra is pay_result.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderViewPagerAdapter;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.fragment.navigationDrawer.NewOrderListFragment;
import com.jalvevo.wanna.fragment.navigationDrawer.OfflineFragment;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class NewOrderListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page indexes, also used as the tag each NewOrderListFragment gets in getData; the RadioGroup
     * listener and the child order of radioGroup must match these positions.
     */
    public static final int ALL_ORDERS = 0;
    public static final int PAYING_ORDERS = 1;
    public static final int RECEIVING_ORDERS = 2;
    public static final int COMMENTING_ORDERS = 3;

    private FragmentManager fragmentManager;
    private RadioGroup radioGroup;
    private RadioButton mRBAll;
    private RadioButton mRBPaying;
    private RadioButton mRBReceiving;
    @BindView(R.id.order_radiobtn_commenting)
    RadioButton mRBCommenting;
    private ViewPager viewPager;
    /**
     * Kept in pager order; handleLogic replaces entry 0 and then notifies the adapter built from
     * this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();//fragment 集合
    /**
     * Defaults to 0 when the tag extra is absent and is applied with setCurrentItem at the end of
     * getData.
     */
    private int tag; //初始选中的页
    /**
     * Starts empty so the pay_result checks in onClick and onBackPressed can run before initPages
     * reads the from extra.
     */
    private String from = "";

    private int mResumeCount = 0;
    /**
     * Kept in a field so the menu listener in handleLogic can dismiss the menu that is showing.
     */
    private CustomPopWindow mCustomPopWindow;


    @BindView(R.id.select_fabric_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    /**
     * * viewpager适配器
     */
    private OrderViewPagerAdapter orderViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView and initPages look up their
        // views in it.
        setContentView(R.layout.activity_new_order_list);
        // Registration happens before initPages may start the download, so the completion event
        // can reach onEvent.
        Dispatcher.get().register(this);
        Dispatcher.get().register(CustomizationStore.get());
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Event GET_CUSTOMIZATION_SUCCESS_EVENT rebuilds the view only if the loading dialog is still showing, which is the case
     * when initView started the resource download.
     */
    public void onEvent(CustomizationStore.CustomizationChangeEvent event) {
        switch (event.getEvent()) {
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_ALL_SUCCESS_EVENT://全部资源加载完成（未先取得定制信息时只有此事件）
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_SUCCESS_EVENT://加载完成后重新初始化
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                    initPages();
                }
                break;

            default:
                break;
        }
    }


    private void initView() {
        titleBarWithAnim.commonTitleBarInit("我的订单", new MySessionTextView(this));
        // The search icon is added with addRightHideView and the date-search icon below it with
        // addRightDisplayView; each one opens its own search activity.
        titleBarWithAnim.addRightHideView(R.drawable.new_home_page_title_search_img, 90, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewOrderListActivity.this, InputSearchOrderActivity.class);
                startActivity(intent);
            }
        });

        titleBarWithAnim.addRightDisplayView(R.drawable.icon_date_search, 40, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewOrderListActivity.this, OrderSearchActivity.class);
                startActivity(intent);
            }
        });
        initPages();
    }

    /**
     * Runs twice when resources are missing: first to show the dialog and start the download, then
     * again from onEvent.
     */
    private void initPages() {
        if (CustomizationStore.get().getCustomizationAllResource() == null) {
            mLoadingDialog.show();
            CustomizationCreator.get().downLoadCustomizationAllResource();
        } else {
            // Extras are read only on the pass where resources exist, so tag and from keep their
            // defaults until then.
            if (getIntent().hasExtra("from")) {
                from = getIntent().getStringExtra("from");
            }
            if (getIntent().hasExtra("tag")) {
                tag = getIntent().getIntExtra("tag", 0);
            }
            radioGroup = (RadioGroup) findViewById(R.id.order_radiogroup);
            mRBAll = (RadioButton) findViewById(R.id.order_radiobtn_all);

            // Tapping the first tab turns its right arrow up, wires the menu items and shows the
            // menu 20 pixels below the tab; dismissing the menu turns the arrow back down.
            mRBAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View contentView = LayoutInflater.from(NewOrderListActivity.this).inflate(R.layout.pop_menu, null);
                    Drawable drawableup = getResources().getDrawable(R.drawable.small_arrow_up);
                    final Drawable drawabledown = getResources().getDrawable(R.drawable.small_arrow_down);
                    // setCompoundDrawables draws with each drawable's own bounds, so the bounds
                    // must be set first or the arrows would not appear.
                    drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
                    drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawableup.getMinimumHeight());
                    mRBAll.setCompoundDrawables(null, null, drawableup, null);
                    handleLogic(contentView);
                    // handleLogic has already attached the item listeners; they read
                    // mCustomPopWindow only when tapped, after this assignment has run.
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(NewOrderListActivity.this)
                            .setView(contentView)
                            .size(-1, -2)
                            .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    mRBAll.setCompoundDrawables(null, null, drawabledown, null);
                                    Log.e("TAG", "onDismiss");
                                }
                            }).create()
                            .showAsDropDown(mRBAll, 0, 20);

                }
            });
            mRBPaying = (RadioButton) findViewById(R.id.order_radiobtn_pay);//待付款
            mRBReceiving = (RadioButton) findViewById(R.id.order_radiobtn_receiving);//待收货
            viewPager = (ViewPager) findViewById(R.id.order_viewpager);

            //radioGroup监听器
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.order_radiobtn_all:
                            viewPager.setCurrentItem(0);
                            break;
                        case R.id.order_radiobtn_pay:
                            viewPager.setCurrentItem(1);
                            break;
                        case R.id.order_radiobtn_receiving:
                            viewPager.setCurrentItem(2);
                            break;
                        case R.id.order_radiobtn_commenting:
                            viewPager.setCurrentItem(3);
                            break;

                    }
                }
            });
            //viewpage 滑动监听器
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    resetColor();
                    // Assumes radioGroup's children are exactly the four buttons in pager order;
                    // any other child order would highlight the wrong tab.
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
                    radioButton.setTextColor(getResources().getColor(R.color.dark_golden));
                    radioButton.setChecked(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // The listeners are attached before getData, so moving from page 0 to tag there goes
            // through onPageSelected and checks the matching tab.
            getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //颜色恢复
    private void resetColor() {
        // Greys all four labels; onPageSelected then colours only the selected one.
        mRBAll.setTextColor(getResources().getColor(R.color.dark_gray));
        mRBPaying.setTextColor(getResources().getColor(R.color.dark_gray));
        mRBReceiving.setTextColor(getResources().getColor(R.color.dark_gray));
        mRBCommenting.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    /**
     * Must run once per initPages pass after viewPager is found. A second call would append four
     * more fragments to fragmentList.
     */
    private void getData() {
        NewOrderListFragment allOrderListFragment = new NewOrderListFragment();
        NewOrderListFragment payFragment = new NewOrderListFragment();
        NewOrderListFragment receivingOrderFragment = new NewOrderListFragment();
        NewOrderListFragment commentFragment = new NewOrderListFragment();
        allOrderListFragment.setTag(ALL_ORDERS);
        payFragment.setTag(PAYING_ORDERS);
        receivingOrderFragment.setTag(RECEIVING_ORDERS);
        commentFragment.setTag(COMMENTING_ORDERS);
        fragmentList.add(allOrderListFragment);
        fragmentList.add(payFragment);
        fragmentList.add(receivingOrderFragment);
        fragmentList.add(commentFragment);
        // The adapter is built over all four pages before the intent's tag is applied; for
        // example, tag 2 opens the RECEIVING_ORDERS page.
        orderViewPagerAdapter = new OrderViewPagerAdapter(fragmentList, fragmentManager);
        viewPager.setAdapter(orderViewPagerAdapter);
        viewPager.setCurrentItem(tag);
    }

    @Override
    public void onClick(View v) {
        Intent mIntent;
        // Only actionbar_layout_left is handled; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                if (from.equals("pay_result")) {
                    mIntent = new Intent();
                    mIntent.setClass(this, NewHomePageActivity.class);
                    startActivity(mIntent);
                }
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Follows the same path as the left button in onClick, so going back after a payment
        // result opens NewHomePageActivity.
        if (from.equals("pay_result")) {
            Intent mIntent = new Intent();
            mIntent.setClass(this, NewHomePageActivity.class);
            startActivity(mIntent);
        }
        finish();
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        return super.onUnreadChanged(totalUnread, customService);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity so Dispatcher stops sending it onEvent calls after it is
        // destroyed.
        Dispatcher.get().unregister(this);
    }

    /**
     * Attaches one shared listener to both items of the inflated pop_menu; a tap dismisses the
     * menu and then replaces page 0.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1://APP订单
                        mRBAll.setText("APP订单");
                        mRBAll.setChecked(true);
                        // menu1 relabels and checks the first tab and puts a new
                        // NewOrderListFragment at position 0 before notifying the adapter.
                        NewOrderListFragment allOrderListFragment = new NewOrderListFragment();
                        fragmentList.set(0, allOrderListFragment);
                        orderViewPagerAdapter.notifyDataSetChanged();
                        break;
                    case R.id.menu2://线下订单
                        mRBAll.setText("线下订单");
                        // menu2 puts an OfflineFragment at position 0 instead; the tab is
                        // relabelled here but not checked.
                        OfflineFragment offlineFragment = new OfflineFragment();

                        fragmentList.set(0, offlineFragment);
                        orderViewPagerAdapter.notifyDataSetChanged();

                        break;
                }
            }
        };

        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);

    }


}
