/*
 * Shows the detail screen for a made-to-measure goods or suit, with fabric, colour, component and
 * embroidery choices, size or count selection, collecting, sharing, adding to the cart and buying
 * directly. onCreate reads the ids, registers the stores on the Dispatcher and asks
 * MicroCustomizationCreator for the detail. Results come back as store events to the onEvent
 * methods, which fill the views from MicroCustomizationStore. That store is the shared state every
 * option dialog and popup reads and changes. Apart from back, every click is ignored until the
 * detail has arrived. Cart and buy both open a size or count window, whose confirm callback either
 * sends a cart request or builds a one-brand UnifiedPayBean for NewOrderConfirmActivity.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.actions.MicroCustomizationCreator;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.OrderBrandGoodsBean;
import com.jalvevo.wanna.bean.PayInfoBean;
import com.jalvevo.wanna.bean.PersonaliseBean;
import com.jalvevo.wanna.bean.UnifiedPayBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductDetailBaseBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductDetailBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.CustomizationComponentDialog;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.WannaImageView;
import com.jalvevo.wanna.view.microCustomization.CustomizationColorDialog;
import com.jalvevo.wanna.view.microCustomization.CustomizationFabricDialog;
import com.jalvevo.wanna.view.microCustomization.MicroIndividualDialog;
import com.jalvevo.wanna.view.microCustomization.SelectCountPopupWindow;
import com.jalvevo.wanna.view.microCustomization.SelectSizePopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 微定制商品详情页：商品信息、面料/颜色/部件/刺绣选择、尺码与数量、收藏、分享、加入购物车、立即购买。
 * Extras: "goodId" (goods or suit id) and "suitFlag" ("1" suit, "0" single goods).
 */
public class MicroCustomizationActivity extends TitleBarActivity implements View.OnClickListener {

    private WannaImageView mPreviewIv;
    private TextView mNameTv;
    private TextView mPriceTv;
    private TextView mOriginPriceTv;
    private View mFabricLayout;
    private TextView mFabricTv;
    private View mColorLayout;
    private TextView mColorTv;
    private View mComponentLayout;
    private View mIndividualLayout;
    private TextView mIndividualTv;
    private View mCommentLayout;
    private TextView mCommentCountTv;
    private TextView mCommentContentTv;
    private WebView mIntroWeb;
    private ImageView mCollectIv;
    private TextView mCollectTv;
    private TextView mCartTv;
    private TextView mBuyTv;

    private String mGoodsId;
    private String mSuitFlag;
    /**
     * Set only by the detail success event. It gates clicks and sharing, and once set it makes
     * later customization events be ignored so the detail is never requested a second time.
     */
    private boolean mLoaded;
    /**
     * Set only when embroidery data with a position arrives; only then is the embroidery row made
     * visible, and before that its click does nothing.
     */
    private boolean mEmbroideryLoaded;
    /**
     * Last blended preview from renderPreview. It is null after a blend failure or when the
     * preview is a single downloaded picture. It is handed to the option dialogs and scaled down
     * for the share image.
     */
    private Bitmap mCurBitmap;

