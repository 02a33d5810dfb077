/*
 * Feeds a ViewPager with fragments taken from a list the caller supplies, one page per element, in
 * list order. The adapter builds no fragments itself. getCount and getItem read the list on every
 * call, so it must be filled before the pager asks for pages.
 */
package com.jalvevo.wanna.activity.buyersshow.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

public class BuyerShowMineAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the caller's list by reference, not a copy. Changes the caller makes become visible
     * after the pager is next notified.
     */
    private List<Fragment> list;
    private FragmentManager fragmentManager;

    public BuyerShowMineAdapter(List<Fragment> list, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.list = list;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    // Forces the pager to recreate pages whenever the data set changes
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than a new fragment, so each page is always
        // the same object from the list.
        Fragment fragment = list.get(position);
        return fragment;
    }
}
