/*
 * Shows a user's measure orders in four swipeable pages (all, complete, uncomplete, cancelled),
 * each a MeasureOrderListFragment, with a RadioGroup tab bar kept in sync with a ViewPager in both
 * directions. On creation it registers with the Dispatcher and asks MeasureActionsCreator for city
 * data. When OrderMeasureStore reports CITY_DATA_EVENT, onEvent queries all of the member's orders
 * using the stored city list. The activity listens from onCreate and again from each onResume
 * until onPause, so store events posted while it is paused are not delivered here.
 */
package com.jalvevo.wanna.activity.measure;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderViewPagerAdapter;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.fragment.navigationDrawer.MeasureOrderListFragment;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

public class MeasureOrderListActivity extends BaseActivity {
	private ViewPager pager;
	private RadioGroup radioGroup;
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private FragmentManager fragmentManager;
	private RadioButton allBtn;
	private RadioButton completeBtn;
	private RadioButton unCompleteBtn;
	private RadioButton cancleBtn;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentList=new ArrayList<Fragment>();
		fragmentManager=getSupportFragmentManager();
		// Registration happens before initContent issues the city query, so the activity is
		// already listening when the store answers.
		Dispatcher.get().register(this);
		initView();
		initContent();
	}
	@Override
	protected void onResume() {
		super.onResume();
		Dispatcher.get().register(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume; events posted while paused do not reach
		// onEvent.
		Dispatcher.get().unregister(this);
	}
	
	/**
	 * Orders are queried only after city data arrives (event CITY_DATA_EVENT), because the order query takes the
	 * city list as input.
	 */
	private void initContent() {
		MeasureActionsCreator.get().queryCityData();
	}
	
	private void initView() {
		setContentView(R.layout.activity_measure_order_list);
		TitleBarWithAnim titlebar = (TitleBarWithAnim) findViewById(R.id.measure_order_list_titlebar);
		radioGroup = (RadioGroup) findViewById(R.id.order_radiogroup);
		allBtn = (RadioButton) findViewById(R.id.measure_order_all);
		completeBtn = (RadioButton) findViewById(R.id.measure_order_complete);
		unCompleteBtn = (RadioButton) findViewById(R.id.measure_order_uncomplete);
		cancleBtn = (RadioButton) findViewById(R.id.measure_order_cancled);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps each tab's id to a page index, in the same order the fragments are added
				// below; an unrecognised id leaves the page unchanged.
				switch (checkedId) {
				case R.id.measure_order_all:
					pager.setCurrentItem(0);
					break;
				case R.id.measure_order_complete:
					pager.setCurrentItem(1);
					break;
				case R.id.measure_order_uncomplete:
					pager.setCurrentItem(2);
					break;
				case R.id.measure_order_cancled:
					pager.setCurrentItem(3);
					break;
				}

			}
		});
		pager = (ViewPager) findViewById(R.id.order_viewpager);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageSelected(int arg0) {
				resetColor();
				// The page index is used as the child index of the RadioGroup, so its children
				// must be exactly the four buttons in page order. For example, swiping to page 2
				// turns the third child black and checks it, which fires onCheckedChanged and
				// calls setCurrentItem(2) on the page already shown.
				RadioButton radioButton = (RadioButton) radioGroup.getChildAt(arg0);
				radioButton.setTextColor(getResources().getColor(R.color.black));
				radioButton.setChecked(true);
			}
		});
		// pages in tab order: all, complete, uncomplete, cancelled
		MeasureOrderListFragment allFragment = MeasureOrderListFragment.getFragment(1,mContext);
		fragmentList.add(allFragment);
		// Factory arguments run from 1 to 4 while page indices run from 0 to 3, so page i holds
		// the fragment built with i + 1.
		MeasureOrderListFragment completeFragment = MeasureOrderListFragment.getFragment(2,mContext);
		fragmentList.add(completeFragment);
		MeasureOrderListFragment uncompleteFragment = MeasureOrderListFragment.getFragment(3,mContext);
		fragmentList.add(uncompleteFragment);
		MeasureOrderListFragment cancledFragment = MeasureOrderListFragment.getFragment(4,mContext);
		fragmentList.add(cancledFragment);
		// The adapter receives the fragment list and the support FragmentManager, and the order of
		// the list defines the page order.
		OrderViewPagerAdapter fragmentAdapter = new OrderViewPagerAdapter(fragmentList, fragmentManager);
		pager.setAdapter(fragmentAdapter);
		
		titlebar.commonTitleBarInit("量体订单", new MySessionTextView(this));
	}
	
	
	@Override
	protected boolean onUnreadChanged(int session, int chatmessage) {
		return super.onUnreadChanged(session, chatmessage);
	}
	
	private void resetColor() {
		// Greys all four tabs so that onPageSelected can then mark only the selected one black.
		allBtn.setTextColor(getResources().getColor(R.color.light_gray));
		completeBtn.setTextColor(getResources().getColor(R.color.light_gray));
		unCompleteBtn.setTextColor(getResources().getColor(R.color.light_gray));
		cancleBtn.setTextColor(getResources().getColor(R.color.light_gray));
	}
	
	public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event){
		// Only the city-loaded and delete-complete events are handled; any other store change is
		// ignored here.
		switch (event.getEvent()) {
		case OrderMeasureStore.OrderMeasureStoreChangeEvent.CITY_DATA_EVENT: // city data loaded
			updateWhenCityDataCome();
			break;
		case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_DEL_COMPLETE_EVENT: // measure order deleted
			LogUtil.i("删除成功");
			showToast("删除成功");
			break;
		}
	}
	
	private void updateWhenCityDataCome() {
		// With a null city list no order query is sent, and the pages keep whatever they already
		// show.
		if (OrderMeasureStore.get().getCityList()!=null) {
			MeasureActionsCreator.get().queryUserAllMeasureOrder(UserAccountStore.get().getMemberId(), OrderMeasureStore.get().getCityList());
		}
	}
}
