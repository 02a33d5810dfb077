/*
 * Shows phone-number search results with one row per SearchContacts, displaying the FriendInfoBean
 * inside each: a portrait loaded through ImageDownloader, with the member name and phone number
 * stacked beside it. The list is held by reference, and every row is built anew in code each time
 * it is asked for.
 */
package com.jalvevo.wanna.activity.chat.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.activity.chat.pojo.SearchContacts;
import com.jalvevo.wanna.bean.FriendInfoBean;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

/**
 * 按手机号搜索好友的结果：头像、昵称、手机号
 */
public class DeSearchFriendAdapter extends BaseAdapter {

    /**
     * Not copied; the owner fills this list and then calls notifyDataSetChanged.
     */
    private List<SearchContacts> mList;
    private Activity mActivity;

    public DeSearchFriendAdapter(List<SearchContacts> list, Activity activity) {
        mList = list;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is never reused, so no old name or
        // picture can carry over, at the cost of creating new views while scrolling.
        float density = mActivity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding((int) (12 * density), (int) (10 * density), (int) (12 * density), (int) (10 * density));
        ImageView portrait = new ImageView(mActivity);
        portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A 45 dp square, which is 135 px at density 3.0.
        layout.addView(portrait, new LinearLayout.LayoutParams((int) (45 * density), (int) (45 * density)));
        LinearLayout texts = new LinearLayout(mActivity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding((int) (10 * density), 0, 0, 0);
        TextView name = new TextView(mActivity);
        // setTextSize with a single argument takes sp units.
        name.setTextSize(15);
        TextView phone = new TextView(mActivity);
        phone.setTextColor(0xff999999);
        texts.addView(name);
        texts.addView(phone);
        layout.addView(texts);
        // Each row shows the FriendInfoBean wrapped in the search result, not the SearchContacts
        // itself.
        FriendInfoBean friend = mList.get(position).getReturnData();
        // A result without returnData leaves the row with a blank name, phone number and portrait
        // instead of failing.
        if (friend != null) {
            name.setText(friend.getMemberName());
            phone.setText(friend.getPhoneNo());
            ImageDownloader.getInstance(mActivity).getImageLoader().displayImage(friend.getIcon(), portrait);
        }
        return layout;
    }
}
