/*
 * Shows friends in a ListView whose rows are built in code: a portrait loaded through
 * ImageDownloader, the name, and a check box that is visible only when choosing is enabled. Each
 * row's check state comes from isChecked, and onItemClick is the hook for clicks; both do nothing
 * here so that the multi-choice subclass can override them. The friend list is held by reference,
 * so its owner changes it and then calls notifyDataSetChanged.
 */
package com.jalvevo.wanna.activity.chat.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

import io.rong.imlib.model.UserInfo;

/**
 * 好友列表：头像、昵称；多选时每行带一个选择框（行的 tag 是 ViewHolder）
 */
public class DeFriendListAdapter extends BaseAdapter {

    /**
     * Protected so that subclasses work on the same list the rows are built from.
     */
    protected Context mContext;
    protected List<UserInfo> mFriends;
    private boolean mShowChoice;

    public DeFriendListAdapter(Context context, List<UserInfo> friends, boolean showChoice) {
        mContext = context;
        mFriends = friends;
        mShowChoice = showChoice;
    }

    /**
     * Stored as the row's tag. userId and friend are rewritten on every bind, so a click handler
     * can tell which friend a recycled row now shows, and choice is public so it can be passed to
     * onItemClick.
     */
    public static class ViewHolder {
        public String userId;
        public UserInfo friend;
        public CheckBox choice;
        ImageView portrait;
        TextView name;
    }

    @Override
    public int getCount() {
        return mFriends.size();
    }

    @Override
    public Object getItem(int position) {
        return mFriends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    /**
     * 点击某个好友；单选列表不处理，多选列表切换选中状态
     */
    public void onItemClick(String userId, CheckBox choice) {
    }

    /**
     * By default no row is checked; the multi-choice subclass answers this from its selection.
     */
    protected boolean isChecked(String userId) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Sizes are written in dp and multiplied by the screen density, so 12 dp of padding is
            // 24 px at density 2.0; the int cast drops any fraction.
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(mContext);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
            holder = new ViewHolder();
            holder.portrait = new ImageView(mContext);
            holder.portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(holder.portrait, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
            holder.name = new TextView(mContext);
            holder.name.setPadding((int) (10 * density), 0, 0, 0);
            // Zero width with weight 1 lets the name fill whatever space is left between the 40 dp
            // portrait and the check box.
            layout.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.choice = new CheckBox(mContext);
            // The box takes neither clicks nor focus, so a tap anywhere on the row goes to the
            // list's item click and the box only shows state.
            holder.choice.setClickable(false);
            holder.choice.setFocusable(false);
            // Visibility is set only when the row is created; mShowChoice never changes after
            // construction, so recycled rows already have the right setting.
            holder.choice.setVisibility(mShowChoice ? View.VISIBLE : View.GONE);
            layout.addView(holder.choice);
            convertView = layout;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Everything below runs for new and recycled rows alike, so each field must be reset here.
        UserInfo friend = mFriends.get(position);
        holder.friend = friend;
        holder.userId = friend.getUserId();
        holder.name.setText(friend.getName());
        // Set on every bind because a recycled row still shows the previous friend's check state.
        holder.choice.setChecked(isChecked(friend.getUserId()));
        // Every bind starts a new image request for the reused ImageView; a friend without a
        // portrait uri passes null as the address.
        ImageDownloader.getInstance(mContext).getImageLoader().displayImage(
                friend.getPortraitUri() == null ? null : friend.getPortraitUri().toString(), holder.portrait);
        return convertView;
    }
}
