/*
 * Screen with a title bar and a ViewPager of figure-measure fragments, with tab headers whose
 * underlines follow the selected page. onCreate must run initView before initFragment. initView
 * builds the adapter around fragmentList while it is still empty, and initFragment then adds a
 * fragment and notifies the adapter. initTitle sets up the title bar's back action and its popup
 * menu. It also keeps the chat entry's text view so onUnreadChanged can later update the unread
 * count.
 */
package com.jalvevo.wanna.activity.initialize;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderViewPagerAdapter;
import com.jalvevo.wanna.bean.FigureMeasureBean;
import com.jalvevo.wanna.fragment.figuremeasure.FigureMeasureFragment;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class GenderSelectActivity extends BaseActivity implements View.OnClickListener {

    private FigureMeasureBean bean;
    @BindView(R.id.order_size_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    /**
     * Both fragments are created in initFragment, but only figure_measure_fragment is put into
     * fragmentList.
     */
    private FigureMeasureFragment figure_measure_fragment, other_data_fragment;
    /**
     * Shared with mViewPagerAdapter, which receives this same list object in initView.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.figure_measure_data)
    RelativeLayout figure_measure_data;
    @BindView(R.id.other_data)
    RelativeLayout other_data;
    @BindView(R.id.figure_measure_data_bottom)
    View mViewfigure_measure_data_bottom;
    @BindView(R.id.other_data_bottom)
    View mViewother_data_bottom;
    @BindView(R.id.Privilege_data)
    ViewPager mViewPager_Privilege_data;
    private OrderViewPagerAdapter mViewPagerAdapter;
    private FragmentManager fragmentManager;
    /**
     * Page indexes used by onClick; they match the positions handled in onPageSelected.
     */
    private final static int FIGURE_MEASURE = 0;
    private final static int OTHER_DATA = 1;
    /**
     * Created in initTitle and updated by onUnreadChanged, so it is null until initTitle has run.
     */
    private MySessionTextView mTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_select);
        initView();
        getData();
        initTitle();
        initFragment();
    }

    private void initView() {
        // Only the figure_measure_data header is registered with this activity's onClick here.
        figure_measure_data.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        mViewPagerAdapter = new OrderViewPagerAdapter(fragmentList, fragmentManager);
        mViewPager_Privilege_data.setAdapter(mViewPagerAdapter);
        mViewPager_Privilege_data
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // Both underlines are hidden first; the case below then shows the one for
                        // the selected page.
                        clearLine();
                        switch (position) {
                            case 0: {
                                mViewfigure_measure_data_bottom.setVisibility(View.VISIBLE);
                                break;
                            }
                            // Selecting page 1, for example through the other_data header,
                            // smooth-scrolls back to page 0. That fires onPageSelected(0) again
                            // and restores the first underline.
                            case 1: {
                                // the second page is not offered, jump back to the first one
                                mViewPager_Privilege_data.setCurrentItem(0, true);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

    }

    private void getData() {

    }


    private void initFragment() {
        figure_measure_fragment = new FigureMeasureFragment();
        other_data_fragment = new FigureMeasureFragment();
        fragmentList.add(figure_measure_fragment);
        // Needed because fragmentList changed after it was handed to the adapter in initView.
        mViewPagerAdapter.notifyDataSetChanged();
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        // Forwards the click to the GrowingIO agent before the activity reacts to it.
        VdsAgent.onClick(this, view);
        // Header clicks select a pager page: figure_measure_data goes to FIGURE_MEASURE (0) and
        // other_data to OTHER_DATA (1), which onPageSelected turns back to 0.
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.figure_measure_data:
                mViewPager_Privilege_data.setCurrentItem(FIGURE_MEASURE);
                break;
            case R.id.other_data:
                mViewPager_Privilege_data.setCurrentItem(OTHER_DATA);
                break;
        }
    }

    private void clearLine() {
        mViewfigure_measure_data_bottom.setVisibility(View.GONE);
        mViewother_data_bottom.setVisibility(View.GONE);
    }

    private void initTitle() {
        titleBarWithAnim.setTitle("专属数据");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Result code 0 is what the caller receives when the user leaves through the left
                // title button.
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
        titleBarWithAnim.addPopupWindowButtomView();


        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The chat entry does nothing unless CommonMethodUtils.isLogined reports a
                // logged-in user.
                if (!CommonMethodUtils.isLogined(mContext))
                    return;
                startChatList();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same destination as the home entry, but with ShowDrawerLayout set to true in the
                // intent extras.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    //设置会话消息
    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Relies on mTextView from initTitle; the count is pushed to the chat popup entry before
        // the base class handles the change.
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }
}
