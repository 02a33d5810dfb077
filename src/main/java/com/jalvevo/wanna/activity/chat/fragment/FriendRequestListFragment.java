/*
 * Shows the friend-request records stored in the local database as a list, each with an accept
 * button that is live only while the record's status is "0". On accept, the listener marks the
 * in-memory record "1" and refreshes the list. It then sends a private acceptance message to the
 * sender, saves the record once that send succeeds, and calls DialogActivity.acceptRequest.
 * Opening the view also clears the pending-request alert held by ChatMessageStore.
 */
package com.jalvevo.wanna.activity.chat.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.chat.DialogActivity;
import com.jalvevo.wanna.activity.chat.message.LocalContactNotificationMessage;
import com.jalvevo.wanna.bean.chat.ContactNotificationBean;
import com.jalvevo.wanna.stores.ChatMessageStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.ImageDownloader;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class FriendRequestListFragment extends BaseFragment {

    public static final String FRIEND_REQUEST_NUM = "friend_request";

    private ListView listView;
    private ArrayList<ContactNotificationBean> requests;
    private FriendRequestListAdapter adapter;
    /**
     * Looks the row up by position in requests, and acts only on status "0", so a second tap on
     * the same row does nothing.
     */
    private OnItemClickHelper listener = new OnItemClickHelper() {
        @Override
        public void onClick(ContactNotificationBean bean, int position) {
            ContactNotificationBean temp = requests.get(position);
            if (temp.getStatus().equals("0")){
                temp.setStatus("1");
                // request is built after the status change, and is written to the database only in
                // the send's success callback; a failed send writes nothing.
                final ContactNotificationBean request = ContactNotificationBean.fromBean(temp);
                adapter.notifyDataSetChanged();
                // The message goes to the sender's private conversation, with push text naming the
                // current user as the one who accepted.
                LocalContactNotificationMessage messageContent = LocalContactNotificationMessage.obtain("AcceptResponse", UserAccountStore.get().getMemberId(),
                        temp.getSenderID(),"你们已经是好友了，现在可以聊天了");
                RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, temp.getSenderID(), messageContent,
                        UserAccountStore.get().getMemberName()+"接受了您的好友请求", null, new RongIMClient.SendMessageCallback() {
                            @Override
                            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

                            }

                            @Override
                            public void onSuccess(Integer integer) {
                                try {
                                    WannaApp.getInstance().dbUtils.saveOrUpdate(request);
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                // A null photo is replaced by a fixed string so Uri.parse always receives a
                // non-null value.
                DialogActivity.acceptRequest(mContext, temp.getSenderID(), true, new UserInfo(temp.getSenderID(),temp.getName(),
                        Uri.parse(temp.getPhoto() == null ? "URL" : temp.getPhoto())));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container passed in is not used.
        View view = inflater.inflate(R.layout.friend_request_list,null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        listView = (ListView) view.findViewById(R.id.friend_request_list);

        try {
            // The table is created first so findAll on a first run reads an existing table; a
            // DbException leaves the list with no adapter.
            WannaApp.getInstance().dbUtils.createTableIfNotExist(ContactNotificationBean.class);
            requests = (ArrayList<ContactNotificationBean>) WannaApp.getInstance().dbUtils.findAll(ContactNotificationBean.class);

            adapter = new FriendRequestListAdapter(requests,listener);

            listView.setAdapter(adapter);
        } catch (DbException e) {
            e.printStackTrace();
        }

        // The alert is cleared every time the view is created, even when loading failed.
        ChatMessageStore.getInstance().clearRequestAlert();


    }

    class FriendRequestListAdapter extends BaseAdapter {

        private ArrayList<ContactNotificationBean> requests;

        /**
         * Rows call the fragment's listener field; this list is the same one the listener indexes,
         * so positions match.
         */
        public FriendRequestListAdapter(ArrayList<ContactNotificationBean> requests, OnItemClickHelper listener) {
            this.requests = requests;
        }

        @Override
        public int getCount() { return requests.size(); }

        @Override
        public Object getItem(int position) {

            return requests.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // Views are reused: a holder is created and tagged only on a fresh inflate, then read
            // back from the tag in both cases.
            if(convertView == null){

                convertView = View.inflate(mContext,R.layout.friend_request_list_item,null);

                holder = new ViewHolder();

                holder.photo = (AsyncImageView) convertView.findViewById(R.id.friend_request_photo);
                holder.name =  (TextView) convertView.findViewById(R.id.friend_request_name);
                holder.message = (TextView) convertView.findViewById(R.id.friend_request_message);
                holder.accept = (Button) convertView.findViewById(R.id.friend_request_accept);

                convertView.setTag(holder);
            }

            holder = (ViewHolder) convertView.getTag();

            final ContactNotificationBean bean = requests.get(position);

            if (!TextUtils.isEmpty(bean.getPhoto())){
                ImageDownloader.getInstance(mContext).displayImage(bean.getPhoto(),holder.photo);
            }

            holder.name.setText(bean.getName());
            holder.message.setText(bean.getExtra());
            // Status "0" marks a pending row, and status must be non-null here. Accepted rows
            // clear the click listener, since a reused view may still hold one from a pending row.
            if (bean.getStatus().equals("0")){
                holder.accept.setText("接受");
                holder.accept.setTextColor(Color.WHITE);
                holder.accept.setBackgroundColor(Color.GREEN);
                holder.accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(bean,position);
                    }
                });
            }else {
                holder.accept.setText("已添加");
                holder.accept.setTextColor(Color.DKGRAY);
                holder.accept.setBackgroundColor(Color.alpha(0));
                holder.accept.setOnClickListener(null);
            }

            return convertView;
        }
    }

    /**
     * Callback for accept taps, given the row's bean and its position.
     */
    interface OnItemClickHelper{
        public void onClick(ContactNotificationBean bean,int position);
    }

    class ViewHolder {

        private AsyncImageView photo;

        private Button accept;

        private TextView name,message;
    }

}
