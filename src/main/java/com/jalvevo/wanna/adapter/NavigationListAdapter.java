/*
 * Adapts drawer category records into expandable rows, each a header with the category name and
 * icon above a content area holding a flow layout of attribute tags. Each bind builds a fresh
 * TagAdapter over the category's attribute list. Tapping a tag calls jumpToShowByClassWithArgs on
 * the hosting NewHomePageActivity with the category id, its suit flag and the tapped attribute's
 * name. Data comes in through the constructor's list, which setData refills in place.
 */
package com.jalvevo.wanna.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.NavigationCategoryBean;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.ExpandableLayoutItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 侧滑导航栏衣服种类, 和三级标签, 布局
 */

public class NavigationListAdapter extends BaseAdapter {
    private Context mContext;
    private List<NavigationCategoryBean.DrawerItemsBean> mData;

    public NavigationListAdapter(Context context, List<NavigationCategoryBean.DrawerItemsBean> array) {
        mContext = context;
        mData = array;
    }

    /**
     * Refills the list given to the constructor instead of replacing it, so the caller's list
     * changes too; a null argument leaves data and view untouched.
     */
    public void setData(List<NavigationCategoryBean.DrawerItemsBean> array) {
        if (array !=null) {
            mData.clear();
            mData.addAll(array);
            notifyDataSetChanged();
            return;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so rows carry no stable identity.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        NavigationListAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_navigation_list, null);
            holder = new NavigationListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NavigationListAdapter.ViewHolder) convertView.getTag();
        }

        NavigationCategoryBean.DrawerItemsBean drawerItemsBean = mData.get(i);

        holder.name.setText(drawerItemsBean.getCategoryName());

        ImageDownloader.getInstance(mContext).displayImage(drawerItemsBean.getCategoryIcon(), holder.icon);

        // Tags are rebuilt on every bind, so a recycled row never keeps another category's tags.
        setTagLayout(holder, drawerItemsBean);

        return convertView;
    }

    static class ViewHolder {
        TextView name;
        ImageView icon;
        View titleView;
        ExpandableLayoutItem expandItemView;
        View contentView;
        TagFlowLayout tagFlowLayout;

        /**
         * Lookups go through the ExpandableLayoutItem's header and content layouts, so the item
         * layout must hold that widget with these child ids.
         */
        public ViewHolder(View itemView) {
            expandItemView = itemView.findViewById(R.id.item_navigation_list_item_layout);
            titleView = expandItemView.getHeaderLayout();
            contentView = expandItemView.getContentLayout();
            // title
            name = titleView.findViewById(R.id.item_navigation_parent_name_tv);
            icon = titleView.findViewById(R.id.item_navigation_parent_icon_image);
            // content
            tagFlowLayout = contentView.findViewById(R.id.drawer_list_child_tag_flow_layout);
        }
    }

    // 设置三级分类视图
    private void setTagLayout(ViewHolder holder, final NavigationCategoryBean.DrawerItemsBean itemsBean) {
        // Tag views are inflated with the flow layout as parent for layout params but not
        // attached, one per entry in the attribute list.
        TagAdapter<NavigationCategoryBean.Subcategories> tagAdapter = new TagAdapter<NavigationCategoryBean.Subcategories>(itemsBean.getAttributeList()){
            @Override
            public View getView(FlowLayout parent, int position, NavigationCategoryBean.Subcategories subcategories) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.drawer_list_tag_item, holder.tagFlowLayout, false);
                TextView tag = view.findViewById(R.id.drawer_list_tag_item_title);
                tag.setText(subcategories.getAttributeValueName());
                return view;
            }
        };

        holder.tagFlowLayout.setAdapter(tagAdapter);
        // The cast needs the adapter's context to be a NewHomePageActivity, or the first tag tap
        // throws ClassCastException; position indexes the same attribute list the tags were built
        // from.
        holder.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ((NewHomePageActivity)mContext).jumpToShowByClassWithArgs(itemsBean.getCategoryId(), itemsBean.getIsSuit(),
                        itemsBean.getAttributeList().get(position).getAttributeValueName());

                return false;
            }
        });
    }
}
