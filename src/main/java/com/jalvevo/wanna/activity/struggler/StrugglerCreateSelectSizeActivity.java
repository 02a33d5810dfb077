/*
 * An activity for choosing a garment size, built as a two-page pager: standard sizes on page 0 and
 * measured sizes on page 1. Two tab buttons switch pages, and each page change restyles the
 * buttons. The order passed in the intent decides whether the measured-size page can be reached. A
 * hidden phone-number search is revealed by long-pressing the title and hands the lookup to the
 * measured-size fragment. OrderStore refresh events close the activity with RESULT_OK or show the
 * failure reason. A static helper confirms leaving a stored discussion group before it starts a
 * given intent.
 */
package com.jalvevo.wanna.activity.struggler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.chat.fragment.SettingFragment;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.struggler.MyViewPager;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.fragment.creationClothing.CreateSelectSizeFragment;
import com.jalvevo.wanna.fragment.creationClothing.MeasureSizeFragment;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

public class StrugglerCreateSelectSizeActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Fixed order of two fragments: index 0 is the standard-size page and index 1 is the
     * measured-size page. The long-press handler, the page-change listener and the search click
     * all hard-code these indexes.
     */
    private List<Fragment> mList;
    private MyViewPager mViewPager;
    private EditText mNumberTextView;
    private LinearLayout mSearchLinearLayout;
    private Button search;


    @ViewInject(R.id.struggle_size_titlebar)
    private TitleBarWithAnim titleBarWithAnim;

    private MySessionTextView mTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_made_detail);
        // initView must run first, because the title's long-press handler needs mList and search,
        // and initContent needs mViewPager.
        initView();
        initTitle();
        initContent();


    }

    /**
     * Holds the "orderInfoBean" intent extra. If that extra is absent it is null, and the pager
     * keeps its default paging and both tab buttons stay enabled.
     */
    public OrderInfoBean orderInfoBean;

    /**
     * 根据品类决定是否启用量体尺寸页（T、W 开头的品类不启用）
     */
    private void initContent() {
        orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
        if (orderInfoBean != null) {
            // Only the first goods entry is checked, so an order with an empty goods list or no
            // customization would throw here.
            String categotyName = orderInfoBean.getGoods().get(0).getCustomization().getCategoryName();

            Button bt = (Button) findViewById(R.id.measure_size_button);
            // The prefix check is case-sensitive: a name starting with "W" disables the measured
            // tab, but one starting with "w" leaves it enabled.
            if (categotyName.startsWith("T") || categotyName.startsWith("W")) {
                bt.setEnabled(false);
                // The pager's paging is switched off as well as the tab button.
                mViewPager.setPagingEnabled(false);
            } else {
                bt.setEnabled(true);
                mViewPager.setPagingEnabled(true);
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {


        titleBarWithAnim.setTitle("尺码选择");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Back from the title bar reports RESULT_CANCELED, so the caller can tell it apart
                // from the RESULT_OK sent after event SUCCESS_REFRESH_MEASURE_INFO.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Popup menu entries: home, chat and drawer navigation, with separator views added between
        // them.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Goes to the home page and finishes, so Back from home does not return to size
                // selection.
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The chat list opens only when the user is logged in; otherwise the tap does
                // nothing here.
                if (CommonMethodUtils.isLogined(StrugglerCreateSelectSizeActivity.this.mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Same as the home entry, but the extra asks the home page to open its drawer.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);

        // Reveals the phone search only for the "内部会员" member type, and only while the
        // measured-size fragment is the visible page. FragmentStatePagerAdapter marks its current
        // page through the user-visible hint. Returning true consumes the long press in every
        // case.
        titleBarWithAnim.getTitleView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LoginInfo loginInfo = LoginInfo.getInstance(mContext);
                String memberType = loginInfo.getMemberType();
                if (memberType != null && memberType.equals("内部会员")) {
                    if (mList.get(1).getUserVisibleHint()) {
                        search.setVisibility(View.VISIBLE);
                        mSearchLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });


    }


    private void initView() {

        mList = new ArrayList<Fragment>();
        CreateSelectSizeFragment selectSizeFragment = new CreateSelectSizeFragment();
        MeasureSizeFragment measureSizeFragment = new MeasureSizeFragment();
        mList.add(selectSizeFragment);
        mList.add(measureSizeFragment);
        final Button standardSizeButton=(Button) findViewById(R.id.standard_size_button);
        standardSizeButton.setOnClickListener(this);

        final Button measureSizeButton=(Button) findViewById(R.id.measure_size_button);
        measureSizeButton.setOnClickListener(this);
        mNumberTextView=(EditText) findViewById(R.id.de_ui_search);
        mSearchLinearLayout=(LinearLayout) findViewById(R.id.measure_data_search_by_phone);
        search=(Button) findViewById(R.id.de_search);
        search.setOnClickListener(this);
        ImageView exit=(ImageView) findViewById(R.id.exit_fuction);
        exit.setOnClickListener(this);
        // MyViewPager is the layout's own pager type, which exposes setPagingEnabled used by
        // initContent.
        mViewPager = (MyViewPager) findViewById(R.id.viewpager_chat_list_pager);
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // Selected state and text colour mark the active tab. The visible tab is black and
                // the other is dark gray.
                switch (position)
                {
                    case 0:
                        standardSizeButton.setSelected(true);
                        standardSizeButton.setTextColor(Color.BLACK);
                        measureSizeButton.setSelected(false);
                        measureSizeButton.setTextColor(getResources().getColor(R.color.dark_gray));
                        break;
                    case 1:
                        standardSizeButton.setSelected(false);
                        standardSizeButton.setTextColor(getResources().getColor(R.color.dark_gray));
                        measureSizeButton.setSelected(true);
                        measureSizeButton.setTextColor(Color.BLACK);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                LogUtil.d("onPageScrollStateChange state = " + state);
            }
        });
        // Selecting page 0 while it is already current does not fire onPageSelected, so the first
        // tab's selected look is set by hand below.
        mViewPager.setCurrentItem(0);
        standardSizeButton.setSelected(true);
        standardSizeButton.setTextColor(Color.BLACK);


    }

    /**
     * Serves the prebuilt fragments from mList rather than creating new ones in getItem.
     */
    private class MyAdapter extends FragmentStatePagerAdapter
    {

        public MyAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Returns the same stored instance each time, which keeps the cast in onClick valid.
            return mList.get(position);
        }

        @Override
        public int getCount()
        {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return "Page " + position;
        }
    }
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.standard_size_button:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.measure_size_button:
                mViewPager.setCurrentItem(1);
                break;

            case R.id.de_search:
                // Spaces and dashes are stripped before validation, so "123 4567-8901" becomes
                // "12345678901".
                String phone = mNumberTextView.getText().toString();
                phone = phone.replace(" ", "").replace("-", "").trim();
                // On an invalid number the toast is shown and the search bar stays open for
                // correction.
                if (!CommonMethodUtils.isPhone(phone)) {
                    showToast("手机号格式不正确！");
                    break;
                }
                ((MeasureSizeFragment) mList.get(1)).getData(phone);
            case R.id.exit_fuction:
                search.setVisibility(View.GONE);
                mSearchLinearLayout.setVisibility(View.GONE);
                // The keyboard is hidden using the clicked view's window token. That view is the
                // search button or the exit icon, both in this activity's window.
                InputMethodManager input = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                input.hideSoftInputFromWindow(v.getWindowToken(),
                        0); //隐藏键盘
                break;
        }

    }

    /**
     * Handles OrderStore change events. Event SUCCESS_REFRESH_MEASURE_INFO closes the loading dialog and finishes with
     * RESULT_OK. Event FAILED_REFRESH_MEASURE_INFO closes it and shows the failure reason, but only when that reason is
     * non-empty.
     */
    public void onEvent(OrderStore.OrderStoreChange event) {
        switch (event.getEvent()) {
            case OrderStore.OrderStoreChange.SUCCESS_REFRESH_MEASURE_INFO:
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Passes no data intent; the caller only learns the outcome from the result code.
                setResult(RESULT_OK, null);
                finish();
                break;
            case OrderStore.OrderStoreChange.FAILED_REFRESH_MEASURE_INFO:
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // The reason is read from the OrderStore singleton, not from the event object.
                String s = OrderStore.get().getRefreshMeasureInfoFailedReason();
                if (!CommonMethodUtils.isEmpty(s)) {
                    showToast(s);
                }
                break;
        }

    }




    /**
     * Keeps the unread count on the chat popup entry up to date while the parent class still
     * handles the change.
     */
    @Override
    protected boolean onUnreadChanged(int unreadCount,int friendUnreadCount  ) {
        mTextView.setSessionText(unreadCount);
        return super.onUnreadChanged(unreadCount,friendUnreadCount);
    }

    /**
     * If a non-empty "discussion_id" is stored, the user must confirm before the intent starts;
     * otherwise the intent starts at once.
     */
    public static void showDiscussionAlert(final Intent intent, final Context context) {
        String discussionId = SharedPreferenceUtil.getSharedStringData(context, "discussion_id", null);
        if (!TextUtils.isEmpty(discussionId)) {
            AlertDialog.Builder builder=new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("完成定制会将一起创造群,将转为普通讨论组，继续完成定制吗？");
            // Cancel only dismisses the dialog, so the intent is never started on that path.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The id is read again at confirm time, so the discussion exited is whatever
                    // is stored when the user taps confirm. An empty value skips the exit but
                    // still starts the intent.
                    String discussionId = SharedPreferenceUtil.getSharedStringData(context, "discussion_id");
                    if (!TextUtils.isEmpty(discussionId)) {
                        SettingFragment.exitDiscussion(context,discussionId);
                    }
                    dialogInterface.dismiss();
                    context.startActivity(intent);
                }
            });
            AlertDialog alertDialog=builder.create();
            alertDialog.show();
        } else {
            context.startActivity(intent);
        }
    }
}
