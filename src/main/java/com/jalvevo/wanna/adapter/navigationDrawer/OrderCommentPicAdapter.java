/*
 * Shows the pictures attached to one order comment in a grid. Entries with tag 0 draw their bitmap
 * with a delete control, and an entry with tag 1 draws the add-picture button. The adapter works
 * on the caller's list directly, so deleting a picture through the confirmation dialog removes it
 * from that list. A COMMENT_PICTURE_CHANGED action from the Dispatcher redraws the grid after
 * pictures are added elsewhere.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.OrderAction;
import com.jalvevo.wanna.bean.beautyClothing.OrderCommentBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;

import java.util.List;

/**
 * 晒单的图片适配器
 */

@Instrumented
public class OrderCommentPicAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list, not a copy; removals here are seen by its owner.
     */
    private List<OrderCommentBean.CommentImg> list;
    /**
     * One builder is reused for every delete prompt, so each prompt sets its title, message and
     * buttons again.
     */
    private AlertDialog.Builder mBuilder;
    /**
     * The last dialog created, dismissed from its own button handlers.
     */
    private AlertDialog deleteDialog;

    /**
     * Registers with the Dispatcher on every construction; a new instance is built on each bind of
     * a comment row, and it leaves the Dispatcher when its grid lets it go (see
     * unregisterDataSetObserver).
     */
    public OrderCommentPicAdapter(Context context, List<OrderCommentBean.CommentImg> list) {
        this.context = context;
        this.list = list;
        mBuilder = new AlertDialog.Builder(context);
        Dispatcher.get().register(this);
    }

    @Override
    public int getCount() {
        // With more than three entries, only tag-0 pictures are counted. Four entries with three
        // of tag 0 give 3, so only list positions 0 to 2 are drawn. Three or fewer entries are all
        // shown.
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i).getTag() == 0)) {
                count++;
            }
        }
        if (!(list.size() > 3)) {
            count = list.size();
        }
        return count;
    }

    /**
     * The grid observes this adapter while it shows it: it stops when it takes the next row's
     * adapter or leaves the window, and starts again when it is attached anew, and so does the
     * Dispatcher registration.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        Dispatcher.get().register(this);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        Dispatcher.get().unregister(this);
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_order_comment_pic, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Tag 0 shows the stored bitmap with delete visible, and tag 1 shows the add-picture
        // drawable with delete hidden; any other tag changes neither.
        if (list.get(position).getTag() == 0) {
            viewHolder.deleteBtn.setVisibility(View.VISIBLE);
            viewHolder.orderCommentPic.setImageBitmap(list.get(position).getImgBitmap());
        } else if (list.get(position).getTag() == 1) {
            viewHolder.orderCommentPic.setImageResource(R.drawable.btn_comment_add_picture);
            viewHolder.deleteBtn.setVisibility(View.GONE);
        }

        // Set on every bind so a recycled cell deletes the position it now shows.
        viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                createDeleteDialog(position);
            }
        });

        return convertView;
    }

    private void createDeleteDialog(final int position) {
        deleteDialog = mBuilder
                .setTitle("提示")
                .setMessage("您确定要删除本张图片吗？\r\n")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Confirming deletes the entry for the position captured when the cell was
                        // bound, then closes the dialog.
                        VdsAgent.onClick(this, dialog, whichButton);
                        deleteOrder(position);
                        deleteDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int whichButton) {
                        VdsAgent.onClick(this, dialog, whichButton);
                        deleteDialog.dismiss();
                    }
                })
                .create();
        // create returns an AlertDialog, so this test is false and VdsAgent.showDialog is what
        // shows it.
        if (!(deleteDialog instanceof AlertDialog)) {
            deleteDialog.show();
        } else {
            VdsAgent.showDialog(deleteDialog);
        }
    }

    /**
     * Removing from the list shifts later entries down by one; the refresh rebinds cells so their
     * delete handlers capture the new positions.
     */
    private void deleteOrder(int position) {
        // 在本地的图片列表中去除自己
        list.remove(position);
        // 重新加载列表，刷新ui
        this.notifyDataSetChanged();
    }

    /**
     * COMMENT_PICTURE_CHANGED refreshes the grid, so images added to the shared list elsewhere become
     * visible.
     */
    public void onEvent(OrderAction action) {
        // Any other action type is ignored.
        switch (action.getType()) {
            case ActionsConst.COMMENT_PICTURE_CHANGED:
                notifyDataSetChanged();
                break;
        }
    }

    static class ViewHolder {
        @BindView(R.id.orderCommentPic)
        ImageView orderCommentPic;
        @BindView(R.id.orderCommentPicDelete)
        TextView deleteBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
