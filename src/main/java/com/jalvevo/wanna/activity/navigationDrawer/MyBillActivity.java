/*
 * Shows the user's bills on three ViewPager pages of MyBillFragment: all, in progress, and one
 * filtered by kind. onCreate runs initTitle, then initView, then initFragment. initView must come
 * before initFragment because it hands fragmentList, still empty, to the adapter; initFragment
 * fills that list and then calls notifyDataSetChanged. Tapping a header tab calls setCurrentItem,
 * and the page-change listener restyles the header, so tab taps and swipes share one styling path.
 * Tapping the kind tab also opens a popup, and the title chosen there goes to refreshData, which
 * relabels the tab and re-tags the third fragment.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderViewPagerAdapter;
import com.jalvevo.wanna.fragment.navigationDrawer.MyBillFragment;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.BillKindPopupWindow;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单（三个fragment来控制账单）
 * */
@Instrumented
public class MyBillActivity extends BaseActivity implements View.OnClickListener{
	@BindView(R.id.order_size_titlebar)
	TitleBarWithAnim titleBarWithAnim;

	@BindView(R.id.rela_bill_all)
	RelativeLayout rela_bill_all;//全部账单
	@BindView(R.id.rela_bill_going)
	RelativeLayout rela_bill_going;//正在进行账单
    @BindView(R.id.rela_bill_kind)
	RelativeLayout rela_bill_kind;//分类账单

	@BindView(R.id.my_bill_top_all)
	View view_line_all;////账单筛选的线
	@BindView(R.id.my_bill_top_going)
	View view_line_going;////账单筛选的线
	@BindView(R.id.my_bill_top_kind)
	View view_line_kind;////账单筛选的线

	@BindView(R.id.viewpager_my_bill)
	ViewPager mViewPager;

    /**
     * Page positions follow the order of the adds in initFragment: 0 is all, 1 is in progress, 2
     * is kind. Reordering those adds without changing these values mismatches tabs and pages.
     */
    private static final int TAG_ALL = 0;
    private static final int TAG_GOING = 1;
    private static final int TAG_KIND = 2;

	private OrderViewPagerAdapter mViewPagerAdapter;
	private FragmentManager fragmentManager;
	/**
	 * The adapter gets this list in initView, and initFragment adds the fragments afterwards, then
	 * calls notifyDataSetChanged.
	 */
	private List<Fragment> fragmentList = new ArrayList<>();//存放所有的Fragment
	/**
	 * refreshData's parameter has the same name and shadows this field, so that method never
	 * writes it. Its initial value pairs with billFragmentKind's starting tag "in".
	 */
	public static String kindTag = "收入";

     /**
      * These are kept as fields so refreshData can re-tag billFragmentKind after creation.
      */
     MyBillFragment billFragmentAll;
     MyBillFragment billFragmentGoing;
     MyBillFragment billFragmentKind;

     @BindView(R.id.tv_my_bill_kind)
     TextView tv_bill_kind;
     @BindView(R.id.tv_my_bill_going)
     TextView tv_bill_going;
     @BindView(R.id.tv_my_bill_all)
     TextView tv_bill_all;

