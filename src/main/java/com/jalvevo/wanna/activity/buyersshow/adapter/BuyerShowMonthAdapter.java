/*
 * Shows a month-by-month list of buyer photo posts in a RecyclerView, picking one of four row
 * layouts by how many image URLs each entry has. Every row is read by position from the one
 * BuyerShowWeekMonthBean held in showWeekMonthBean. setBuyersShowFunctionBean replaces that bean
 * and addDatas appends a further page to it, and each then triggers a full refresh, so a bean must
 * be set before the list asks for rows. Binding fills the row's texts and pictures and shows a
 * month header only where the month number changes from the row above. It also wires clicks:
 * pictures open a GPreviewBuilder preview built from a shared ThumbViewInfo list, and the header
 * and like areas call startOtherActivity, which opens BuyersShowCommentDetailsActivity for a
 * result. Both click paths cast the context to Activity.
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
import com.jalvevo.wanna.activity.buyersshow.bean.BuyerShowWeekMonthBean;
import com.jalvevo.wanna.activity.buyersshow.enitity.ThumbViewInfo;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyersShowCommentDetailsActivity;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps no row list of its own. Item count, view type and row content are all read
 * from showWeekMonthBean on each call, so callers change rows only through the setter methods,
 * each of which calls notifyDataSetChanged.
 */
