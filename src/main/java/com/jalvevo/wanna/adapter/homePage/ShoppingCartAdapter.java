/*
 * Drives the shopping-cart screen as an expandable list: each group row is a shop from
 * ShoppingCartStore, and each child row is one cart entry, either a single good or a suit of one
 * or two goods. Check boxes, the amount editor and the size popups change the store's beans in
 * place, then run matchRules and the price callback before redrawing. A shop's edit toggle gathers
 * the changed entries into one JSON edit request, while deletions are sent at once.
 * notifyDataSetChanged re-reads the shop list from the store before every redraw.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.ShoppingCartActionsCreator;
import com.jalvevo.wanna.activity.beautyClothing.CustomCompleteBuyActivity;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.ShopItemBean;
import com.jalvevo.wanna.bean.SizeBean;
import com.jalvevo.wanna.bean.homePage.PreferentialBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ShoppingCartStore;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.EditAmountView;
import com.jalvevo.wanna.view.ShoppingCartDeleteDialog;
import com.jalvevo.wanna.view.WannaImageView;
import com.jalvevo.wanna.view.XExpandableListView;
import com.jalvevo.wanna.view.microCustomization.CreateSelectSizePopupWindow;
import com.jalvevo.wanna.view.microCustomization.SelectSizePopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ShoppingCartAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows and start activities, to resolve discount icons, and as the context for
     * both popups and the delete dialog.
     */
    private Activity mActivity;
    /**
     * Created on the first delete request and reused after that; each request replaces its delete
     * listener.
     */
    private ShoppingCartDeleteDialog mItemDeleteDialog;
    /**
     * Anchor for both size popups, which open at its bottom edge.
     */
    private XExpandableListView mListView;
    /**
     * Group positions index into this list, and child positions index into each shop's
     * getShoppingCartItemDetail list.
     */
    private List<ShopItemBean> mListShop;
    /**
     * The latest popup for goods of type 1, 3 or 4. Each size tap builds a new one after removing
     * the previous one from the Dispatcher.
     */
    private SelectSizePopupWindow mSizePopupWindow;
    /**
     * The latest popup for every other goods type, replaced the same way on each size tap.
     */
    private CreateSelectSizePopupWindow mCreateSizePopupWindow;
    /**
     * May be null, so every use checks it first.
     */
    private ShoppingCartCallBack mCallBack;

    /**
     * 根据数据更新UI
     */
    public interface ShoppingCartCallBack {
        /**
         * Called after matchRules when the check state changes, or when the amount of a checked
         * entry changes, so the screen can show new totals.
         */
        public void upDatePrice();
    }

    /**
     * 数据构造
     */
    public ShoppingCartAdapter(Activity mContext, XExpandableListView expandableListView, ShoppingCartCallBack callBack) {
        // Both popups start null and are built only on a size tap. From the last line on, the rows
        // come from the store's shop list.
        this.mSizePopupWindow = null;
        this.mCreateSizePopupWindow = null;
        this.mListShop = new ArrayList();
        this.mActivity = mContext;
        this.mListView = expandableListView;
        this.mCallBack = callBack;
        this.mListShop = ShoppingCartStore.get().getListShop();
    }

    /**
     * 判断尺寸弹窗是否显示
     */
    public boolean isPoPupShow() {
        // True when either popup exists and is showing. A popup that was never built counts as not
        // showing, so with neither built this returns false.
        return (this.mSizePopupWindow == null || !this.mSizePopupWindow.isShowing()) && (this.mCreateSizePopupWindow == null || !this.mCreateSizePopupWindow.isShowing()) ? false : true;
    }

    /**
     * 返回自定义尺码选择对象
     */
    public SelectSizePopupWindow getmSizePopupWindow() {
        return this.mSizePopupWindow;
    }

    /**
     * 返回定制尺码选择对象
     */
    public CreateSelectSizePopupWindow getmCreateSizePopupWindow() {
        return this.mCreateSizePopupWindow;
    }

    /**
     * 商铺个数
     */
    public int getGroupCount() {
        // Each shop gives one group row; an empty store list gives an empty list view.
        return this.mListShop.size();
    }

    /**
     * 每个商铺的商品数
     */
    public int getChildrenCount(int groupPosition) {
        // Each cart entry of the shop is one child row, whether it holds one good or a suit.
        return (this.mListShop.get(groupPosition)).getShoppingCartItemDetail().size();
    }

    /**
     * 获取商铺
     */
    public ShopItemBean getGroup(int groupPosition) {
        return this.mListShop.get(groupPosition);
    }

    /**
     * 获取商铺中的商品
     */
    public Object getChild(int groupPosition, int childPosition) {
        return (this.mListShop.get(groupPosition)).getShoppingCartItemDetail().get(childPosition);
    }

    /**
     * 获取商铺id
     */
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    /**
     * 获取商铺中商品的id
     */
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * 获取商铺名
     */
    public View getGroupView(final int groupPosition, boolean isExpanded, View contentView, ViewGroup parent) {
        // A recycled view already carries its ParentViewHolder as its tag; only a fresh view
        // inflates the shop-name layout and tags it.
        ParentViewHolder parentViewHolder;
        if (contentView == null) {
            contentView = LayoutInflater.from(this.mActivity).inflate(R.layout.item_shopping_cart_shop_name, null);
            ParentViewHolder parentViewHolder2 = new ParentViewHolder(contentView);
            contentView.setTag(parentViewHolder2);
            parentViewHolder = parentViewHolder2;
        } else {
            parentViewHolder = (ParentViewHolder) contentView.getTag();
        }
        ShopItemBean shoppingCartBean = this.mListShop.get(groupPosition);
        // The header button reads 完成 while the shop is in edit mode and 编辑 otherwise; setEditClick
        // flips isEdit when it is tapped.
        if (shoppingCartBean.isEdit()) {
            parentViewHolder.editProduct.setText("完成");
        } else {
            parentViewHolder.editProduct.setText("编辑");
        }
        // For isValid 1 the check box becomes INVISIBLE (4), the edit button GONE (8) and the
        // delete button VISIBLE (0). Such a shop can only be cleared from its header, while any
        // other value shows the check box and edit button instead.
        if (shoppingCartBean.getIsValid() == 1) {
            parentViewHolder.shopNameCheckBox.setVisibility(4);
            parentViewHolder.editProduct.setVisibility(8);
            parentViewHolder.deleteProduct.setVisibility(0);
        } else {
            parentViewHolder.shopNameCheckBox.setVisibility(0);
            parentViewHolder.editProduct.setVisibility(0);
            parentViewHolder.deleteProduct.setVisibility(8);
        }
        // A recycled row still holds the listener bound to its previous shop. Without removing it
        // first, setChecked would fire that listener and change the other shop's beans and the
        // store's checked list.
        parentViewHolder.shopNameCheckBox.setOnCheckedChangeListener(null);
        parentViewHolder.shopNameCheckBox.setChecked(shoppingCartBean.isChecked());
        parentViewHolder.mTvShopName.setText(shoppingCartBean.getBrandName());
        // The listeners are attached only after the state is set, and each one captures this
        // shop's bean, so they act on the shop the row now shows.
        setGroupCheckEd(shoppingCartBean, parentViewHolder);
        setEditClick(parentViewHolder, shoppingCartBean);
        clearGroupItem(shoppingCartBean, parentViewHolder);
        return contentView;
    }

    /**
     * 编辑按钮更换
     */
    private void setEditClick(final ParentViewHolder holder, final ShopItemBean shoppingCartBean) {
        holder.editProduct.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int i;
                // Second tap, leaving edit mode: each entry flagged changed adds one JSON object
                // per good it holds, with count, shoppingCartItemDetailId and the size turned by
                // Gson into a nested object. A changed two-good suit adds two objects, and an
                // unchanged entry adds none.
                if (shoppingCartBean.isEdit()) {
                    JSONArray jsonArray = new JSONArray();
                    for (i = 0; i < shoppingCartBean.getShoppingCartItemDetail().size(); i++) {
                        if (shoppingCartBean.getShoppingCartItemDetail().get(i).isChanged()) {
                            for (int j = 0; j < shoppingCartBean.getShoppingCartItemDetail().get(i).getGoods().size(); j++) {
                                //编辑购物车内容
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("count", shoppingCartBean.getShoppingCartItemDetail().get(i).getGoods().get(j).getCount());
                                    object.put("shoppingCartItemDetailId", shoppingCartBean.getShoppingCartItemDetail().get(i).getGoods().get(j).getShoppingCartItemDetailId());
                                    object.put("size", new JSONObject(new Gson().toJson(shoppingCartBean.getShoppingCartItemDetail().get(i).getGoods().get(j).getSize())));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                jsonArray.put(object);
                            }
                            // The flag is cleared once the entry is serialised, so a later tap
                            // sends it again only if it is changed anew.
                            shoppingCartBean.getShoppingCartItemDetail().get(i).setChanged(false);
                        }
                    }
                    // Edit mode is switched off before any request is made.
                    shoppingCartBean.setEdit(!shoppingCartBean.isEdit());
                    // When there are changes, the array goes to editShoppingCart and this method
                    // does not redraw. When there are none, the row is only redrawn to leave edit
                    // mode.
                    if (jsonArray.length() > 0) {
                        ShoppingCartActionsCreator.get().editShoppingCart(jsonArray.toString());
                    } else {
                        ShoppingCartAdapter.this.notifyDataSetChanged();
                    }
                } else {
                    // First tap: only the mode flips, and the redraw shows the amount editor and
                    // delete button on each child row of this shop.
                    shoppingCartBean.setEdit(!shoppingCartBean.isEdit());
                    ShoppingCartAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 商铺选中
     */
    private void setGroupCheckEd(final ShopItemBean shoppingCartBean, ParentViewHolder holder) {
        holder.shopNameCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Checking a shop gives every entry in it the same state, then adds the shop to
                // the store's checked list or removes it; the contains test keeps the shop from
                // being added twice.
                shoppingCartBean.setChecked(isChecked);
                for (int i = 0; i < shoppingCartBean.getShoppingCartItemDetail().size(); i++) {
                    shoppingCartBean.getShoppingCartItemDetail().get(i).setOrderChecked(isChecked);
                }
                if (isChecked) {
                    if (!ShoppingCartStore.get().getCheckedOrderList().contains(shoppingCartBean)) {
                        ShoppingCartStore.get().getCheckedOrderList().add(shoppingCartBean);
                    }
                } else if (ShoppingCartStore.get().getCheckedOrderList().contains(shoppingCartBean)) {
                    ShoppingCartStore.get().getCheckedOrderList().remove(shoppingCartBean);
                }
                // matchRules and upDatePrice run only after the checked list is updated, because
                // they work from that state. The redraw then shows the new child check marks.
                ShoppingCartStore.get().matchRules();
                if (ShoppingCartAdapter.this.mCallBack != null) {
                    ShoppingCartAdapter.this.mCallBack.upDatePrice();
                }
                ShoppingCartAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * 商铺里的商品删除
     */
    private void clearGroupItem(final ShopItemBean shoppingCartBean, ParentViewHolder holder) {
        holder.deleteProduct.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Asks for every entry the shop holds at tap time to be removed. The header shows
                // this button only for shops with isValid 1.
                ShoppingCartActionsCreator.get().deleteShoppingCartItems(shoppingCartBean.getShoppingCartItemDetail());
            }
        });
    }

    /**
     * Rows reuse ChildViewHolder through the view tag, as group rows do. The state set below
     * covers edit or normal mode, suit or single good, fabric, listeners and, on a shop's last
     * entry only, its discounts.
     */
    @SuppressLint({"SetTextI18n"})
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mActivity).inflate(R.layout.item_shopping_cart_product_detail, null);
            ChildViewHolder childViewHolder2 = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder2);
            childViewHolder = childViewHolder2;
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final ShopItemBean shoppingCartBean = this.mListShop.get(groupPosition);
        final ShopItemBean.ShoppingCartItemDetailBean detailBean = shoppingCartBean.getShoppingCartItemDetail().get(childPosition);
        // Edit mode shows the amount editor and delete button and hides the detail text, detail
        // link and divider. Normal mode does the reverse, then hides the check box, divider and
        // detail link for entries with isValid 1.
        if (getGroup(groupPosition).isEdit()) {
            childViewHolder.editAmountLayout.setVisibility(View.VISIBLE);
            childViewHolder.tvDelete.setVisibility(View.VISIBLE);
            childViewHolder.productDetailLayout.setVisibility(View.GONE);
            childViewHolder.productCheckDetail.setVisibility(View.GONE);
            childViewHolder.mLine.setVisibility(View.GONE);
        } else {
            childViewHolder.editAmountLayout.setVisibility(View.GONE);
            childViewHolder.tvDelete.setVisibility(View.GONE);
            childViewHolder.productDetailLayout.setVisibility(View.VISIBLE);
            childViewHolder.productCheckDetail.setVisibility(View.VISIBLE);
            childViewHolder.mLine.setVisibility(View.VISIBLE);
            if (detailBean.getIsValid() == 1) {
                childViewHolder.productCheckBox.setVisibility(View.INVISIBLE);
                childViewHolder.mLine.setVisibility(View.INVISIBLE);
                childViewHolder.productCheckDetail.setVisibility(View.INVISIBLE);
            } else {
                childViewHolder.productCheckBox.setVisibility(View.VISIBLE);
                childViewHolder.mLine.setVisibility(View.VISIBLE);
                childViewHolder.productCheckDetail.setVisibility(View.VISIBLE);
            }
        }
        childViewHolder.productImage.setImageResource(R.drawable.icon_image_default);
        final List<GoodsBean> goodsInfos = detailBean.getGoods();

        // Cleared before setChecked for the same reason as the shop check box: the recycled box
        // may still hold a listener for another entry.
        childViewHolder.productCheckBox.setOnCheckedChangeListener(null);
        childViewHolder.productCheckBox.setChecked(detailBean.isOrderChecked());

        childViewHolder.productImage.setImageResource(R.drawable.icon_image_default);
        // An entry is a suit when it has a suit object with a non-empty suitId; its name, count
        // and price then come from the suit rather than from its goods.
        if (detailBean.getSuit() != null && !CommonMethodUtils.isEmpty(detailBean.getSuit().getSuitId())) {
            childViewHolder.productNameTv.setText(detailBean.getSuit().getSuitNameCn());
            childViewHolder.editAmountView.setValue(detailBean.getSuit().getSuitCount());
            childViewHolder.productAmountTv.setText("x" + detailBean.getSuit().getSuitCount());
            // setScale(2, 4) rounds half up to two places, so a suit price of 1299.995 shows as
            // ￥1300.00.
            childViewHolder.productPriceTv.setText("￥" + detailBean.getSuit().getSuitPrice().setScale(2, 4));
            // With one good the row shows a single size line. With two goods, good 0 fills the
            // jacket line and good 1 the trousers line, which becomes visible only in this branch.
            if (goodsInfos.size() == 1) {
                childViewHolder.productSizeTv.setText("尺寸:" + getShowSize(detailBean.getGoods().get(0).getSize()));
                childViewHolder.tvSizeEdit.setText("尺寸:" + getShowSize(detailBean.getGoods().get(0).getSize()));
                childViewHolder.tvPantsSizeEdit.setVisibility(8);
                childViewHolder.productPantsSizeTv.setVisibility(8);
            } else if (goodsInfos.size() == 2) {
                childViewHolder.productSizeTv.setText("西服尺寸:" + getShowSize(detailBean.getGoods().get(0).getSize()));
                childViewHolder.tvSizeEdit.setText("西服尺寸:" + getShowSize(detailBean.getGoods().get(0).getSize()));
                childViewHolder.productPantsSizeTv.setVisibility(0);
                childViewHolder.productPantsSizeTv.setText("西裤尺寸:" + getShowSize(detailBean.getGoods().get(1).getSize()));
                childViewHolder.tvPantsSizeEdit.setVisibility(0);
                childViewHolder.tvPantsSizeEdit.setText("西裤尺寸:" + getShowSize(detailBean.getGoods().get(1).getSize()));
            }
            // The tag joins the child and group positions, for example "2_0" for the third entry
            // of the first shop; the render callback uses it to find this image again.
            childViewHolder.productImage.setTag(childPosition + "_" + groupPosition);
            // Suits pass "1" and single goods pass "0" below; both ask the store for the component
            // image URLs of the first good.
            ArrayList<String> floorUrls = MicroCustomizationStore.get().getComponentUrls(goodsInfos.get(0), "1");
            //合成部件图片
            WannaImageView image = new WannaImageView(this.mActivity);
            image.setUnNormalBlendFlag(true);
            image.setmViewTag(childPosition + "_" + groupPosition);
            image.setSupportWebp(true);
            final WannaImageView wannaImageView = image;
            final ViewGroup viewGroup = parent;
            // The blend is done on a separate WannaImageView and reported through this callback.
            // Finding the tag in the parent puts the bitmap only on the image that still carries
            // it, so a recycled row doesn't get another entry's picture, and nothing happens if no
            // view matches.
            image.addPicsBlend(floorUrls, new WannaImageView.RenderPicCallback() {
                public void onSuccess(Bitmap bitmap) {
                    String tag = wannaImageView.getmViewTag();
                    WannaImageView witnessView = (WannaImageView) viewGroup.findViewWithTag(tag);
                    if (witnessView != null) {
                        String tag1 = (String) witnessView.getTag();
                        LogUtil.v("tag " + tag + " tag1 " + tag1);
                        witnessView.setImageBitmap(bitmap);
                    }
                }

                public void onFailure() {
                }
            }, DisplayUtil.dip2px(100.0f));
        } else {
            // The arrow is hidden when the first good has no size or has sizeType 4; in the same
            // cases a tap on the size area opens no popup.
            if (goodsInfos.get(0).getSize() == null || goodsInfos.get(0).getSize().getSizeType() == 4) {
                childViewHolder.sizeArrow.setVisibility(8);
            } else {
                childViewHolder.sizeArrow.setVisibility(0);
            }
            childViewHolder.productImage.setTag(childPosition + "_" + groupPosition);
            ArrayList<String> floorUrls = MicroCustomizationStore.get().getComponentUrls(goodsInfos.get(0), "0");
            //合成部件图片
            WannaImageView image = new WannaImageView(this.mActivity);
            image.setUnNormalBlendFlag(false);
            image.setmViewTag(childPosition + "_" + groupPosition);
            image.setSupportWebp(true);
            final WannaImageView wannaImageView = image;
            final ViewGroup viewGroup = parent;
            image.addPicsBlend(floorUrls, new WannaImageView.RenderPicCallback() {
                public void onSuccess(Bitmap bitmap) {
                    String tag = wannaImageView.getmViewTag();
                    WannaImageView witnessView = (WannaImageView) viewGroup.findViewWithTag(tag);
                    if (witnessView != null) {
                        witnessView.setImageBitmap(bitmap);
                        String tag1 = (String) witnessView.getTag();
                        LogUtil.v("tag " + tag + " tag1 " + tag1);
                    }
                }

                public void onFailure() {
                }
            }, DisplayUtil.dip2px(100.0f));
            // Single goods take their price from the store's getItemGoodPrice, rounded half up to
            // two places.
            childViewHolder.productPriceTv.setText("￥" + ShoppingCartStore.get().getItemGoodPrice(goodsInfos.get(0)).setScale(2, 4));
            childViewHolder.productNameTv.setText(goodsInfos.get(0).getGoodsName());
            childViewHolder.editAmountView.setValue(goodsInfos.get(0).getCount());
            childViewHolder.productAmountTv.setText("x" + goodsInfos.get(0).getCount());
            childViewHolder.productSizeTv.setText("尺寸:" + getShowSize(detailBean.getGoods().get(0).getSize()));
            childViewHolder.tvSizeEdit.setText("尺寸:" + getShowSize(detailBean.getGoods().get(0).getSize()));
            childViewHolder.tvPantsSizeEdit.setVisibility(8);
            childViewHolder.productPantsSizeTv.setVisibility(8);
        }
        // Fabric comes from the first good's customization material, so this line needs
        // getCustomization to be non-null. A personalise material, when present, replaces the
        // text.
        if (detailBean.getGoods().get(0).getCustomization().getMaterial() != null) {
            childViewHolder.productFabricTv.setText("面料:" + detailBean.getGoods().get(0).getCustomization().getMaterial().getMaterialName());
        } else {
            childViewHolder.productFabricTv.setText("");
        }
        if (!(detailBean.getGoods().get(0).getPersonalise() == null || detailBean.getGoods().get(0).getPersonalise().getMaterial() == null)) {
            childViewHolder.productFabricTv.setText("面料：" + detailBean.getGoods().get(0).getPersonalise().getMaterial().getMaterialName());
        }
        setChildCheckedListener(childViewHolder, shoppingCartBean, detailBean);
        setChildEditListener(childViewHolder, shoppingCartBean, detailBean);
        // Returning false leaves the long press unconsumed, so other long-click handling can still
        // run after the delete dialog opens.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                ShoppingCartAdapter.this.deleteItem(shoppingCartBean, detailBean);
                return false;
            }
        });
        // Discounts are drawn only under a shop's last entry. Every other row hides the text, so a
        // recycled row does not keep an old discount list.
        if (childPosition == shoppingCartBean.getShoppingCartItemDetail().size() - 1) {
            if (shoppingCartBean.getPreferentialList() == null || shoppingCartBean.getPreferentialList().size() <= 0) {
                childViewHolder.salesDetailTv.setVisibility(8);
            } else {
                // Each discount becomes one HTML line: the golden_circle image, four spaces, the
                // description, a dash, price times times rounded up (mode 0) to two places, then
                // 元. For price 12.5 and times 3 the amount shows as 37.50.
                StringBuilder sb = new StringBuilder();
                for (PreferentialBean preferentialBean : shoppingCartBean.getPreferentialList()) {
                    sb.append("<img src='golden_circle'/>");
                    sb.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                    sb.append(preferentialBean.getDescription());
                    sb.append("-");
                    sb.append(preferentialBean.getPrice().multiply(preferentialBean.getTimes()).setScale(2, 0).toString());
                    sb.append("元");
                    sb.append("<br/>");
                }
                CharSequence charSequence = Html.fromHtml(sb.toString(), new Html.ImageGetter() {
                    @TargetApi(21)
                    public Drawable getDrawable(String source) {
                        // The img source is looked up as a drawable name in this app's package.
                        // getDrawable(int) needs API 21, as the TargetApi annotation marks.
                        int resID = ShoppingCartAdapter.this.mActivity.getResources().getIdentifier(source, "drawable", ShoppingCartAdapter.this.mActivity.getPackageName());
                        Drawable drawable = ShoppingCartAdapter.this.mActivity.getDrawable(resID);
                        // Html draws an image only within the bounds its drawable has, so the icon
                        // is given its intrinsic size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                }, null);
                SpannableString spannableString = new SpannableString(charSequence);
                childViewHolder.salesDetailTv.setText(spannableString);
                childViewHolder.salesDetailTv.setVisibility(0);
            }
        } else {
            childViewHolder.salesDetailTv.setVisibility(8);
        }
        return convertView;
    }

    private void setChildCheckedListener(final ChildViewHolder holder, final ShopItemBean shoppingCartBean, final ShopItemBean.ShoppingCartItemDetailBean detailBean) {
        holder.productCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // The entry flag is set first so that allCheckShop and addCheckedList see the new
                // state.
                detailBean.setOrderChecked(isChecked);
                ShoppingCartStore.get().allCheckShop(shoppingCartBean);

                // A shop not yet in the checked list is added; one already there goes through
                // addCheckedList instead.
                if (!ShoppingCartStore.get().getCheckedOrderList().contains(shoppingCartBean)) {
                    ShoppingCartStore.get().getCheckedOrderList().add(shoppingCartBean);
                } else {
                    ShoppingCartStore.get().addCheckedList(shoppingCartBean);
                }
                ShoppingCartStore.get().matchRules();
                if (ShoppingCartAdapter.this.mCallBack != null) {
                    ShoppingCartAdapter.this.mCallBack.upDatePrice();
                }
                // The shop flag is flipped only when it differs from what allCheckShop returns
                // now, so it ends up equal to that result before the redraw.
                if (shoppingCartBean.isChecked() != ShoppingCartStore.get().allCheckShop(shoppingCartBean)) {
                    shoppingCartBean.setChecked(!shoppingCartBean.isChecked());
                }
                ShoppingCartAdapter.this.notifyDataSetChanged();
            }
        });
        holder.productCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The cast needs getGoods to return a Serializable list. isSuit is "1", with
                // suitPrice as a string, for suits and "0" otherwise, using the same suit test as
                // the row.
                Intent intent = new Intent(ShoppingCartAdapter.this.mActivity, CustomCompleteBuyActivity.class);
                intent.putExtra("goodsList", (Serializable) detailBean.getGoods());
                if (detailBean.getSuit() == null || CommonMethodUtils.isEmpty(detailBean.getSuit().getSuitId())) {
                    intent.putExtra("isSuit", "0");
                } else {
                    intent.putExtra("isSuit", "1");
                    intent.putExtra("suitPrice", detailBean.getSuit().getSuitPrice().toString());
                }
                ShoppingCartAdapter.this.mActivity.startActivity(intent);
                ZhuGeIOAdapterUtil.markShoppingCartGoodDetail();
            }
        });
    }

    private void setChildEditListener(final ChildViewHolder holder, final ShopItemBean shoppingCartBean, final ShopItemBean.ShoppingCartItemDetailBean detailBean) {
        // The editor's upper bound comes from the first good's limit, even for a two-good suit.
        holder.editAmountView.setMaxLimit(detailBean.getGoods().get(0).getLimit());
        holder.editAmountView.setmCallBack(new EditAmountView.AmountCallBack() {
            @SuppressLint({"SetTextI18n"})
            public void onAmountChanged(int number) {
                // The new amount is compared with the old count before the counts are overwritten
                // below: the suit count for suits, the first good's count otherwise. Going from 2
                // to 3 marks the entry; setting 2 again leaves the flag as it was.
                if (detailBean.getSuit() == null || CommonMethodUtils.isEmpty(detailBean.getSuit().getSuitId())) {
                    if (number != detailBean.getGoods().get(0).getCount()) {
                        detailBean.setChanged(true);
                    }
                } else if (number != detailBean.getSuit().getSuitCount()) {
                    detailBean.setChanged(true);
                    detailBean.getSuit().setSuitCount(number);
                }
                // Every good in the entry gets the new count, so each JSON object sent on leaving
                // edit mode carries it.
                for (int i = 0; i < detailBean.getGoods().size(); i++) {
                    detailBean.getGoods().get(i).setCount(number);
                }
                holder.productAmountTv.setText("x" + number);
                // Only checked entries rerun matchRules and the price callback; for unchecked ones
                // only the amount label changes.
                if (detailBean.isOrderChecked()) {
                    ShoppingCartStore.get().matchRules();
                    if (ShoppingCartAdapter.this.mCallBack != null) {
                        ShoppingCartAdapter.this.mCallBack.upDatePrice();
                    }
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the same confirmation dialog as a long press on the row.
                ShoppingCartAdapter.this.deleteItem(shoppingCartBean, detailBean);
            }
        });

        holder.mRlEditSize.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // No popup opens when the first good has no size or has sizeType 4, which matches
                // the hidden arrow.
                if (detailBean.getGoods().get(0).getSize() != null && detailBean.getGoods().get(0).getSize().getSizeType() != 4) {
                    // goodsType 1, 3 or 4 uses SelectSizePopupWindow over all goods of the entry;
                    // every other type uses CreateSelectSizePopupWindow for the first good only.
                    if (detailBean.getGoods().get(0).getGoodsType() == 1 || detailBean.getGoods().get(0).getGoodsType() == 3 ||
                            detailBean.getGoods().get(0).getGoodsType() == 4) {
                        // The old popup is removed from the Dispatcher before the field is
                        // overwritten, since after that the adapter no longer holds it.
                        if (ShoppingCartAdapter.this.mSizePopupWindow != null) {
                            Dispatcher.get().unregister(ShoppingCartAdapter.this.mSizePopupWindow);
                        }
                        ShoppingCartAdapter.this.mSizePopupWindow = new SelectSizePopupWindow(ShoppingCartAdapter.this.mActivity, detailBean.getGoods());
                        ShoppingCartAdapter.this.mSizePopupWindow.refreshSizeData(2, detailBean.getGoods());
                        SelectSizePopupWindow selectSizePopupWindow = ShoppingCartAdapter.this.mSizePopupWindow;
                        View decorView = ShoppingCartAdapter.this.mListView;
                        // The popup opens at the bottom (gravity 80) of the list view, raised by
                        // the height that getBottomKeyHeight returns.
                        int keyHeight = DisplayUtil.getBottomKeyHeight(ShoppingCartAdapter.this.mActivity);
                        // A PopupWindow is shown through VdsAgent.showAtLocation; anything else
                        // calls showAtLocation directly.
                        if (selectSizePopupWindow instanceof PopupWindow) {
                            VdsAgent.showAtLocation((PopupWindow) selectSizePopupWindow, decorView, 80, 0, keyHeight);
                        } else {
                            selectSizePopupWindow.showAtLocation(decorView, 80, 0, keyHeight);
                        }

                        ShoppingCartAdapter.this.mSizePopupWindow.setOnDismissListener(null);
                        ShoppingCartAdapter.this.mSizePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @SuppressLint({"SetTextI18n"})
                            public void onDismiss() {
                                // On dismiss the labels still show the size from before the popup.
                                // If a label no longer contains the current size text, the entry
                                // is marked changed, as with "尺寸:M" against a new size "L"; the
                                // labels are then rewritten.
                                if (detailBean.getGoods().size() == 1) {
                                    if (!holder.tvSizeEdit.getText().toString().contains(ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(0).getSize()))) {
                                        detailBean.setChanged(true);
                                    }
                                    holder.productSizeTv.setText("尺寸:" + ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(0).getSize()));
                                    holder.tvSizeEdit.setText("尺寸:" + ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(0).getSize()));
                                } else if (detailBean.getGoods().size() == 2) {
                                    // With two goods, a change to either the jacket size or the
                                    // trousers size marks the entry.
                                    if (!holder.tvSizeEdit.getText().toString().contains(ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(0).getSize()))
                                            || !holder.tvPantsSizeEdit.getText().toString().contains(ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(1).getSize()))) {
                                        detailBean.setChanged(true);
                                    }
                                    holder.productSizeTv.setText("西服尺寸:" + ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(0).getSize()));
                                    holder.tvSizeEdit.setText("西服尺寸:" + ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(0).getSize()));
                                    holder.productPantsSizeTv.setText("西裤尺寸:" + ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(1).getSize()));
                                    holder.tvPantsSizeEdit.setText("西裤尺寸:" + ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(1).getSize()));
                                }
                            }
                        });
                    } else {
                        if (ShoppingCartAdapter.this.mCreateSizePopupWindow != null) {
                            Dispatcher.get().unregister(ShoppingCartAdapter.this.mCreateSizePopupWindow);
                        }
                        ShoppingCartAdapter.this.mCreateSizePopupWindow = new CreateSelectSizePopupWindow(ShoppingCartAdapter.this.mActivity, detailBean.getGoods().get(0));
                        CreateSelectSizePopupWindow createSelectSizePopupWindow = ShoppingCartAdapter.this.mCreateSizePopupWindow;
                        View decorView = ShoppingCartAdapter.this.mListView;
                        int keyHeight = DisplayUtil.getBottomKeyHeight(ShoppingCartAdapter.this.mActivity);
                        if (createSelectSizePopupWindow instanceof PopupWindow) {
                            VdsAgent.showAtLocation((PopupWindow) createSelectSizePopupWindow, decorView, 80, 0, keyHeight);
                        } else {
                            createSelectSizePopupWindow.showAtLocation(decorView, 80, 0, keyHeight);
                        }
                        ShoppingCartAdapter.this.mCreateSizePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @SuppressLint({"SetTextI18n"})
                            public void onDismiss() {
                                // The same label check applies here, against the first good only.
                                if (!holder.tvSizeEdit.getText().toString().contains(ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(0).getSize()))) {
                                    detailBean.setChanged(true);
                                } else {
                                    // When the size text is unchanged, the entry stays changed if
                                    // it already was, and the first good's own changed flag also
                                    // counts, so other changes made inside this popup still count.
                                    detailBean.setChanged(detailBean.isChanged() || detailBean.getGoods().get(0).isChanged());
                                }
                                holder.productSizeTv.setText("尺寸:" + ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(0).getSize()));
                                holder.tvSizeEdit.setText("尺寸:" + ShoppingCartAdapter.this.getShowSize(detailBean.getGoods().get(0).getSize()));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each call points the shared dialog's delete button at this entry before showing it, so the
     * button deletes the entry of the latest request.
     */
    private void deleteItem(ShopItemBean shoppingCartBean, final ShopItemBean.ShoppingCartItemDetailBean detailBean) {
        if (this.mItemDeleteDialog == null) {
            this.mItemDeleteDialog = new ShoppingCartDeleteDialog(this.mActivity);
        }
        this.mItemDeleteDialog.setDeleteBtnListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The delete action takes a list, so the one entry is wrapped in one. The dialog
                // closes as soon as the request is made.
                List<ShopItemBean.ShoppingCartItemDetailBean> itemDetailBeanList = new ArrayList();
                itemDetailBeanList.add(detailBean);
                //删除购物车商品
                ShoppingCartActionsCreator.get().deleteShoppingCartItems(itemDetailBeanList);
                ShoppingCartAdapter.this.mItemDeleteDialog.dismiss();
            }
        });
        ShoppingCartDeleteDialog mItemDeleteDialog = this.mItemDeleteDialog;
        if (mItemDeleteDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) mItemDeleteDialog);
        } else {
            mItemDeleteDialog.show();
        }
    }

    /**
     * sizeType 0 and 2 give fixed labels, 1 gives the size's own value and 4 gives 均码. A null
     * size, or any other type such as 3, gives an empty string.
     */
    private String getShowSize(SizeBean size) {
        String sizeType = "";
        if (size == null) {
            return sizeType;
        }
        switch (size.getSizeType()) {
            case 0:
                sizeType = "量体订单";
                break;
            case 1:
                sizeType = size.getSize();
                break;
            case 2:
                sizeType = "量体尺寸";
                break;
            case 4:
                sizeType = "均码";
                break;
            default:
                break;
        }
        return sizeType;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Re-reads the shop list from the store before each redraw, so counts, rows and the beans the
     * new listeners capture all follow the store's current list.
     */
    public void notifyDataSetChanged() {
        this.mListShop = ShoppingCartStore.get().getListShop();
        super.notifyDataSetChanged();
    }

    /**
     * The fields are filled by the matching ViewBinder when the holder is built; each id must
     * exist in item_shopping_cart_product_detail or construction fails.
     */
    static class ChildViewHolder {
        @BindView(R.id.shopping_cart_layout_amount_layout)
        LinearLayout editAmountLayout;
        @BindView(R.id.shopping_cart_amount_view)
        EditAmountView editAmountView;
        @BindView(R.id.item_shopping_cart_line)
        ImageView mLine;
        @BindView(R.id.shopping_cart_edit_size_layout)
        RelativeLayout mRlEditSize;
        @BindView(R.id.item_shopping_cart_product_amount_tv)
        TextView productAmountTv;
        @BindView(R.id.item_shopping_cart_product_detail_check)
        CheckBox productCheckBox;
        @BindView(R.id.item_shopping_cart_product_check_detail_tv)
        TextView productCheckDetail;
        @BindView(R.id.item_shopping_cart_product_detail_layout)
        LinearLayout productDetailLayout;
        @BindView(R.id.item_shopping_cart_product_fabric_tv)
        TextView productFabricTv;
        @BindView(R.id.item_shopping_cart_product_image)
        WannaImageView productImage;
        @BindView(R.id.item_shopping_cart_product_name_tv)
        TextView productNameTv;
        @BindView(R.id.item_shopping_cart_product_pants_size_tv)
        TextView productPantsSizeTv;
        @BindView(R.id.item_shopping_cart_product_price_tv)
        TextView productPriceTv;
        @BindView(R.id.item_shopping_cart_product_size_tv)
        TextView productSizeTv;
        @BindView(R.id.shopping_cart_sales_detail_tv)
        TextView salesDetailTv;
        @BindView(R.id.shopping_cart_size_arrow_iv)
        ImageView sizeArrow;
        @BindView(R.id.shopping_cart_tv_delete)
        TextView tvDelete;
        @BindView(R.id.shopping_cart_tv_pants_size_edit)
        TextView tvPantsSizeEdit;
        @BindView(R.id.shopping_cart_tv_size_edit)
        TextView tvSizeEdit;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filled the same way from item_shopping_cart_shop_name; all four ids are required.
     */
    static class ParentViewHolder {
        @BindView(R.id.item_shopping_cart_shop_name_delete_tv)
        TextView deleteProduct;
        @BindView(R.id.item_shopping_cart_shop_name_edit_tv)
        TextView editProduct;
        @BindView(R.id.item_shopping_cart_shop_name_tv)
        TextView mTvShopName;
        @BindView(R.id.item_shopping_cart_shop_name_check)
        CheckBox shopNameCheckBox;

        ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
