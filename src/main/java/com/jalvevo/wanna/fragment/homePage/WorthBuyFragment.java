/*
 * Hosts two tabs, recommendations and activities, as child fragments in one frame, switched by a
 * radio group. The divider layout's first two children act as underlines for those tabs.
 * initContent finds or creates both child fragments, requests the activity list early, wires the
 * radio group and selects the first tab. setSelected builds one transaction that adds or shows the
 * chosen fragment, hides the other and commits.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.constants.ZhugeConstants;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

/**
 * 值得买fragment
 */
@Deprecated
public class WorthBuyFragment extends BaseFragment {

    @BindView(R.id.fragment_worth_buy_divider_layout)
    LinearLayout mDividerLayout;
    @BindView(R.id.fragment_worth_buy_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.fragment_worth_buy_frame_layout)
    FrameLayout mFrameLayout;

    private WorthBuyRecommendFragment mRecommendFragment;
    private WorthBuyActivityFragment mActivityFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_worth_buy, null);
        ButterKnife.bind(this, view);
        initContent();
        return view;
    }

    /**
     * 初始化子fragment和切换按钮
     */
    private void initContent() {

        // Both child fragments are taken from the child manager or created up front and are only
        // shown or hidden afterwards, so each keeps its state across tab switches.
        mRecommendFragment = (WorthBuyRecommendFragment) getChildFragmentManager().findFragmentByTag(WorthBuyRecommendFragment.class.getSimpleName());
        if (mRecommendFragment == null)
            mRecommendFragment = new WorthBuyRecommendFragment();
        mActivityFragment = (WorthBuyActivityFragment) getChildFragmentManager().findFragmentByTag(WorthBuyActivityFragment.class.getSimpleName());
        if (mActivityFragment == null)
            mActivityFragment = new WorthBuyActivityFragment();
        // Requested before the activity tab is opened, so the store may already hold data when
        // that fragment checks it.
        HomePageActionsCreator.get().getWorthBuyActivityList();

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Forwards the change to the analytics agent before handling it.
                VdsAgent.onCheckedChanged(this, radioGroup, i);

                // Ids other than the two tab buttons are ignored.
                switch (i) {
                    case R.id.fragment_worth_buy_recommend_radio_button:
                        setSelected(0);
                        // The enter event is recorded only when the user switches to
                        // recommendations.
                        ZhuGeIOAdapterUtil.markEvent(ZhugeConstants.EVENT_ENTER_WORTH_BUY);
                        break;
                    case R.id.fragment_worth_buy_activity_radio_button:
                        setSelected(1);
                        break;
                }
            }
        });

        // Called directly rather than through the radio group, so the default selection records no
        // enter event.
        setSelected(0);//默认选中推荐
    }

    /**
     * i is 0 for recommendations and 1 for activities; any other value commits an empty
     * transaction.
     */
    private void setSelected(int i) {

        FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();

        switch (i) {
            case 0:
                // Child 0 underlines the recommend tab. INVISIBLE rather than GONE keeps both
                // underlines' space, so the layout does not shift.
                mDividerLayout.getChildAt(0).setVisibility(View.VISIBLE);
                mDividerLayout.getChildAt(1).setVisibility(View.INVISIBLE);

                if (mRecommendFragment.isAdded()) {
                    mFragmentTransaction.show(mRecommendFragment);
                } else {
                    // The tag is the class's simple name, the same key initContent looks up, so a
                    // recreated parent finds the existing child.
                    mFragmentTransaction.add(R.id.fragment_worth_buy_frame_layout, mRecommendFragment, mRecommendFragment.getClass().getSimpleName());
                }
                // Hiding is skipped for a fragment never added, since there is nothing to hide
                // yet.
                if (mActivityFragment.isAdded())
                    mFragmentTransaction.hide(mActivityFragment);

                break;
            case 1:
                mDividerLayout.getChildAt(0).setVisibility(View.INVISIBLE);
                mDividerLayout.getChildAt(1).setVisibility(View.VISIBLE);

                if (mActivityFragment.isAdded()) {
                    mFragmentTransaction.show(mActivityFragment);
                } else {
                    mFragmentTransaction.add(R.id.fragment_worth_buy_frame_layout, mActivityFragment, mActivityFragment.getClass().getSimpleName());
                }
                if (mRecommendFragment.isAdded())
                    mFragmentTransaction.hide(mRecommendFragment);
                break;
        }
        // Allowing state loss lets the commit go through after state is saved, but such a change
        // may be lost on restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }
}
