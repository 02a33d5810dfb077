/*
 * Shows the signed-in member's name and avatar above two pages held in a ViewPager: the member's
 * own shows and the related shows. A RadioGroup and the pager are kept in step both ways: a
 * checked button moves the pager, and a selected page checks and colors its button. Each page's
 * fragment reports a count back through process or processRefresh, and the count is written into
 * the matching TextView. onCreate must inflate and bind the views before initData and initView
 * run, because both use the bound fields.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.buyersshow.adapter.BuyerShowMineAdapter;
import com.jalvevo.wanna.activity.buyersshow.ui.fragment.BuyerShowMineFragment;
import com.jalvevo.wanna.activity.buyersshow.ui.fragment.BuyerShowRelatedFragment;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class BuyerShowMineActivity extends BaseActivity implements View.OnClickListener, BuyerShowMineFragment.FragmentInteraction, BuyerShowRelatedFragment.FragmentInteraction {

    @BindView(R.id.titlebar_iv_left)
    ImageView iv_back;
    @BindView(R.id.iv_mine_head)
    CustomizationCircleImageView iv_mine_head;
    @BindView(R.id.tv_my_name)
    TextView tv_my_name;
    @BindView(R.id.tv_show_print_num)
    TextView tv_show_print_num;
    @BindView(R.id.tv_show_related_num)
    TextView tv_show_related_num;
    @BindView(R.id.buyer_show_radiogroup)
    RadioGroup buyer_show_radiogroup;
    @BindView(R.id.buyer_show_my_print)
    RadioButton buyer_show_my_print;
    @BindView(R.id.buyer_show_related)
    RadioButton buyer_show_related;

    @BindView(R.id.buyer_show_viewpager)
    ViewPager buyer_show_viewpager;
    private FragmentManager fragmentManager;

    /**
     * List order sets the page index: position 0 holds the member's own shows and position 1 the
     * related shows, matching MY_PRINT, AND_RELATED and the indexes used by both listeners.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public static final int MY_PRINT = 0;
    public static final int AND_RELATED = 1;
    private BuyerShowMineAdapter buyerShowMineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyers_show_mine_layout);
        // Must follow setContentView, since the views are looked up in the inflated layout;
        // initData and initView dereference the fields it fills.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Set here because initView later calls getData, which passes this manager to the pager
        // adapter.
        fragmentManager = getSupportFragmentManager();
        /**
         * 左上角的返回按钮
         */
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The tap is reported to the analytics agent first, then the activity closes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void initView() {
        tv_my_name.setText(UserAccountStore.get().getMemberName());
        ImageXUtlsLoader.getInstence(mContext).display(iv_mine_head, UserAccountStore.get().getMemberHeadImage(), R.drawable.icon_user_head_default, R.drawable.icon_user_head_default);
        buyer_show_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // A button id maps to a page index: my_print to 0 and related to 1; any other id
                // leaves the pager unchanged.
                switch (checkedId) {
                    case R.id.buyer_show_my_print:
                        buyer_show_viewpager.setCurrentItem(0);
                        break;
                    case R.id.buyer_show_related:
                        buyer_show_viewpager.setCurrentItem(1);
                        break;
                }
            }
        });
        buyer_show_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both buttons are first reset to dark gray, so only the selected page's button
                // ends up dark golden.
                resetColor();
                // Takes the button at the page position, so the group's first two children must be
                // the buttons for pages 0 and 1, in that order.
                RadioButton radioButton = (RadioButton) buyer_show_radiogroup.getChildAt(position);
                radioButton.setTextColor(getResources().getColor(R.color.dark_golden));
                // Checking the button runs the check listener, which asks the pager for the page
                // it already shows, so the two listeners do not loop.
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after both listeners are attached, so the adapter is set on a pager whose page
        // changes are already observed.
        getData();

    }

    private void resetColor() {
        buyer_show_my_print.setTextColor(getResources().getColor(R.color.dark_gray));
        buyer_show_related.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    private void getData() {
        BuyerShowMineFragment buyerShowMineFragment = new BuyerShowMineFragment();
        BuyerShowRelatedFragment buyerShowRelatedFragment = new BuyerShowRelatedFragment();
        fragments.add(buyerShowMineFragment);
        fragments.add(buyerShowRelatedFragment);
        // The adapter gets the filled list and the manager saved in initData; pages appear in list
        // order.
        buyerShowMineAdapter = new BuyerShowMineAdapter(fragments, fragmentManager);
        buyer_show_viewpager.setAdapter(buyerShowMineAdapter);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only reports the click to the analytics agent; it takes no other action.
        VdsAgent.onClick(this, v);
    }

    @Override
    public void process(int num) {
        tv_show_print_num.setText("" + num);
    }

    @Override
    public void processRefresh(int num) {
        tv_show_related_num.setText("" + num);
    }
}