    private BillKindPopupWindow mPopupWindow;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bill);
		initTitle();
		initView();
		initFragment();
	}

	private void initView()
	{
		setTitle("我的账单");

		// The anonymous subclass overrides setSelected so that a title chosen in the popup goes
		// straight to refreshData.
		mPopupWindow = new BillKindPopupWindow(this) {
			@Override
			public void setSelected(String title) {
				refreshData(title);
			}
		};

		rela_bill_all.setOnClickListener(this);
        rela_bill_going.setOnClickListener(this);
        rela_bill_kind.setOnClickListener(this);

		fragmentManager = getSupportFragmentManager();
		mViewPagerAdapter = new OrderViewPagerAdapter(fragmentList, fragmentManager);
		mViewPager.setAdapter(mViewPagerAdapter);

		// ViewPager calls onPageSelected both for swipes and for setCurrentItem when the page
		// actually changes, so this is the only place tab styling is applied.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageSelected(int position) {
				// clearLine first resets all three tabs, then only the selected tab is turned
				// black and shown underlined. A position outside 0 to 2 leaves every tab reset.
				switch (position){
					case TAG_ALL:
				        clearLine();
						tv_bill_all.setTextColor(getResources().getColor(R.color.black));
						view_line_all.setVisibility(View.VISIBLE);
						break;
					case TAG_GOING:
						clearLine();
						tv_bill_going.setTextColor(getResources().getColor(R.color.black));
						view_line_going.setVisibility(View.VISIBLE);
						break;
					case TAG_KIND:
                        clearLine();
						tv_bill_kind.setTextColor(getResources().getColor(R.color.black));
						view_line_kind.setVisibility(View.VISIBLE);
						break;
				}
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	/**
	 * 刷新账单列表数据
 	 */
	private void refreshData(String kindTag){
		  // The label is set before matching, so any title is displayed. A title matching none of
		  // the three branches leaves billFragmentKind's tag unchanged; for example, "提现" shows 提现
		  // and sets the tag to "withdraw".
		  tv_bill_kind.setText(kindTag);
		   if(kindTag.equals("收入")){
                 LogUtil.d("收入");
                 billFragmentKind.setTag("in");
		   }else if(kindTag.equals("提现")){
               LogUtil.d("提现");
               billFragmentKind.setTag("withdraw");
           }else if (kindTag.equals("支出")){
               LogUtil.d("支出");
               billFragmentKind.setTag("out");
           }
	}

	private void getDataFromDB() {

}

	/**
	 * Creates the three pages with the tags all, inprogress and in. The order of the adds defines
	 * positions 0, 1 and 2, which are matched by TAG_ALL, TAG_GOING and TAG_KIND.
	 */
	private void initFragment()
	{
		billFragmentAll = new MyBillFragment();
		billFragmentAll.setTag("all");

		billFragmentGoing = new MyBillFragment();
		billFragmentGoing.setTag("inprogress");

		billFragmentKind = new MyBillFragment();
		billFragmentKind.setTag("in");

		fragmentList.add(billFragmentAll);
		fragmentList.add(billFragmentGoing);
		fragmentList.add(billFragmentKind);
		mViewPagerAdapter.notifyDataSetChanged();
	}
	/**
	 * 切换页面时，去掉线
     */
	private void clearLine()
	{
		// Returns every tab to dark gray with its underline hidden, so a caller only needs to
		// highlight the one tab it selects.
		tv_bill_all.setTextColor(getResources().getColor(R.color.dark_gray));
		tv_bill_going.setTextColor(getResources().getColor(R.color.dark_gray));
		tv_bill_kind.setTextColor(getResources().getColor(R.color.dark_gray));

		view_line_all.setVisibility(View.GONE);
		view_line_going.setVisibility(View.GONE);
		view_line_kind.setVisibility(View.GONE);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;
		case R.id.rela_bill_all:
			mViewPager.setCurrentItem(TAG_ALL);
			break;
		case R.id.rela_bill_going:
			mViewPager.setCurrentItem(TAG_GOING);
			break;
		case R.id.rela_bill_kind:
			// The kind tab both switches to page 2 and opens the popup anchored below
			// line_my_bill_top, so each tap on it reopens the filter.
			mViewPager.setCurrentItem(TAG_KIND);
			View anchor = findViewById(R.id.line_my_bill_top);
			// When mPopupWindow is a PopupWindow it is shown through VdsAgent.showAsDropDown;
			// otherwise it is shown with its own showAsDropDown. Either path uses the same anchor.
			if (!(mPopupWindow instanceof PopupWindow)) {
				mPopupWindow.showAsDropDown(anchor);
			} else {
				VdsAgent.showAsDropDown((PopupWindow) mPopupWindow, anchor);
			}
			break;
		default:
			break;
		}
	}

	MySessionTextView mTextView;
	private void initTitle() {
		titleBarWithAnim.setTitle("我的账单");
		titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// 0 equals Activity.RESULT_CANCELED, so a caller that started this screen for a
				// result receives a cancel.
				setResult(0);
				finish();
			}
		});
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				startActivity(new Intent(mContext, NewHomePageActivity.class));
				finish();
			}
		});
		// addPopupWindowView的最后加上下面这句,就可以在PopupWindow最下面加一个分割线
		titleBarWithAnim.addPopupWindowButtomView();

		// Kept in a field so onUnreadChanged can update its text; initTitle creates it before
		// anything else in onCreate runs.
		mTextView = new MySessionTextView(MyBillActivity.this);
		titleBarWithAnim.addPopupWindowView(mTextView ,20, "对 话 聊 天", new View.OnClickListener(){
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The chat list opens only for a logged-in user; otherwise the tap does nothing in
				// this listener.
				if (CommonMethodUtils.isLogined(mContext)) {
					startChatList();// 跳转到会话列表界面
				}
			}
		});

		titleBarWithAnim.addPopupWindowButtomView();

		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
				new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						// Opens the same home page as the first menu item, but with
						// ShowDrawerLayout set to true. Both items finish this activity after
						// starting it.
						startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
						finish();
					}
				});
		titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
	}
	@Override
    protected boolean onUnreadChanged(int unreadExclusiveSession, int counts){
		mTextView.setSessionText(unreadExclusiveSession);
		return super.onUnreadChanged(unreadExclusiveSession,counts);
	}
}
