/*
 * Drives a sliding drawer that lists categories. The list reads from a shared list that
 * setCategory appends to. A tap on an item reports it through the abstract onItemSelected, marks
 * it in the adapter and closes the drawer. The empty area and the title text both toggle the
 * drawer open or shut.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.beautyClothing.CategoryBean;
import com.jalvevo.wanna.utils.LogUtil;
import android.widget.SlidingDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 侧抽屉管理器
 */
@Instrumented
public abstract class SlidingDrawerManager implements AdapterView.OnItemClickListener {

    private Context mContext;
    private View mDrawView;
    private ListView mListView;
    /**
     * This is the same list instance handed to the adapter, so appending to it and notifying is
     * enough to show new items.
     */
    private List<CategoryBean> mListData = new ArrayList<>();
    private BeautifyChooseAdapter mAdapter;
    private TextView mTvBeautify;
    private SlidingDrawer mDrawer;
    private View mNullView;

    public SlidingDrawerManager(Context context, SlidingDrawer drawer, View drawView) {
        this.mContext = context;
        this.mDrawer = drawer;
        this.mDrawView = drawView;
        initViews();
    }

    private void initViews() {
        mListView = (ListView) mDrawView.findViewById(R.id.popupwindow_beautify_choose_gridview);
        mNullView = mDrawView.findViewById(R.id.popupwindow_beautify_choose_full_view);
        mTvBeautify = (TextView) mDrawView.findViewById(R.id.popupwindow_beautify_choose_text);
        mListView.setOnItemClickListener(this);
        mAdapter = new BeautifyChooseAdapter(mContext, mListData);
        mListView.setAdapter(mAdapter);
        mNullView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toggle();
            }
        });

        mTvBeautify.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toggle();
            }
        });
    }

    public void setCategory(List<CategoryBean> data) {
        // The title text is hidden once categories arrive, which also removes it as a tap target
        // for toggling.
        mTvBeautify.setVisibility(View.GONE);
        // Appends rather than replaces, so calling this twice lists the categories twice.
        mListData.addAll(data);
        if (mAdapter != null) {
            LogUtil.d("接口：更新分类数据");
            mAdapter.notifyDataSetChanged();
        }
    }

    public void toggle() {
        mDrawer.animateToggle();
    }

    public abstract void onItemSelected(CategoryBean selectedData, int position);

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The position indexes mListData directly, which matches the adapter because it is built
        // over the same list.
        onItemSelected(mListData.get(position), position);

        if (mAdapter != null) {
            mAdapter.setSelected(position);
            mAdapter.notifyDataSetChanged();
        }
        // Closes the drawer after a pick. setSelected below makes the same selection without
        // toggling the drawer.
        mDrawer.animateToggle();
    }

    /**
     * 设置选中的分类
     *
     * @param position
     */
    public void setSelected(int position) {
        // An out-of-range position makes List.get throw before the adapter is touched.
        onItemSelected(mListData.get(position), position);

        if (mAdapter != null) {
            mAdapter.setSelected(position);
            mAdapter.notifyDataSetChanged();
        }
    }

}
