/*
 * Edits a garment part by part on the front ("F") or back ("B") side, with an optional lining, a
 * price and three exits: save, cooperation or the next step. All state lives in the
 * CustomizationStore singleton. Requests go through CustomizationCreator, and their results come
 * back as CustomizationChangeEvent calls to onEvent, which is registered with the Dispatcher for
 * the activity's lifetime. A normal run goes: item list, pickCreateItem, prepareStore, default
 * depth customization, then price and positions. A tapped position then loads components into the
 * circle menu, and a chosen component redraws the layered preview.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.activity.individualization.IndividualActivity;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.creationClothing.CreateItems;
import com.jalvevo.wanna.bean.creationClothing.CustomItems;
import com.jalvevo.wanna.bean.creationClothing.CustomPositions;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.CreationClothing.DepthCustomCircleMenuLayout;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 深度定制：按部位（正面/背面）换构件（圆形转盘），可换里料；显示面料价格，保存到工作室、发起一起创造或下一步去个性化。
 * 数据都在 CustomizationStore 里（选面料页或协作消息已准备好）。
 */
public class DepthCustomizationActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Request code for the lining screen; onActivityResult redraws only for this code.
     */
    private static final int REQUEST_INNER_MATERIAL = 1;

    private FrameLayout mPreview;
    private DepthCustomCircleMenuLayout mMenu;
    private LinearLayout mPositionsLayout;
    private TextView mPrice;
    private Button mSideBtn;
    /**
     * Current side, "F" or "B"; it picks which positions are queried and which layer URLs the
     * preview shows.
     */
    private String mSide = "F";
    /**
     * Null until a position row is tapped, and component taps are ignored while it is null.
     */
    private String mPositionId;
    /**
     * The work being edited. buildWork fills this same object when it is non-null, so an id kept
     * by keepOpusId survives later saves.
     */
    private UnfinishedWorkInfoBean mWork;
    /**
     * One bitmap per menu item, in component order; each slot starts as a placeholder and is
     * replaced as its icon arrives.
     */
    private final ArrayList<Bitmap> mIcons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depth_customization);
        setTitle("深 度 定 制");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mPreview = (FrameLayout) findViewById(R.id.depth_customization_preview);
        mMenu = (DepthCustomCircleMenuLayout) findViewById(R.id.depth_customization_menu);
        mPositionsLayout = (LinearLayout) findViewById(R.id.depth_customization_positions);
        mPrice = (TextView) findViewById(R.id.depth_customization_price);
        mSideBtn = (Button) findViewById(R.id.depth_customization_side);
        mSideBtn.setOnClickListener(this);
        findViewById(R.id.depth_customization_inner).setOnClickListener(this);
        findViewById(R.id.depth_customization_save).setOnClickListener(this);
        findViewById(R.id.depth_customization_cooperation).setOnClickListener(this);
        findViewById(R.id.depth_customization_next).setOnClickListener(this);
        mMenu.setOnMenuItemClickListener(new DepthCustomCircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // The tapped index is checked against the current component list, which a later
                // position tap may have replaced.
                List<CustomItems> components = CustomizationStore.get().getCustomizationComponents();
                if (pos >= 0 && pos < components.size() && mPositionId != null) {
                    CustomizationCreator.get().changeCustomizationComponent(mPositionId, components.get(pos));
                }
            }

            @Override
            public void itemCenterClick(View view) {
                mMenu.setVisibility(View.GONE);
            }

            @Override
            public void itemDragDone(int pos) {
            }

            @Override
            public void menuDisappear() {
                mMenu.setVisibility(View.GONE);
            }
        });

        // Two extra names are accepted; open uses "unfinishwork".
        mWork = (UnfinishedWorkInfoBean) getIntent().getSerializableExtra("unfinishedData");
        if (mWork == null) {
            mWork = (UnfinishedWorkInfoBean) getIntent().getSerializableExtra("unfinishwork");
        }
        // Registration comes before any request below, so their result events reach onEvent;
        // onDestroy unregisters even when the screen finishes at once.
        Dispatcher.get().register(this);
        CustomizationStore store = CustomizationStore.get();
        // Mode "1" applies only when the resources are already loaded, and it overwrites the store
        // with the category, kind, design and material from the extras.
        if ("1".equals(getIntent().getStringExtra("modeTypeId")) && store.getCustomizationAllResource() != null) {
            // 奋斗者套装：品类、设计和面料由详情页给出
            String categoryId = getIntent().getStringExtra("categoryId");
            store.setCategoryId(categoryId);
            // An empty brand lets pickCreateItem accept any brand for the category.
            store.setBrandId("");
            store.setShirtKind(getIntent().getStringExtra("shirtkind"));
            store.setDesignBean(store.getDesignWithId(getIntent().getStringExtra("designId"), categoryId, store.getShirtKind()));
            store.setDesignCode(store.getDesignBean() == null ? null : store.getDesignBean().getManufactoryCode());
            SurfaceMaterialBean material = (SurfaceMaterialBean) getIntent().getSerializableExtra("material");
            store.setMaterialBean(material);
            store.setMaterialId(material == null ? null : material.getUid());
            // Clearing both forces the create-item fetch below, so the item and the default
            // customization are rebuilt for the new category.
            store.setDefaultDepthCustomization(null);
            store.setCreateItem(null);
        }
        // There are three starts. With no resources the screen ends. With no create item the list
        // is fetched and the flow continues in GET_CUSTOMIZATION_INFO_SUCCESS_EVENT. Otherwise the
        // store already holds an item and only needs its design and material filled in.
        if (store.getCustomizationAllResource() == null) {
            showToast("获取不到定制数据，请检查网络设置");
            finish();
        } else if (store.getCreateItem() == null) {
            CustomizationCreator.get().getCreateItemList(store.getCategoryId(), null, null, null);
        } else {
            prepareStore();
            CustomizationCreator.get().queryDefaultDepthCustomization();
        }
    }

    /**
     * 协作消息解析后 store 只有编码：补上设计和面料
     */
    private static void prepareStore() {
        CustomizationStore store = CustomizationStore.get();
        // The design lookup needs the code, category and shirt kind, and an existing bean is never
        // replaced.
        if (store.getDesignBean() == null && store.getDesignCode() != null) {
            store.setDesignBean(store.getDesign(store.getDesignCode(), store.getCategoryId(), store.getShirtKind()));
        }
        if (store.getMaterialBean() == null) {
            // An explicit material id wins over the default. With the id null and a default of
            // "m1" that resolves, both the id and the bean become "m1". When neither resolves, the
            // material stays null, so no price is requested and buildWork leaves out the material
            // and the picture.
            String id = store.getMaterialId() != null ? store.getMaterialId() : store.getDefaultMaterialId();
            if (id != null && store.getMaterialWithId(id) != null) {
                store.setMaterialId(id);
                store.setMaterialBean(store.getMaterialWithId(id));
            }
        }
    }

    /**
     * Each success event triggers the next request, so the chain runs item, default customization,
     * price and positions in that order; a failure only shows a toast and stops the chain there.
     */
    public void onEvent(CustomizationStore.CustomizationChangeEvent event) {
        CustomizationStore store = CustomizationStore.get();
        switch (event.getEvent()) {
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_INFO_SUCCESS_EVENT:
                // pickCreateItem is false only for a missing or empty list, which is treated as
                // the product being withdrawn.
                if (pickCreateItem()) {
                    prepareStore();
                    CustomizationCreator.get().queryDefaultDepthCustomization();
                } else {
                    showToast("该商品已下架，请重新选择");
                    finish();
                }
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_INFO_FAIL_EVENT:
            case CustomizationStore.CustomizationChangeEvent.GET_DESIGN_FAIL_EVENT:
                showToast("获取不到设计风格，不能继续订制，请检查网络设置");
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_DEPTH_CUSTOMIZATION_SUCCESS_EVENT:
                // The lining button is shown only when the item's hasInner is "1".
                findViewById(R.id.depth_customization_inner).setVisibility("1".equals(store.getCreateItem().getHasInner()) ? View.VISIBLE : View.GONE);
                if (store.getMaterialBean() != null) {
                    CustomizationCreator.get().getMaterialPrice(store.getCategoryId(), store.getMaterialBean().getUid());
                }
                // Positions are always queried for the current side, so a side switched earlier is
                // kept.
                CustomizationCreator.get().queryCustomizationPositions(mSide);
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_DEPTH_CUSTOMIZATION_POSITIONS_SUCCESS_EVENT:
                showPositions(store.getCustomizationPositions());
                showPreview();
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_DEPTH_CUSTOMIZATION_POSITIONS_FAIL_EVENT:
                showToast("获取定制部位失败");
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_COMPONENTS_SUCCESS_EVENT:
                showComponents(store.getCustomizationComponents());
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_COMPONENTS_FAIL_EVENT:
                // The menu is hidden so it does not keep offering the previous position's choices.
                mMenu.setVisibility(View.GONE);
                showToast("该部位暂无可选款式");
                break;
            case CustomizationStore.CustomizationChangeEvent.CHANGE_CUSTOMIZATION_COMPONENT_SUCCESS_EVENT:
            case CustomizationStore.CustomizationChangeEvent.CHANGE_INNER_MATERIAL_INFO_SUCCESS_EVENT:
                showPreview();
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_MATERIAL_PRICE_SUCCESS_EVENT:
                // toPlainString avoids exponent notation, so a value held as 1E+2 is shown as
                // "¥100".
                mPrice.setText("¥" + store.getPrice().toPlainString());
                break;
            case CustomizationStore.CustomizationChangeEvent.SAVE_TO_UNFINISHEDWORK_SUCCESS_EVENT:
                // The store's new opus id is copied into mWork, so the next save updates the same
                // work.
                keepOpusId(mWork);
                showToast("保存成功!");
                break;
            case CustomizationStore.CustomizationChangeEvent.SAVE_TO_UNFINISHEDWORK_FAIL_EVENT:
                String reason = store.getSaveUnfinishedWorkFailReason();
                // Only reasons prefixed "msg:" are shown, minus the prefix: "msg:xyz" shows "xyz".
                // Anything else gets the generic message.
                showToast(reason != null && reason.startsWith("msg:") ? reason.substring(4) : "保存失败，请重试");
                break;
            default:
                break;
        }
    }

    private void showPreview() {
        CustomizationStore store = CustomizationStore.get();
        // Before the depth customization arrives there is nothing to layer, and the old preview
        // stays.
        if (store.getDepthCustomization() != null) {
            showLayers(mPreview, store.getProductComponentsUrls(mSide, store.getDepthCustomization()));
        }
    }

    private void showPositions(List<CustomPositions> positions) {
        // Rows are rebuilt on each positions result, so switching sides replaces them.
        mPositionsLayout.removeAllViews();
        for (final CustomPositions position : positions) {
            TextView tv = new TextView(this);
            tv.setPadding(24, 16, 24, 16);
            tv.setText(position.getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The id is kept for the menu's itemClick, which applies the chosen component
                    // to this position.
                    mPositionId = position.getPositionId();
                    CustomizationCreator.get().queryCustomizationComponents(mPositionId);
                }
            });
            mPositionsLayout.addView(tv);
        }
    }

    private void showComponents(List<CustomItems> components) {
        // Icon radius in pixels; a screen 1080 px wide gives 98.
        final int radius = getResources().getDisplayMetrics().widthPixels / 11;
        Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.circle_menu_layout_bg);
        ArrayList<String> names = new ArrayList<>();
        // The menu's public state fields are reset and its views and data dropped, so the new set
        // starts fresh.
        mMenu.m_top_in = 0;
        mMenu.m_left_in = -1;
        mMenu.m_cur_selindex = -1;
        mMenu.top_in_end = false;
        mMenu.left_in_end = false;
        mMenu.removeAllViews();
        mMenu.removeAllData();
        mIcons.clear();
        for (int i = 0; i < components.size(); i++) {
            // A placeholder fills each slot first, so the menu has an icon for every name before
            // any download completes.
            mIcons.add(placeholder);
            names.add(components.get(i).getItemName());
            final int idx = i;
            ImageDownloader.getInstance(this).loadImage(components.get(i).getCustomIcon(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The update is dropped when the activity is finishing, when the list has no
                    // slot idx, or when no bitmap came back. Otherwise the slot is swapped for a
                    // round crop and the menu is laid out again.
                    if (!isFinishing() && idx < mIcons.size() && loadedImage != null) {
                        mIcons.set(idx, CustomizationCreator.getCroppedRoundBitmap(loadedImage, radius));
                        mMenu.requestLayout();
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }
            });
        }
        mMenu.setVisibility(View.VISIBLE);
        mMenu.setMenuItemIconsAndTexts(mIcons, names);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        CustomizationStore store = CustomizationStore.get();
        switch (v.getId()) {
            case R.id.depth_customization_side:
                // Toggles between "F" and "B". The button then names the other side, so on the
                // front it reads "背面".
                mSide = "F".equals(mSide) ? "B" : "F";
                mSideBtn.setText("F".equals(mSide) ? "背面" : "正面");
                // The open menu belongs to a position on the old side, so it is hidden before the
                // new positions load.
                mMenu.setVisibility(View.GONE);
                CustomizationCreator.get().queryCustomizationPositions(mSide);
                break;
            case R.id.depth_customization_inner:
                Intent intent = new Intent(this, CustomInnerMaterialActivity.class);
                // The lining screen gets the current surface material and which lining kinds the
                // store allows.
                intent.putExtra("currentsurfacematerial", store.getMaterialBean());
                intent.putExtra("isfullinnermaterialavilable", store.isFullInnerMaterialAvailable());
                intent.putExtra("isquarterinnermaterialavilable", store.isQuarterInnerMaterialAvailable());
                startActivityForResult(intent, REQUEST_INNER_MATERIAL);
                break;
            case R.id.depth_customization_save:
                // Save, cooperation and next each rebuild the work at stage 2 first, so what
                // leaves the screen matches the store at the moment of the tap.
                mWork = buildWork(mWork, 2);
                CustomizationCreator.get().save2UnfinishedWork(this, mWork);
                break;
            case R.id.depth_customization_cooperation:
                mWork = buildWork(mWork, 2);
                CustomizationCreator.get().startCoordination(this, mWork);
                break;
            case R.id.depth_customization_next:
                mWork = buildWork(mWork, 2);
                startActivity(new Intent(this, IndividualActivity.class)
                        .putExtra("orderInfoBean", mWork.getOrderInfo()).putExtra("unFinished", mWork));
                break;
        }
    }

    /**
     * 新建一层层叠放的图片（构件图从下到上）
     */
    static void showLayers(FrameLayout frame, List<String> urls) {
        frame.removeAllViews();
        // A null list leaves the frame empty. Each URL becomes a full-size image on top of the
        // previous one, so list order is drawing order.
        if (urls == null) return;
        for (String url : urls) {
            ImageView iv = new ImageView(frame.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            frame.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageDownloader.getInstance(frame.getContext()).displayImage(url, iv);
        }
    }

    /**
     * 取回的款式列表里挑出当前品牌和品类的那一款放进 store；没有匹配时取第一款
     */
    static boolean pickCreateItem() {
        CustomizationStore store = CustomizationStore.get();
        if (store.getCustomizationInfo() == null || store.getCustomizationInfo().getReturnData() == null
                || store.getCustomizationInfo().getReturnData().isEmpty()) {
            return false;
        }
        for (CreateItems item : store.getCustomizationInfo().getReturnData()) {
            // A match needs the same category and either no brand filter (null or "") or the same
            // brand; with brand "" the first item of the category wins.
            if (item.getCategoryId() != null && item.getCategoryId().equals(store.getCategoryId())
                    && (store.getBrandId() == null || "".equals(store.getBrandId()) || store.getBrandId().equals(item.getBrandId()))) {
                store.setCreateItem(item);
                return true;
            }
        }
        // With no match, the store's initCreateItem picks the item, and the method still reports
        // success.
        store.initCreateItem();
        return true;
    }

    /**
     * 用 store 里当前的设计组成一份作品（stage 1: 选面料；2: 深度定制），保留已有作品的 id 和来源信息
     */
    static UnfinishedWorkInfoBean buildWork(UnfinishedWorkInfoBean base, int stage) {
        CustomizationStore store = CustomizationStore.get();
        // The base object is reused, which keeps its id and any fields not set below.
        UnfinishedWorkInfoBean work = base != null ? base : new UnfinishedWorkInfoBean();
        // The name is the design name followed by the category name, each part empty when missing:
        // "A" and "B" give "AB".
        String name = (store.getDesignBean() == null ? "" : store.getDesignBean().getDesignName())
                + (store.getCreateItem() == null ? "" : store.getCreateItem().getCategoryName());
        String picUrl = null;
        if (store.getMaterialBean() != null) {
            // At stage 2 with a depth customization, the front-side component layers give the
            // picture; otherwise the material's layers do. Only the first URL is kept.
            List<String> urls = stage == 2 && store.getDepthCustomization() != null
                    ? store.getProductComponentsUrls("F", store.getDepthCustomization())
                    : store.getProductComponentsUrls(store.getMaterialBean());
            picUrl = urls == null || urls.isEmpty() ? null : urls.get(0);
        }
        OrderInfoBean.Customization customization = new OrderInfoBean.Customization();
        customization.setCategoryId(store.getCategoryId());
        customization.setCategoryName(store.getCreateItem() == null ? null : store.getCreateItem().getCategories());
        customization.setDesign(store.getDesignCode());
        // Any kind other than "long", or no design at all, is written as "short".
        customization.setKind(store.getDesignBean() != null && "long".equals(store.getDesignBean().getKind()) ? "long" : "short");
        if (store.getMaterialBean() != null) {
            OrderInfoBean.Material material = new OrderInfoBean.Material();
            material.setMaterialId(store.getMaterialBean().getUid());
            material.setMaterialName(store.getMaterialBean().getMaterialName());
            material.setBrandId(store.getMaterialBean().getBrandId());
            customization.setMaterial(material);
        }
        if (store.getDefaultInnerMaterialBean() != null) {
            OrderInfoBean.Lining lining = new OrderInfoBean.Lining();
            lining.setCode(store.getDefaultInnerMaterialBean().getManufactoryCode());
            lining.setType(store.getDefaultInnerMaterialType());
            lining.setMaterialName(store.getDefaultInnerMaterialBean().getMaterialName());
            customization.setLining(lining);
        }
        // Positions fall back to the default depth customization when no edits exist yet.
        customization.setPositions(store.getDepthCustomization() != null ? store.getDepthCustomization() : store.getDefaultDepthCustomization());
        OrderInfoBean.Goods goods = new OrderInfoBean.Goods();
        goods.setGoodsName(name);
        goods.setGoodsType(2);
        goods.setGoodsCount(1);
        goods.setPrice(store.getPrice());
        List<String> preview = new ArrayList<>();
        if (picUrl != null) preview.add(picUrl);
        goods.setPreview(preview);
        goods.setCustomization(customization);
        List<OrderInfoBean.Goods> goodsList = new ArrayList<>();
        goodsList.add(goods);
        OrderInfoBean orderInfo = new OrderInfoBean();
        orderInfo.setGoods(goodsList);
        orderInfo.setGoodsCount(1); // the count the order screens read (OrderActionsCreator.packageData)
        work.setOrderInfo(orderInfo);
        work.setOpusName(name);
        work.setOpusPrice(store.getPrice().toPlainString());
        work.setOpusType("2");
        work.setPicUrl1(picUrl);
        work.setStage(stage);
        return work;
    }

    /**
     * 第一次保存后记下服务器给的作品 id，之后再保存就是更新同一件作品
     */
    static void keepOpusId(UnfinishedWorkInfoBean work) {
        String opusId = CustomizationStore.get().getOpusId();
        // The id is only filled in, never overwritten, and only when the store holds a non-empty
        // one.
        if (work != null && (work.getOpusId() == null || "".equals(work.getOpusId())) && opusId != null && !"".equals(opusId)) {
            work.setOpusId(opusId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws for any result code, including a cancel, because the preview is rebuilt from the
        // store.
        if (requestCode == REQUEST_INNER_MATERIAL) {
            showPreview();
        }
    }

    @Override
    protected void onDestroy() {
        Dispatcher.get().unregister(this);
        super.onDestroy();
    }

    static void open(Context context, UnfinishedWorkInfoBean work) {
        Intent intent = new Intent(context, DepthCustomizationActivity.class);
        // Mode "2" skips the mode-"1" setup in onCreate. The work goes under "unfinishwork", the
        // second key onCreate checks.
        intent.putExtra("modeTypeId", "2");
        if (work != null) {
            intent.putExtra("unfinishwork", work);
        }
        context.startActivity(intent);
    }
}