public class BuyerShowMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each view type's value equals the number of pictures its layout holds, so getItemViewType
     * can map a URL count of 1 to 4 straight onto these values.
     */
    private static final int TYPE_BUYER_SHOW_ONE_PIC = 1;
    private static final int TYPE_BUYER_SHOW_TWO_PIC = 2;
    private static final int TYPE_BUYER_SHOW_THREE_PIC = 3;
    private static final int TYPE_BUYER_SHOW_FOUR_PIC = 4;
    private static final int TYPE_BUYER_SHOW_OTHER_PIC = 4;
    /**
     * Used for image loading and, cast to Activity, to start the preview and the details screen.
     * It must therefore be an Activity; an application context would make those casts throw
     * ClassCastException on the first click.
     */
    private Context context;
    private ArrayList<List<String>> lists = new ArrayList<>();
    /**
     * Scratch list shared by every picture listener in every row. Each click clears it and refills
     * it from the tapped row before it is handed to GPreviewBuilder, so it only ever reflects the
     * most recent click.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * The single source of rows. It is null until setBuyersShowFunctionBean runs, and
     * getItemCount, getItemViewType and every bind method dereference it.
     */
    private BuyerShowWeekMonthBean showWeekMonthBean;
    /**
     * Set by getItemViewType to the URL count of the row it last examined, and then used only to
     * pick that row's type.
     */
    int monthSize;

    /**
     * Only stores the context. No data is loaded here, so showWeekMonthBean stays null until
     * setBuyersShowFunctionBean is called.
     */
    public BuyerShowMonthAdapter(Context context)
    {
        this.context = context;
    }


    /**
     * Replaces the whole data set with the given bean, keeping the bean object itself. Later
     * addDatas calls append to the list that this bean's getReturnData returns.
     */
    public void setBuyersShowFunctionBean(BuyerShowWeekMonthBean bean)
    {
        showWeekMonthBean = bean;
        // A full refresh rebinds every visible row. This also recomputes each month header against
        // its new neighbour and replaces the position captured by each row's listeners.
        notifyDataSetChanged();
    }

    public void setLists(ArrayList<List<String>> lists)
    {
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * Adds paging. The new page's entries go after the existing ones, so current positions stay
     * valid. Example: 10 rows plus a page of 5 gives 15 rows, and the new entries take positions
     * 10 to 14. It requires a bean already set, because it appends through showWeekMonthBean.
     */
    public void addDatas(BuyerShowWeekMonthBean itemsBean)
    {
        //购物晒图月 做数据累加
        showWeekMonthBean.getReturnData().addAll(itemsBean.getReturnData());
        // A full refresh rather than an insert notification. Row 10's header visibility is
        // recalculated against row 9, which may belong to the same month.
        notifyDataSetChanged();
    }


    /**
     * Maps the row's URL count to a view type: 1 gives 1, 2 gives 2, 3 gives 3, and 4 gives 4. Any
     * other count falls through every test to the four-picture type. Example: 6 URLs fail all four
     * comparisons and yield type 4, so the four-picture layout is used and shows URLs 0 to 3.
     */
    @Override
    public int getItemViewType(int position)
    {
        monthSize = showWeekMonthBean.getReturnData().get(position).getUrlList().size();
        return monthSize == 1 ? TYPE_BUYER_SHOW_ONE_PIC : monthSize == 2 ? TYPE_BUYER_SHOW_TWO_PIC : monthSize == 3 ? TYPE_BUYER_SHOW_THREE_PIC : monthSize == 4 ? TYPE_BUYER_SHOW_FOUR_PIC : TYPE_BUYER_SHOW_FOUR_PIC;
    }

    /**
     * Inflates the layout that matches the view type and wraps it in the holder that caches its
     * child views, so binding does no view lookups. If the type is not 1 to 4, holder stays null;
     * getItemViewType produces no other value.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BUYER_SHOW_ONE_PIC)
        {

            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent. RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_one_layout, parent, false);
            RecycleViewHolderOne holderOne = new RecycleViewHolderOne(view);
            holder = holderOne;
        } else if (viewType == TYPE_BUYER_SHOW_TWO_PIC)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_two_layout, parent, false);
            RecycleViewHolderTwo holderTwo = new RecycleViewHolderTwo(view);
            holder = holderTwo;
        } else if (viewType == TYPE_BUYER_SHOW_THREE_PIC)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_three_layout, parent, false);
            RecycleViewHolderThree holderThree = new RecycleViewHolderThree(view);
            holder = holderThree;
        } else if (viewType == TYPE_BUYER_SHOW_FOUR_PIC)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_four_layout, parent, false);
            // Rows with four or more URLs share this holder, since getItemViewType sends all of
            // them to type 4.
            holder = new RecycleViewHolderFour(view);
        } else if (viewType == TYPE_BUYER_SHOW_OTHER_PIC)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_four_layout, parent, false);
            holder = new RecycleViewHolderFour(view);
        }
        return holder;
    }

    /**
     * Dispatches on the holder's runtime class, not on the view type. RecyclerView reuses a holder
     * only for rows of the same type, so the class matches the row's picture count and the
     * matching set method's fixed URL indexes are in range.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The order of the instanceof tests does not matter here, because the four holder classes
        // are unrelated subclasses of RecyclerView.ViewHolder.
        if (holder instanceof RecycleViewHolderOne)
        {
            setOnePic((RecycleViewHolderOne) holder, position);
        } else if (holder instanceof RecycleViewHolderTwo)
        {
            setTwoPic((RecycleViewHolderTwo) holder, position);
        } else if (holder instanceof RecycleViewHolderThree)
        {
            setThreePic((RecycleViewHolderThree) holder, position);
        } else if (holder instanceof RecycleViewHolderFour)
        {
            setFourPic((RecycleViewHolderFour) holder, position);
        } else if (holder instanceof BuyerShowWeekAdapter.RecycleViewHolderOther)
        {
            setFourPic((RecycleViewHolderFour) holder, position);
        }

    }

    /**
     * One row per entry in the bean's return data. An empty list gives zero rows, and no binding
     * happens.
     */
    @Override
    public int getItemCount()
    {
        return showWeekMonthBean.getReturnData().size();
    }


    /**
     * Uses the position as the id, so the id names a slot in the list, not a particular post.
     * Appending with addDatas keeps existing ids, because earlier entries keep their positions.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * 月晒图一张图
     *
     * @param holderOne
     * @param position
     */

    private void setOnePic(final RecycleViewHolderOne holderOne, final int position)
    {

        // Month header rule: row 0 shows it, and a later row shows it only when its monthNo
        // differs from the previous row's. Example: monthNo values 3, 3, 2 give visible, gone,
        // visible. Both outcomes are set explicitly because a recycled holder keeps the visibility
        // it had for its previous row.
        if (position == 0)
        {
            holderOne.one_rl_title.setVisibility(View.VISIBLE);
        } else
        {
            if (showWeekMonthBean.getReturnData().get(position).getMonthNo() == showWeekMonthBean.getReturnData().get(position - 1).getMonthNo())
                holderOne.one_rl_title.setVisibility(View.GONE);
            else
                holderOne.one_rl_title.setVisibility(View.VISIBLE);
        }
        // ImageDownloader is looked up through getInstance(context) for each image. Here it draws
        // the poster's avatar URL into the circular image view.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getMemberIcon(), holderOne.customizationCircleImageView);
        holderOne.tv_buyers_show_name.setText(showWeekMonthBean.getReturnData().get(position).getMemberName());
        // Keeps only characters 0 to 9 of the show time. Example: a 19-character timestamp is cut
        // to its first 10. A string shorter than 10 characters makes substring throw
        // StringIndexOutOfBoundsException, and a null value throws NullPointerException.
        holderOne.tv_buyers_show_time.setText(showWeekMonthBean.getReturnData().get(position).getShowTime().substring(0, 10));
        // Appending "" turns the count into a CharSequence so that setText(CharSequence) is
        // chosen. Given a plain int, TextView would use the overload that treats the number as a
        // string resource id.
        holderOne.comments_count.setText(showWeekMonthBean.getReturnData().get(position).getCommentCount() + "");
        holderOne.tv_describe.setText(showWeekMonthBean.getReturnData().get(position).getShowDesc());
        // A row whose flag equals the fixed literal gets a fixed current-month heading, and any
        // other row gets a heading built from its monthNo. The equals call is made on getFlag(),
        // so a null flag throws NullPointerException.
        if (showWeekMonthBean.getReturnData().get(position).getFlag().equals("实时"))
        {
            holderOne.tv_character.setText("本月实时榜单");
        } else
        {
            // Builds the heading by placing the month number between a fixed prefix and suffix.
            // Example: monthNo 5 produces prefix, then "5", then suffix.
            holderOne.tv_character.setText("第"+showWeekMonthBean.getReturnData().get(position).getMonthNo()+"月榜单");
        }
        // The record time is cut to its first 10 characters, with the same length rule as the show
        // time above.
        holderOne.tv_time.setText(showWeekMonthBean.getReturnData().get(position).getRecordTime().substring(0, 10));
        // Draws only the first URL. A row reaches this method only with type 1, which
        // getItemViewType gives only to a list of exactly one URL.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0), holderOne.iv_show_pic);
        holderOne.praise_count.setText(showWeekMonthBean.getReturnData().get(position).getPraiseCount() + "");
        // A liked row shows ispraise_select; any other row gets the layout's own icon back.
        if (showWeekMonthBean.getReturnData().get(position).getIsPraise().equals("Y"))
        {
            holderOne.iv_praise.setImageResource(R.drawable.ispraise_select);
        }
        else
        {
            // The tag holds the drawable that the holder's constructor read from the layout before
            // any binding. A holder that last showed a liked row therefore gets its original icon
            // back, not the selected one.
            holderOne.iv_praise.setImageDrawable((Drawable) holderOne.iv_praise.getTag());
        }
        // The preview list is built when the picture is tapped, not at bind time, so it reads the
        // row's URLs as they are at the moment of the click.
        holderOne.iv_show_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                // Passes the click to VdsAgent before the listener does its own work; every
                // listener in this adapter starts the same way.
                VdsAgent.onClick(this, v);
                // Cleared first because every row's listeners share this list. Without it, URLs
                // from earlier clicks would stay in the preview.
                mThumbViewInfoList.clear();
                // In a one-picture row the URL list has one entry, so this loop runs once and the
                // preview holds a single image.
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0));
                    mThumbViewInfoList.add(info);
                }

                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(0)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();
            }
        });

        // The header area does not open a preview. It opens the details screen for this row,
        // carrying the row's fields as intent extras.
        holderOne.rl_one_head.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                // Uses the position captured when the row was bound. Every data change here goes
                // through notifyDataSetChanged, so rows are rebound and their listeners get fresh
                // positions.
                startOtherActivity(position);
            }
        });


        // The like area also opens the details screen; no like is toggled or counted in this
        // adapter.
        holderOne.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                startOtherActivity(position);
            }
        });


    }

    /**
     * 月晒图两张图
     *
     * @param holderTwo
     * @param position
     */
    private void setTwoPic(final RecycleViewHolderTwo holderTwo, final int position)
    {

        // Same month-header rule as the one-picture row: row 0 shows it, and later rows show it
        // only when monthNo changes from the row above.
        if (position == 0)
        {
            holderTwo.two_rl_title.setVisibility(View.VISIBLE);
        } else
        {
            if (showWeekMonthBean.getReturnData().get(position).getMonthNo() == showWeekMonthBean.getReturnData().get(position - 1).getMonthNo())
                holderTwo.two_rl_title.setVisibility(View.GONE);
            else
                holderTwo.two_rl_title.setVisibility(View.VISIBLE);
        }
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getMemberIcon(), holderTwo.customizationCircleImageView);
        // Concatenating "" makes a null member name show as the literal text null instead of an
        // empty view.
        holderTwo.tv_buyers_show_name.setText(showWeekMonthBean.getReturnData().get(position).getMemberName() + "");
        // Same 10-character cut as the other rows; a shorter or null show time fails here.
        holderTwo.tv_buyers_show_time.setText(showWeekMonthBean.getReturnData().get(position).getShowTime().substring(0, 10));
        holderTwo.comments_count.setText(showWeekMonthBean.getReturnData().get(position).getCommentCount() + "");
        holderTwo.tv_describe.setText(showWeekMonthBean.getReturnData().get(position).getShowDesc() + "");
        // Same heading choice as in setOnePic: the fixed flag literal selects the current-month
        // heading, and any other flag gets the numbered month heading.
        if (showWeekMonthBean.getReturnData().get(position).getFlag().equals("实时"))
        {
            holderTwo.tv_character.setText("本月实时榜单");
        } else
        {
            holderTwo.tv_character.setText("第"+showWeekMonthBean.getReturnData().get(position).getMonthNo()+"月榜单");
        }

        holderTwo.tv_time.setText(showWeekMonthBean.getReturnData().get(position).getRecordTime().substring(0, 10));
        // A row reaches this method only with exactly two URLs, so indexes 0 and 1 are both in
        // range.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0), holderTwo.iv_show_one);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(1), holderTwo.iv_show_two);
        holderTwo.praise_count.setText(showWeekMonthBean.getReturnData().get(position).getPraiseCount() + "");
        // Liked rows get the selected icon. Other rows restore the drawable cached in the tag by
        // RecycleViewHolderTwo's constructor.
        if (showWeekMonthBean.getReturnData().get(position).getIsPraise().equals("Y"))
        {
            holderTwo.iv_praise.setImageResource(R.drawable.ispraise_select);
        }
        else
        {
            holderTwo.iv_praise.setImageDrawable((Drawable) holderTwo.iv_praise.getTag());
        }
        // In the two-picture layout the header container is named rl_head, unlike the numbered
        // names in the other holders.
        holderTwo.rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                startOtherActivity(position);
            }
        });

        holderTwo.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                startOtherActivity(position);
            }
        });

        // Both pictures open a preview of the whole URL list and differ only in the start index:
        // the first picture opens at 0 and the second at 1.
        holderTwo.iv_show_one.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                // Clears the shared list so the preview gets exactly this row's URLs. Example:
                // after this row was tapped twice, the list still holds 2 entries, not 4.
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(info);
                }

                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(0)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();

            }
        });


        // Starts the preview at index 1, so it opens on the second of the row's two images.
        holderTwo.iv_show_two.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(info);
                }

                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(1)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();
            }
        });
    }

    /**
     * 月晒图三张图
     *
     * @param holderThree
     * @param position
     */
    private void setThreePic(final RecycleViewHolderThree holderThree, final int position)
    {
        // Header visibility follows the same monthNo comparison with the previous row; it is reset
        // on every bind because holders are recycled.
        if (position == 0)
        {
            holderThree.three_rl_title.setVisibility(View.VISIBLE);
        } else
        {
            if (showWeekMonthBean.getReturnData().get(position).getMonthNo() == showWeekMonthBean.getReturnData().get(position - 1).getMonthNo())
                holderThree.three_rl_title.setVisibility(View.GONE);
            else
                holderThree.three_rl_title.setVisibility(View.VISIBLE);
        }
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getMemberIcon(), holderThree.customizationCircleImageView);
        holderThree.tv_buyers_show_name.setText(showWeekMonthBean.getReturnData().get(position).getMemberName() + "");
        // The show time is shortened to its first 10 characters; the same length precondition
        // applies as in the other rows.
        holderThree.tv_buyers_show_time.setText(showWeekMonthBean.getReturnData().get(position).getShowTime().substring(0, 10));
        holderThree.comments_count.setText(showWeekMonthBean.getReturnData().get(position).getCommentCount() + "");
        holderThree.tv_describe.setText(showWeekMonthBean.getReturnData().get(position).getShowDesc() + "");
        // Same heading choice as the other rows: the fixed flag text gives the current-month
        // heading, and any other flag gives the numbered month heading.
        if (showWeekMonthBean.getReturnData().get(position).getFlag().equals("实时"))
        {
            holderThree.tv_character.setText("本月实时榜单");
        } else
        {
            holderThree.tv_character.setText("第"+showWeekMonthBean.getReturnData().get(position).getMonthNo()+"月榜单");
        }

        holderThree.tv_time.setText(showWeekMonthBean.getReturnData().get(position).getRecordTime().substring(0, 10));
        // Type 3 means exactly three URLs, so indexes 0, 1 and 2 fill the three picture views in
        // order.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0), holderThree.iv_show_one);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(1), holderThree.iv_show_two);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(2), holderThree.iv_three_pic);
        // Logs the row's praise flag at error level on every bind of a three-picture row.
        LogUtil.e("----is->" + showWeekMonthBean.getReturnData().get(position).getIsPraise());
        holderThree.praise_count.setText(showWeekMonthBean.getReturnData().get(position).getPraiseCount() + "");
        // Praise icon: "Y" gives the selected drawable, and anything else restores the drawable
        // cached in the tag when the holder was built.
        if (showWeekMonthBean.getReturnData().get(position).getIsPraise().equals("Y"))
        {
            holderThree.iv_praise.setImageResource(R.drawable.ispraise_select);
        }
        else
        {
            holderThree.iv_praise.setImageDrawable((Drawable) holderThree.iv_praise.getTag());
        }
        // Header taps go to startOtherActivity, which for a 3-URL row sends type 3 to the details
        // screen.
        holderThree.rl_three_head.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                startOtherActivity(position);
            }
        });

        holderThree.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                startOtherActivity(position);
            }
        });

        // The first of the three pictures starts the preview at index 0, with all three URLs in
        // the list.
        holderThree.iv_show_one.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(info);
                }
                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(0)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();
            }
        });
        // The second picture starts the preview at index 1 over the same three-URL list.
        holderThree.iv_show_two.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(info);
                }
                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(1)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();
            }
        });
        // The third picture starts the preview at index 2, the last entry of a three-URL list.
        holderThree.iv_three_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(info);
                }
                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(2)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();
            }
        });


    }

    /**
     * 月晒图四张图
     *
     * @param holderFour
     * @param position
     */
    private void setFourPic(final RecycleViewHolderFour holderFour, final int position)
    {
        // Rows with four or more URLs land here. Header visibility uses the same monthNo
        // comparison with the previous row as the other layouts.
        if (position == 0)
        {
            holderFour.four_rl_title.setVisibility(View.VISIBLE);
        } else
        {
            if (showWeekMonthBean.getReturnData().get(position).getMonthNo() == showWeekMonthBean.getReturnData().get(position - 1).getMonthNo())
                holderFour.four_rl_title.setVisibility(View.GONE);
            else
                holderFour.four_rl_title.setVisibility(View.VISIBLE);
        }
        // Loads the avatar first, then the text fields, then the four pictures, just as the
        // smaller layouts do.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getMemberIcon(), holderFour.customizationCircleImageView);
        holderFour.tv_buyers_show_name.setText(showWeekMonthBean.getReturnData().get(position).getMemberName() + "");
        holderFour.tv_buyers_show_time.setText(showWeekMonthBean.getReturnData().get(position).getShowTime().substring(0, 10));
        holderFour.comments_count.setText(showWeekMonthBean.getReturnData().get(position).getCommentCount() + "");
        holderFour.tv_describe.setText(showWeekMonthBean.getReturnData().get(position).getShowDesc() + "");
        // Heading text follows the same flag test as the other rows; only the exact fixed literal
        // selects the current-month wording.
        if (showWeekMonthBean.getReturnData().get(position).getFlag().equals("实时"))
        {
            holderFour.tv_character.setText("本月实时榜单");
        } else
        {
            holderFour.tv_character.setText("第"+showWeekMonthBean.getReturnData().get(position).getMonthNo()+"月榜单");
        }

        holderFour.tv_time.setText(showWeekMonthBean.getReturnData().get(position).getRecordTime().substring(0, 10));
        // Only URLs 0 to 3 are drawn. Example: a row with 6 URLs gets type 4 and comes here; URLs
        // 4 and 5 have no view in the row and appear only in the preview list.
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(0), holderFour.iv_show_one);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(1), holderFour.iv_show_two);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(2), holderFour.iv_three_pic);
        ImageDownloader.getInstance(context).displayImage(showWeekMonthBean.getReturnData().get(position).getUrlList().get(3), holderFour.iv_four_pic);
        holderFour.praise_count.setText(showWeekMonthBean.getReturnData().get(position).getPraiseCount() + "");
        // Praise icon: "Y" gives the selected drawable, and any other value restores the layout's
        // original icon from the tag set in RecycleViewHolderFour.
        if (showWeekMonthBean.getReturnData().get(position).getIsPraise().equals("Y"))
        {
            holderFour.iv_praise.setImageResource(R.drawable.ispraise_select);
        }
        else
        {
            holderFour.iv_praise.setImageDrawable((Drawable) holderFour.iv_praise.getTag());
        }
        // Header and like taps both open the details screen; for any row bound here
        // startOtherActivity sends type 4.
        holderFour.rl_four_head.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                startOtherActivity(position);
            }
        });

        holderFour.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                startOtherActivity(position);
            }
        });
        // The preview list is filled from the full URL count, not just the four visible pictures,
        // so every URL of the row is in the preview.
        holderFour.iv_show_one.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                // Resets the shared list before filling it, so a previous row's images never mix
                // into this preview.
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(info);
                }
                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(0)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();
            }
        });
        // The second picture opens the preview at index 1.
        holderFour.iv_show_two.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(info);
                }
                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(1)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();
            }
        });
        // The third picture opens the preview at index 2.
        holderFour.iv_three_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(info);
                }
                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(2)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();
            }
        });
        // The fourth picture opens at index 3. Example: for a 6-URL row the preview list has 6
        // entries, this tap opens on the fourth, and entries 4 and 5 are still in the list.
        holderFour.iv_four_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                mThumbViewInfoList.clear();
                for (int i = 0; i < showWeekMonthBean.getReturnData().get(position).getUrlList().size(); i++)
                {
                    ThumbViewInfo info = new ThumbViewInfo(showWeekMonthBean.getReturnData().get(position).getUrlList().get(i));
                    mThumbViewInfoList.add(info);
                }
                //传入Activity便可
                GPreviewBuilder.from((Activity) context)
                        //设置图片加载数据
                        .setData(mThumbViewInfoList)
                        //设置当前位置
                        .setCurrentIndex(3)
                        //设置Drawable类型（圆点，数字）
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        //开始浏览
                        .start();
            }
        });
    }


    /**
     * 跳转到评论页
     *
     * @param position
     */

    private void startOtherActivity(int position)
    {
        // Packs the row's fields into extras for the details screen and starts it for a result.
        // All branches put the same keys and differ only in the type value.
        Intent intent = new Intent();
        // Counts 1 to 3 use their own type. Any other count is sent as type 4, matching its layout.
        switch (showWeekMonthBean.getReturnData().get(position).getUrlList().size())
        {
            case 1:
                intent.putExtra("type", 1);
                // String.valueOf turns a null field into the text null, so every String extra put
                // here is non-null.
                intent.putExtra("icon", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberIcon()));
                intent.putExtra("name", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberName()));
                intent.putExtra("time", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowTime()));
                // The praise and comment counts are sent as strings through + "", not as numbers,
                // so the receiver must read them with getStringExtra.
                intent.putExtra("praiseCount", showWeekMonthBean.getReturnData().get(position).getPraiseCount() + "");
                intent.putExtra("commentsCount", showWeekMonthBean.getReturnData().get(position).getCommentCount() + "");
                intent.putExtra("describe", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowDesc()));
                // The url extra comes from getShowPicurl, a separate field from the URL list used
                // for the row's pictures and previews.
                intent.putExtra("url", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowPicurl()));
                intent.putExtra("memberId", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberId()));
                intent.putExtra("buyerShowId", String.valueOf(showWeekMonthBean.getReturnData().get(position).getBuyerShowId()));
                intent.putExtra("isPraise", String.valueOf(showWeekMonthBean.getReturnData().get(position).getIsPraise()));
                // The adapter position is sent as an int extra; it is the position captured when
                // the row was last bound.
                intent.putExtra("position", position);
                break;
            case 2:
                intent.putExtra("type", 2);
                intent.putExtra("icon", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberIcon()));
                intent.putExtra("name", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberName()));
                intent.putExtra("time", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowTime()));
                intent.putExtra("praiseCount", showWeekMonthBean.getReturnData().get(position).getPraiseCount() + "");
                intent.putExtra("commentsCount", showWeekMonthBean.getReturnData().get(position).getCommentCount() + "");
                intent.putExtra("describe", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowDesc()));
                intent.putExtra("url", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowPicurl()));
                intent.putExtra("memberId", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberId()));
                intent.putExtra("buyerShowId", String.valueOf(showWeekMonthBean.getReturnData().get(position).getBuyerShowId()));
                intent.putExtra("isPraise", String.valueOf(showWeekMonthBean.getReturnData().get(position).getIsPraise()));
                intent.putExtra("position", position);
                break;
            case 3:
                intent.putExtra("type", 3);
                intent.putExtra("icon", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberIcon()));
                intent.putExtra("name", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberName()));
                intent.putExtra("time", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowTime()));
                intent.putExtra("praiseCount", showWeekMonthBean.getReturnData().get(position).getPraiseCount() + "");
                intent.putExtra("commentsCount", showWeekMonthBean.getReturnData().get(position).getCommentCount() + "");
                intent.putExtra("describe", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowDesc()));
                intent.putExtra("url", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowPicurl()));
                intent.putExtra("memberId", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberId()));
                intent.putExtra("buyerShowId", String.valueOf(showWeekMonthBean.getReturnData().get(position).getBuyerShowId()));
                intent.putExtra("isPraise", String.valueOf(showWeekMonthBean.getReturnData().get(position).getIsPraise()));
                intent.putExtra("position", position);
                break;
            case 4:
            default:
                intent.putExtra("type", 4);
                intent.putExtra("icon", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberIcon()));
                intent.putExtra("name", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberName()));
                intent.putExtra("time", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowTime()));
                intent.putExtra("praiseCount", showWeekMonthBean.getReturnData().get(position).getPraiseCount() + "");
                intent.putExtra("commentsCount", showWeekMonthBean.getReturnData().get(position).getCommentCount() + "");
                intent.putExtra("describe", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowDesc()));
                intent.putExtra("url", String.valueOf(showWeekMonthBean.getReturnData().get(position).getShowPicurl()));
                intent.putExtra("memberId", String.valueOf(showWeekMonthBean.getReturnData().get(position).getMemberId()));
                intent.putExtra("buyerShowId", String.valueOf(showWeekMonthBean.getReturnData().get(position).getBuyerShowId()));
                intent.putExtra("isPraise", String.valueOf(showWeekMonthBean.getReturnData().get(position).getIsPraise()));
                intent.putExtra("position", position);
                break;
        }
        // The target class is set once after the switch so every branch shares it.
        // startActivityForResult runs on the cast Activity with request code 100, so the result
        // reaches that Activity's onActivityResult, not this adapter.
        intent.setClass(context, BuyersShowCommentDetailsActivity.class);
        ((Activity) context).startActivityForResult(intent, 100);
    }


    /**
     * Caches the views of the one-picture layout. onCreateViewHolder creates it only for type 1.
     */
    public class RecycleViewHolderOne extends RecyclerView.ViewHolder {

        CustomizationCircleImageView customizationCircleImageView;
        TextView tv_buyers_show_name;
        TextView tv_buyers_show_time;
        /**
         * Declared public, unlike most fields, so code outside this class can reach the like count
         * view.
         */
        public TextView praise_count;
        TextView comments_count;
        TextView tv_describe;
        ImageView iv_show_pic;
        LinearLayout ll_buyersShow;
        /**
         * Public like praise_count. Its tag holds the layout's initial drawable, which the bind
         * methods read back.
         */
        public ImageView iv_praise;
        RelativeLayout rl_one_head;
        LinearLayout ll_like;
        RelativeLayout one_rl_title;
        TextView tv_character;
        TextView tv_time;

        public RecycleViewHolderOne(View itemView)
        {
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
            // Saves the layout's initial praise drawable in the tag before any bind can change the
            // image. This must come after iv_praise is found; setOnePic reads the tag back to show
            // the un-liked state.
            iv_praise.setTag(iv_praise.getDrawable());
            rl_one_head = (RelativeLayout) itemView.findViewById(R.id.rl_one_head);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            one_rl_title = (RelativeLayout) itemView.findViewById(R.id.one_rl_title);
            tv_character = (TextView) itemView.findViewById(R.id.tv_character);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Caches the views of the two-picture layout, which onCreateViewHolder creates only for type
     * 2.
     */
    public class RecycleViewHolderTwo extends RecyclerView.ViewHolder
    {
        CustomizationCircleImageView customizationCircleImageView;//头像
        TextView tv_buyers_show_name;//名字
        TextView tv_buyers_show_time;//发表日期
        TextView praise_count;//点赞数
        TextView comments_count;//评论数
        TextView tv_describe;//具体描述
        ImageView iv_show_one;//晒图图片1
        ImageView iv_show_two;//晒图图片2
        LinearLayout ll_buyersShow;//整个评论布局
        ImageView iv_praise;//是否点赞
        RelativeLayout rl_head;
        LinearLayout ll_like;
        RelativeLayout two_rl_title;
        TextView tv_character;
        TextView tv_time;

        public RecycleViewHolderTwo(View itemView)
        {
            super(itemView);
            customizationCircleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            tv_buyers_show_name = (TextView) itemView.findViewById(R.id.tv_buyers_show_name);
            tv_buyers_show_time = (TextView) itemView.findViewById(R.id.tv_buyers_show_time);
            praise_count = (TextView) itemView.findViewById(R.id.praise_count);
            comments_count = (TextView) itemView.findViewById(R.id.comments_count);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            // The first picture uses the same iv_one_pic id as in the other layouts; the second
            // uses iv_two_pic.
            iv_show_one = (ImageView) itemView.findViewById(R.id.iv_one_pic);
            iv_show_two = (ImageView) itemView.findViewById(R.id.iv_two_pic);
            ll_buyersShow = (LinearLayout) itemView.findViewById(R.id.ll_buyersShow);
            iv_praise = (ImageView) itemView.findViewById(R.id.iv_praise);
            // Stores the original praise drawable in the tag; setTwoPic restores it for rows whose
            // praise flag is not "Y".
            iv_praise.setTag(iv_praise.getDrawable());
            rl_head = (RelativeLayout) itemView.findViewById(R.id.rl_head);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            two_rl_title = (RelativeLayout) itemView.findViewById(R.id.two_rl_title);
            tv_character = (TextView) itemView.findViewById(R.id.tv_character);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Caches the views of the three-picture layout, which onCreateViewHolder creates only for type
     * 3.
     */
    public class RecycleViewHolderThree extends RecyclerView.ViewHolder
    {
        CustomizationCircleImageView customizationCircleImageView;//头像
        TextView tv_buyers_show_name;//名字
        TextView tv_buyers_show_time;//发表日期
        TextView praise_count;//点赞数
        TextView comments_count;//评论数
        TextView tv_describe;//具体描述
        ImageView iv_show_one;//晒图图片1
        ImageView iv_show_two;//晒图图片2
        LinearLayout ll_buyersShow;//整个评论布局
        ImageView iv_praise;//是否点赞
        ImageView iv_three_pic;//第三张图片
        RelativeLayout rl_three_head;
        LinearLayout ll_like;
        RelativeLayout three_rl_title;
        TextView tv_character;
        TextView tv_time;

        public RecycleViewHolderThree(View itemView)
        {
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
            // The tag keeps the layout's own praise icon so setThreePic can restore it after a
            // liked row used this holder.
            iv_praise.setTag(iv_praise.getDrawable());
            iv_three_pic = (ImageView) itemView.findViewById(R.id.iv_three_pic);
            rl_three_head = (RelativeLayout) itemView.findViewById(R.id.rl_three_head);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            three_rl_title = (RelativeLayout) itemView.findViewById(R.id.three_rl_title);
            tv_character = (TextView) itemView.findViewById(R.id.tv_character);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Caches the views of the four-picture layout, which onCreateViewHolder creates for type 4.
     * That type covers every row with four or more URLs.
     */
    public class RecycleViewHolderFour extends RecyclerView.ViewHolder
    {
        CustomizationCircleImageView customizationCircleImageView;//头像
        TextView tv_buyers_show_name;//名字
        TextView tv_buyers_show_time;//发表日期
        TextView praise_count;//点赞数
        TextView comments_count;//评论数
        TextView tv_describe;//具体描述
        ImageView iv_show_one;//晒图图片1
        ImageView iv_show_two;//晒图图片2
        LinearLayout ll_buyersShow;//整个评论布局
        ImageView iv_praise;//是否点赞
        ImageView iv_three_pic;//第三张图片
        ImageView iv_four_pic;//第四张图片
        RelativeLayout rl_four_head;
        LinearLayout ll_like;
        RelativeLayout four_rl_title;
        TextView tv_character;
        TextView tv_time;

        public RecycleViewHolderFour(View itemView)
        {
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
            // Records the initial praise drawable for setFourPic's un-liked branch; it must run
            // before any bind changes the image.
            iv_praise.setTag(iv_praise.getDrawable());
            iv_three_pic = (ImageView) itemView.findViewById(R.id.iv_three_pic);
            // The fourth picture view exists only in this layout, and setFourPic fills it from URL
            // index 3.
            iv_four_pic = (ImageView) itemView.findViewById(R.id.iv_four_pic);
            rl_four_head = (RelativeLayout) itemView.findViewById(R.id.rl_four_head);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            four_rl_title = (RelativeLayout) itemView.findViewById(R.id.four_rl_title);
            tv_character = (TextView) itemView.findViewById(R.id.tv_character);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Looks up the same picture and text ids as RecycleViewHolderFour, plus buyer_show_notice_num.
     * It does not store iv_praise's drawable in the tag.
     */
    public class RecycleViewHolderOther extends RecyclerView.ViewHolder
    {
        CustomizationCircleImageView customizationCircleImageView;//头像
        TextView tv_buyers_show_name;//名字
        TextView tv_buyers_show_time;//发表日期
        TextView praise_count;//点赞数
        TextView comments_count;//评论数
        TextView tv_describe;//具体描述
        ImageView iv_show_two;//晒图图片2
        ImageView iv_show_one;//晒图图片1
        LinearLayout ll_buyersShow;//整个评论布局
        ImageView iv_praise;//是否点赞
        ImageView iv_three_pic;//第三张图片
        ImageView iv_four_pic;//第四张图片
        RelativeLayout rl_four_head;
        LinearLayout ll_like;
        TextView buyer_show_notice_num;
        public RecycleViewHolderOther(View itemView)
        {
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

}
