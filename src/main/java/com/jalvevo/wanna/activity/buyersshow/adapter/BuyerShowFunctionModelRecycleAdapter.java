/*
 * Feeds a RecyclerView of buyer-show posts by choosing one of four row layouts from how many
 * picture URLs a row has, then binding member, time, counts, description, unread badge, praise
 * state and pictures into it. Two sources run side by side: buyersShowFunctionBean supplies the
 * row count and every text field, while lists supplies the picture URLs for the same position, and
 * those decide the view type and fill the image views. getItemViewType, onCreateViewHolder and
 * onBindViewHolder route each row through its holder class to one of the set*Pic methods. Tapping
 * a picture fills the shared mThumbViewInfoList and opens a GPreviewBuilder preview; tapping the
 * header or like area calls startOtherActivity, which opens BuyersShowCommentDetailsActivity for a
 * result. Both the bean and lists must be set before binding, with one lists entry per returned
 * item.
 */
package com.jalvevo.wanna.activity.buyersshow.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.buyersshow.GPreviewBuilder;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyersShowFunctionBean;
import com.jalvevo.wanna.activity.buyersshow.enitity.ThumbViewInfo;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyersShowCommentDetailsActivity;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BuyerShowFunctionModelRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each view type code equals the picture count it handles, so rows of one to four pictures get
     * a type equal to their URL count.
     */
    private static final int TYPE_BUYER_SHOW_ONE_PIC = 1;   //买家秀  一图
    private static final int TYPE_BUYER_SHOW_TWO_PIC = 2;    //买家秀  两图
    private static final int TYPE_BUYER_SHOW_THREE_PIC = 3;    //买家秀  三图
    private static final int TYPE_BUYER_SHOW_FOUR_PIC = 4;    //买家秀  四图
    /**
     * Holds the same value 4 as TYPE_BUYER_SHOW_FOUR_PIC. Rows with more than four pictures, and
     * rows whose list is empty, therefore share the four-picture type, layout and holder.
     */
    private static final int TYPE_BUYER_SHOW_OTHER_PIC = 4;    //买家秀  四图以上

    /**
     * Source of the row count and of every text field. getItemCount reads its returnData, so it
     * must be set before the RecyclerView asks for the count; a null bean there throws
     * NullPointerException.
     */
    private BuyersShowFunctionBean buyersShowFunctionBean;   //数据源
    private Context context;
    /**
     * Replaced on each setOnePic and setTwoPic call by showPicurl split at commas, e.g. "a,b"
     * gives [a, b]. Arrays.asList returns a fixed-size list, so adding to it throws
     * UnsupportedOperationException.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Picture URLs per row, indexed by the same position as returnData. The size of each inner
     * list decides the view type, how many images are drawn, how the preview list is built and the
     * type extra sent to the detail page.
     */
    private ArrayList<List<String>> lists = new ArrayList<>();
    /**
     * One preview list shared by every picture click handler in every row. Each handler clears it,
     * refills it from lists and hands it to GPreviewBuilder, so it holds only the pictures of the
     * latest tap.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * The context is later cast to Activity for the preview builder and for
     * startActivityForResult, so a context that is not an Activity makes those taps throw
     * ClassCastException.
     */
    public BuyerShowFunctionModelRecycleAdapter(Context context) {
        this.context = context;
    }

    //初始化数据,刷新数据
    public void setBuyersShowFunctionBean(BuyersShowFunctionBean buyersShowFunctionBean) {
        // Replaces the whole row source. notifyDataSetChanged then rebinds every visible row,
        // which also replaces the click listeners and the positions they captured.
        this.buyersShowFunctionBean = buyersShowFunctionBean;
        notifyDataSetChanged();
    }

    public void setLists(ArrayList<List<String>> lists) {
        // The new lists must line up with the bean's returnData index by index. If it has fewer
        // entries than returnData, getItemViewType or a binder throws IndexOutOfBoundsException
        // for the first row past its end.
        this.lists = lists;
        notifyDataSetChanged();
    }

    //分页设置数据
    public void addDatas(BuyersShowFunctionBean items) {
        // Appends one page to the existing returnData, so setBuyersShowFunctionBean must have run
        // first or this throws NullPointerException. lists is not extended here, so setLists must
        // also supply the new rows' pictures before they are bound.
        buyersShowFunctionBean.getReturnData().addAll(items.getReturnData());
        notifyDataSetChanged();
    }

    //根据position得到不同的view各不相同种类
    @Override
    public int getItemViewType(int position) {
        // Maps the row's URL count to a type: 1, 2, 3 and 4 map to themselves, and any other
        // count, such as 0 or 7, falls through to TYPE_BUYER_SHOW_OTHER_PIC, which is also 4. The
        // count is read from lists, not from the bean.
        return lists.get(position).size() == 1 ? TYPE_BUYER_SHOW_ONE_PIC : lists.get(position).size() == 2 ? TYPE_BUYER_SHOW_TWO_PIC : lists.get(position).size() == 3 ? TYPE_BUYER_SHOW_THREE_PIC : lists.get(position).size() == 4 ? TYPE_BUYER_SHOW_FOUR_PIC : TYPE_BUYER_SHOW_OTHER_PIC;
    }

    //通过不同的view  通过不同的类型设计布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a type outside the four branches, and getItemViewType returns
        // nothing but 1 to 4.
        RecyclerView.ViewHolder holder = null;
        // Each layout is inflated with attachToRoot false, because RecyclerView attaches the row
        // itself; the parent is passed only so the layout params are read.
        if (viewType == TYPE_BUYER_SHOW_ONE_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_one_layout, parent, false);
            holder = new RecycleViewHolderOne(view);
        } else if (viewType == TYPE_BUYER_SHOW_TWO_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_two_layout, parent, false);
            holder = new RecycleViewHolderTwo(view);
        } else if (viewType == TYPE_BUYER_SHOW_THREE_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_three_layout, parent, false);
            holder = new RecycleViewHolderThree(view);
        } else if (viewType == TYPE_BUYER_SHOW_FOUR_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_four_layout, parent, false);
            holder = new RecycleViewHolderFour(view);
        } else if (viewType == TYPE_BUYER_SHOW_OTHER_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_four_layout, parent, false);
            holder = new RecycleViewHolderFour(view);
        }
        return holder;
    }


    //onBindViewHolder配合onCreateViewHolder使用,onCreateViewHolder得到的view  通过onBindViewHolder绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type, so rows of five or more pictures,
        // which received a RecycleViewHolderFour, are bound by setFourPic.
        if (holder instanceof RecycleViewHolderOne) {
            setOnePic((RecycleViewHolderOne) holder, position);//传递进来当前的position和viewHolder,用来控制展示
        } else if (holder instanceof RecycleViewHolderTwo) {
            setTwoPic((RecycleViewHolderTwo) holder, position);//传递进来当前的position和viewHolder,用来控制展示
        } else if (holder instanceof RecycleViewHolderThree) {
            setThreePic((RecycleViewHolderThree) holder, position);//传递进来当前的position和viewHolder,用来控制展示
        } else if (holder instanceof RecycleViewHolderFour) {
            setFourPic((RecycleViewHolderFour) holder, position);//传递进来当前的position和viewHolder,用来控制展示
        } else if (holder instanceof RecycleViewHolderOther) {
            setFourPic((RecycleViewHolderFour) holder, position);//传递进来当前的position和viewHolder,用来控制展示
        }
    }

    //获取列表条目总数
    @Override
    public int getItemCount() {
        // The count comes from the bean, not from lists, so lists must hold at least this many
        // entries or binding the extra rows fails.
        return buyersShowFunctionBean.getReturnData().size();
    }


    //获取当前条目的id  就是position位置
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows before it are added
        // or removed.
        return position;
    }


    /***
     * 视图持有者   只含一图的ViewHolder
     */
    public class RecycleViewHolderOne extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once in the constructor so each bind only sets values. praise_count
         * and iv_praise are public, so code outside this adapter holding the holder can update the
         * praise display.
         */
        CustomizationCircleImageView customizationCircleImageView;//头像
        TextView tv_buyers_show_name; //名字
        TextView tv_buyers_show_time;//时间
        public TextView praise_count;//点赞个数
        TextView comments_count; //评论个数
        TextView tv_describe;//描述
        ImageView iv_show_pic;//买家秀图片
        LinearLayout ll_buyersShow;//无图点赞评论布局
        public ImageView iv_praise;//点赞标记
        RelativeLayout rl_one_head;//头部
        LinearLayout ll_like;
        TextView buyer_show_notice_num;

        public RecycleViewHolderOne(View itemView) {
            super(itemView);
            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_show_pic = (ImageView) itemView.findViewById(R.id.iv_one_pic);
            ll_buyersShow = (LinearLayout) itemView.findViewById(R.id.ll_buyersShow);
            iv_praise = (ImageView) itemView.findViewById(R.id.iv_praise);
            // Keeps the layout's own praise icon as the tag, so setOnePic can restore it with
            // getTag when a reused holder shows a row that is not praised.
            iv_praise.setTag(iv_praise.getDrawable());
            rl_one_head = (RelativeLayout) itemView.findViewById(R.id.rl_one_head);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            buyer_show_notice_num = (TextView) itemView.findViewById(R.id.buyer_show_notice_num);
        }
    }


    /***
     * 视图持有者   只含两图的ViewHolder
     */
    public class RecycleViewHolderTwo extends RecyclerView.ViewHolder {//两张图的ViewHolder

        /**
         * Same view ids as the one-picture row, except that the head is rl_head and the pictures
         * are iv_one_pic and iv_two_pic.
         */
        CustomizationCircleImageView customizationCircleImageView;//头像
        TextView tv_buyers_show_name; //名字
        TextView tv_buyers_show_time;//时间
        TextView praise_count;//点赞个数
        TextView comments_count; //评论个数
        TextView tv_describe;//描述
        ImageView iv_show_one;//买家秀图片1
        ImageView iv_show_two;//买家秀图片2
        LinearLayout ll_buyersShow;//无图点赞评论布局
        ImageView iv_praise; //点赞图片.
        RelativeLayout rl_head;//头部
        LinearLayout ll_like;
        TextView buyer_show_notice_num;

        public RecycleViewHolderTwo(View itemView) {
            super(itemView);

            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_show_one = (ImageView) itemView.findViewById(R.id.iv_one_pic);
            iv_show_two = (ImageView) itemView.findViewById(R.id.iv_two_pic);
            ll_buyersShow = (LinearLayout) itemView.findViewById(R.id.ll_buyersShow);
            iv_praise = (ImageView) itemView.findViewById(R.id.iv_praise);
            // Same tag use as the one-picture holder: the original icon is kept for setTwoPic's
            // not-praised branch.
            iv_praise.setTag(iv_praise.getDrawable());
            rl_head = (RelativeLayout) itemView.findViewById(R.id.rl_head);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            buyer_show_notice_num = (TextView) itemView.findViewById(R.id.buyer_show_notice_num);

        }
    }

    /***
     * 视图持有者   只含三图的ViewHolder
     */
    public class RecycleViewHolderThree extends RecyclerView.ViewHolder {//三张图的ViewHolder

        /**
         * Three-picture row views; the third image is iv_three_pic and the head is rl_three_head,
         * which setThreePic wires to the detail page.
         */
        CustomizationCircleImageView customizationCircleImageView;//头像
        TextView tv_buyers_show_name; //名字
        TextView tv_buyers_show_time;//时间
        TextView praise_count;//点赞个数
        TextView comments_count; //评论个数
        TextView tv_describe;//描述
        ImageView iv_show_one;//买家秀图片1
        ImageView iv_show_two;//买家秀图片2
        LinearLayout ll_buyersShow;//无图点赞评论布局
        ImageView iv_praise; //点赞图片.
        ImageView iv_three_pic;//买家秀图片3
        RelativeLayout rl_three_head;
        LinearLayout ll_like;
        TextView buyer_show_notice_num;

        public RecycleViewHolderThree(View itemView) {
            super(itemView);
            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_show_one = (ImageView) itemView.findViewById(R.id.iv_one_pic);
            iv_show_two = (ImageView) itemView.findViewById(R.id.iv_two_pic);
            ll_buyersShow = (LinearLayout) itemView.findViewById(R.id.ll_buyersShow);
            iv_praise = (ImageView) itemView.findViewById(R.id.iv_praise);
            // Stores the original praise icon so setThreePic can put it back on a reused holder.
            iv_praise.setTag(iv_praise.getDrawable());
            iv_three_pic = (ImageView) itemView.findViewById(R.id.iv_three_pic);
            rl_three_head = (RelativeLayout) itemView.findViewById(R.id.rl_three_head);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            buyer_show_notice_num = (TextView) itemView.findViewById(R.id.buyer_show_notice_num);
        }
    }


    /***
     * 视图持有者   只含四图的ViewHolder
     */
    public class RecycleViewHolderFour extends RecyclerView.ViewHolder {


        /**
         * Used for rows of four pictures and for every row of more than four, since
         * onCreateViewHolder builds this holder for type 4; only four image views exist, so extra
         * URLs are not drawn in the row.
         */
        CustomizationCircleImageView customizationCircleImageView;//头像
        TextView tv_buyers_show_name; //名字
        TextView tv_buyers_show_time;//时间
        TextView praise_count;//点赞个数
        TextView comments_count; //评论个数
        TextView tv_describe;//描述
        ImageView iv_show_one;//买家秀图片1
        ImageView iv_show_two;//买家秀图片2
        LinearLayout ll_buyersShow;//无图点赞评论布局
        ImageView iv_praise; //点赞图片.
        ImageView iv_three_pic;//买家秀图片3
        ImageView iv_four_pic;//买家秀图片4
        RelativeLayout rl_four_head;
        LinearLayout ll_like;
        TextView buyer_show_notice_num;

        public RecycleViewHolderFour(View itemView) {
            super(itemView);

            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_show_one = (ImageView) itemView.findViewById(R.id.iv_one_pic);
            iv_show_two = (ImageView) itemView.findViewById(R.id.iv_two_pic);
            ll_buyersShow = (LinearLayout) itemView.findViewById(R.id.ll_buyersShow);
            iv_praise = (ImageView) itemView.findViewById(R.id.iv_praise);
            // Stores the original praise icon so setFourPic can put it back on a reused holder.
            iv_praise.setTag(iv_praise.getDrawable());
            iv_three_pic = (ImageView) itemView.findViewById(R.id.iv_three_pic);
            iv_four_pic = (ImageView) itemView.findViewById(R.id.iv_four_pic);
            rl_four_head = (RelativeLayout) itemView.findViewById(R.id.rl_four_head);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            buyer_show_notice_num = (TextView) itemView.findViewById(R.id.buyer_show_notice_num);
        }
    }


    /***
     * 视图持有者   只含四图以上的ViewHolder
     */
    public class RecycleViewHolderOther extends RecyclerView.ViewHolder {//四张图以上的ViewHolder

        CustomizationCircleImageView customizationCircleImageView;//头像
        TextView tv_buyers_show_name; //名字
        TextView tv_buyers_show_time;//时间
        TextView praise_count;//点赞个数
        TextView comments_count; //评论个数
        TextView tv_describe;//描述
        ImageView iv_show_one;//买家秀图片1
        ImageView iv_show_two;//买家秀图片2
        LinearLayout ll_buyersShow;//无图点赞评论布局
        ImageView iv_praise; //点赞图片.
        ImageView iv_three_pic;//买家秀图片3
        ImageView iv_four_pic;//买家秀图片4
        RelativeLayout rl_four_head;
        LinearLayout ll_like;
        TextView buyer_show_notice_num;

        public RecycleViewHolderOther(View itemView) {
            super(itemView);

            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_show_one = (ImageView) itemView.findViewById(R.id.iv_one_pic);
            iv_show_two = (ImageView) itemView.findViewById(R.id.iv_two_pic);
            ll_buyersShow = (LinearLayout) itemView.findViewById(R.id.ll_buyersShow);
            iv_praise = (ImageView) itemView.findViewById(R.id.iv_praise);
            iv_three_pic = (ImageView) itemView.findViewById(R.id.iv_three_pic);
            iv_four_pic = (ImageView) itemView.findViewById(R.id.iv_four_pic);
            rl_four_head = (RelativeLayout) itemView.findViewById(R.id.rl_four_head);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            buyer_show_notice_num = (TextView) itemView.findViewById(R.id.buyer_show_notice_num);

        }
    }

    /************************************************************** private method *****************************************************************************************/

    /**
     * 处理一张轮播图的数据
     *
     * @param holderOne
     * @param position
     */
    private void setOnePic(RecycleViewHolderOne holderOne, final int position) {
        // Text fields come from returnData at position while the picture comes from lists at the
        // same position, so both must describe the same post.
        ImageDownloader.getInstance(context).displayImage(buyersShowFunctionBean.getReturnData().get(position).getMemberIcon(), holderOne.customizationCircleImageView);
        holderOne.tv_buyers_show_name.setText(buyersShowFunctionBean.getReturnData().get(position).getMemberName());
        // Shows the first ten characters of showTime, e.g. a value shaped "YYYY-MM-DD hh:mm:ss"
        // becomes "YYYY-MM-DD". A value shorter than ten characters throws
        // StringIndexOutOfBoundsException, and null throws NullPointerException.
        holderOne.tv_buyers_show_time.setText(buyersShowFunctionBean.getReturnData().get(position).getShowTime().substring(0,10));
        // Appending "" turns the count into a String for setText; if the count is an int, passing
        // it bare would select setText(int), which treats the number as a string resource id.
        holderOne.comments_count.setText(buyersShowFunctionBean.getReturnData().get(position).getCommentCount() + "");
        holderOne.tv_describe.setText(buyersShowFunctionBean.getReturnData().get(position).getShowDesc());
        // Split at commas, so "a" gives a one-element list and "a,,b" gives [a, , b] with an empty
        // middle entry; a null showPicurl throws NullPointerException here.
        picList = Arrays.asList(buyersShowFunctionBean.getReturnData().get(position).getShowPicurl().split(","));
        // Only the first URL is drawn, since this layout has one image view; a row here has
        // exactly one URL, so get(0) is in range.
        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(0), holderOne.iv_show_pic);
        LogUtil.e("lists--->" + lists.get(position).get(0));

        LogUtil.e("----is->" + buyersShowFunctionBean.getReturnData().get(position).getIsPraise());//在此判断 isPraise是否为Y
        holderOne.praise_count.setText(buyersShowFunctionBean.getReturnData().get(position).getPraiseCount() + "");


        // The badge is shown for rows with unread items and hidden for the rest, so a recycled
        // holder does not keep a badge from an earlier row.
        if (buyersShowFunctionBean.getReturnData().get(position).getUnReadCount() > 0) {
            holderOne.buyer_show_notice_num.setVisibility(View.VISIBLE);
            holderOne.buyer_show_notice_num.setText(buyersShowFunctionBean.getReturnData().get(position).getUnReadCount() + "");
        } else {
            holderOne.buyer_show_notice_num.setVisibility(View.GONE);
        }


        // A row not praised gets the layout's own icon back, so a reused holder does not keep
        // ispraise_select. A null isPraise throws NullPointerException.
        if (buyersShowFunctionBean.getReturnData().get(position).getIsPraise().equals("Y")) {
            // The selected icon is set by resource id, while the other branch restores the
            // Drawable saved as the tag in the holder constructor.
            holderOne.iv_praise.setImageResource(R.drawable.ispraise_select);
        } else {
            holderOne.iv_praise.setImageDrawable((Drawable) holderOne.iv_praise.getTag());
        }

        // position is the final parameter captured at this bind. It stays valid because every data
        // change in this adapter calls notifyDataSetChanged, which rebinds the row and replaces
        // this listener.
        holderOne.iv_show_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the handler's own work; every
                // listener in this adapter starts with this call.
                VdsAgent.onClick(this, v);
                // Cleared first because the list is shared by all handlers in all rows; without
                // it, entries from earlier taps would precede this row's pictures.
                mThumbViewInfoList.clear();
                // A row bound here has exactly one URL, so this branch does not run; with more
                // URLs it would add only the first, since the loop stops at 1.
                if (lists.get(position).size() > 1) {
                    for (int i = 0; i < 1; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    // The preview gets the Activity, the list, a start index and a dot indicator,
                    // and start launches it.
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    // Adds get(0) once per URL; for the single URL of a one-picture row that gives
                    // one entry, opened at index 0.
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(0));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });

        // The header and the like area both open the detail page for this row; the same pair of
        // listeners is set in every binder.
        holderOne.rl_one_head.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startOtherActivity(position); //调整到详情页
            }
        });

        holderOne.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startOtherActivity(position); //调整到详情页
            }
        });


    }

    /***
     * 处理两张图的数据
     *
     * @param holderTwo
     * @param position
     */
    private void setTwoPic(RecycleViewHolderTwo holderTwo, final int position) {

        // Binds the same text fields, badge and praise state as setOnePic, then two pictures; a
        // row here has exactly two URLs, so get(0) and get(1) are in range.
        ImageDownloader.getInstance(context).displayImage(buyersShowFunctionBean.getReturnData().get(position).getMemberIcon(), holderTwo.customizationCircleImageView);
        holderTwo.tv_buyers_show_name.setText(buyersShowFunctionBean.getReturnData().get(position).getMemberName());
        holderTwo.tv_buyers_show_time.setText(buyersShowFunctionBean.getReturnData().get(position).getShowTime().substring(0, 10));
        holderTwo.comments_count.setText(buyersShowFunctionBean.getReturnData().get(position).getCommentCount() + "");
        holderTwo.tv_describe.setText(buyersShowFunctionBean.getReturnData().get(position).getShowDesc());
        picList = Arrays.asList(buyersShowFunctionBean.getReturnData().get(position).getShowPicurl().split(","));

        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(0), holderTwo.iv_show_one);
        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(1), holderTwo.iv_show_two);

        LogUtil.e("----is->" + buyersShowFunctionBean.getReturnData().get(position).getIsPraise());//在此判断 isPraise是否为Y
        holderTwo.praise_count.setText(buyersShowFunctionBean.getReturnData().get(position).getPraiseCount() + "");
        // Same badge rule as setOnePic: shown with the number only for a positive unread count,
        // hidden otherwise so a reused holder drops an old badge.
        if (buyersShowFunctionBean.getReturnData().get(position).getUnReadCount() > 0) {
            holderTwo.buyer_show_notice_num.setVisibility(View.VISIBLE);
            holderTwo.buyer_show_notice_num.setText(buyersShowFunctionBean.getReturnData().get(position).getUnReadCount() + "");
        } else {
            holderTwo.buyer_show_notice_num.setVisibility(View.GONE);
        }

        // Same praise rule as setOnePic: "Y" gets the selected icon, anything else gets the
        // original icon kept in the tag.
        if (buyersShowFunctionBean.getReturnData().get(position).getIsPraise().equals("Y")) {
            holderTwo.iv_praise.setImageResource(R.drawable.ispraise_select);
        } else {
            holderTwo.iv_praise.setImageDrawable((Drawable) holderTwo.iv_praise.getTag());
        }
        // rl_head is this layout's header id; the three- and four-picture layouts use
        // rl_three_head and rl_four_head.
        holderTwo.rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startOtherActivity(position); //调整到详情页
            }
        });
        holderTwo.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startOtherActivity(position); //调整到详情页
            }
        });

        // Both picture taps build the same preview list and differ only in the start index. A
        // two-URL row takes the else branch, adds both URLs and opens at index 0 here.
        holderTwo.iv_show_one.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                // More than two URLs would cap the list at the first two and open at index 0; rows
                // of this type have exactly two.
                if (lists.get(position).size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });

        // Same list as the first picture, but the else branch opens at index 1, so with URLs [a,
        // b] the preview starts on b, the tapped image.
        holderTwo.iv_show_two.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                if (lists.get(position).size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(1)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });


    }

    /***
     * 处理三张图的数据
     *
     * @param holderThree
     * @param position
     */
    private void setThreePic(RecycleViewHolderThree holderThree, final int position) {
        // A three-picture row has exactly three URLs in lists, so indexes 0 to 2 are in range.
        // picList is not reassigned here, unlike in the one- and two-picture binders.
        ImageDownloader.getInstance(context).displayImage(buyersShowFunctionBean.getReturnData().get(position).getMemberIcon(), holderThree.customizationCircleImageView);
        holderThree.tv_buyers_show_name.setText(buyersShowFunctionBean.getReturnData().get(position).getMemberName());
        holderThree.tv_buyers_show_time.setText(buyersShowFunctionBean.getReturnData().get(position).getShowTime().substring(0, 10));
        holderThree.comments_count.setText(buyersShowFunctionBean.getReturnData().get(position).getCommentCount() + "");
        holderThree.tv_describe.setText(buyersShowFunctionBean.getReturnData().get(position).getShowDesc());
        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(0), holderThree.iv_show_one);
        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(1), holderThree.iv_show_two);
        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(2), holderThree.iv_three_pic);

        LogUtil.e("----is->" + buyersShowFunctionBean.getReturnData().get(position).getIsPraise());//在此判断 isPraise是否为Y
        holderThree.praise_count.setText(buyersShowFunctionBean.getReturnData().get(position).getPraiseCount() + "");
        if (buyersShowFunctionBean.getReturnData().get(position).getUnReadCount() > 0) {
            holderThree.buyer_show_notice_num.setVisibility(View.VISIBLE);
            holderThree.buyer_show_notice_num.setText(buyersShowFunctionBean.getReturnData().get(position).getUnReadCount() + "");
        } else {
            holderThree.buyer_show_notice_num.setVisibility(View.GONE);
        }

        if (buyersShowFunctionBean.getReturnData().get(position).getIsPraise().equals("Y")) {
            holderThree.iv_praise.setImageResource(R.drawable.ispraise_select);
        } else {
            holderThree.iv_praise.setImageDrawable((Drawable) holderThree.iv_praise.getTag());
        }

        // rl_three_head is this layout's header; tapping it or the like area opens the detail page
        // with type 3.
        holderThree.rl_three_head.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startOtherActivity(position); //调整到详情页
            }
        });
        holderThree.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startOtherActivity(position); //调整到详情页
            }
        });

        // The three picture taps share one pattern: with three URLs the else branch adds all three
        // and opens at index 0, 1 or 2 for the first, second or third image.
        holderThree.iv_show_one.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                // For more than three URLs this branch keeps the first three and opens at index 0;
                // rows of this type have exactly three.
                if (lists.get(position).size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });

        // Same list as the first picture; the else branch opens at index 1, the tapped second
        // image.
        holderThree.iv_show_two.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                if (lists.get(position).size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(1)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });

        // Same list again; the else branch opens at index 2, so with URLs [a, b, c] the preview
        // starts on c.
        holderThree.iv_three_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                if (lists.get(position).size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(2)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });


    }

    /***
     * 处理四张图的数据
     *
     * @param holderFour
     * @param position
     */
    private void setFourPic(RecycleViewHolderFour holderFour, final int position) {
        // Handles rows with four or more URLs, since type 4 covers both; only get(0) to get(3) are
        // drawn, so a six-URL row shows its first four pictures. An empty lists entry also maps to
        // type 4 and makes get(0) throw IndexOutOfBoundsException.
        ImageDownloader.getInstance(context).displayImage(buyersShowFunctionBean.getReturnData().get(position).getMemberIcon(), holderFour.customizationCircleImageView);
        holderFour.tv_buyers_show_name.setText(buyersShowFunctionBean.getReturnData().get(position).getMemberName());
        holderFour.tv_buyers_show_time.setText(buyersShowFunctionBean.getReturnData().get(position).getShowTime().substring(0, 10));
        holderFour.comments_count.setText(buyersShowFunctionBean.getReturnData().get(position).getCommentCount() + "");
        holderFour.tv_describe.setText(buyersShowFunctionBean.getReturnData().get(position).getShowDesc());
        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(0), holderFour.iv_show_one);
        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(1), holderFour.iv_show_two);
        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(2), holderFour.iv_three_pic);
        ImageDownloader.getInstance(context).displayImage(lists.get(position).get(3), holderFour.iv_four_pic);

        LogUtil.e("----is->" + buyersShowFunctionBean.getReturnData().get(position).getIsPraise());//在此判断 isPraise是否为Y
        holderFour.praise_count.setText(buyersShowFunctionBean.getReturnData().get(position).getPraiseCount() + "");
        if (buyersShowFunctionBean.getReturnData().get(position).getUnReadCount() > 0) {
            holderFour.buyer_show_notice_num.setVisibility(View.VISIBLE);
            holderFour.buyer_show_notice_num.setText(buyersShowFunctionBean.getReturnData().get(position).getUnReadCount() + "");
        } else {
            holderFour.buyer_show_notice_num.setVisibility(View.GONE);
        }

        if (buyersShowFunctionBean.getReturnData().get(position).getIsPraise().equals("Y")) {
            holderFour.iv_praise.setImageResource(R.drawable.ispraise_select);
        } else {
            holderFour.iv_praise.setImageDrawable((Drawable) holderFour.iv_praise.getTag());
        }

        // rl_four_head is this layout's header; for rows of five to ten URLs startOtherActivity
        // still sends type 4.
        holderFour.rl_four_head.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startOtherActivity(position); //调整到详情页
            }
        });

        holderFour.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startOtherActivity(position); //调整到详情页
            }
        });

        // With exactly four URLs the else branch adds all four and opens at index 0. With more
        // than four, this first-picture handler keeps the first four URLs and opens at index 0.
        holderFour.iv_show_one.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                if (lists.get(position).size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });

        // With more than four URLs the second, third and fourth picture handlers add the first
        // five URLs: for six URLs the preview holds URLs 0 to 4 and opens here at index 1. With
        // exactly four, all four are added and it opens at index 1.
        holderFour.iv_show_two.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                if (lists.get(position).size() > 4) {
                    // The loop bound is five, and the branch runs only when the size is above
                    // four, so get(0) to get(4) are in range.
                    for (int i = 0; i < 5; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(1)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(1)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });

        // Opens at index 2 in both branches, so a four-URL row starts the preview on its third
        // URL.
        holderFour.iv_three_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                if (lists.get(position).size() > 4) {
                    for (int i = 0; i < 5; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(2)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(2)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });

        // Opens at index 3 in both branches, the fourth picture; for a row of five or more the
        // preview list holds five URLs, so index 3 is in range.
        holderFour.iv_four_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                if (lists.get(position).size() > 4) {
                    for (int i = 0; i < 5; i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(3)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } else {
                    for (int i = 0; i < lists.get(position).size(); i++) {
                        ThumbViewInfo info = new ThumbViewInfo(lists.get(position).get(i));
                        mThumbViewInfoList.add(info);
                    }
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(3)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });
    }

    /**
     * 调整到详情页面
     *
     * @param position
     */
    private void startOtherActivity(int position) {
        // Builds the extras for BuyersShowCommentDetailsActivity from this row's returnData
        // fields; url is the whole comma-separated showPicurl, not the split lists entry.
        Intent intent = new Intent();
        // Switches on the lists size: sizes 1 to 4 send that size as type, 5 to 10 send 4, and any
        // other size, such as 0 or 11, matches no case, so the intent is started with no extras.
        switch (lists.get(position).size()) {
            case 1:
                intent.putExtra("type", 1);
                intent.putExtra("icon", buyersShowFunctionBean.getReturnData().get(position).getMemberIcon());
                intent.putExtra("name", buyersShowFunctionBean.getReturnData().get(position).getMemberName());
                intent.putExtra("time", buyersShowFunctionBean.getReturnData().get(position).getShowTime());
                // praiseCount and commentsCount are sent as Strings by prefixing "", so the
                // receiver must read them with getStringExtra, not getIntExtra.
                intent.putExtra("praiseCount", "" + buyersShowFunctionBean.getReturnData().get(position).getPraiseCount());
                intent.putExtra("commentsCount", "" + buyersShowFunctionBean.getReturnData().get(position).getCommentCount());
                intent.putExtra("describe", buyersShowFunctionBean.getReturnData().get(position).getShowDesc());
                intent.putExtra("url", buyersShowFunctionBean.getReturnData().get(position).getShowPicurl());
                intent.putExtra("memberId", buyersShowFunctionBean.getReturnData().get(position).getMemberId());
                intent.putExtra("buyerShowId", buyersShowFunctionBean.getReturnData().get(position).getBuyerShowId());
                intent.putExtra("isPraise",buyersShowFunctionBean.getReturnData().get(position).getIsPraise());
                // position is sent as an int, the adapter index of the tapped row at the time its
                // listener was bound.
                intent.putExtra("position", position);
                break;
            case 2:
                intent.putExtra("type", 2);
                intent.putExtra("icon", buyersShowFunctionBean.getReturnData().get(position).getMemberIcon());
                intent.putExtra("name", buyersShowFunctionBean.getReturnData().get(position).getMemberName());
                intent.putExtra("time", buyersShowFunctionBean.getReturnData().get(position).getShowTime());
                intent.putExtra("praiseCount", "" + buyersShowFunctionBean.getReturnData().get(position).getPraiseCount());
                intent.putExtra("commentsCount", "" + buyersShowFunctionBean.getReturnData().get(position).getCommentCount());
                intent.putExtra("describe", buyersShowFunctionBean.getReturnData().get(position).getShowDesc());
                intent.putExtra("url", buyersShowFunctionBean.getReturnData().get(position).getShowPicurl());
                intent.putExtra("memberId", buyersShowFunctionBean.getReturnData().get(position).getMemberId());
                intent.putExtra("buyerShowId", buyersShowFunctionBean.getReturnData().get(position).getBuyerShowId());
                intent.putExtra("isPraise",buyersShowFunctionBean.getReturnData().get(position).getIsPraise());
                intent.putExtra("position", position);
                break;
            case 3:
                intent.putExtra("type", 3);
                intent.putExtra("icon", buyersShowFunctionBean.getReturnData().get(position).getMemberIcon());
                intent.putExtra("name", buyersShowFunctionBean.getReturnData().get(position).getMemberName());
                intent.putExtra("time", buyersShowFunctionBean.getReturnData().get(position).getShowTime());
                intent.putExtra("praiseCount", "" + buyersShowFunctionBean.getReturnData().get(position).getPraiseCount());
                intent.putExtra("commentsCount", "" + buyersShowFunctionBean.getReturnData().get(position).getCommentCount());
                intent.putExtra("describe", buyersShowFunctionBean.getReturnData().get(position).getShowDesc());
                intent.putExtra("url", buyersShowFunctionBean.getReturnData().get(position).getShowPicurl());
                intent.putExtra("memberId", buyersShowFunctionBean.getReturnData().get(position).getMemberId());
                intent.putExtra("buyerShowId", buyersShowFunctionBean.getReturnData().get(position).getBuyerShowId());
                intent.putExtra("isPraise",buyersShowFunctionBean.getReturnData().get(position).getIsPraise());
                intent.putExtra("position", position);
                break;
            case 4:
                intent.putExtra("type", 4);
                intent.putExtra("icon", buyersShowFunctionBean.getReturnData().get(position).getMemberIcon());
                intent.putExtra("name", buyersShowFunctionBean.getReturnData().get(position).getMemberName());
                intent.putExtra("time", buyersShowFunctionBean.getReturnData().get(position).getShowTime());
                intent.putExtra("praiseCount", "" + buyersShowFunctionBean.getReturnData().get(position).getPraiseCount());
                intent.putExtra("commentsCount", "" + buyersShowFunctionBean.getReturnData().get(position).getCommentCount());
                intent.putExtra("describe", buyersShowFunctionBean.getReturnData().get(position).getShowDesc());
                intent.putExtra("url", buyersShowFunctionBean.getReturnData().get(position).getShowPicurl());
                intent.putExtra("memberId", buyersShowFunctionBean.getReturnData().get(position).getMemberId());
                intent.putExtra("buyerShowId", buyersShowFunctionBean.getReturnData().get(position).getBuyerShowId());
                intent.putExtra("isPraise",buyersShowFunctionBean.getReturnData().get(position).getIsPraise());
                intent.putExtra("position", position);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                // Rows of five to ten URLs send type 4, the same as four-picture rows, matching
                // the four-picture layout they are shown in.
                intent.putExtra("type", 4);
                intent.putExtra("icon", buyersShowFunctionBean.getReturnData().get(position).getMemberIcon());
                intent.putExtra("name", buyersShowFunctionBean.getReturnData().get(position).getMemberName());
                intent.putExtra("time", buyersShowFunctionBean.getReturnData().get(position).getShowTime());
                intent.putExtra("praiseCount", "" + buyersShowFunctionBean.getReturnData().get(position).getPraiseCount());
                intent.putExtra("commentsCount", "" + buyersShowFunctionBean.getReturnData().get(position).getCommentCount());
                intent.putExtra("describe", buyersShowFunctionBean.getReturnData().get(position).getShowDesc());
                intent.putExtra("url", buyersShowFunctionBean.getReturnData().get(position).getShowPicurl());
                intent.putExtra("memberId", buyersShowFunctionBean.getReturnData().get(position).getMemberId());
                intent.putExtra("buyerShowId", buyersShowFunctionBean.getReturnData().get(position).getBuyerShowId());
                intent.putExtra("isPraise",buyersShowFunctionBean.getReturnData().get(position).getIsPraise());
                intent.putExtra("position", position);
                break;

        }
        // Request code 100 marks this launch when the result reaches the hosting Activity's
        // onActivityResult; the cast requires the constructor's context to be that Activity.
        intent.setClass(context, BuyersShowCommentDetailsActivity.class);
        ((Activity) context).startActivityForResult(intent, 100);
    }


}
