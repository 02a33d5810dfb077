/*
 * Shows weekly buyer-show entries from one BuyerShowWeekMonthBean in a RecyclerView, picking one
 * of four row layouts by how many picture URLs each entry has. getItemViewType turns the URL count
 * into a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder passes the holder to a per-layout binder that fills avatar, name, dates,
 * counts, ranking title, praise icon and pictures. Every count and bind reads the bean directly,
 * so setBuyersShowFunctionBean has to run before the list is shown, and addDatas appends to that
 * same list. A picture tap refills the shared mThumbViewInfoList and opens a GPreviewBuilder
 * preview, while header and like taps go through startOtherActivity to the comment detail screen.
 * Both paths cast the stored Context to Activity.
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

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.buyersshow.GPreviewBuilder;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyerShowWeekMonthBean;
import com.jalvevo.wanna.activity.buyersshow.enitity.ThumbViewInfo;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyersShowCommentDetailsActivity;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-row cache of its own. Each bind reads the entry at its position from
 * showWeekMonthBean, so a change to that list shows up only after one of the notifyDataSetChanged
 * calls below redraws the rows.
 */
public class BuyerShowWeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The single source for item count, view type and every bound value. It is null until
     * setBuyersShowFunctionBean runs, so getItemCount, getItemViewType and addDatas throw
     * NullPointerException if they are reached before then.
     */
    private BuyerShowWeekMonthBean showWeekMonthBean;

    /**
     * Used as the ImageDownloader context and, cast to Activity, to start the preview and detail
     * screens. A Context that is not an Activity throws ClassCastException on the first picture,
     * header or like tap.
     */
    private Context context;
    /**
     * Each type code equals the picture count it stands for: an entry with two URLs gets type 2,
     * which onCreateViewHolder maps to the two-picture layout.
     */
    private static final int TYPE_BUYER_SHOW_ONE_PIC = 1;
    private static final int TYPE_BUYER_SHOW_TWO_PIC = 2;
    private static final int TYPE_BUYER_SHOW_THREE_PIC = 3;
    private static final int TYPE_BUYER_SHOW_FOUR_PIC = 4;
    /**
     * Has the same value as TYPE_BUYER_SHOW_FOUR_PIC. Every count other than 1, 2 or 3 therefore
     * becomes view type 4 and is inflated and bound with the four-picture layout and holder. For
     * example, six URLs give type 4.
     */
    private static final int TYPE_BUYER_SHOW_OTHER_PIC = 4;
    /**
     * Overwritten on every getItemViewType call with the URL count of the position being typed. It
     * holds the value for whichever position was asked about last, not for any fixed row.
     */
    int monthSize;

    /**
     * Starts empty and is replaced wholesale by setLists, which stores the caller's list reference
     * rather than a copy.
     */
    private ArrayList<List<String>> lists = new ArrayList<>();
    /**
     * Scratch list shared by every picture click handler. Each handler clears it and refills it
     * from the tapped entry before passing it to GPreviewBuilder, so at any time it holds only the
     * pictures of the most recent tap.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * Sets only the context. The data arrives later through setBuyersShowFunctionBean, which must
     * happen before the RecyclerView first asks for the item count.
     */
    public BuyerShowWeekAdapter( Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's bean reference and redraws every row. Later edits the caller makes to the
     * same bean therefore reach the screen on the next notify, and addDatas appends into this same
     * object.
     */
    public void setBuyersShowFunctionBean(BuyerShowWeekMonthBean showWeekMonthBean) {
        this.showWeekMonthBean = showWeekMonthBean;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list as is and redraws all rows with notifyDataSetChanged.
     */
    public void setLists(ArrayList<List<String>> lists){
        this.lists=lists;
        notifyDataSetChanged();
    }
    /**
     * Appends the new entries to the end of the current list instead of replacing it, so
     * setBuyersShowFunctionBean must have run first. Entries already shown keep their positions,
     * and the new ones follow them. The full-data notify rebinds every row, which also resets each
     * row's captured click position.
     */
    public void addDatas(BuyerShowWeekMonthBean items) {
        this.showWeekMonthBean.getReturnData().addAll(items.getReturnData());
        notifyDataSetChanged();
    }

    /**
     * RecyclerView calls this before creating or reusing a holder. The returned code decides which
     * layout a position gets and which binder fills it.
     */
    @Override
    public int getItemViewType(int position) {
        // The row type depends only on the size of the entry's URL list. For example, an entry
        // with three URLs stores 3 here.
        monthSize = showWeekMonthBean.getReturnData().get(position).getUrlList().size();
        // Nested conditionals map 1 to 1, 2 to 2, 3 to 3 and 4 to 4. Any other count, such as 0 or
        // 5, falls to TYPE_BUYER_SHOW_OTHER_PIC, whose value is also 4. The method can therefore
        // return only 1 to 4.
        return monthSize==1?TYPE_BUYER_SHOW_ONE_PIC : monthSize==2? TYPE_BUYER_SHOW_TWO_PIC :monthSize==3?TYPE_BUYER_SHOW_THREE_PIC:monthSize==4?TYPE_BUYER_SHOW_FOUR_PIC:TYPE_BUYER_SHOW_OTHER_PIC;
    }

    /**
     * Builds one holder class per view type. Since getItemViewType returns only 1 to 4, one of the
     * first four branches always assigns holder, and RecycleViewHolderFour serves every count that
     * is not 1, 2 or 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
       // Starts as null and is set by whichever branch matches the view type.
       RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BUYER_SHOW_ONE_PIC) {
            // Inflating with the parent and false gives the row the parent's layout params without
            // attaching it, since RecyclerView attaches rows itself. Each layout must contain the
            // view ids the holder constructor looks up.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_one_layout, parent, false);
            holder = new RecycleViewHolderOne(view);
        } else if (viewType ==TYPE_BUYER_SHOW_TWO_PIC ) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_two_layout, parent, false);
            holder = new RecycleViewHolderTwo(view);
        }else if(viewType ==TYPE_BUYER_SHOW_THREE_PIC){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_three_layout, parent, false);
            holder = new RecycleViewHolderThree(view);
        }else if(viewType ==TYPE_BUYER_SHOW_FOUR_PIC){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_four_layout, parent, false);
            holder = new RecycleViewHolderFour(view);
        }else if(viewType ==TYPE_BUYER_SHOW_OTHER_PIC){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_four_layout, parent, false);
            holder = new RecycleViewHolderFour(view);
        }
        return holder;
    }


    /**
     * Dispatches on the holder's runtime class. onCreateViewHolder builds only One to Four
     * holders, so one of the first four branches handles each bind, and the binder re-reads the
     * entry at the given position.
     */
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof RecycleViewHolderOne){
            setOnePic((RecycleViewHolderOne) holder, position);
        }else if(holder instanceof RecycleViewHolderTwo){
            setTwoPic((RecycleViewHolderTwo)holder,position);
        }else if(holder instanceof RecycleViewHolderThree){
            setThreePic((RecycleViewHolderThree) holder,position);
        }else if(holder instanceof RecycleViewHolderFour){
            setFourPic((RecycleViewHolderFour)holder,position);
        }else if(holder instanceof RecycleViewHolderOther){
            setFourPic((RecycleViewHolderFour)holder,position);
        }
    }

    /**
     * Counts entries straight from the bean's list, so the list length is the row count. An empty
     * list shows no rows.
     */
    @Override
    public int getItemCount() {
        return showWeekMonthBean.getReturnData().size();
    }

    /**
     * Uses the position as the id, so an entry's id changes whenever entries are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

//   Item为单个布局
    private void setOnePic(RecycleViewHolderOne holderOne, final int position) {
        // Shows the week title for the first row and for any row whose week number differs from
        // the row above. Rows that share a week with the one above hide it, so each run of the
        // same week gets one header. For example, weeks 5, 5, 4 give shown, hidden, shown.
        // Grouping depends on entries with the same week being next to each other in the list.
        if( position ==0){
            holderOne.one_rl_title.setVisibility(View.VISIBLE);
        }else if( showWeekMonthBean.getReturnData().get(position).getWeekNo() == showWeekMonthBean.getReturnData().get(position-1).getWeekNo()){
            holderOne.one_rl_title.setVisibility(View.GONE);
        }else{
            holderOne.one_rl_title.setVisibility(View.VISIBLE);
        }
        // Loads the member avatar through the ImageDownloader singleton into the circular image
        // view.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getMemberIcon(),holderOne.customizationCircleImageView);
        holderOne.tv_buyers_show_name.setText(showWeekMonthBean.getReturnData().get(position).getMemberName());
        // Keeps the first ten characters of the show time. A value like "2020-01-02 10:00:00"
        // would show "2020-01-02". A string shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        holderOne.tv_buyers_show_time.setText((showWeekMonthBean.getReturnData().get(position).getShowTime()).substring(0,10));
        // The empty-string prefix turns the count into a String, so setText takes the text
        // overload rather than the int overload that looks up a string resource id.
        holderOne.comments_count.setText(""+showWeekMonthBean.getReturnData().get(position).getCommentCount());
        holderOne.tv_describe .setText(showWeekMonthBean.getReturnData().get(position).getShowDesc());
        String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowPicurl());

        // getFlag is called before equals, so a null flag throws NullPointerException. A flag
        // equal to "实时" gets the fixed text "本周实时榜单". Any other flag puts the week number between
        // "第" and "周榜单", so week 12 shows "第12周榜单".
        if(showWeekMonthBean.getReturnData().get(position).getFlag().equals("实时")){
            holderOne.tv_character.setText("本周实时榜单");
        }else{
            holderOne.tv_character.setText("第"+showWeekMonthBean.getReturnData().get(position).getWeekNo()+"周榜单");
        }
        // The record time is cut to its first ten characters in the same way as the show time,
        // with the same exception for shorter strings.
        holderOne.tv_time.setText(showWeekMonthBean.getReturnData().get(position).getRecordTime().substring(0,10));
        // A one-picture row shows only the first URL, which this layout's view type guarantees
        // exists.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0),holderOne.iv_show_pic);
        // Logs the entry's praise flag at error level on every bind of this row.
        LogUtil.e("----is->"+showWeekMonthBean.getReturnData().get(position).getIsPraise());
        // The praise count is converted to text with the same empty-string prefix as the comment
        // count.
        holderOne.praise_count.setText(""+showWeekMonthBean.getReturnData().get(position).getPraiseCount());
        // "Y" shows the selected praise icon. Every other value, including lowercase "y", restores
        // the drawable the holder constructor saved in the view's tag. The else branch matters
        // because holders are reused: without it, a row bound after a praised entry would keep the
        // selected icon.
        if(showWeekMonthBean.getReturnData().get(position).getIsPraise().equals("Y")){
            holderOne.iv_praise.setImageResource(R.drawable.ispraise_select);
        }else{
            // Casts the tag back to Drawable. The holder constructor stored the layout's icon
            // there before the first bind.
            holderOne.iv_praise.setImageDrawable((Drawable) holderOne.iv_praise.getTag());
        }
        // Listeners are set again on every bind so a reused holder acts on its current entry. Each
        // listener captures the position from bind time, which stays correct only until the list
        // changes and the row is rebound.
        holderOne.iv_show_pic .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared list first. Otherwise pictures from an earlier tap on any row
                // would be added to this preview.
                mThumbViewInfoList.clear();
                // Adds one ThumbViewInfo per URL, each built from the first URL. For a one-picture
                // entry this is a single item.
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0));
                    mThumbViewInfoList.add(item);
                }
                // Starts the preview on the first item with a dot indicator. The cast requires the
                // adapter's context to be an Activity.
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        // A tap on the header area opens the comment detail screen for this row.
        holderOne.rl_one_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOtherActivity(position);
            }
        });
        // The like area opens the same detail screen as the header rather than changing the praise
        // state here.
        holderOne.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOtherActivity(position);
            }
        });
    }

//   Item为两个布局
    private void setTwoPic(RecycleViewHolderTwo holderTwo,  final int position) {
        // Same week-header rule as setOnePic: shown for the first row and when the week number
        // changes, hidden when it matches the row above.
        if(position ==0){
            holderTwo.two_rl_title.setVisibility(View.VISIBLE);
        }else if(showWeekMonthBean.getReturnData().get(position).getWeekNo() == showWeekMonthBean.getReturnData().get(position-1).getWeekNo()){
            holderTwo.two_rl_title.setVisibility(View.GONE);
        }else{
            holderTwo.two_rl_title.setVisibility(View.VISIBLE);
        }
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getMemberIcon(),holderTwo.customizationCircleImageView);
        // The empty-string concatenation turns a null name into the text "null" instead of
        // failing.
        holderTwo.tv_buyers_show_name.setText(""+showWeekMonthBean.getReturnData().get(position).getMemberName());
        // The show time is cut to its first ten characters, as in the one-picture row, and throws
        // on shorter strings.
        holderTwo.tv_buyers_show_time.setText((showWeekMonthBean.getReturnData().get(position).getShowTime()).substring(0,10));
        holderTwo.comments_count.setText(""+showWeekMonthBean.getReturnData().get(position).getCommentCount());
        holderTwo.tv_describe .setText(""+showWeekMonthBean.getReturnData().get(position).getShowDesc());
        // Ranking title as in setOnePic: the fixed real-time label for the "实时" flag, otherwise
        // the week number inside the two fixed fragments.
        if(showWeekMonthBean.getReturnData().get(position).getFlag().equals("实时")){
            holderTwo.tv_character.setText("本周实时榜单");
        }else{
            holderTwo.tv_character.setText("第"+showWeekMonthBean.getReturnData().get(position).getWeekNo()+"周榜单");
        }
        holderTwo.tv_time.setText(showWeekMonthBean.getReturnData().get(position).getRecordTime().substring(0,10));
        // Two images are loaded by index. A holder of this type is only created for entries with
        // exactly two URLs, so indices 0 and 1 exist.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0),holderTwo.iv_show_one);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(1),holderTwo.iv_show_two);
        LogUtil.e("----is->"+showWeekMonthBean.getReturnData().get(position).getIsPraise());
        holderTwo.praise_count.setText(""+showWeekMonthBean.getReturnData().get(position).getPraiseCount());
        // Restores the saved tag drawable for entries that are not praised, so a reused row does
        // not keep a selected icon from an earlier entry.
        if(showWeekMonthBean.getReturnData().get(position).getIsPraise().equals("Y")){
            holderTwo.iv_praise.setImageResource(R.drawable.ispraise_select);
        }else{
            holderTwo.iv_praise.setImageDrawable((Drawable) holderTwo.iv_praise.getTag());
        }
        // This layout's header container uses the id rl_head, while the other layouts use their
        // own names.
        holderTwo.rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOtherActivity(position);
            }
        });
        holderTwo.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOtherActivity(position);
            }
        });
        // Unlike the one-picture row, each preview item here is built from its own URL index, so
        // the preview holds both pictures in order.
        holderTwo.iv_show_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThumbViewInfoList.clear();
                for (int i = 0; i <showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(item);
                }
                // A tap on the first picture opens the preview at index 0.
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        holderTwo.iv_show_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(item);
                }
                // A tap on the second picture opens the same two-item list at index 1, so the
                // preview starts on the tapped image.
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(1)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
    }

//   Item为三个布局
    private void setThreePic(RecycleViewHolderThree holderThree,  final int position) {
        // Same week-header rule as the other binders, comparing this entry's week number with the
        // entry just above it.
        if(position ==0){
            holderThree.three_rl_title.setVisibility(View.VISIBLE);
        }else if(showWeekMonthBean.getReturnData().get(position).getWeekNo() == showWeekMonthBean.getReturnData().get(position-1).getWeekNo()){
            holderThree.three_rl_title.setVisibility(View.GONE);
        }else{
            holderThree.three_rl_title.setVisibility(View.VISIBLE);
        }
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getMemberIcon(),holderThree.customizationCircleImageView);
        holderThree.tv_buyers_show_name.setText(""+showWeekMonthBean.getReturnData().get(position).getMemberName());
        // The show time is cut to ten characters as in the other rows.
        holderThree.tv_buyers_show_time.setText((showWeekMonthBean.getReturnData().get(position).getShowTime()).substring(0,10));
        holderThree.comments_count.setText(""+showWeekMonthBean.getReturnData().get(position).getCommentCount());
        holderThree.tv_describe .setText(""+showWeekMonthBean.getReturnData().get(position).getShowDesc());
        // Ranking title built the same way as in setOnePic, so a null flag throws here too.
        if(showWeekMonthBean.getReturnData().get(position).getFlag().equals("实时")){
            holderThree.tv_character.setText("本周实时榜单");
        }else{
            holderThree.tv_character.setText("第"+showWeekMonthBean.getReturnData().get(position).getWeekNo()+"周榜单");
        }
        holderThree.tv_time.setText(showWeekMonthBean.getReturnData().get(position).getRecordTime().substring(0,10));
        // Three images are loaded by index. The three-picture view type is only chosen when the
        // URL list has exactly three entries.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0),holderThree.iv_show_one);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(1),holderThree.iv_show_two);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(2),holderThree.iv_three_pic);
        LogUtil.e("----is->"+showWeekMonthBean.getReturnData().get(position).getIsPraise());
        holderThree.praise_count.setText(""+showWeekMonthBean.getReturnData().get(position).getPraiseCount());
        // The praise icon is either the selected drawable or the constructor's saved default, so
        // recycled rows are always reset.
        if(showWeekMonthBean.getReturnData().get(position).getIsPraise().equals("Y")){
            holderThree.iv_praise.setImageResource(R.drawable.ispraise_select);
        }else{
            holderThree.iv_praise.setImageDrawable((Drawable) holderThree.iv_praise.getTag());
        }
        // The header and like containers both open the detail screen for this position.
        holderThree.rl_three_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOtherActivity(position);
            }
        });
        holderThree.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOtherActivity(position);
            }
        });
        // The three picture listeners build the same full list and differ only in the start index:
        // 0, 1 or 2.
        holderThree.iv_show_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(item);
                }
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        holderThree.iv_show_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(item);
                }
                // A tap on the middle picture opens the preview at index 1, its own position in
                // the URL list.
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(1)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        holderThree.iv_three_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(item);
                }
                // A tap on the third picture opens the preview at index 2, the last item of the
                // three.
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(2)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
    }

//   Item为四个布局
    private void setFourPic(RecycleViewHolderFour holderFour,  final int position) {

        // Same week-header rule. Because the four-picture layout also serves every count that is
        // not 1, 2 or 3, this binder handles those entries as well.
        if(position ==0){
            holderFour.four_rl_title.setVisibility(View.VISIBLE);
        }else if(showWeekMonthBean.getReturnData().get(position).getWeekNo() == showWeekMonthBean.getReturnData().get(position-1).getWeekNo()){
            holderFour.four_rl_title.setVisibility(View.GONE);
        }else{
            holderFour.four_rl_title.setVisibility(View.VISIBLE);
        }

        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getMemberIcon(),holderFour.customizationCircleImageView);
        holderFour.tv_buyers_show_name.setText(""+showWeekMonthBean.getReturnData().get(position).getMemberName());
        // The show time is cut to ten characters as in the other rows.
        holderFour.tv_buyers_show_time.setText((showWeekMonthBean.getReturnData().get(position).getShowTime()).substring(0,10));
        holderFour.comments_count.setText(""+showWeekMonthBean.getReturnData().get(position).getCommentCount());
        holderFour.tv_describe .setText(""+showWeekMonthBean.getReturnData().get(position).getShowDesc());
        // Ranking title follows the same real-time versus week-number rule as the other binders.
        if(showWeekMonthBean.getReturnData().get(position).getFlag().equals("实时")){
            holderFour.tv_character.setText("本周实时榜单");
        }else{
            holderFour.tv_character.setText("第"+showWeekMonthBean.getReturnData().get(position).getWeekNo()+"周榜单");
        }
        holderFour.tv_time.setText(showWeekMonthBean.getReturnData().get(position).getRecordTime().substring(0,10));
        // The first four URLs are loaded. With six URLs, for example, the row shows pictures 0 to
        // 3 while any picture tap sends all six to the preview.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0),holderFour.iv_show_one);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(1),holderFour.iv_show_two);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(2),holderFour.iv_three_pic);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(3),holderFour.iv_four_pic);
        LogUtil.e("----is->"+showWeekMonthBean.getReturnData().get(position).getIsPraise());
        holderFour.praise_count.setText(""+showWeekMonthBean.getReturnData().get(position).getPraiseCount());
        // Praise icon selection with restore from the saved tag, as in the other binders.
        if(showWeekMonthBean.getReturnData().get(position).getIsPraise().equals("Y")){
            holderFour.iv_praise.setImageResource(R.drawable.ispraise_select);
        }else{
            holderFour.iv_praise.setImageDrawable((Drawable) holderFour.iv_praise.getTag());
        }
        // Header and like taps both open the detail screen for this position. startOtherActivity
        // sends type 4 for every count outside 1 to 3.
        holderFour.rl_four_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOtherActivity(position);
            }
        });
        holderFour.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOtherActivity(position);
            }
        });
        // Each picture tap rebuilds the preview list from all of the entry's URLs, not only the
        // four shown, before starting.
        holderFour.iv_show_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(item);
                }
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });

        holderFour.iv_show_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(item);
                }
                // A tap on the second picture starts the preview at index 1.
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(1)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        holderFour.iv_three_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(item);
                }
                // A tap on the third picture starts the preview at index 2.
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(2)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        holderFour.iv_four_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++) {
                    ThumbViewInfo item  = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(item);
                }
                // A tap on the fourth picture starts the preview at index 3. Pictures beyond the
                // fourth can be reached in the preview but not tapped directly in this row.
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(3)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });




    }

    /**
     * Looks up the one-picture layout's views once, when the holder is created, so each bind only
     * sets values. praise_count and iv_praise are public while the other fields stay
     * package-private.
     */
    public class RecycleViewHolderOne extends RecyclerView.ViewHolder {
        CustomizationCircleImageView customizationCircleImageView;
        TextView tv_buyers_show_name;
        TextView tv_buyers_show_time;
        public TextView  praise_count;
        TextView comments_count;
        TextView tv_describe;
        ImageView iv_show_pic;
        LinearLayout ll_buyersShow;
      public  ImageView iv_praise;
        RelativeLayout rl_one_head;
        LinearLayout ll_like;
        RelativeLayout one_rl_title;
        TextView tv_character;
        TextView tv_time;
        public RecycleViewHolderOne(View itemView) {
            super(itemView);
            // The avatar, name, time, count and description ids are the same in all four layouts,
            // which lets every holder use the same lookups.
            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            // In this layout the single picture has the id iv_one_pic, the same id the
            // multi-picture layouts use for their first picture.
            iv_show_pic =(ImageView)itemView.findViewById(R.id.iv_one_pic);
            ll_buyersShow =(LinearLayout)itemView.findViewById(R.id.ll_buyersShow);
            iv_praise =(ImageView)itemView.findViewById(R.id.iv_praise);
            // The layout's own icon, put back for rows that are not praised.
            iv_praise.setTag(iv_praise.getDrawable());
            // rl_one_head and ll_like are the tap targets that setOnePic wires to
            // startOtherActivity.
            rl_one_head =(RelativeLayout)itemView.findViewById(R.id.rl_one_head);
            ll_like =(LinearLayout)itemView.findViewById(R.id.ll_like);
            // one_rl_title is the week header whose visibility setOnePic switches, and
            // tv_character and tv_time sit inside it.
            one_rl_title =(RelativeLayout)itemView.findViewById(R.id.one_rl_title);
            tv_character =(TextView)itemView.findViewById(R.id.tv_character);
            tv_time =(TextView)itemView.findViewById(R.id.tv_time);
        }
    }
    /**
     * Holds the two-picture layout's views, with the two pictures at iv_one_pic and iv_two_pic.
     */
    public class RecycleViewHolderTwo extends RecyclerView.ViewHolder {
        CustomizationCircleImageView customizationCircleImageView;
        TextView tv_buyers_show_name;
        TextView tv_buyers_show_time;
        TextView  praise_count;
        TextView comments_count;
        TextView tv_describe;
        ImageView iv_show_one;
        ImageView iv_show_two;
        LinearLayout ll_buyersShow;
        ImageView iv_praise;
        RelativeLayout rl_head;
        LinearLayout ll_like;
        RelativeLayout two_rl_title;
        TextView tv_character;
        TextView tv_time;
        public RecycleViewHolderTwo(View itemView) {
            super(itemView);
            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_show_one =(ImageView)itemView.findViewById(R.id.iv_one_pic);
            iv_show_two =(ImageView)itemView.findViewById(R.id.iv_two_pic);
            ll_buyersShow =(LinearLayout)itemView.findViewById(R.id.ll_buyersShow);
            iv_praise =(ImageView)itemView.findViewById(R.id.iv_praise);
            // Has to run after iv_praise is found and before any bind, because setTwoPic's
            // not-praised branch casts this tag back to Drawable.
            iv_praise.setTag(iv_praise.getDrawable());
            // The header here is rl_head, the name setTwoPic sets its listener on.
            rl_head =(RelativeLayout)itemView.findViewById(R.id.rl_head);
            ll_like =(LinearLayout)itemView.findViewById(R.id.ll_like);
            two_rl_title =(RelativeLayout)itemView.findViewById(R.id.two_rl_title);
            tv_character =(TextView)itemView.findViewById(R.id.tv_character);
            tv_time =(TextView)itemView.findViewById(R.id.tv_time);
        }
    }
    /**
     * Holds the three-picture layout's views. The third picture is iv_three_pic.
     */
    public class RecycleViewHolderThree extends RecyclerView.ViewHolder {
        CustomizationCircleImageView customizationCircleImageView;
        TextView tv_buyers_show_name;
        TextView tv_buyers_show_time;
        TextView  praise_count;
        TextView comments_count;
        TextView tv_describe;
        ImageView iv_show_one;
        ImageView iv_show_two;
        LinearLayout ll_buyersShow;
        ImageView iv_praise;
        ImageView iv_three_pic;
        RelativeLayout rl_three_head;
        LinearLayout ll_like;
        RelativeLayout three_rl_title;
        TextView tv_character;
        TextView tv_time;
        public RecycleViewHolderThree(View itemView) {
            super(itemView);
            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_show_one =(ImageView)itemView.findViewById(R.id.iv_one_pic);
            iv_show_two =(ImageView)itemView.findViewById(R.id.iv_two_pic);
            ll_buyersShow =(LinearLayout)itemView.findViewById(R.id.ll_buyersShow);
            iv_praise =(ImageView)itemView.findViewById(R.id.iv_praise);
            // Saves the icon before the first bind for setThreePic's not-praised branch.
            iv_praise.setTag(iv_praise.getDrawable());
            iv_three_pic =(ImageView)itemView.findViewById(R.id.iv_three_pic);
            // rl_three_head and three_rl_title are this layout's own header container and week
            // title.
            rl_three_head =(RelativeLayout)itemView.findViewById(R.id.rl_three_head);
            ll_like =(LinearLayout)itemView.findViewById(R.id.ll_like);
            three_rl_title =(RelativeLayout)itemView.findViewById(R.id.three_rl_title);
            tv_character =(TextView)itemView.findViewById(R.id.tv_character);
            tv_time =(TextView)itemView.findViewById(R.id.tv_time);

        }
    }
    /**
     * Holds the four-picture layout's views. onCreateViewHolder uses this class for type 4, which
     * covers four pictures and every count other than 1, 2 or 3.
     */
    public class RecycleViewHolderFour extends RecyclerView.ViewHolder {
        CustomizationCircleImageView customizationCircleImageView;
        TextView tv_buyers_show_name;
        TextView tv_buyers_show_time;
        TextView  praise_count;
        TextView comments_count;
        TextView tv_describe;
        ImageView iv_show_one;
        ImageView iv_show_two;
        LinearLayout ll_buyersShow;
        ImageView iv_praise;
        ImageView iv_three_pic;
        ImageView iv_four_pic;
        RelativeLayout rl_four_head;
        LinearLayout ll_like;
        RelativeLayout four_rl_title;
        TextView tv_character;
        TextView tv_time;
        public RecycleViewHolderFour(View itemView) {
            super(itemView);
            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_show_one =(ImageView)itemView.findViewById(R.id.iv_one_pic);
            iv_show_two =(ImageView)itemView.findViewById(R.id.iv_two_pic);
            ll_buyersShow =(LinearLayout)itemView.findViewById(R.id.ll_buyersShow);
            iv_praise =(ImageView)itemView.findViewById(R.id.iv_praise);
            // Saves the layout's praise icon in the tag before any bind, as the other holders do,
            // for setFourPic's restore branch.
            iv_praise.setTag(iv_praise.getDrawable());
            iv_three_pic =(ImageView)itemView.findViewById(R.id.iv_three_pic);
            // iv_four_pic is the fourth image, present only in the four-picture layout.
            iv_four_pic =(ImageView)itemView.findViewById(R.id.iv_four_pic);
            rl_four_head =(RelativeLayout)itemView.findViewById(R.id.rl_four_head);
            ll_like =(LinearLayout)itemView.findViewById(R.id.ll_like);
            four_rl_title =(RelativeLayout)itemView.findViewById(R.id.four_rl_title);
            tv_character =(TextView)itemView.findViewById(R.id.tv_character);
            tv_time =(TextView)itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Looks up the same picture, count and header views as RecycleViewHolderFour, plus a notice
     * count view. It finds no week title, ranking text or record time views and saves no praise
     * tag. onCreateViewHolder never creates this class.
     */
    public class RecycleViewHolderOther extends RecyclerView.ViewHolder {
        CustomizationCircleImageView customizationCircleImageView;
        TextView tv_buyers_show_name;
        TextView tv_buyers_show_time;
        TextView  praise_count;
        TextView comments_count;
        TextView tv_describe;
        ImageView iv_show_one;
        ImageView iv_show_two;
        LinearLayout ll_buyersShow;
        ImageView iv_praise;
        ImageView iv_three_pic;
        ImageView iv_four_pic;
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
            iv_show_one =(ImageView)itemView.findViewById(R.id.iv_one_pic);
            iv_show_two =(ImageView)itemView.findViewById(R.id.iv_two_pic);
            ll_buyersShow =(LinearLayout)itemView.findViewById(R.id.ll_buyersShow);
            iv_praise =(ImageView)itemView.findViewById(R.id.iv_praise);
            iv_three_pic =(ImageView)itemView.findViewById(R.id.iv_three_pic);
            iv_four_pic =(ImageView)itemView.findViewById(R.id.iv_four_pic);
            rl_four_head =(RelativeLayout)itemView.findViewById(R.id.rl_four_head);
            ll_like =(LinearLayout)itemView.findViewById(R.id.ll_like);
            // buyer_show_notice_num is the one view here that none of the other holders look up.
            buyer_show_notice_num =(TextView)itemView.findViewById(R.id.buyer_show_notice_num);

        }
    }



    /**
     * Opens the comment detail screen for one row. The "type" extra equals the row's picture
     * count, 1 to 4, and the other extras are the same in every case. Any other count is sent as
     * type 4, matching the four-picture layout that row is bound in.
     */
    private void startOtherActivity(int position) {
        // Extras are added first and the target class is set after the switch. The same Intent is
        // used for every picture count.
        Intent intent = new Intent();
        // Switches on the URL count only to pick the "type" extra. All other extras are read from
        // the same entry in every case.
        switch (showWeekMonthBean.getReturnData().get(position).getUrlList().size()){
            case 1:
                intent.putExtra("type",1);
                // String.valueOf turns a null field into the text "null", so the detail screen
                // always gets a non-null string for each of these extras.
                intent.putExtra("icon",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberIcon()));
                intent.putExtra("name",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberName()));
                intent.putExtra("time",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowTime()));
                // The praise and comment counts are sent as strings, not numbers.
                intent.putExtra("praiseCount",""+showWeekMonthBean.getReturnData().get(position).getPraiseCount());
                intent.putExtra("commentsCount",""+showWeekMonthBean.getReturnData().get(position).getCommentCount());
                intent.putExtra("describe",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowDesc()));
                // "url" carries getShowPicurl, not the URL list that decides the row layout.
                intent.putExtra("url",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowPicurl()));
                intent.putExtra("memberId",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberId()));
                intent.putExtra("buyerShowId",String.valueOf(showWeekMonthBean.getReturnData().get(position).getBuyerShowId()));
                intent.putExtra("isPraise",String.valueOf(showWeekMonthBean.getReturnData().get(position).getIsPraise()));
                // The row position goes along so the result can be matched to the entry it came
                // from.
                intent.putExtra("position",position);
                break;
            case 2:
                intent.putExtra("type",2);
                intent.putExtra("icon",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberIcon()));
                intent.putExtra("name",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberName()));
                intent.putExtra("time",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowTime()));
                intent.putExtra("praiseCount",""+showWeekMonthBean.getReturnData().get(position).getPraiseCount());
                intent.putExtra("commentsCount",""+showWeekMonthBean.getReturnData().get(position).getCommentCount());
                intent.putExtra("describe",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowDesc()));
                intent.putExtra("url",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowPicurl()));
                intent.putExtra("memberId",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberId()));
                intent.putExtra("buyerShowId",String.valueOf(showWeekMonthBean.getReturnData().get(position).getBuyerShowId()));
                intent.putExtra("isPraise",String.valueOf(showWeekMonthBean.getReturnData().get(position).getIsPraise()));
                intent.putExtra("position",position);
                break;
            case 3:
                intent.putExtra("type",3);
                intent.putExtra("icon",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberIcon()));
                intent.putExtra("name",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberName()));
                intent.putExtra("time",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowTime()));
                intent.putExtra("praiseCount",""+showWeekMonthBean.getReturnData().get(position).getPraiseCount());
                intent.putExtra("commentsCount",""+showWeekMonthBean.getReturnData().get(position).getCommentCount());
                intent.putExtra("describe",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowDesc()));
                intent.putExtra("url",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowPicurl()));
                intent.putExtra("memberId",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberId()));
                intent.putExtra("buyerShowId",String.valueOf(showWeekMonthBean.getReturnData().get(position).getBuyerShowId()));
                intent.putExtra("isPraise",String.valueOf(showWeekMonthBean.getReturnData().get(position).getIsPraise()));
                intent.putExtra("position",position);
                break;
            default:
                // Counts 4, 0 and above 4 all reach the default case and are sent as type 4.
                intent.putExtra("type",4);
                intent.putExtra("icon",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberIcon()));
                intent.putExtra("name",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberName()));
                intent.putExtra("time",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowTime()));
                intent.putExtra("praiseCount",""+showWeekMonthBean.getReturnData().get(position).getPraiseCount());
                intent.putExtra("commentsCount",""+showWeekMonthBean.getReturnData().get(position).getCommentCount());
                intent.putExtra("describe",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowDesc()));
                intent.putExtra("url",String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowPicurl()));
                intent.putExtra("memberId",String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberId()));
                intent.putExtra("buyerShowId",String.valueOf(showWeekMonthBean.getReturnData().get(position).getBuyerShowId()));
                intent.putExtra("isPraise",String.valueOf(showWeekMonthBean.getReturnData().get(position).getIsPraise()));
                intent.putExtra("position",position);
                break;
        }
        // Sets the explicit target class, then starts it for a result with request code 100 on the
        // context cast to Activity. That Activity's onActivityResult receives the outcome.
        intent.setClass(context, BuyersShowCommentDetailsActivity.class);
        ((Activity) context).startActivityForResult(intent, 100);
    }
}
