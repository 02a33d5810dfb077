/*
 * Lets the user pick a fabric for the current customization, driven by CustomizationChangeEvents
 * from the Dispatcher. onCreate starts the chain: it fetches the create item if the store lacks
 * one, then the style list, then the default material, and each success event fires the next
 * request. Tapping a grid cell calls changeMaterial. Its success event redraws the layered preview
 * and, when the matching brief carries a price, requests that price. mStyles, mStyleIdx and
 * mMaterials are shared state: briefIdx and selectMaterial expect showStyle to have set mStyleIdx
 * to a shown tab first. The save, cooperation and next buttons work only once the store holds a
 * material bean.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.adapter.beautyClothing.RecyclerOnItemClickListener;
import com.jalvevo.wanna.adapter.beautyClothing.SelectMaterialAdapter;
import com.jalvevo.wanna.bean.creationClothing.SurfaceBriefInfoBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceStyle;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.customization.CustomizationStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 选面料：按面料款式分组列出面料，选中即换面料（预览图、价格）；可保存到工作室、一起创造，下一步进深度定制。
 * 设计、款式和品类都在 CustomizationStore 里（工厂页、未完成作品或协作消息准备好）。
 */
public class SelectMaterialActivity extends TitleBarActivity implements View.OnClickListener {

