/*
 * Shows a product's comments in a list that can be filtered by five radio buttons: all, good,
 * normal, bad and with pictures. The view id of the checked button is also the request type.
 * onRefresh and onLoadMore send it through Dispatcher as a GetCommentsRequestEvent together with
 * the goods id, and the CommentStore registered for that id answers with a
 * GetCommentsCompleteEvent. onEvent handles that answer only while its type still equals the
 * checked button. It reads the stored response and hands its list to CommentsAdapter. onCreate has
 * to run initView first (layout and listeners), then initData (store and adapter), then bindData.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.chat.PhotoActivity;
import com.jalvevo.wanna.bean.beautyClothing.CommentsBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.CommentStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表界面
 */
@Instrumented
public class ShowCommentsActivity extends TitleBarActivity implements View.OnClickListener, XListView.IXListViewListener {
    @BindView(R.id.comments_radiogroup)
    RadioGroup commentsGroup;
    @BindView(R.id.comments_all)
    RadioButton commentsAll;
    @BindView(R.id.comments_good)
    RadioButton commentsGood;
    @BindView(R.id.comments_normal)
    RadioButton commentsNormal;
    @BindView(R.id.comments_bad)
    RadioButton commentsBad;
    @BindView(R.id.comments_withpic)
    RadioButton commentsWithPic;
    @BindView(R.id.comments_list)
    XListView list;
    private CommentsAdapter adapter;
    /**
     * Comes from the "goodsId" intent extra. It picks which CommentStore instance is registered,
     * queried and unregistered.
     */
    private String goodID;
    //缩略图参数
    private static final String THUMBNAIL_SUFFIX = "?imageView2/1/w/200/h/200";
    //快速连点时恢复之前的选中项
    private RadioButton lastChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        bindData();
    }

    private void bindData() {
        // bindData must come after initData, because the adapter does not exist before then.
        list.setAdapter(adapter);
    }

    /**
     * The store is registered before any request is dispatched. The first request is sent by
     * onRefresh 500 ms after onCreate, and until then the empty ArrayList makes the list show zero
     * rows.
     */
    private void initData() {
        goodID = getIntent().getStringExtra("goodsId");
        Dispatcher.get().register(CommentStore.getInstance(goodID));
        adapter = new CommentsAdapter(new ArrayList<CommentsBean.EvaluationList>());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowCommentsActivity.this.onRefresh();
            }
        }, 500);


    }

    private void initView() {
        setContentView(R.layout.activity_show_comments);
        setTitle("全部评价");
        setOnLeftClickListener(this);
        commentsAll.setOnClickListener(this);
        commentsGood.setOnClickListener(this);
        commentsNormal.setOnClickListener(this);
        commentsBad.setOnClickListener(this);
        commentsWithPic.setOnClickListener(this);
        // Pulling up to load is turned off but automatic load-more is on, so onLoadMore is called
        // only by the list's own auto-load.
        list.setPullLoadEnable(false);
        list.setAutoLoadMore(true);
        list.setPullRefreshEnable(true);
        list.setXListViewListener(this);
        list.doFirstRefresh();
        // lastChecked starts at the "all" button, so a fast repeat click before any accepted
        // selection goes back to it.
        lastChecked = commentsAll;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The click has already moved the radio group's check. Re-checking lastChecked undoes that
        // change, so the checked button still matches the list on screen.
        if (CommonMethodUtils.isFastDoubleClick()) {
            lastChecked.setChecked(true);
        } else {
            switch (v.getId()) {
                case R.id.actionbar_layout_left:
                    finish();
                    break;
                case R.id.comments_all:
                case R.id.comments_good:
                case R.id.comments_normal:
                case R.id.comments_bad:
                case R.id.comments_withpic:
                    // Clears the current rows before restarting the refresh, so rows from the
                    // previous filter are not shown under the new one.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    list.doFirstRefresh();
                    LogUtil.d("请求评价列表,type = " + v.getId());
                    // Updated only for accepted filter clicks. Ignored fast clicks leave it
                    // unchanged.
                    lastChecked = (RadioButton) v;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // The checked button id is the type. Switching to "bad", for example, sends
        // R.id.comments_bad, and onEvent later compares the event type with this same id.
        Dispatcher.get().dispatch(CommentStore.GetCommentsRequestEvent.bundle(goodID, commentsGroup.getCheckedRadioButtonId()));
    }

    @Override
    public void onLoadMore() {
        // Sends the same request as onRefresh without clearing first. The answer replaces the
        // whole list through setData.
        Dispatcher.get().dispatch(CommentStore.GetCommentsRequestEvent.bundle(goodID, commentsGroup.getCheckedRadioButtonId()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same store instance that initData registered, looked up again by goodID.
        Dispatcher.get().unregister(CommentStore.getInstance(goodID));
        CommentStore.getInstance("0");

    }

    public void onEvent(CommentStore.GetCommentsCompleteEvent event) {
        LogUtil.d("收到评价列表,type = " + event.type + ", 当前显示列表 type = " + commentsGroup.getCheckedRadioButtonId());
        // An answer for a filter that is no longer checked is dropped, and its delayed stopRefresh
        // below is skipped as well.
        if (commentsGroup.getCheckedRadioButtonId() == event.type) {
            CommentStore temp = CommentStore.getInstance(event.goodID);
            // If the store has no response for this type, only the error toast is shown and the
            // counts stay as they were.
            if (null == temp.getCommentsByType(event.type)) {
                showToast("获取数据失败");
            } else {
                switch (event.type) {
                    case R.id.comments_all:
                        adapter.setData(temp.getCommentsByType(event.type).getReturnData().getEvaluationList());
                        break;
                    case R.id.comments_good:
                        adapter.setData(temp.getCommentsByType(event.type).getReturnData().getEvaluationList());
                        break;
                    case R.id.comments_normal:
                        adapter.setData(temp.getCommentsByType(event.type).getReturnData().getEvaluationList());
                        break;
                    case R.id.comments_bad:
                        adapter.setData(temp.getCommentsByType(event.type).getReturnData().getEvaluationList());
                        break;
                    case R.id.comments_withpic:
                        adapter.setData(temp.getCommentsByType(event.type).getReturnData().getEvaluationList());
                        break;
                    default:
                        // Any type other than the five filter ids stops the refresh at once and
                        // returns, so the title, counts and delayed stop below are skipped.
                        showToast("获取数据失败");
                        list.stopRefresh();
                        return;
                }
                // The title shows the total without a cap. The four button labels below go through
                // get2Number.
                setTitle("全部评价(" + temp.getCommentsByType(event.type).getReturnData().getEvaluationCount().getTotalEvaluation() + ")");
                commentsGood.setText("好评(" + get2Number(temp.getCommentsByType(event.type).getReturnData().getEvaluationCount().getGoodEvaluation()) + ")");
                commentsNormal.setText("中评(" + get2Number(temp.getCommentsByType(event.type).getReturnData().getEvaluationCount().getMediumEvaluation()) + ")");
                commentsBad.setText("差评(" + get2Number(temp.getCommentsByType(event.type).getReturnData().getEvaluationCount().getBadEvaluation()) + ")");
                commentsWithPic.setText("有图(" + get2Number(temp.getCommentsByType(event.type).getReturnData().getEvaluationCount().getHasImg()) + ")");
            }
            // Runs on both the success and the missing-data paths. It stops the refresh 500 ms
            // later, in addition to the immediate stop inside setData.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.stopRefresh();
                }
            }, 500);
        }
    }

    /**
     * Caps a count for display: 100 becomes "99+", 99 stays "99", and any smaller value, including
     * a negative one, is shown as it is.
     */
    private String get2Number(int number) {
        if (number > 99) {
            return "99+";
        } else {
            return number + "";
        }
    }

    /**
     * Holds a row's widgets. getView stores it in the row view's tag and reads it back when the
     * row is reused.
     */
    class ViewHolder {
        public TextView userName;
        public TextView commentTime;
        public LinearLayout pics;
        public TextView commentText;
        public CustomizationCircleImageView userPhoto;

    }

    /**
     * An inner class, so it uses the activity's list and mContext directly.
     */
    public class CommentsAdapter extends BaseAdapter {
        private List<CommentsBean.EvaluationList> data;

        public CommentsAdapter(List<CommentsBean.EvaluationList> data) {
            this.data = data;

        }

        /**
         * Replaces the reference without copying, so later clear() calls through getData empty the
         * list passed in here. It also ends any load-more or refresh that is still running.
         */
        public void setData(List<CommentsBean.EvaluationList> data) {
            this.data = data;
            notifyDataSetChanged();
            list.stopLoadMore();
            list.stopRefresh();
        }

        public List<CommentsBean.EvaluationList> getData() {
            return data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // This holder is filled only when a row is inflated. Reused rows get theirs from the
            // tag as holder1 below.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comments_list, null);
                holder.userPhoto = (CustomizationCircleImageView) convertView.findViewById(R.id.comment_user_photo);
                holder.userName = (TextView) convertView.findViewById(R.id.comment_user_name);
                holder.commentTime = (TextView) convertView.findViewById(R.id.comment_time);
                holder.pics = (LinearLayout) convertView.findViewById(R.id.comment_pics);
                holder.commentText = (TextView) convertView.findViewById(R.id.comment_text);
                convertView.setTag(holder);
            }

            ViewHolder holder1 = (ViewHolder) convertView.getTag();
            ImageXUtlsLoader.getInstence(mContext).display(holder1.userPhoto, data.get(position).getMemberIcon(),
                    R.drawable.user_info_head_img, R.drawable.user_info_head_img);
            holder1.userName.setText(data.get(position).getMemberName());
            holder1.commentText.setText(data.get(position).getEvaluationContent());
            // Keeps only the text before the first space, for example the date part of a "date
            // time" value.
            holder1.commentTime.setText(data.get(position).getEvaluationTime().split(" ")[0]);
            // A reused row still holds the previous row's thumbnails, so they are removed before
            // the new ones are added.
            holder1.pics.removeAllViews();
            final List<String> pics = data.get(position).getImageUrl();
            // Shows at most three pictures. For example, with five URLs only indexes 0 to 2 get an
            // ImageView.
            for (int i = 0; i < pics.size() && i < 3; i++) {
                // The loop index is copied into a final local so that each click listener opens
                // its own picture.
                final int index = i;
                final ImageView pic = new ImageView(mContext);
                pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DisplayUtil.dip2px(60), DisplayUtil.dip2px(80));
                layoutParams.setMargins(DisplayUtil.dip2px(5), 0, DisplayUtil.dip2px(5), 0);
                pic.setLayoutParams(layoutParams);
                // The thumbnail loads the URL with THUMBNAIL_SUFFIX appended, while a click passes
                // the plain URL as "photo".
                ImageXUtlsLoader.getInstence(mContext).display(pic, pics.get(i) + THUMBNAIL_SUFFIX,
                        R.drawable.icon_image_default, R.drawable.icon_image_default);
                holder1.pics.addView(pic);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("photo", Uri.parse(pics.get(index)));
                        // Passes the bitmap currently shown in this thumbnail as the "thumbnail"
                        // extra.
                        intent.putExtra("thumbnail", ((BitmapDrawable) pic.getDrawable()).getBitmap());
                        startActivity(intent);
                    }
                });

            }
            return convertView;
        }
    }
}
