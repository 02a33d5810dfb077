/*
 * Shows body designs, each row an image and a name, and gives one selected row a highlight
 * background. Rows arrive only through notifyData, which replaces the whole list. Touch handling
 * is attached to each row when it is created, and only if a RecyclerOnItemClickListener was set by
 * then. A press held 500 ms shows a popup through a timer, and a shorter press on an unselected
 * row moves the selection and reports the tap. Every release hides the popup.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LuaHelpUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择身材的适配器
 */
public class SelectBodyAdapter extends RecyclerView.Adapter<SelectBodyAdapter.ViewHolder> {
    /**
     * The adapter's own list: notifyData clears and refills it, so later changes to the caller's
     * list do not show here.
     */
    private ArrayList<LuaHelpUtils.LuaImgParasBean> bodyList = new ArrayList<>();
    private Context mContext;
    private RecyclerOnItemClickListener onItemClickListener;
    private View.OnTouchListener onTouchListener;

    /**
     * Selected row index, starting at the first row; notifyData leaves it unchanged.
     */
    private int mLastSelectPosition = 0;

    public SelectBodyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_gl_select_body, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Holders created before setOnItemClickListener is called get no touch listener at all.
        if (onItemClickListener != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                long startTime = 0;
                long endTime = 0;

                Timer mTimer;
                TimerTask mTask;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startTime = System.currentTimeMillis();
                            // A java.util.Timer runs its task on its own background thread, so
                            // onShowPopup is called off the UI thread.
                            mTimer = new Timer();
                            mTask = new TimerTask() {
                                @Override
                                public void run() {
                                    /* here's a time to make sure it's long press */
                                    onItemClickListener.onShowPopup(holder.getLayoutPosition());
                                }
                            };
                            // Example: a down at 1000 ms fires onShowPopup at 1500 ms unless an up
                            // or a cancel comes first.
                            mTimer.schedule(mTask, 500);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            if (mTask != null) {
                                mTask.cancel();
                            }
                            endTime = System.currentTimeMillis();
                            long timeInterval = endTime - startTime;
                            // Example: an up at 1300 ms after a down at 1000 ms gives 300 ms,
                            // which counts as a tap. An up at 1600 ms gives 600, so the popup has
                            // already shown and nothing changes. Tapping the already selected row
                            // reports no click either.
                            if (timeInterval < 500 && mLastSelectPosition != holder.getLayoutPosition()) {
                                /* here's a time that shows a regular onClick */
                                notifyItemChanged(mLastSelectPosition);
                                notifyItemChanged(holder.getLayoutPosition());
                                mLastSelectPosition = holder.getLayoutPosition();
                                onItemClickListener.onItemClick(holder.getLayoutPosition());
                            }
                            // Runs on every up, after a tap or a long press alike, so the popup is
                            // hidden either way.
                            onItemClickListener.onHidePopup(holder.getLayoutPosition());
                            break;
                        // A cancel stops a pending popup but does not call onHidePopup.
                        case MotionEvent.ACTION_CANCEL:
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            if (mTask != null) {
                                mTask.cancel();
                            }
                            break;
                    }
                    // Returning true consumes every event, so the row gets no regular click or
                    // long-click handling.
                    return true;
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (position == mLastSelectPosition) {
            holder.mIvBody.setBackgroundResource(R.drawable.icon_web_gl_body_selected);
        } else {
            // Resource 0 clears the background, which matters because a recycled holder may still
            // carry the highlight.
            holder.mIvBody.setBackgroundResource(0);
        }
        holder.mTvName.setText(bodyList.get(position).getCreateDesignBean().getDesignName());
        ImageDownloader.getInstance(mContext).displayImage(bodyList.get(position).getCreateDesignBean().getDesignImage(), holder.mIvBody);
    }

    @Override
    public int getItemCount() {
        return bodyList.size();
    }

    public void notifyData(ArrayList<LuaHelpUtils.LuaImgParasBean> list) {
        bodyList.clear();
        bodyList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvBody;
        private TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvBody = (ImageView) itemView.findViewById(R.id.item_select_body_iv);
            mTvName = (TextView) itemView.findViewById(R.id.item_select_body_tv_name);
        }
    }
}
