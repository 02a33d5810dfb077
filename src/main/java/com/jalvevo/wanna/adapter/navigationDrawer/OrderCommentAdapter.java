/*
 * Lists the goods of an order as rows where the user writes a comment: each row shows a composed
 * preview image, a text box, a three-way rating and a grid of attached pictures. The constructor
 * gives every item a fresh OrderCommentBean. Each getView fills that bean with the item's goods
 * data and wires the row's widgets to write text, grade and pictures back into it, so the beans
 * carry the comment state for whoever holds the list. Picture clicks go to clickAddPicture, which
 * a subclass supplies.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.OrderBrandGoodsBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderCommentBean;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.FixedGridView;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderCommentAdapter extends BaseAdapter {
    private Context context;
    private List<OrderBrandGoodsBean> list;

    /**
     * Changes the caller's items in place: any comment bean an item already had is replaced, so
     * state from an earlier adapter over the same list is lost.
     */
    public OrderCommentAdapter(Context context, List<OrderBrandGoodsBean> list) {
        this.context = context;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOrderCommentBean(new OrderCommentBean());
            // A new bean with no images gets one entry with tag 1, the add-picture placeholder the
            // picture grid draws as its add button.
            if (list.get(i).getOrderCommentBean().getCommentImgList().size() == 0) {
                list.get(i).getOrderCommentBean().getCommentImgList().add(new OrderCommentBean.CommentImg(1));
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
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
        // Rows are recycled, so every widget below is set again for this position, even on a
        // reused view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_order_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 初始化commentBean里的商品数据
        initCommentBean(position);

        // An item counts as a suit only when it has a suit with a non-empty id; that case composes
        // the preview with mode "1" and the other case with mode "0".
        if (list.get(position).getSuit() != null && !TextUtils.isEmpty(list.get(position).getSuit().getSuitId())) {
            ArrayList cts = MicroCustomizationStore.get().getComponentUrls(list.get(position).getGoods().get(0), "1");
            WannaImageView midleWannaImageView;
            midleWannaImageView = new WannaImageView(context);
            midleWannaImageView.setUnNormalBlendFlag(true);
            midleWannaImageView.setSupportWebp(true);
            // In this branch the finished bitmap is set without checking that the row still shows
            // the same position.
            midleWannaImageView.addPicsBlend(cts, new WannaImageView.RenderPicCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    viewHolder.orderCommentThumb.setImageBitmap(bitmap);
                }

                @Override
                public void onFailure() {

                }
            }, DisplayUtil.dip2px(160));
        } else {
            ArrayList cts = MicroCustomizationStore.get().getComponentUrls(list.get(position).getGoods().get(0), "0");
            // 商品封面预览图
            viewHolder.orderCommentThumb.setTag(position);
            WannaImageView goodThumb;
            goodThumb = new WannaImageView(context);
            // The throwaway renderer remembers the position it was started for.
            goodThumb.setViewIndex(position);
            goodThumb.setSupportWebp(true);
            goodThumb.addPicsBlend(cts, new WannaImageView.RenderPicCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The render is asynchronous, so the row may have been rebound meanwhile. For
                    // example, a row bound to position 2 and then reused for 7 has tag 7; when the
                    // render for 2 arrives, index1 is 2 and the bitmap is dropped.
                    int index = (int) viewHolder.orderCommentThumb.getTag();
                    int index1 = goodThumb.getViewIndex();
                    LogUtil.v("index: " + index + "index1: " + index1);
                    if (index == index1) {
                        viewHolder.orderCommentThumb.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFailure() {

                }
            }, DisplayUtil.dip2px(160));
        }

        // The watcher from the previous bind is removed, so only the current position's bean
        // receives the text; then the row shows this position's text (a reused row would still
        // hold the earlier item's), set only when it differs so the cursor stays put on a rebind.
        if (viewHolder.orderCommentWatcher != null) {
            viewHolder.orderCommentContent.removeTextChangedListener(viewHolder.orderCommentWatcher);
        }
        if (!TextUtils.equals(list.get(position).getOrderCommentBean().getEvaluationContent(), viewHolder.orderCommentContent.getText())) {
            viewHolder.orderCommentContent.setText(list.get(position).getOrderCommentBean().getEvaluationContent());
        }
        // The watcher captures this call's position, which is why the old watcher must be removed
        // before a reused row gets a new item.
        viewHolder.orderCommentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                list.get(position).getOrderCommentBean().setEvaluationContent(s.toString());
            }
        };
        viewHolder.orderCommentContent.addTextChangedListener(viewHolder.orderCommentWatcher);

        radioButtonOnCheckedListener(viewHolder, position);
        // The row shows this position's grade, after its own listener is set, so a reused row
        // keeps no earlier item's grade and no earlier bean takes this one.
        int grade = list.get(position).getOrderCommentBean().getEvaluationGrade();
        viewHolder.orderCommentRadioGroup.check(grade == 2 ? R.id.orderCommentBadRadioButton : grade == 4 ? R.id.orderCommentNiceRadioButton : R.id.orderCommentOrdinaryRadioButton);

        // A new picture adapter is built on every bind over the bean's own image list, so deletes
        // in the grid change the bean directly.
        OrderCommentPicAdapter orderCommentPicAdapter = new OrderCommentPicAdapter(context, list.get(position).getOrderCommentBean().getCommentImgList());
        viewHolder.orderCommentGridView.setAdapter(orderCommentPicAdapter);
        viewHolder.orderCommentGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, final int mPosition, long id) {
                VdsAgent.onItemClick(this, parent, view, mPosition, id);
                // Passes the clicked image's tag (1 for the add-picture placeholder), the row
                // position and the image's position within the row.
                clickAddPicture(list.get(position).getOrderCommentBean().getCommentImgList().get(mPosition).getTag(), position, mPosition);
            }
        });

        return convertView;
    }

    /**
     * Copies the first goods entry's data into the row's comment bean, so every item is expected
     * to have at least one goods entry with customization and material set.
     */
    private void initCommentBean(final int position) {
        list.get(position).getOrderCommentBean().setEvaluationType(1);
        // Goods type 2 is recorded by its design code with isCustom 1; any other type is recorded
        // by goods id with isCustom 0.
        if (list.get(position).getGoods().get(0).getGoodsType() == 2) {
            list.get(position).getOrderCommentBean().setGoodsIdOrDesignCode(list.get(position).getGoods().get(0).getCustomization().getDesign());
            list.get(position).getOrderCommentBean().setIsCustom(1);
        } else {
            list.get(position).getOrderCommentBean().setGoodsIdOrDesignCode(list.get(position).getGoods().get(0).getGoodsId());
            list.get(position).getOrderCommentBean().setIsCustom(0);
        }

        list.get(position).getOrderCommentBean().setTradeOrderId(list.get(position).getSalesId());
        list.get(position).getOrderCommentBean().setGoodsName(list.get(position).getGoods().get(0).getGoodsName());
        list.get(position).getOrderCommentBean().setMaterialCode(list.get(position).getGoods().get(0).getCustomization().getMaterial().getMaterialCode());
        // For a suit, the suit id is added and the suit name replaces the goods name set just
        // above.
        if (list.get(position).getSuit() != null && !TextUtils.isEmpty(list.get(position).getSuit().getSuitId())) {
            list.get(position).getOrderCommentBean().setSuitId(list.get(position).getSuit().getSuitId());
            list.get(position).getOrderCommentBean().setGoodsName(list.get(position).getSuit().getSuitNameCn());
        }
    }

    // radioButton的点击事件
    private void radioButtonOnCheckedListener(final ViewHolder viewHolder, final int position) {
        viewHolder.orderCommentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Maps bad, ordinary and nice to grades 2, 3 and 4; any other id leaves the grade
                // unchanged.
                switch (checkedId) {
                    case R.id.orderCommentBadRadioButton:
                        list.get(position).getOrderCommentBean().setEvaluationGrade(2);
                        break;
                    case R.id.orderCommentOrdinaryRadioButton:
                        list.get(position).getOrderCommentBean().setEvaluationGrade(3);
                        break;
                    case R.id.orderCommentNiceRadioButton:
                        list.get(position).getOrderCommentBean().setEvaluationGrade(4);
                        break;
                }
            }
        });
    }

    /**
     * Supplied by the subclass to handle a picture-grid click, for example to pick a new image for
     * the row's comment bean.
     */
    public abstract void clickAddPicture(int tag, int position, int mPosition);

    static class ViewHolder {
        @BindView(R.id.orderCommentThumb)
        WannaImageView orderCommentThumb;
        @BindView(R.id.orderCommentGridView)
        FixedGridView orderCommentGridView;
        @BindView(R.id.orderCommentNiceRadioButton)
        RadioButton orderCommentNiceRadioButton;
        @BindView(R.id.orderCommentOrdinaryRadioButton)
        RadioButton orderCommentOrdinaryRadioButton;
        @BindView(R.id.orderCommentBadRadioButton)
        RadioButton orderCommentBadRadioButton;
        @BindView(R.id.orderCommentRadioGroup)
        RadioGroup orderCommentRadioGroup;
        @BindView(R.id.orderCommentContent)
        EditText orderCommentContent;
        /**
         * Kept on the holder so the next bind of this row can remove it.
         */
        TextWatcher orderCommentWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