    private FrameLayout mPreview;
    private TextView mPrice;
    private LinearLayout mStylesLayout;
    private SelectMaterialAdapter mAdapter;
    /**
     * Final because the adapter was built on this same list instance, so showStyle refills it in
     * place instead of replacing it.
     */
    private final List<SurfaceMaterialBean> mMaterials = new ArrayList<>();
    /**
     * Replaced as a whole when the style list arrives; the tab views in mStylesLayout are built in
     * the same order, so tab index equals list index.
     */
    private List<SurfaceStyle> mStyles = new ArrayList<>();
    /**
     * -1 until showStyle first runs; briefIdx returns -1 while it holds that value.
     */
    private int mStyleIdx = -1;
    /**
     * Null when the screen is opened fresh. buildWork rebuilds it on save or cooperation, and
     * keeping the result means later saves reuse the same work.
     */
    private UnfinishedWorkInfoBean mWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_material);
        setTitle("选 面 料");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 0 is the value of RESULT_CANCELED.
                setResult(0);
                finish();
            }
        });
        mPreview = (FrameLayout) findViewById(R.id.select_material_preview);
        mPrice = (TextView) findViewById(R.id.select_material_price);
        mStylesLayout = (LinearLayout) findViewById(R.id.select_material_styles);
        RecyclerView list = (RecyclerView) findViewById(R.id.select_material_list);
        // Four fabric swatches per row.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new SelectMaterialAdapter(this, mMaterials);
        // Only plain item clicks matter here; the popup callbacks are left empty.
        mAdapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectMaterial(position);
            }

            @Override
            public void onShowPopup(int layoutPosition) {
            }

            @Override
            public void onHidePopup(int layoutPosition) {
            }
        });
        list.setAdapter(mAdapter);
        findViewById(R.id.select_material_save).setOnClickListener(this);
        findViewById(R.id.select_material_cooperation).setOnClickListener(this);
        findViewById(R.id.select_material_next).setOnClickListener(this);

        mWork = (UnfinishedWorkInfoBean) getIntent().getSerializableExtra("unfinishedData");
        // Registration comes before the requests below so that their result events reach onEvent.
        Dispatcher.get().register(this);
        CustomizationStore store = CustomizationStore.get();
        // Without the customization resources nothing can be shown, so the screen closes at once.
        if (store.getCustomizationAllResource() == null) {
            showToast("获取不到定制数据，请检查网络设置");
            finish();
        } else if (store.getCreateItem() == null) {
            // No create item yet: fetch the item list, filtered by the unfinished work's price
            // range, type and promotion (all null when there is no work). The
            // GET_CUSTOMIZATION_INFO_SUCCESS_EVENT case then picks an item and continues the
            // chain.
            CustomizationCreator.get().getCreateItemList(store.getCategoryId(),
                    mWork == null ? null : mWork.getPriceRange(), mWork == null ? null : mWork.getCustomizationType(),
                    mWork == null ? null : mWork.getSalesPromotionId());
        } else {
            // An item is already chosen, so go straight to the style list.
            CustomizationCreator.get().queryMaterialStyleList();
        }
    }

    @Override
    protected void onDestroy() {
        Dispatcher.get().unregister(this);
        super.onDestroy();
    }

    public void onEvent(CustomizationStore.CustomizationChangeEvent event) {
        CustomizationStore store = CustomizationStore.get();
        switch (event.getEvent()) {
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_INFO_SUCCESS_EVENT:
                // A false result means the item is no longer in the fetched list, and the screen
                // closes.
                if (DepthCustomizationActivity.pickCreateItem()) {
                    CustomizationCreator.get().queryMaterialStyleList();
                } else {
                    showToast("该商品已下架，请重新选择");
                    finish();
                }
                break;
            // These failures only show a toast; the screen stays open with whatever it already
            // shows.
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_INFO_FAIL_EVENT:
            case CustomizationStore.CustomizationChangeEvent.GET_MATERIAL_STYLE_LIST_FAIL_EVENT:
            case CustomizationStore.CustomizationChangeEvent.GET_DEFAULT_MATERIAL_STYLE_FAIL_EVENT:
                showToast("获取不到面料数据，请检查网络设置");
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_DESIGN_FAIL_EVENT:
                showToast("获取不到设计风格，不能继续订制，请检查网络设置");
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_MATERIAL_STYLE_LIST_SUCCESS_EVENT:
                // Styles are read from the store's create item, not from the event.
                mStyles = store.getCreateItem().getSurfaceStyles();
                showStyleTabs();
                // The default material is requested only after the tabs exist, so showStyle can
                // highlight the right tab.
                CustomizationCreator.get().queryDefaultMaterialStyle();
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_DEFAULT_MATERIAL_STYLE_SUCCESS_EVENT:
                String materialId = store.getMaterialId();
                int idx = store.getSurfaceStyleIndexWithMaterialId(materialId, mStyles);
                if (idx < 0) {
                    // Fallback when the default material is in no style: 3 styles pick index 1, 4
                    // styles pick index 2, any other count picks 0. showStyle still receives
                    // materialId; if that id is missing from the style, it selects position 0.
                    idx = mStyles.size() == 3 ? 1 : mStyles.size() == 4 ? 2 : 0;
                }
                showStyle(idx, materialId);
                break;
            case CustomizationStore.CustomizationChangeEvent.CHANGE_MATERIAL_SUCCESS_EVENT:
                // The preview is rebuilt from the store's current material bean, whatever
                // triggered the change.
                DepthCustomizationActivity.showLayers(mPreview, store.getProductComponentsUrls(store.getMaterialBean()));
                int materialIdx = briefIdx(store.getMaterialId());
                // A materialIdx of 0 or more already implies mStyleIdx is 0 or more, so the brief
                // lookup has a tab. The price is requested only when that brief has a non-null
                // price.
                if (materialIdx >= 0 && mStyles.get(mStyleIdx).getMaterials().get(materialIdx).getPrice() != null) {
                    CustomizationCreator.get().getMaterialPrice(mStyleIdx, materialIdx, store.getMaterialId());
                }
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_MATERIAL_PRICE_SUCCESS_EVENT:
                mPrice.setText("¥" + store.getPrice().toPlainString());
                break;
            case CustomizationStore.CustomizationChangeEvent.SAVE_TO_UNFINISHEDWORK_SUCCESS_EVENT:
                // Records the saved work's id in mWork, so the next save refers to the same work.
                DepthCustomizationActivity.keepOpusId(mWork);
                showToast("保存成功!");
                break;
            case CustomizationStore.CustomizationChangeEvent.SAVE_TO_UNFINISHEDWORK_FAIL_EVENT:
                String reason = store.getSaveUnfinishedWorkFailReason();
                // A reason starting with "msg:" is shown without the prefix, so "msg:Name taken"
                // becomes "Name taken". A null reason, or any other reason, gets the generic
                // message.
                showToast(reason != null && reason.startsWith("msg:") ? reason.substring(4) : "保存失败，请重试");
                break;
            default:
                break;
        }
    }

    private void showStyleTabs() {
        // Rebuilt from scratch each time, so child index i always matches mStyles.get(i).
        mStylesLayout.removeAllViews();
        for (int i = 0; i < mStyles.size(); i++) {
            // A final copy of the loop index for the click listener to capture.
            final int idx = i;
            TextView tv = new TextView(this);
            tv.setPadding(24, 16, 24, 16);
            tv.setText(mStyles.get(i).getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A tab click passes null, so the first fabric of that style is selected.
                    showStyle(idx, null);
                }
            });
            mStylesLayout.addView(tv);
        }
    }

    /**
     * 显示一种款式的面料并选中 materialId（为空时选第一块）
     */
    private void showStyle(int styleIdx, String materialId) {
        // Also covers an empty style list and the -1 initial index.
        if (styleIdx < 0 || styleIdx >= mStyles.size()) {
            return;
        }
        mStyleIdx = styleIdx;
        // The current tab is marked both by its selected state and by black text; the other tabs
        // get grey text.
        for (int i = 0; i < mStylesLayout.getChildCount(); i++) {
            mStylesLayout.getChildAt(i).setSelected(i == styleIdx);
            ((TextView) mStylesLayout.getChildAt(i)).setTextColor(i == styleIdx ? 0xff000000 : 0xff999999);
        }
        mMaterials.clear();
        // The style only lists brief entries; the store resolves them to full material beans by
        // id.
        mMaterials.addAll(CustomizationStore.get().getMaterialsWithIds(mStyles.get(styleIdx).getMaterials()));
        // An id that is absent yields -1 from the store, and Math.max turns it into 0, the first
        // fabric.
        int position = materialId == null ? 0 : Math.max(0, CustomizationStore.get().getIdxInMaterialsWithId(materialId, mMaterials));
        // The adapter's highlight is set before notifyDataSetChanged, so the redraw shows it.
        mAdapter.setLastSelectPosition(position);
        mAdapter.notifyDataSetChanged();
        // A style with no fabrics selects nothing, and the preview keeps the previous material.
        if (!mMaterials.isEmpty()) {
            selectMaterial(position);
        }
    }

    private void selectMaterial(int position) {
        SurfaceMaterialBean material = mMaterials.get(position);
        int idx = briefIdx(material.getUid());
        // The material's uid is matched back to its brief so changeMaterial receives the brief
        // entry, or null when the uid is not in the current style.
        CustomizationCreator.get().changeMaterial(material, idx < 0 ? null : mStyles.get(mStyleIdx).getMaterials().get(idx));
    }

    /**
     * 当前款式里这块面料（按 uid）的位置，没有为 -1
     */
    private int briefIdx(String uid) {
        // Returns -1 before any tab is shown, or when the uid is null.
        if (mStyleIdx < 0 || uid == null) return -1;
        List<SurfaceBriefInfoBean> briefs = mStyles.get(mStyleIdx).getMaterials();
        for (int i = 0; i < briefs.size(); i++) {
            if (uid.equals(briefs.get(i).getUid())) return i;
        }
        return -1;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // All three buttons need a chosen material, including the next step.
        if (CustomizationStore.get().getMaterialBean() == null) {
            showToast("请先选择面料");
            return;
        }
        switch (v.getId()) {
            case R.id.select_material_save:
                // The rebuilt work replaces mWork, so a later save or cooperation continues from
                // it.
                mWork = DepthCustomizationActivity.buildWork(mWork, 1);
                CustomizationCreator.get().save2UnfinishedWork(this, mWork);
                break;
            case R.id.select_material_cooperation:
                mWork = DepthCustomizationActivity.buildWork(mWork, 1);
                CustomizationCreator.get().startCoordination(this, mWork);
                break;
            case R.id.select_material_next:
                // The next step passes mWork as it is, which may still be null, without rebuilding
                // it.
                DepthCustomizationActivity.open(this, mWork);
                break;
        }
    }
}
