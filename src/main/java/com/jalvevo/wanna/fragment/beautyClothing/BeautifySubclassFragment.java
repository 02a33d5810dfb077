/*
 * Shows a ViewPager of product-list pages for one dress-up category and keeps it in step with a
 * row of four tab layouts. onCreateView injects the views, wires the tab clicks and builds four
 * starting pages. Later, setStyleData and then setSuitId rebuild the pager: four style pages when
 * the suit id is "3", one page otherwise. Tab clicks and page swipes both go through setSelected,
 * which moves the pager when needed, records the position and highlights the matching tab. Child
 * pages read that position through getmStylePosition to decide whether to show a toast.
 */
package com.jalvevo.wanna.fragment.beautyClothing;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderViewPagerAdapter;
import com.jalvevo.wanna.bean.beautyClothing.CategoryBean;
import com.jalvevo.wanna.bean.beautyClothing.StyleDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 装扮子分类
 */
public class BeautifySubclassFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Handed to each page built by setChildFragment; stays null until setSuitId runs.
     */
    private CategoryBean mCategoryBean;
    /**
     * The first three names label the style tabs. This must be set through setStyleData before
     * setSuitId, or the tab labels are left unchanged.
     */
    private List<StyleDataBean> mStyleData;
    /**
     * Index of the selected page: 0 for the unfiltered page, 1 to 3 for the style pages.
     */
    private int mStylePosition;

    @ViewInject(R.id.beautify_subclass_vp)
    private ViewPager mVpContent;
    @ViewInject(R.id.beautify_subclass_raido_group)
    private LinearLayout mLyTableLayout;
    @ViewInject(R.id.beautify_subclass_radio_tv_arder)
    private TextView mTvTableArder;
    @ViewInject(R.id.beautify_subclass_radio_tv_formal_suit)
    private TextView mTvTableFullFromal;
    @ViewInject(R.id.beautify_subclass_radio_tv_full_dress)
    private TextView mTvTableFullDress;
    @ViewInject(R.id.beautify_subclass_radio_all)
    private LinearLayout mLyTableAll;
    @ViewInject(R.id.beautify_subclass_radio_arder)
    private LinearLayout mLyTableArder;
    @ViewInject(R.id.beautify_subclass_radio_formal_suit)
    private LinearLayout mLyTableFromal;
    @ViewInject(R.id.beautify_subclass_radio_full_dress)
    private LinearLayout mLyTableFullDress;

    private OrderViewPagerAdapter mVpAdapter;

    /**
     * Filled by setChildFragment. initContent builds its first pages in a separate local list, so
     * this one stays empty until setSuitId runs.
     */
    private ArrayList<BeautifySubclassItemFragment> mListFragment = new ArrayList<BeautifySubclassItemFragment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beautify_subclass, null);
        ViewUtils.inject(this, view);// 注入view和事件
        initListener();
        initContent();
        return view;
    }

    private void initListener() {
        mLyTableAll.setOnClickListener(this);
        mLyTableArder.setOnClickListener(this);
        mLyTableFromal.setOnClickListener(this);
        mLyTableFullDress.setOnClickListener(this);
    }

    private void initContent() {
        // Four pages, one per tab. Index i doubles as the style id each page sends, with 0 meaning
        // no style filter. These pages get no category, so they take it from the hosting activity
        // when they load.
        ArrayList<BeautifySubclassItemFragment> mListFragment = new ArrayList<BeautifySubclassItemFragment>();
        int size = 4;
        for (int i = 0; i < size; i++) {
            BeautifySubclassItemFragment fragment = new BeautifySubclassItemFragment();
            fragment.setType(i, this);
            mListFragment.add(fragment);
        }

        // The list is copied into a List of Fragment because, under Java generics, a list of the
        // subclass is not assignable to that type.
        mVpAdapter = new OrderViewPagerAdapter(new ArrayList<android.support.v4.app.Fragment>(mListFragment), getChildFragmentManager());
        mVpContent.setAdapter(mVpAdapter);
        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // true because the pager is already on this page, so only the record and the tab
                // highlight need updating.
                setSelected(position, true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page with the "all" tab highlighted.
        setSelected(0, false);
    }

    /**
     * Needs the view to exist, since it changes the tab bar, and needs a non-null suit id. Suit
     * "3" gets the tab bar and four pages; any other id hides the tabs and shows one unfiltered
     * page.
     */
    public void setSuitId(String mSuitId, CategoryBean category) {
        this.mCategoryBean = category;
        if (mSuitId.equals("3")) {
            mLyTableLayout.setVisibility(View.VISIBLE);
            // Labels are set only when at least three styles exist; a list of two leaves all three
            // labels as they were.
            if (mStyleData != null && mStyleData.size() >= 3) {
                mTvTableArder.setText(mStyleData.get(0).getStyleName());
                mTvTableFullFromal
                        .setText(mStyleData.get(1).getStyleName());
                mTvTableFullDress
                        .setText(mStyleData.get(2).getStyleName());
            }
            setChildFragment(4);
        } else {
            mLyTableLayout.setVisibility(View.GONE);
            setChildFragment(1);
        }
        mStylePosition = 0;
    }

    /**
     * Each rebuild makes new page instances and a new adapter, so every page starts unloaded and
     * fetches again from page 1.
     */
    private void setChildFragment(int size) {
        mListFragment.clear();
        for (int i = 0; i < size; i++) {
            BeautifySubclassItemFragment fragment = new BeautifySubclassItemFragment();
            fragment.setType(i, this);
            fragment.setCategory(mCategoryBean);
            mListFragment.add(fragment);
        }
        // Keeps one page on each side of the current one alive.
        mVpContent.setOffscreenPageLimit(1);
        mVpAdapter = new OrderViewPagerAdapter(new ArrayList<android.support.v4.app.Fragment>(mListFragment),
                getChildFragmentManager());
        mVpContent.setAdapter(mVpAdapter);
        // Returns to the first page and its tab after each rebuild.
        setSelected(0, false);

    }

    public void setStyleData(List<StyleDataBean> mStyleData) {
        this.mStyleData = mStyleData;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.beautify_subclass_radio_all:
                setSelected(0, false);
                break;
            case R.id.beautify_subclass_radio_arder:
                setSelected(1, false);
                break;
            case R.id.beautify_subclass_radio_formal_suit:
                setSelected(2, false);
                break;
            case R.id.beautify_subclass_radio_full_dress:
                setSelected(3, false);
                break;
            default:
                break;
        }
    }

    /**
     * @param isPager 点击切换/滑动切换
     */
    private void setSelected(int position, boolean isPager) {
        // isPager is true when a swipe caused the change; the pager is then already there, so
        // setCurrentItem is skipped.
        if (!isPager) {
            mVpContent.setCurrentItem(position);
        }
        mStylePosition = position;
        // For positions 0 to 3 exactly one tab is highlighted; any other position updates only
        // mStylePosition.
        switch (position) {
            case 0:
                mLyTableAll.setSelected(true);
                mLyTableArder.setSelected(false);
                mLyTableFromal.setSelected(false);
                mLyTableFullDress.setSelected(false);
                break;
            case 1:
                mLyTableAll.setSelected(false);
                mLyTableArder.setSelected(true);
                mLyTableFromal.setSelected(false);
                mLyTableFullDress.setSelected(false);
                break;
            case 2:
                mLyTableAll.setSelected(false);
                mLyTableArder.setSelected(false);
                mLyTableFromal.setSelected(true);
                mLyTableFullDress.setSelected(false);
                break;
            case 3:
                mLyTableAll.setSelected(false);
                mLyTableArder.setSelected(false);
                mLyTableFromal.setSelected(false);
                mLyTableFullDress.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Child pages compare this with their own type to tell whether they are the selected tab.
     */
    public int getmStylePosition() {
        return mStylePosition;
    }

}
