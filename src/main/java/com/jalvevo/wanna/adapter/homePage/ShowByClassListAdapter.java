/*
 * Lists search-result goods in a RecyclerView, optionally preceded by one header view at position
 * 0. When a header is set, every data item sits one position later, so getItemCount adds one and
 * getRealPosition subtracts one before indexing mDatas. Each item shows the goods' two names,
 * price and first image, and a tap opens MicroCustomizationActivity with the goods id and suite
 * flag. With a GridLayoutManager, the header spans the full row. addDatas and clearData change the
 * list without notifying, so callers must notify the adapter after calling them.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.bean.beautyClothing.SearchResultBean;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowByClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int TYPE_HEADER=0;
    public static final int TYPE_NORMAL=1;
    /**
     * Null means no header; setting a header shifts every data position by one.
     */
    private View mHeaderView;
    private List<SearchResultBean.Rows> mDatas = new ArrayList<>();
    private final Context mContext;

    public ShowByClassListAdapter(Context context) {
        mContext = context;
    }

    public void setHeaderView(View headerView){
        mHeaderView = headerView;
        // Tells the RecyclerView a row appeared at position 0, which pushes every data row down.
        notifyItemInserted(0);
    }

    public View getHeaderView(){
        return mHeaderView;
    }

    public void addDatas(List<SearchResultBean.Rows> list){
        // Appends without calling notify, so nothing redraws until the caller notifies the
        // adapter.
        mDatas.addAll(list);

    }

    @Override
    public int getItemViewType(int position) {
        if(mHeaderView==null){
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder=null;
        // The header holder wraps the single supplied view rather than inflating a layout.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            holder = new Holder(mHeaderView);
        }else {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_by_class_list, parent, false);
            holder = new Holder(layout);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // With a header, a holder at layout position 3 reads mDatas.get(2). For the header itself
        // this gives -1, which the header branch below never uses.
        final int pos = getRealPosition(viewHolder);
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }else if (viewHolder instanceof Holder){
            Holder holder = (Holder) viewHolder;
            holder.fabricName.setText(mDatas.get(pos).getGoodsNameEn());
            holder.name.setText(mDatas.get(pos).getGoodsName());
            // The price is shown as "¥" followed by the string form of getGoodsSellPrice.
            holder.price.setText("¥" + mDatas.get(pos).getGoodsSellPrice());
            // getGoodsImage holds a comma-separated list and only its first entry is loaded;
            // R.drawable.icon_image_default is passed for both drawable arguments.
            ImageXUtlsLoader.getInstence(mContext).display(holder.imageView, mDatas.get(pos).getGoodsImage().split(",")[0], R.drawable.icon_image_default, R.drawable.icon_image_default);
            // The listener captures pos at bind time, so it stays accurate only while the item is
            // not moved without being rebound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Intent intent = new Intent(mContext, MicroCustomizationActivity.class);
                    intent.putExtra("goodId",mDatas.get(pos).getGoodsUid());
                    intent.putExtra("suitFlag",mDatas.get(pos).getGoodsSuiteFlag());

                    mContext.startActivity(intent);
                    ZhuGeIOAdapterUtil.markEnterProductDetail("商品列表");
                }
            });
        }
    }
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Layout position 0 is the header, so one is subtracted when a header exists.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header.
        return mHeaderView == null ? mDatas.size() : mDatas.size()+1;
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_show_by_class_img) ImageView imageView;
        @BindView(R.id.item_show_by_class_fabric_name)
        TextView fabricName;
        @BindView(R.id.item_show_by_class_name)
        TextView name;
        @BindView(R.id.item_show_by_class_price)
        TextView price;
        public Holder(View itemView) {
            super(itemView);
            // The header view has none of the bound ids, so Butter Knife is skipped; its required
            // lookups would otherwise throw.
            if (itemView == mHeaderView) {
                return;
            }
            ButterKnife.bind(this,itemView);
        }
    }

    public int getCount() {
        // Counts only data items and leaves out the header.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void clearData(){
        // Empties the list without notifying, just as addDatas adds without notifying.
        mDatas.clear();
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes every span so it fills a whole row, and each goods item
                    // takes one span. This replaces any span lookup already set on the manager.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
