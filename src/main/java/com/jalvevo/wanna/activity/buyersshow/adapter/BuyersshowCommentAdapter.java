/*
 * Lists the comments on a buyer show from a BuyersShowCommentBean, showing avatar, nickname, the
 * first ten characters of the evaluation time and the comment text. setBuyersShowCommentBean
 * replaces the data and addDatas appends another page to it; both refresh the list. Tapping a row
 * sends a Message with what 10 to the Handler given to the constructor. The message carries the
 * row position in arg2 and the commenter's nickname and evaluation id in its bundle under "name"
 * and "id".
 */
package com.jalvevo.wanna.activity.buyersshow.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyersShowCommentBean;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

public class BuyersshowCommentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setBuyersShowCommentBean is called. getCount and addDatas read it without a
     * check, so it must be set first.
     */
    private BuyersShowCommentBean buyersShowCommentBean;
    private Handler handler;
    /**
     * Overwritten on each getView with the nickname of the row just bound, so it holds the
     * last-bound row, not any particular one.
     */
    String memberNickname;

    public void setBuyersShowCommentBean(BuyersShowCommentBean buyersShowCommentBean) {
        this.buyersShowCommentBean = buyersShowCommentBean;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current bean's own list in place, after its existing entries, with no
     * duplicate filtering.
     */
    public void addDatas(BuyersShowCommentBean items) {
        this.buyersShowCommentBean.getReturnData().addAll(items.getReturnData());
        notifyDataSetChanged();
    }

    public BuyersshowCommentAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // Logs the size on every call, and the list calls this often during layout.
        LogUtil.e("size" + buyersShowCommentBean.getReturnData().size());
        return buyersShowCommentBean.getReturnData().size();
    }

    @Override
    public Object getItem(int position) {
        return buyersShowCommentBean.getReturnData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buyers_show_comment_layout, parent, false);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        ImageDownloader.getInstance(context).displayImage(
                buyersShowCommentBean.getReturnData().get(position).getMemberIcon(), myViewHolder.comment_user_photo);
        myViewHolder.comment_user_name.setText(buyersShowCommentBean.getReturnData().get(position).getMemberNickname());
        // substring(0, 10) keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd". A time shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        myViewHolder.comment_time.setText(buyersShowCommentBean.getReturnData().get(position).getEvaluateTime().substring(0, 10));
        myViewHolder.comment_text.setText(buyersShowCommentBean.getReturnData().get(position).getEvaluationContent());

        memberNickname = buyersShowCommentBean.getReturnData().get(position).getMemberNickname();

        // A fresh listener is made per bind so its stored position matches the row now shown.
        TextviewClickListener textviewClickListener = new TextviewClickListener(position);
        myViewHolder.rl_item_comment.setOnClickListener(textviewClickListener);

        return convertView;
    }

    class MyViewHolder {
        CustomizationCircleImageView comment_user_photo;
        TextView comment_user_name, comment_time, comment_text;
        RelativeLayout rl_item_comment;

        public MyViewHolder(View item) {
            comment_user_photo = (CustomizationCircleImageView) item.findViewById(R.id.comment_user_photo);
            comment_user_name = (TextView) item.findViewById(R.id.comment_user_name);
            comment_time = (TextView) item.findViewById(R.id.comment_time);
            comment_text = (TextView) item.findViewById(R.id.comment_text);
            rl_item_comment = (RelativeLayout) item.findViewById(R.id.rl_item_comment);
        }
    }

    @Instrumented
    private final class TextviewClickListener implements View.OnClickListener {

        private int position;

        public TextviewClickListener(int position) {
            this.position = position;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Only the row container is handled; clicks from any other id fall through the switch
            // and send nothing.
            switch (v.getId()) {
                case R.id.rl_item_comment:
                    // 发送消息
                    Message message = new Message();
                    // 10 is the code the handler's owner must match on, and arg2 carries the
                    // tapped row's position.
                    message.what = 10;
                    message.arg2 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("name", buyersShowCommentBean.getReturnData().get(position).getMemberNickname());
                    bundle.putString("id", buyersShowCommentBean.getReturnData().get(position).getBuyerShowEvaluationId());
                    message.setData(bundle);
                    // Queues the message to the handler's looper, so it is handled later, not
                    // inside this click.
                    handler.sendMessage(message);
                    break;

            }
        }
    }
}