    /**
     * The dialogs and popups are created lazily on first use and then reused; onBackPressed closes
     * whichever option dialog is showing.
     */
    private CustomizationFabricDialog mFabricDialog;
    private CustomizationColorDialog mColorDialog;
    private CustomizationComponentDialog mComponentDialog;
    private MicroIndividualDialog mIndividualDialog;
    private SelectSizePopupWindow mSizeWindow;
    private SelectCountPopupWindow mCountWindow;
    private SharePopupWindow mSharePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_customization);
        mGoodsId = getIntent().getStringExtra("goodId");
        mSuitFlag = getIntent().getStringExtra("suitFlag");
        // A missing suitFlag becomes "0", so every later "1".equals check treats the screen as
        // single goods.
        if (mSuitFlag == null) {
            mSuitFlag = "0";
        }
        initView();
        // The stores are registered before loadDetail so the actions it starts are handled by
        // them.
        Dispatcher.get().register(MicroCustomizationStore.get());
        Dispatcher.get().register(CustomizationStore.get());
        Dispatcher.get().register(OrderStore.get());
        loadDetail();
    }

    private void initView() {
        setTitle("商品详情");
        setOnLeftClickListener(this);
        setRightImageResource(R.drawable.icon_product_detail_share);
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePopup();
            }
        });
        mPreviewIv = (WannaImageView) findViewById(R.id.micro_customization_preview_img);
        // The preview is made square: its height is set to the screen width.
        ViewGroup.LayoutParams lp = mPreviewIv.getLayoutParams();
        lp.height = mScreenWidth;
        mPreviewIv.setLayoutParams(lp);
        mNameTv = (TextView) findViewById(R.id.micro_customization_name_tv);
        mPriceTv = (TextView) findViewById(R.id.micro_customization_price_tv);
        mOriginPriceTv = (TextView) findViewById(R.id.micro_customization_origin_price_tv);
        // Strike-through rendering for the original price, which showDetail reveals only when it
        // differs from the selling price.
        mOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mFabricLayout = findViewById(R.id.micro_customization_fabric_layout);
        mFabricTv = (TextView) findViewById(R.id.micro_customization_fabric_tv);
        mColorLayout = findViewById(R.id.micro_customization_color_layout);
        mColorTv = (TextView) findViewById(R.id.micro_customization_color_tv);
        mComponentLayout = findViewById(R.id.micro_customization_component_layout);
        mIndividualLayout = findViewById(R.id.micro_customization_individual_layout);
        mIndividualTv = (TextView) findViewById(R.id.micro_customization_individual_tv);
        mCommentLayout = findViewById(R.id.micro_customization_comment_layout);
        mCommentCountTv = (TextView) findViewById(R.id.micro_customization_comment_count_tv);
        mCommentContentTv = (TextView) findViewById(R.id.micro_customization_comment_content_tv);
        mIntroWeb = (WebView) findViewById(R.id.micro_customization_intro_web);
        mCollectIv = (ImageView) findViewById(R.id.micro_customization_collect_iv);
        mCollectTv = (TextView) findViewById(R.id.micro_customization_collect_tv);
        mCartTv = (TextView) findViewById(R.id.micro_customization_cart_tv);
        mBuyTv = (TextView) findViewById(R.id.micro_customization_buy_tv);

        mFabricLayout.setOnClickListener(this);
        mColorLayout.setOnClickListener(this);
        mComponentLayout.setOnClickListener(this);
        mIndividualLayout.setOnClickListener(this);
        mCommentLayout.setOnClickListener(this);
        findViewById(R.id.micro_customization_collect_layout).setOnClickListener(this);
        mCartTv.setOnClickListener(this);
        mBuyTv.setOnClickListener(this);
        // Cart and buy stay disabled until showDetail enables them; an off-shelf event disables
        // them again.
        setBuyEnabled(false);
    }

    /**
     * The creator first loads the component resources when they are missing; the detail is then
     * asked for again on GET_CUSTOMIZATION_ALL_SUCCESS_EVENT.
     */
    private void loadDetail() {
        // The loading dialog is dismissed by the detail success, detail failure or off-shelf
        // events, or by the customization failure event.
        mLoadingDialog.show();
        MicroCustomizationCreator.get().getGoodsDetail(mGoodsId, mSuitFlag, null, UserAccountStore.get().getMemberId());
    }

    private void setBuyEnabled(boolean enabled) {
        mCartTv.setEnabled(enabled);
        mBuyTv.setEnabled(enabled);
    }

    /**
     * After mLoaded, every customization event returns early, so component reloads never restart
     * the detail request. Before that, success repeats the request that loadDetail began, and
     * failure ends the loading state with a toast.
     */
    public void onEvent(CustomizationStore.CustomizationChangeEvent event) {
        if (mLoaded) {
            return;
        }
        if (event.getEvent() == CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_ALL_SUCCESS_EVENT) {
            MicroCustomizationCreator.get().getGoodsDetail(mGoodsId, mSuitFlag, null, UserAccountStore.get().getMemberId());
        } else if (event.getEvent() == CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_ALL_FAIL_EVENT) {
            mLoadingDialog.dismiss();
            showToast("获取商品详情失败");
        }
    }

    public void onEvent(OrderStore.OrderStoreChange event) {
        // The embroidery row appears only when the fetch started in showDetail for custom goods
        // succeeds and carries a non-null position.
        if (event.getEvent() == OrderStore.OrderStoreChange.SUCCESS_MICRO_INDIVIDUAL_EMBROIDERY
                && OrderStore.get().getMicroEmbroidery() != null
                && OrderStore.get().getMicroEmbroidery().getPosition() != null) {
            mEmbroideryLoaded = true;
            mIndividualLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onEvent(MicroCustomizationStore.MicroCustomizationChangeEvent event) {
        MicroCustomizationStore store = MicroCustomizationStore.get();
        switch (event.getEvent()) {
            // Only this branch sets mLoaded, so failure and off-shelf leave every click inert.
            case MicroCustomizationStore.MicroCustomizationChangeEvent.GET_MICRO_GOODS_DETAIL_SUCCESS_EVENT:
                mLoadingDialog.dismiss();
                mLoaded = true;
                showDetail();
                break;
            case MicroCustomizationStore.MicroCustomizationChangeEvent.GET_MICRO_GOODS_DETAIL_FAIL_EVENT:
                mLoadingDialog.dismiss();
                showToast("获取商品详情失败");
                break;
            case MicroCustomizationStore.MicroCustomizationChangeEvent.MICRO_GOODS_OFF_SHELF_EVENT:
                mLoadingDialog.dismiss();
                showToast("商品已下架");
                setBuyEnabled(false);
                break;
            // A fabric, colour or component change rewrites the option labels and re-renders the
            // preview from the store's new current choice.
            case MicroCustomizationStore.MicroCustomizationChangeEvent.MICRO_CUSTOMIZATION_CHANGE_FABRIC_SUCCESS_EVENT:
            case MicroCustomizationStore.MicroCustomizationChangeEvent.MICRO_CUSTOMIZATION_CHANGE_COLOR_SUCCESS_EVENT:
            case MicroCustomizationStore.MicroCustomizationChangeEvent.MICRO_CUSTOMIZATION_CHANGE_COMPONENT_SUCCESS_EVENT:
                showOptions();
                renderPreview();
                break;
            case MicroCustomizationStore.MicroCustomizationChangeEvent.ADD_MICRO_GOODS_TO_CART_SUCCESS_EVENT:
                mLoadingDialog.dismiss();
                showToast("已加入购物车");
                break;
            case MicroCustomizationStore.MicroCustomizationChangeEvent.ADD_MICRO_GOODS_TO_CART_FAIL_EVENT:
                mLoadingDialog.dismiss();
                // The store's failure reason is shown when present; otherwise a generic message is
                // shown.
                showToast(TextUtils.isEmpty(store.getmAddtoCartFailReason()) ? "加入购物车失败" : store.getmAddtoCartFailReason());
                break;
            // Both collection outcomes repaint the icon and text from the store's isCollect, then
            // show the store's response text if there is any.
            case MicroCustomizationStore.MicroCustomizationChangeEvent.ADD_TO_COLLECTION_EVENT:
            case MicroCustomizationStore.MicroCustomizationChangeEvent.ADD_TO_COLLECTION_FAILED_EVENT:
                showCollect();
                if (!TextUtils.isEmpty(store.getResponse())) {
                    showToast(store.getResponse());
                }
                break;
            case MicroCustomizationStore.MicroCustomizationChangeEvent.GET_SHORT_URL_SUCCESS_EVENT:
                // The short link replaces both the html and the url of the share window. It is
                // dropped if the window was never created or the link is empty.
                if (mSharePopupWindow != null && !TextUtils.isEmpty(store.getmShareShortUrl())) {
                    mSharePopupWindow.setHtml(store.getmShareShortUrl());
                    mSharePopupWindow.setUrl(store.getmShareShortUrl());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the returned data of the last detail request. Callers run only after the success
     * event, so the detail is present by then.
     */
    private ProductDetailBaseBean.ProductInfo info() {
        return MicroCustomizationStore.get().getmProductDetailInfo().getReturnData();
    }

    /**
     * First entry of the goods list. For single goods it supplies the name, and it is the fallback
     * for price and intro when the info-level fields are empty.
     */
    private ProductDetailBean firstGoods() {
        return info().getGoodsList().get(0);
    }

    /**
     * Goods count as custom, or fabric based, when the store holds a current material; otherwise
     * they are sold by colour. This choice decides which option rows show, how the preview is
     * drawn and whether the size or the count window opens.
     */
    private boolean isCustomGoods() {
        return MicroCustomizationStore.get().getmCurMaterial() != null;
    }

    private void showDetail() {
        ProductDetailBaseBean.ProductInfo info = info();
        MicroCustomizationStore store = MicroCustomizationStore.get();
        // The collect flag is true when the server value is "1" or "true"; anything else counts as
        // not collected.
        store.setCollect("1".equals(info.getMemberGoodsCollect()) || "true".equals(info.getMemberGoodsCollect()));
        // Suits use the info-level name and single goods use the first goods' name; an empty
        // result falls back to the info-level name.
        String name = "1".equals(mSuitFlag) ? info.getGoodsNameCn() : firstGoods().getGoodsName();
        mNameTv.setText(TextUtils.isEmpty(name) ? info.getGoodsNameCn() : name);
        // The sale price is preferred, with the first goods' sell price as fallback; if both are
        // null the label shows only "¥".
        String price = !TextUtils.isEmpty(info.getSalePrice()) ? info.getSalePrice() : firstGoods().getGoodsSellPrice();
        mPriceTv.setText("¥" + (price == null ? "" : price));
        // The original price is shown only when it is present and differs from the displayed
        // price. For example, goodsPrice "899" with sale price "699" shows ¥899 struck through,
        // while equal strings keep it hidden.
        if (!TextUtils.isEmpty(info.getGoodsPrice()) && !info.getGoodsPrice().equals(price)) {
            mOriginPriceTv.setText("¥" + info.getGoodsPrice());
            mOriginPriceTv.setVisibility(View.VISIBLE);
        }
        // The comment row text is filled only when the total is non-empty and not "0". A null
        // member name drops the name and its full-width colon.
        if (!TextUtils.isEmpty(info.getEvaluationTotal()) && !"0".equals(info.getEvaluationTotal())) {
            mCommentCountTv.setText("评价(" + info.getEvaluationTotal() + ")");
            mCommentContentTv.setText((info.getEvaluationMemberName() == null ? "" : info.getEvaluationMemberName() + "：")
                    + (info.getEvaluationContent() == null ? "" : info.getEvaluationContent()));
        }
        // The intro page comes from the info-level url, falling back to the first goods' url; with
        // neither, the web view is never made visible.
        String introUrl = !TextUtils.isEmpty(info.getIntroUrl()) ? info.getIntroUrl() : firstGoods().getIntroUrl();
        if (!TextUtils.isEmpty(introUrl)) {
            mIntroWeb.setVisibility(View.VISIBLE);
            mIntroWeb.loadUrl(introUrl);
        }
        // The fabric row needs custom goods with more than one material to choose from. The colour
        // row needs a current colour. The component row needs custom goods with at least one
        // component.
        mFabricLayout.setVisibility(isCustomGoods() && store.getmMaterialList().size() > 1 ? View.VISIBLE : View.GONE);
        mColorLayout.setVisibility(store.getmCurColor() != null ? View.VISIBLE : View.GONE);
        mComponentLayout.setVisibility(isCustomGoods() && store.getCustomizationComponent().size() > 0 ? View.VISIBLE : View.GONE);
        if (isCustomGoods()) {
            // The embroidery data is fetched with the first goods' category and uid; its result
            // arrives through the OrderStore event above.
            OrderActionsCreator.get().fetchMicroEmbroideryData(firstGoods().getCategoryId(), firstGoods().getGoodsUid());
        }
        showOptions();
        showCollect();
        renderPreview();
        setBuyEnabled(true);
    }

    private void showOptions() {
        MicroCustomizationStore store = MicroCustomizationStore.get();
        // A label keeps its previous text when the store has no current material or colour.
        if (store.getmCurMaterial() != null) {
            mFabricTv.setText(store.getmCurMaterial().getMaterialName());
        }
        if (store.getmCurColor() != null) {
            mColorTv.setText(store.getmCurColor().getColorName());
        }
    }

    private void showCollect() {
        boolean collected = MicroCustomizationStore.get().isCollect();
        mCollectIv.setImageResource(collected ? R.drawable.icon_product_detail_collected : R.drawable.icon_product_detail_uncollect);
        mCollectTv.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * Custom goods blend the component pictures of the current fabric (plus the trousers of a
     * suit); goods sold by colour show the colour's goods picture.
     */
    private void renderPreview() {
        MicroCustomizationStore store = MicroCustomizationStore.get();
        if (store.getmCurMaterial() != null) {
            // Collects the component picture urls for the current material and customization; an
            // empty list falls through to the single-picture path below.
            ArrayList<String> urls = store.getComponentsUrls(store.getmCurMaterial(), store.getmCurCustomization(), "F");
            if (!urls.isEmpty()) {
                if ("1".equals(mSuitFlag)) {
                    // Suits add the trousers picture, whose url is the template with the
                    // material's manufactory code substituted for the materialCode placeholder.
                    urls.add(InterfaceConstants.MICRO_CUSTOMIZATION_PANTS_URL.replace("materialCode", store.getmCurMaterial().getManufactoryCode()));
                }
                mPreviewIv.setSupportWebp(true);
                // mCurBitmap changes only when this callback reports: the blended bitmap on
                // success, null on failure.
                mPreviewIv.addPicsBlend(urls, new WannaImageView.RenderPicCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        mCurBitmap = bitmap;
                    }

                    @Override
                    public void onFailure() {
                        mCurBitmap = null;
                    }
                }, WannaApp.getInstance().mScreenWidth);
                // The blended path returns here so the single picture below never overwrites it.
                return;
            }
        }
        String pic = null;
        // The colour's goods picture is preferred; otherwise the material's default picture is
        // used.
        if (store.getmCurColor() != null) {
            pic = store.getmCurColor().getGoodsPicture();
        } else if (store.getmCurMaterial() != null) {
            pic = store.getmCurMaterial().getPictureDefault();
        }
        // A downloaded picture is not kept as a bitmap, so the dialogs and sharing get null on
        // this path.
        mCurBitmap = null;
        ImageDownloader.getInstance(this).displayImage(pic, mPreviewIv,
                WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
    }

    @Override
    public void onClick(View v) {
        // Back is handled even before loading; all other clicks need mLoaded.
        if (v.getId() == R.id.actionbar_layout_left) {
            onBackPressed();
            return;
        }
        if (!mLoaded) {
            return;
        }
        MicroCustomizationStore store = MicroCustomizationStore.get();
        switch (v.getId()) {
            case R.id.micro_customization_fabric_layout:
                if (mFabricDialog == null) {
                    // The dialog opens on the current material's position, or on the store's
                    // default index when the current material is not in the list (-1). The index
                    // is computed only when the dialog is first built.
                    int index = store.getmMaterialList().indexOf(store.getmCurMaterial());
                    mFabricDialog = new CustomizationFabricDialog(this, mPreviewIv, store.getmMaterialList(),
                            index < 0 ? store.getmDefaultMaterialIndex() : index, mLoadingDialog);
                }
                mFabricDialog.show(mCurBitmap);
                break;
            case R.id.micro_customization_color_layout:
                if (mColorDialog == null) {
                    // The colour dialog is built once from the first goods' colours.
                    mColorDialog = new CustomizationColorDialog(this, mPreviewIv, firstGoods().getColor());
                }
                mColorDialog.show(mCurBitmap);
                break;
            case R.id.micro_customization_component_layout:
                if (mComponentDialog == null) {
                    mComponentDialog = new CustomizationComponentDialog(this, mPreviewIv, mLoadingDialog);
                    // Picking a component asks the creator to save the component customization.
                    mComponentDialog.setListener(new CustomizationComponentDialog.CustomComponentSelectCallback() {
                        @Override
                        public void select() {
                            MicroCustomizationCreator.get().saveComponentCustomize();
                        }
                    });
                }
                mComponentDialog.show(mCurBitmap);
                break;
            case R.id.micro_customization_individual_layout:
                // Clicks are ignored until the embroidery data has arrived.
                if (!mEmbroideryLoaded) {
                    break;
                }
                if (mIndividualDialog == null) {
                    mIndividualDialog = new MicroIndividualDialog(this, mPreviewIv) {
                        @Override
                        public void saveData(PersonaliseBean personaliseBean) {
                            // The personalisation is stored on the first goods in the store's
                            // list. The label shows the first embroidery text, or becomes empty
                            // when there is none.
                            MicroCustomizationStore.get().getmGoodsList().get(0).setPersonalise(personaliseBean);
                            mIndividualTv.setText(personaliseBean.getEmbroidery() == null || personaliseBean.getEmbroidery().isEmpty()
                                    ? "" : personaliseBean.getEmbroidery().get(0).getText());
                        }
                    };
                }
                mIndividualDialog.show();
                break;
            case R.id.micro_customization_comment_layout:
                startActivity(new Intent(this, ShowCommentsActivity.class).putExtra("goodsId", mGoodsId));
                break;
            case R.id.micro_customization_collect_layout:
                // Collecting, cart and buy act only for a logged-in user.
                if (CommonMethodUtils.isLogined(mContext)) {
                    MicroCustomizationCreator.get().addToCollection(mSuitFlag);
                }
                break;
            case R.id.micro_customization_cart_tv:
                if (CommonMethodUtils.isLogined(mContext)) {
                    // Cart and buy open the same window; only the FROM_TYPE mode differs.
                    showChooseWindow(SelectSizePopupWindow.FROM_TYPE_ADD_SHOPPING_CART);
                }
                break;
            case R.id.micro_customization_buy_tv:
                if (CommonMethodUtils.isLogined(mContext)) {
                    showChooseWindow(SelectSizePopupWindow.FROM_TYPE_BUY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Custom goods choose size (or measurement) and count; goods sold by colour choose only the
     * count and are sent as one size. Both windows then call back for cart or buy.
     */
    private void showChooseWindow(int from) {
        List<GoodsBean> goodsList = MicroCustomizationStore.get().getmGoodsList();
        // Both windows sit at the bottom, raised by the height of the bottom key bar.
        int keyHeight = DisplayUtil.getBottomKeyHeight(this);
        View root = findViewById(R.id.micro_customization_root);
        if (isCustomGoods()) {
            // The size window is built once with mConfirmListener; later opens refresh it with the
            // new mode and the current goods list.
            if (mSizeWindow == null) {
                mSizeWindow = new SelectSizePopupWindow(this, from, goodsList);
                mSizeWindow.setConfirmClickListener(mConfirmListener);
            } else {
                mSizeWindow.refreshSizeData(from, goodsList);
            }
            mSizeWindow.showAtLocation(root, Gravity.BOTTOM, 0, keyHeight);
        } else {
            if (mCountWindow == null) {
                // The count window forwards both callbacks to mConfirmListener, so both windows
                // end in the same cart or buy handling.
                mCountWindow = new SelectCountPopupWindow(this, new SelectCountPopupWindow.ConfirmClickListener() {
                    @Override
                    public void onCartClicked() {
                        mConfirmListener.onCartClicked();
                    }

                    @Override
                    public void onBuyClicked() {
                        mConfirmListener.onBuyClicked();
                    }
                });
            }
            // The count window always works on the first goods, and its data source is reset on
            // every open.
            mCountWindow.setDataSource(goodsList.get(0), from);
            mCountWindow.showAtLocation(root, Gravity.BOTTOM, 0, keyHeight);
        }
    }

    /**
     * Shared confirm handler: cart shows loading and sends the request, which the cart success and
     * failure events finish; buy goes to the order confirm screen.
     */
    private final SelectSizePopupWindow.ConfirmClickListener mConfirmListener = new SelectSizePopupWindow.ConfirmClickListener() {
        @Override
        public void onCartClicked() {
            mLoadingDialog.show();
            MicroCustomizationCreator.get().AddShoppingCart(UserAccountStore.get().getMemberId());
        }

        @Override
        public void onBuyClicked() {
            toConfirmOrder();
        }
    };

    /**
     * Fills the goods (customization, size) through the creator's packageData and opens the order
     * confirm screen with a one-brand UnifiedPayBean, as the cart does.
     */
    private void toConfirmOrder() {
        MicroCustomizationStore store = MicroCustomizationStore.get();
        // packageData must run first so the goods carry the chosen customization and size before
        // they are copied.
        MicroCustomizationCreator.get().packageData();
        // A new list object holding the same goods beans, so the pay bean does not hold the
        // store's list itself.
        List<GoodsBean> goodsList = new ArrayList<>(store.getmGoodsList());
        BigDecimal total = BigDecimal.ZERO;
        // A suit is priced as suit price × suit count, e.g. 1299 × 2 = 2598. Otherwise each goods
        // price × count is summed, skipping null prices, e.g. 300×1 + 150×2 = 600. A suit without
        // a suit price also uses the per-goods sum.
        if ("1".equals(mSuitFlag) && store.getmSuitInfo().getSuitPrice() != null) {
            total = store.getmSuitInfo().getSuitPrice().multiply(new BigDecimal(store.getmSuitInfo().getSuitCount()));
        } else {
            for (GoodsBean goods : goodsList) {
                if (goods.getPrice() != null) {
                    total = total.add(goods.getPrice().multiply(new BigDecimal(goods.getCount())));
                }
            }
        }
        OrderBrandGoodsBean brandGoods = new OrderBrandGoodsBean();
        // All goods go under one brand taken from the first goods.
        brandGoods.setBrandId(goodsList.get(0).getBrandId());
        brandGoods.setBrandName(goodsList.get(0).getBrandName());
        brandGoods.setGoods(goodsList);
        if ("1".equals(mSuitFlag)) {
            brandGoods.setSuit(store.getmSuitInfo());
        }
        List<OrderBrandGoodsBean> brandList = new ArrayList<>();
        brandList.add(brandGoods);
        PayInfoBean payInfoBean = new PayInfoBean();
        payInfoBean.setBrandList(brandList);
        // Store total and pay total both start at the same raw sum; nothing is deducted here.
        payInfoBean.setStoreTotalPrice(total);
        payInfoBean.setStorePayTotalPrice(total);
        List<PayInfoBean> payInfoList = new ArrayList<>();
        payInfoList.add(payInfoBean);
        UnifiedPayBean unifiedPayBean = new UnifiedPayBean();
        unifiedPayBean.setPayInfoItem(payInfoList);
        unifiedPayBean.setTotalPrice(total);
        // No orderId is set on the bean, so the confirm screen commits a new order rather than
        // going straight to payment.
        Intent intent = new Intent(this, NewOrderConfirmActivity.class);
        intent.putExtra("unifiedPayBean", unifiedPayBean);
        startActivity(intent);
    }

    private void showSharePopup() {
        // Sharing does nothing until the detail has loaded.
        if (!mLoaded) {
            return;
        }
        // The shared name is whatever showDetail put in the name view.
        String name = mNameTv.getText().toString();
        if (mSharePopupWindow == null) {
            // The popup is created once; its content, title, tag and WeChat data are reset on
            // every open.
            mSharePopupWindow = new SharePopupWindow(this, 0, "");
        }
        mSharePopupWindow.setContent("发现一款感觉来头很大的好衣服，帮我看看？" + name);
        mSharePopupWindow.setTitle(name);
        mSharePopupWindow.setTag("微定制");
        mSharePopupWindow.setWeChatShareData(mGoodsId, mSuitFlag, InterfaceConstants.SHARE_DOWNLOAD);
        // The share image is a 150×150 scaled copy of the blended preview when there is one that
        // is not recycled. Otherwise it is the colour's picture url, and with neither, no image is
        // set here.
        if (mCurBitmap != null && !mCurBitmap.isRecycled()) {
            mSharePopupWindow.setImgBitmap(Bitmap.createScaledBitmap(mCurBitmap, 150, 150, false));
        } else if (MicroCustomizationStore.get().getmCurColor() != null) {
            mSharePopupWindow.setImgUrl(MicroCustomizationStore.get().getmCurColor().getGoodsPicture());
        }
        // A short link is requested for custom goods or goods with colours. It fills the popup
        // through GET_SHORT_URL_SUCCESS_EVENT, which can arrive after the popup is shown.
        if (isCustomGoods() || firstGoods().getColor() != null) {
            MicroCustomizationCreator.get().getShortUrl();
        }
        mSharePopupWindow.showAtLocation(findViewById(R.id.micro_customization_root), Gravity.BOTTOM, 0, DisplayUtil.getBottomKeyHeight(this));
    }

    @Override
    public void onBackPressed() {
        // Back closes the first open option dialog in this order; only when none is open does the
        // screen itself close.
        if (mFabricDialog != null && mFabricDialog.isShow()) {
            mFabricDialog.close();
        } else if (mColorDialog != null && mColorDialog.isShow()) {
            mColorDialog.close();
        } else if (mComponentDialog != null && mComponentDialog.isShow()) {
            mComponentDialog.close();
        } else if (mIndividualDialog != null && mIndividualDialog.isShow()) {
            mIndividualDialog.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The size window is unregistered from the dispatcher before it is dismissed; all popups
        // are dismissed so none outlives the activity.
        if (mSizeWindow != null) {
            Dispatcher.get().unregister(mSizeWindow);
            mSizeWindow.dismiss();
        }
        if (mCountWindow != null) {
            mCountWindow.dismiss();
        }
        if (mSharePopupWindow != null) {
            mSharePopupWindow.dismiss();
        }
        Dispatcher.get().unregister(this);
        super.onDestroy();
    }
}
