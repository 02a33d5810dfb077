/*
 * Shows the user's orders on three ViewPager pages (all orders, awaiting payment, awaiting
 * receipt), kept in step with a RadioGroup whose button index matches the page index. The pages
 * are built only once cached creation data is present. getCreateAllData either builds them at once
 * or shows a loading dialog and waits for the ACTION_GETTED_CREATE_DATA broadcast handled in
 * initReceiver. The three OrderListFragment pages share one Notify, so a change in one list
 * refreshes the other two. Every list also reloads on later resumes and after a RESULT_OK result.
 * Leaving after a payment result opens the home screen.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderAdapter;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderViewPagerAdapter;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.fragment.navigationDrawer.OrderListFragment;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.utils.TitleBarUtils;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.select_fabric_titlebar) private TitleBarWithAnim titleBarWithAnim;
	private OrderViewPagerAdapter orderViewPagerAdapter;// viewpager的适配器
	private List<Fragment> fragmentList = new ArrayList<Fragment>(); // 组装list
	private OrderAdapter.Notify notify;
	private BroadcastReceiver mReceiver;
	private ViewPager viewPager;
	private RadioGroup radioGroup;//radiogroup
	private RadioButton allBtn;//全部订单按钮
	private RadioButton payBtn;//代付款按钮
	private RadioButton rcvBtn;//待收货按钮
	private FragmentManager fragmentManager;
	/**
	 * Page indexes, also used as fragment tags and as the state passed to Notify.
	 */
	private final static int ALL_ORDERS = 0;//全部订单
	private final static int PAYING_ORDERS = 1;//代付款
	private final static int RECEIVING_ORDERS = 2;//待收货
	/**
	 * Value of the "from" extra; it stays empty when the extra is absent, so the equals checks
	 * never see null.
	 */
	private String from = "";
    /**
     * Counts onResume calls; the first one comes right after onCreate, while the pages are still
     * fresh.
     */
    private int mResumeCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_viewpager);
		fragmentManager = getSupportFragmentManager();
        // The receiver is registered before initView, because getCreateAllData there may start the
        // fetch whose outcome is broadcast.
        initReceiver();
		initView();
	}

    @Override
    protected void onResume() {
        super.onResume();
        mResumeCount++;
        // From the second resume on, every page reloads. If getData has not run yet, the list is
        // empty and the loop does nothing.
        if (mResumeCount > 1) {
            int size = fragmentList.size();
            for (int i = 0; i < size; i++) {
                ((OrderListFragment) fragmentList.get(i)).onRefresh();
            }

        }
    }

    private void initView() {
        TitleBarUtils.setAnim(titleBarWithAnim, this, "我 的 订 单");

		if (getIntent().hasExtra("from")){
			from = getIntent().getStringExtra("from");
		}

		radioGroup = (RadioGroup) findViewById(R.id.order_radiogroup);
		allBtn = (RadioButton) findViewById(R.id.order_radiobtn_all);
		payBtn = (RadioButton) findViewById(R.id.order_radiobtn_pay);
		rcvBtn = (RadioButton) findViewById(R.id.order_radiobtn_receiving);
		viewPager = (ViewPager) findViewById(R.id.order_viewpager);

		// Tapping a tab moves the pager, and the pager listener below moves the tab, so either
		// control can drive the other.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.order_radiobtn_all:
					viewPager.setCurrentItem(ALL_ORDERS);
					break;
				case R.id.order_radiobtn_pay:
					viewPager.setCurrentItem(PAYING_ORDERS);
					break;
				case R.id.order_radiobtn_receiving:
					viewPager.setCurrentItem(RECEIVING_ORDERS);
					break;
				default:
					break;
				}
			}
		});

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				resetColor();
				// Uses the page index as a child index, so the RadioGroup's children must be in
				// page order. setChecked re-enters the tab listener, which asks for the page
				// already shown.
				RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
				radioButton.setTextColor(getResources().getColor(R.color.black));
				radioButton.setChecked(true);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// 须在 getCreateAllData() 之前创建，缓存命中时 getData() 会立即使用它
		notify = new OrderAdapter.Notify() {
			@Override
			public void notifyDataChange(int state) {
				// state is the page that changed. For state 1, the loop refreshes pages 0 and 2.
				for (int i = 0;i< 3;i++){
					if (i != state) {
						((OrderListFragment) fragmentList.get(i)).onRefresh();
					}
				}

			}
		};
		getCreateAllData();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK result that carries data reloads the three pages; other results pass
		// straight to the superclass.
		if (data != null) {
			if (resultCode == Activity.RESULT_OK) {
                LogUtil.d("************************OrderListActivity onActivityResult*********************");
                for (int i = 0; i < 3; i++){
                    ((OrderListFragment)fragmentList.get(i)).onRefresh();
                }
            }
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**把所有radiobutton颜色设为统一的浅灰色*/
	private void resetColor() {
		allBtn.setTextColor(getResources().getColor(R.color.light_gray));
		payBtn.setTextColor(getResources().getColor(R.color.light_gray));
		rcvBtn.setTextColor(getResources().getColor(R.color.light_gray));
	}

	/**
	 * Each page is an OrderListFragment tagged with its index. The list order fixes the pager
	 * order, which must match the tab order.
	 */
	private void getData() {
        OrderListFragment fragment1 = new OrderListFragment();
		OrderListFragment fragment2 = new OrderListFragment();
        OrderListFragment fragment3 = new OrderListFragment();
		fragment1.setTag(ALL_ORDERS);
		fragment2.setTag(PAYING_ORDERS);
		fragment3.setTag(RECEIVING_ORDERS);
		fragment1.setNotify(notify);
		fragment2.setNotify(notify);
		fragment3.setNotify(notify);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);

		orderViewPagerAdapter = new OrderViewPagerAdapter(fragmentList,
				fragmentManager);
		viewPager.setAdapter(orderViewPagerAdapter);
	}

	@Override
	public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			// When the screen was reached from a payment result, leaving opens the home screen
			// before this one finishes.
			if (from.equals("pay_result")){
				Intent mIntent = new Intent();
				mIntent.setClass(this, NewHomePageActivity.class);
				startActivity(mIntent);
			}
			this.finish();
			break;
		default:
			break;
		}
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same hand-off to the home screen as the left title button, here for back presses.
        if (from.equals("pay_result")) {
            Intent mIntent = new Intent();
            mIntent.setClass(this, NewHomePageActivity.class);
            startActivity(mIntent);
        }
        this.finish();
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Forwards the total unread count to TitleBarUtils, which set up this title bar in
        // initView.
        TitleBarUtils.setUnreadMsg(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }

    private void getCreateAllData() {
        // There are three cases. If the load flag is set and both cached strings are non-empty,
        // the pages are built now. If the flag is set but a string is empty, a fetch starts behind
        // the loading dialog. If the flag is unset, only the dialog shows and the pages wait for
        // the broadcast.
        if (SharedPreferenceUtil.getSharedBooleanData(mContext, "is_loaded_create_resourse")) {
            if (!CommonMethodUtils.isEmpty(SharedPreferenceUtil.getSharedStringData(mContext, "create_customization_info")) && !CommonMethodUtils.isEmpty(SharedPreferenceUtil.getSharedStringData(mContext, "create_all_resourses"))) {
                getData();
            } else {
                mLoadingDialog.show();
                CommonMethodUtils.getCreateAllData(mContext, false);
            }
        } else {
            mLoadingDialog.show();
        }
    }

    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter(Constants.ACTION_GETTED_CREATE_DATA);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent with no flag, or with any value other than 1 to 3, is ignored.
                if (intent.hasExtra("flag")) {
                    // 1：数据获取成功，2：本地数据丢失需重新获取，3：获取失败
                    switch (intent.getIntExtra("flag", 0)) {
                        case 1:
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                            // Flag 1 means the data is now present, so the pages are built as on
                            // the cache-hit path.
                            getData();
                            break;
                        case 2:
                            // Flag 2 starts a new fetch and leaves the loading dialog up until 1
                            // or 3 arrives.
                            CommonMethodUtils.getCreateAllData(mContext, false);
                            break;
                        case 3:
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                            Dialog failDialog = new AlertDialog.Builder(mContext).setTitle("提示").setMessage("数据获取失败！").setNeutralButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                            // An outside tap cannot dismiss the dialog. Its only button closes the
                            // screen, since no pages can be built.
                            failDialog.setCanceledOnTouchOutside(false);
                            failDialog.show();
                            break;
                    }
                }
            }
        };
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
