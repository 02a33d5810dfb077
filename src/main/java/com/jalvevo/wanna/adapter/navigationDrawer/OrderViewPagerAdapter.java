/*
 * Feeds a ViewPager with fragments taken by index from a caller-owned list, so the page count
 * follows that list's current size and pages change when the caller edits the list and notifies
 * the adapter.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class OrderViewPagerAdapter extends FragmentStatePagerAdapter{

    private FragmentManager fragmentManager;
    private List<Fragment> list;


    public OrderViewPagerAdapter(List<Fragment> list, FragmentManager fm) {
        super(fm);
        this.list = list;
        fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return list.size();
    }
    // 防止FragmentManager缓存Fragment
    @Override
    public int getItemPosition(Object object) {
        // Every fragment is treated as removed, so each notifyDataSetChanged rebuilds all pages
        // from getItem.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {

        return list.get(position);
    }

}
