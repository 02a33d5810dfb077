/*
 * Holds the state behind one customizable product's detail page and turns MicroCustomizationAction
 * messages into MicroCustomizationChangeEvent codes. onEvent is the single entry point: a detail
 * load runs checkOffShelf, then initStore, then a fixed chain that fills the material list, the
 * current material, the customization positions, the color, the goods list and the suit info. A
 * fabric, color or component action then edits that loaded state, and listeners read it back
 * through the getters. The component picker is built by getCustomizationComponent from
 * mAllCustomization and position names from CustomizationStore, and the choices are written back
 * on the save action. The preview image URLs for a customization come from LuaHelpUtils, or from
 * ClothPicGetDataUtil through a callback.
 */
package com.jalvevo.wanna.stores.microCustomization;

import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.MicroCustomizationAction;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.SuitBean;
import com.jalvevo.wanna.bean.beautyClothing.CustomizationComponentData;
import com.jalvevo.wanna.bean.beautyClothing.CustomizationComponentItemData;
import com.jalvevo.wanna.bean.beautyClothing.MicroCusColorBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductDetailBaseBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductDetailBean;
import com.jalvevo.wanna.bean.creationClothing.ComponentInfo;
import com.jalvevo.wanna.bean.creationClothing.CustomItems;
import com.jalvevo.wanna.bean.creationClothing.CustomPositions;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.Store;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.ClothPicGetDataUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.LuaHelpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance serves every page. Most fields describe the product loaded last and are
 * cleared or replaced on the next successful detail load.
 */
public class MicroCustomizationStore extends Store {

    /**
     * Created lazily by get() and kept for the life of the process.
     */
    private static MicroCustomizationStore instance;

    private ProductDetailBaseBean mProductDetailInfo;           // 商品详情
    /**
     * Keyed by position id. parseCustomization fills it from the first goods entry, and
     * saveCustomComponentToStore later overwrites the name and code in place.
     */
    private HashMap<String, CustomizationInputDetail> mCurCustomization;       // 当前套餐包含的配件信息
    /**
     * Allocated at declaration because the constructor does not create it. Only a second goods
     * entry, read by parseCustomization, adds entries.
     */
    private HashMap<String, CustomizationInputDetail> mPantsCustomization = new HashMap<>();

    private String mCategoryId;

    private SurfaceMaterialBean mCurMaterial;                   // 当前面料
    private MicroCusColorBean mCurColor;

    /**
     * Index into mMaterialList. It stays 0 when no default code is set or when the code matches
     * nothing.
     */
    private int mDefaultMaterialIndex;      // 默认面料在面料列表中的位置

    /**
     * After a load this holds the same list object that the product bean returns, assigned by
     * getAllMaterial with no copy.
     */
    private List<SurfaceMaterialBean> mMaterialList;          // 套餐支持的面料列表
    /**
     * Maps a position id to its candidate components. Only positions with more than one item code
     * get an entry, so every key here is also a key of mCurCustomization.
     */
    private HashMap<String, List<CustomItems>> mAllCustomization;

    /**
     * One GoodsBean per goods entry, in the product's order. Index 0 is the main item, whose id
     * and preview follow the selected color.
     */
    private List<GoodsBean> mGoodsList;                         // 套餐包含的部件信息

    private String mOrderId;                                    // 套餐的订单号
    private String mCommitOrderFailReason;                      // 套餐提交订单失败的原因

    private String mAddtoCartFailReason;                      // 套餐加入购物车失败的原因

    private String mSuitFlag;                                   // 是否提交套装订单
    private String mShareShortUrl;                              // 当前详情页分享出去链接

    private SuitBean mSuitInfo;
    /**
     * Rebuilt by getCustomizationComponent. saveCustomComponentToStore and
     * getLittleCustomComponentHashData iterate it, so the picker must have been built at least
     * once before either runs.
     */
    private List<CustomizationComponentData> mLittleCustomComponentItemList; //部件相关
    /**
     * Built once by getPositionMap and never cleared by initStore, so it persists across products.
     */
    private HashMap<String, CustomPositions> mAllCustomPositionResourceMap;

    /**
     * Set through initDefaultMaterial. initStore leaves it alone, so it keeps steering
     * getCurrentMaterial on later loads until it is replaced.
     */
    private String mDefaultMaterialCode;// 预览的默认码

    /**
     * Non-null only when mDefaultMaterialCode matched an entry in the material list.
     */
    private SurfaceMaterialBean mDefaultMaterial;
    private boolean isCollect;//是否收藏
    /**
     * Holds the returnMsg text of the last collection response, stored by setResponse.
     */
    private String response;

    public String getmCommitOrderFailReason() {
        return mCommitOrderFailReason;
    }

    public void setmCommitOrderFailReason(String mCommitOrderFailReason) {
        this.mCommitOrderFailReason = mCommitOrderFailReason;
    }

    public String getmAddtoCartFailReason() {
        return mAddtoCartFailReason;
    }

    public void setmAddtoCartFailReason(String mAddtoCartFailReason) {
        this.mAddtoCartFailReason = mAddtoCartFailReason;
    }

    /**
     * Allocates the collections so the getters return empty lists and maps before the first load.
     * mProductDetailInfo and mSuitInfo stay null until a successful detail load.
     */
    MicroCustomizationStore(Dispatcher dispatcher) {
        super(dispatcher);

        mGoodsList = new ArrayList<>();
        mCommitOrderFailReason = "";
        mAddtoCartFailReason = "";
        mCurCustomization = new HashMap<>();
        mAllCustomization = new HashMap<>();
        mMaterialList = new ArrayList<>();
        response = "";
    }

    /**
     * The first call creates the instance bound to Dispatcher.get(), and every later call returns
     * that same instance.
     */
    public static MicroCustomizationStore get() {
        if (instance == null) {
            instance = new MicroCustomizationStore(Dispatcher.get());
        }
        return instance;
    }


    /**
     * Event codes run from 0x01 to 0x0E. changeEvent wraps any nonzero int, so a code outside
     * these constants, such as the 17 used in getCurrentMaterial, also reaches listeners.
     */
    public static class MicroCustomizationChangeEvent implements StoreChangeEvent {
        /**
         * The default of -1 is always overwritten by the constructor.
         */
        public int event = -1;

        public static final int GET_MICRO_GOODS_DETAIL_SUCCESS_EVENT = 0x01;
        public static final int GET_MICRO_GOODS_DETAIL_FAIL_EVENT = 0x02;
        public static final int MICRO_CUSTOMIZATION_CHANGE_FABRIC_SUCCESS_EVENT = 0x03;
        public static final int ADD_MICRO_GOODS_TO_CART_SUCCESS_EVENT = 0x04;
        public static final int ADD_MICRO_GOODS_TO_CART_FAIL_EVENT = 0x05;
        public static final int MICRO_GOODS_COMMIT_ORDER_SUCCESS_EVENT = 0x06;
        public static final int MICRO_GOODS_COMMIT_ORDER_FAIL_EVENT = 0x07;
        public static final int MICRO_CUSTOMIZATION_CHANGE_COMPONENT_SUCCESS_EVENT = 0x08;
        public static final int GET_SHORT_URL_SUCCESS_EVENT = 0x09;
        public static final int GET_SHORT_URL_FAIL_EVENT = 0x0A;
        public static final int MICRO_CUSTOMIZATION_CHANGE_COLOR_SUCCESS_EVENT = 0x0B;

        public static final int MICRO_GOODS_OFF_SHELF_EVENT = 0x0C;
        public static final int ADD_TO_COLLECTION_EVENT = 0x0D;  //收藏成功
        public static final int ADD_TO_COLLECTION_FAILED_EVENT = 0x0E;  //收藏失败


        MicroCustomizationChangeEvent(int event) {
            this.event = event;
        }

        public int getEvent() {
            return event;
        }
    }


    /**
     * Clears the collections in place instead of reallocating them, so any list or map a caller
     * got from a getter earlier is emptied too. mProductDetailInfo is not cleared here; the caller
     * replaces it right after.
     */
    private void initStore() {
        mSuitInfo = null;
        mCurCustomization.clear();
        mPantsCustomization.clear();
        mAllCustomization.clear();
        mCurMaterial = null;
        mCurColor = null;
        mMaterialList.clear();
        mGoodsList.clear();
        mOrderId = "";
        mCommitOrderFailReason = "";
        mDefaultMaterialIndex = 0;
        mDefaultMaterial = null;
        isCollect = false;

    }

    /**
     * A null bean emits the fail event. An off-shelf product emits only the off-shelf event and
     * leaves the previous product's state untouched, because initStore is never reached in that
     * case.
     */
    private void parseGoodsDetailInfo(ProductDetailBaseBean data) {
        if (data == null) {
            emitStoreChange(MicroCustomizationChangeEvent.GET_MICRO_GOODS_DETAIL_FAIL_EVENT);
        } else {
            if (!checkOffShelf(data)) {
                // Resets per-product state before the new data is stored. mDefaultMaterialCode,
                // mSuitFlag, mShareShortUrl and mAddtoCartFailReason are not reset here, so they
                // carry over from the previous product.
                initStore();
                mProductDetailInfo = data;
                // Must run before getCurrentMaterial, which searches mMaterialList for the default
                // code.
                getAllMaterial(mProductDetailInfo);
                getCurrentMaterial(mProductDetailInfo);
                parseCustomization();
                // Must run before initOrderGoodsInfo, which reads mCurColor to set the first goods
                // entry's id and preview.
                initColor(mProductDetailInfo);
                initOrderGoodsInfo(mProductDetailInfo);
                initSuitInfo(mProductDetailInfo);
                emitStoreChange(MicroCustomizationChangeEvent.GET_MICRO_GOODS_DETAIL_SUCCESS_EVENT);
            }

        }

    }

    /**
     * Checks only the first goods entry, and only the exact string "Y" counts as off shelf.
     */
    private boolean checkOffShelf(ProductDetailBaseBean data) {
        if ("Y".equals(data.getReturnData().getGoodsList().get(0).getOffShelf())) {
            emitStoreChange(MicroCustomizationChangeEvent.MICRO_GOODS_OFF_SHELF_EVENT);
            return true;
        }
        return false;
    }

    /**
     * Always leaves a new SuitBean in mSuitInfo, so it is non-null after a load. Its fields are
     * filled only when isSuit is exactly "1" and otherwise keep SuitBean's defaults.
     */
    private void initSuitInfo(ProductDetailBaseBean data) {
        mSuitInfo = new SuitBean();
        if ("1".equals(data.getReturnData().getIsSuit())) {
            mSuitInfo.setSuitCount(1);
            mSuitInfo.setSuitId(data.getReturnData().getGoodsId());
            mSuitInfo.setSuitNameCn(data.getReturnData().getGoodsNameCn());
            mSuitInfo.setSuitNameEn(data.getReturnData().getGoodsNameEn());
            mSuitInfo.setSuitPrice(new BigDecimal(data.getReturnData().getSalePrice()));
        }
    }

    /**
     * Builds one GoodsBean with count 1 for each goods entry. A missing brand becomes empty id and
     * name strings.
     */
    private void initOrderGoodsInfo(ProductDetailBaseBean data) {

        List<ProductDetailBean> productList = data.getReturnData().getGoodsList();
        GoodsBean goodsBean;
        for (int i = 0; i < productList.size(); i++) {
            goodsBean = new GoodsBean();
            if (productList.get(i).getBrand() != null) {
                goodsBean.setBrandId(productList.get(i).getBrand().getBrandId());
                goodsBean.setBrandName(productList.get(i).getBrand().getBrandName());
            } else {
                goodsBean.setBrandId("");
                goodsBean.setBrandName("");
            }
            goodsBean.setCount(1);
            goodsBean.setGoodsId(productList.get(i).getGoodsUid());
            goodsBean.setGoodsName(productList.get(i).getGoodsName());
            // Type 3 marks an entry without a color list and type 4 one with colors. The
            // getComponentUrls overloads use type 4 to return only the preview image.
            if (productList.get(i).getColor() == null) {
                goodsBean.setGoodsType(3);
            } else {
                goodsBean.setGoodsType(4);
            }
            goodsBean.setMeasureFlag(productList.get(i).getMeasureFlag());
            String price = productList.get(i).getGoodsSellPrice();
            // An empty price leaves the bean's price unset. The gift card rate below is parsed
            // with no such check.
            if (!CommonMethodUtils.isEmpty(price)) {
                goodsBean.setPrice(new BigDecimal(price));
            }
            goodsBean.setGiftCardUsePercent(new BigDecimal(productList.get(i).getGiftCardUsageRate()));

            goodsBean.setLimit(productList.get(i).getPurchaseQuantityLimit());
            mGoodsList.add(goodsBean);
        }

        // 将颜色码转为 goodsid
        if (mCurColor != null) {
            // Uses the same id and preview replacement that changeColor applies when the user
            // picks another color later.
            mGoodsList.get(0).setGoodsId(mCurColor.getGoodsId());
            List<String> list = new ArrayList<>();
            list.add(mCurColor.getGoodsPicture());
            mGoodsList.get(0).setPreview(list);
        }
    }

    /**
     * Only stores the code. It takes effect on the next detail load, when getCurrentMaterial
     * matches it against manufactory codes.
     */
    public void initDefaultMaterial(String defaultMaterialCode) {

        setmDefaultMaterialCode(defaultMaterialCode);
    }


    /**
     * The caller ignores the result. For example, with the default code "A2" and the list [A1, A2,
     * A3], the loop sets index 1 and makes A2 both the current and the default material. With no
     * code, the first material becomes current and mDefaultMaterial stays null.
     */
    private boolean getCurrentMaterial(ProductDetailBaseBean data) {
        if (data == null || data.getReturnData() == null || data.getReturnData().getGoodsList().get(0).getMaterials() == null)
            return false;

        List<SurfaceMaterialBean> list = data.getReturnData().getGoodsList().get(0).getMaterials();
        if (list == null || list.size() == 0) {
            return false;
        }

        // Searches mMaterialList, which getAllMaterial has just set to this same product's
        // materials.
        if (!CommonMethodUtils.isEmpty(mDefaultMaterialCode)) {
            for (int i = 0; i < mMaterialList.size(); i++) {
                if (mDefaultMaterialCode.equals(mMaterialList.get(i).getManufactoryCode())) {
                    mDefaultMaterialIndex = i;
                    mDefaultMaterial = mMaterialList.get(i);
                    mCurMaterial = mMaterialList.get(i);
                    break;
                }
            }

        } else {
            mCurMaterial = data.getReturnData().getGoodsList().get(0).getMaterials().get(0);
            mDefaultMaterialIndex = 0;
        }

        // initStore nulled mCurMaterial, so it is still null here only when the default code
        // matched no material.
        if (mCurMaterial == null) {
            // 默认面料码在面料列表中不存在
            emitStoreChange(17);
            return false;
        }

        return true;
    }

    /**
     * Leaves mMaterialList as initStore left it when the product has no materials.
     */
    private void getAllMaterial(ProductDetailBaseBean data) {
        if (data == null || data.getReturnData() == null || data.getReturnData().getGoodsList().get(0).getMaterials() == null)
            return;

        mMaterialList = data.getReturnData().getGoodsList().get(0).getMaterials();
    }

    /**
     * The index refers to mMaterialList. Only the current material changes; mDefaultMaterialIndex
     * and mDefaultMaterial keep their values.
     */
    private void changeCurMaterial(int index) {
        setmCurMaterial(getmMaterialList().get(index));

        emitStoreChange(MicroCustomizationChangeEvent.MICRO_CUSTOMIZATION_CHANGE_FABRIC_SUCCESS_EVENT);
    }

    /**
     * Copies every position of the first goods entry into mCurCustomization. Only positions
     * offering more than one item code go into mAllCustomization, so single-choice positions never
     * appear in the component picker. Codes that CustomizationStore cannot resolve are dropped, so
     * a position may end up with fewer choices than codes. Pants positions from the second goods
     * entry are read only when the first entry has positions, and they are added to
     * mPantsCustomization, which initStore has cleared.
     */
    private void parseCustomization() {
        HashMap<String, ComponentInfo> customizationList = mProductDetailInfo.getReturnData().getGoodsList().get(0).getCustomPositions();
        if (customizationList != null) {
            Iterator iter = customizationList.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                ComponentInfo value = (ComponentInfo) entry.getValue();
                CustomizationInputDetail tmp = new CustomizationInputDetail();
                tmp.setName(value.getName());
                tmp.setCode(value.getCode());
                tmp.setCharge(value.getCharge());
                tmp.setPosition(key);
                mCurCustomization.put(key, tmp);

                List<String> codeList = value.getItems();
                CustomItems component;

                if (codeList.size() > 1) {
                    List<CustomItems> componentList = new ArrayList<>();

                    for (int i = 0; i < codeList.size(); i++) {
                        // The lookup passes the position key as well as the code, so the same code
                        // may resolve differently at different positions.
                        component = CustomizationStore.get().getComponentWithCode(codeList.get(i), key);
                        if (component != null) {
                            componentList.add(component);
                        }
                    }

                    mAllCustomization.put(key, componentList);
                }
            }

            if (mProductDetailInfo.getReturnData().getGoodsList().size() > 1) {
                // 套装有裤子配件
                HashMap<String, ComponentInfo> pantsCustomization = mProductDetailInfo.getReturnData().getGoodsList().get(1).getCustomPositions();
                if (pantsCustomization != null) {
                    Iterator pantsIterator = pantsCustomization.entrySet().iterator();
                    while (pantsIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) pantsIterator.next();
                        String key = (String) entry.getKey();
                        ComponentInfo value = (ComponentInfo) entry.getValue();
                        CustomizationInputDetail tmp = new CustomizationInputDetail();
                        tmp.setName(value.getName());
                        tmp.setCode(value.getCode());
                        tmp.setCharge(value.getCharge());
                        tmp.setPosition(key);
                        mPantsCustomization.put(key, tmp);
                    }
                }
            }
        }
    }

    /**
     * Selects the first color. Without a color list mCurColor stays null, and the entries become
     * goods type 3 in initOrderGoodsInfo.
     */
    private void initColor(ProductDetailBaseBean data) {
        List<MicroCusColorBean> list = data.getReturnData().getGoodsList().get(0).getColor();
        if (list != null) {
            setmCurColor(list.get(0));
        }
    }

    /**
     * The index refers to the first goods entry's color list. The color's goods id and picture are
     * copied onto mGoodsList's first entry, which therefore must already exist from a detail load.
     */
    private void changeColor(int index) {
        MicroCusColorBean data = mProductDetailInfo.getReturnData().getGoodsList().get(0).getColor().get(index);
        setmCurColor(data);
        mGoodsList.get(0).setGoodsId(data.getGoodsId());

        List<String> list = new ArrayList<>();
        list.add(data.getGoodsPicture());
        mGoodsList.get(0).setPreview(list);
        emitStoreChange(MicroCustomizationChangeEvent.MICRO_CUSTOMIZATION_CHANGE_COLOR_SUCCESS_EVENT);

    }

    /**
     * Returns an empty list when the current customization map is null, the material has no
     * manufactory code, or the first goods entry lacks a design, kind or category id. Otherwise
     * the URLs come from LuaHelpUtils for the given side, built from the customizationData
     * argument rather than mCurCustomization.
     */
    public ArrayList<String> getComponentsUrls(SurfaceMaterialBean curMaterialBean, HashMap<String, CustomizationInputDetail> customizationData, String side) {
        ArrayList<String> list = new ArrayList<>();

        if (null == getmCurCustomization() || curMaterialBean.getManufactoryCode() == null) {
            return list;
        }

        String designCode = mProductDetailInfo.getReturnData().getGoodsList().get(0).getDesign();
        if (null == designCode) {
            return list;
        }

        String shirtKind = mProductDetailInfo.getReturnData().getGoodsList().get(0).getKind();
        if (null == shirtKind) {
            return list;
        }

        String categoryId = mProductDetailInfo.getReturnData().getGoodsList().get(0).getCategoryId();
        if (null == categoryId) {
            return list;
        }
        LuaHelpUtils.LuaImgParasBean bean = LuaHelpUtils.get().createLuaImgParasBean(categoryId, side, curMaterialBean.getManufactoryCode(), designCode, customizationData, shirtKind);
        list = LuaHelpUtils.get().getImgURLs(bean);
        return list;
    }

    /**
     * Builds the front ("F") image URLs for a saved customization and returns an empty list when
     * any required field is null or there are no positions. Kind is passed through even when null.
     */
    public ArrayList<String> getComponentUrls(CustomizationBean data, String suitFlag) {

        ArrayList<String> urllist = new ArrayList<>();
        String categoryId = data.getCategoryId();
        String materialCode = data.getMaterial().getMaterialCode();
        String designCode = data.getDesign();
        String kind = data.getKind();
        HashMap<String, CustomizationInputDetail> custom = data.getPositions();
        if (categoryId == null || materialCode == null || designCode == null || custom == null || custom.size() == 0) {
            return urllist;
        } else {
            LuaHelpUtils.LuaImgParasBean bean = LuaHelpUtils.get().createLuaImgParasBean(categoryId, "F", materialCode, designCode, custom, kind);
            ArrayList<String> imgUrls = LuaHelpUtils.get().getImgURLs(bean);

            // For suitFlag "1", one more URL is appended: String.replace swaps every occurrence of
            // the literal text materialCode in the pants template for the material code.
            if ("1".equals(suitFlag)) {
                String code = data.getMaterial().getMaterialCode();
                String url = InterfaceConstants.MICRO_CUSTOMIZATION_PANTS_URL;
                url = url.replace("materialCode", code);
                imgUrls.add(url);
            }

            return imgUrls;

        }
    }

    /**
     * Type 4 entries return at once with the marker string notSupportPersistence followed by their
     * first preview URL. They never touch getCustomization, so a color product needs no
     * customization bean.
     */
    public ArrayList<String> getComponentUrls(GoodsBean goodsInfo, String suitFlag) {
        CustomizationBean data = goodsInfo.getCustomization();
        ArrayList<String> urllist = new ArrayList<>();
        if (4 == goodsInfo.getGoodsType()) {
            urllist.add("notSupportPersistence");
            urllist.add(goodsInfo.getPreview().get(0));
            return urllist;
        }

        String categoryId = data.getCategoryId();
        String materialCode = data.getMaterial().getMaterialCode();
        String designCode = data.getDesign();
        String kind = data.getKind();
        HashMap<String, CustomizationInputDetail> custom = data.getPositions();
        if (categoryId == null || materialCode == null || designCode == null || custom == null || custom.size() == 0) {
            return urllist;
        } else {
            LuaHelpUtils.LuaImgParasBean bean = LuaHelpUtils.get().createLuaImgParasBean(categoryId, "F", materialCode, designCode, custom, kind);
            urllist = LuaHelpUtils.get().getImgURLs(bean);

            // Adds the pants image exactly as the CustomizationBean overload does.
            if ("1".equals(suitFlag)) {
                String code = data.getMaterial().getMaterialCode();
                String url = InterfaceConstants.MICRO_CUSTOMIZATION_PANTS_URL;
                url = url.replace("materialCode", code);
                urllist.add(url);
            }
            return urllist;

        }
    }

    /**
     * The callback form of the GoodsBean overload. Type 4 entries pass only their first preview
     * URL to onSuccess, without the marker string. Missing fields call onFailure with an empty
     * message. Otherwise ClothPicGetDataUtil fetches the front images and reports to listener, and
     * no pants URL is added here.
     */
    public void getComponentUrls(GoodsBean goodsInfo, String suitFlag, final ClothPicGetDataUtil.ClothPicGetCallback listener) {

        CustomizationBean data = goodsInfo.getCustomization();
        ArrayList<String> urllist = new ArrayList<>();

        if (4 == goodsInfo.getGoodsType()) {
            urllist.add(goodsInfo.getPreview().get(0));
            listener.onSuccess(urllist);
            return;
        }

        String categoryId = data.getCategoryId();
        String materialCode = data.getMaterial().getMaterialCode();
        String designCode = data.getDesign();
        String kind = data.getKind();
        HashMap<String, CustomizationInputDetail> custom = data.getPositions();
        if (categoryId == null || materialCode == null || designCode == null || custom == null || custom.size() == 0) {
            listener.onFailure("");
            return;
        }

        ClothPicGetDataUtil.getImgURLs(categoryId, "F", materialCode, designCode, custom, kind, listener);

    }


    /**
     * Writes the chosen components back into the current customization.
     */
    private void saveCustomComponentToStore() {
        // Only the first chosen item of each position is written. A position with nothing chosen
        // keeps its earlier name and code, and charge is never changed.
        for (CustomizationComponentData data : mLittleCustomComponentItemList) {
            // The picker positions come from mAllCustomization's keys, which parseCustomization
            // also put into mCurCustomization, so this lookup finds an entry.
            CustomizationInputDetail detail = mCurCustomization.get(data.getPosition());
            for (CustomizationComponentItemData itemData : data.getItems()) {
                if (itemData.isChoose()) {
                    detail.setName(itemData.getName());
                    detail.setCode(itemData.getCode());
                    detail.setPosition(data.getPosition());
                    break;
                }
            }
        }
    }

    /**
     * Clears and refills the same list object it returned before, so a caller holding an earlier
     * result sees it rebuilt. An item is marked chosen when its manufactory code equals the
     * position's current code; for example, if the current code is B2 and the candidates are B1,
     * B2 and B3, only B2 starts chosen.
     */
    public List<CustomizationComponentData> getCustomizationComponent() {
        // Makes sure the position resource map exists before names and point positions are read
        // from it below.
        getPositionMap();

        if (mLittleCustomComponentItemList != null) {
            mLittleCustomComponentItemList.clear();
        } else {
            mLittleCustomComponentItemList = new ArrayList<>();
        }

        for (Map.Entry<String, List<CustomItems>> entry : mAllCustomization.entrySet()) {
            CustomizationComponentData data = new CustomizationComponentData();
            data.setPosition(entry.getKey());
            // Every position in mAllCustomization must have an entry in the resource map, or this
            // lookup returns null.
            data.setCnName(mAllCustomPositionResourceMap.get(entry.getKey()).getName());

            List<CustomizationComponentItemData> items = new ArrayList<>();
            CustomizationComponentItemData item;

            // Every key of mAllCustomization was also put into mCurCustomization by
            // parseCustomization, so this lookup finds an entry.
            String code = mCurCustomization.get(entry.getKey()).getCode();

            for (CustomItems customItems : entry.getValue()) {
                item = new CustomizationComponentItemData();
                item.setCode(customItems.getManufactoryCode());
                item.setName(customItems.getItemName());
                item.setUrl(customItems.getCustomIcon());
                item.setPointPosition(mAllCustomPositionResourceMap.get(entry.getKey()).getPointPosition());

                // A null current code leaves every item of the position unchosen.
                if (code != null && code.equals(customItems.getManufactoryCode())) {
                    item.setChoose(true);
                }

                items.add(item);
            }
            data.setItems(items);
            mLittleCustomComponentItemList.add(data);
        }

        return mLittleCustomComponentItemList;
    }

    /**
     * Builds the map only on the first call, so later changes to CustomizationStore's resource
     * data are not picked up. If two positions share an id, the later one wins.
     */
    public void getPositionMap() {
        if (mAllCustomPositionResourceMap == null) {
            List<CustomPositions> customPositionsList =
                    CustomizationStore.get().getCustomizationAllResource().getReturnData().getCustomPositions();

            mAllCustomPositionResourceMap = new HashMap<>();

            for (CustomPositions position : customPositionsList) {
                mAllCustomPositionResourceMap.put(position.getPositionId(), position);
            }

        }

    }

    /**
     * Returns a preview of the customization with the picker's selections laid over copies of the
     * current entries. The store is left unchanged, unlike saveCustomComponentToStore, and charge
     * is copied from the current entry.
     */
    public HashMap<String, CustomizationInputDetail> getLittleCustomComponentHashData() {
        HashMap<String, CustomizationInputDetail> map = new HashMap<>();

        for (Map.Entry<String, CustomizationInputDetail> entry : mCurCustomization.entrySet()) {
            CustomizationInputDetail input = new CustomizationInputDetail();
            input.setName(entry.getValue().getName());
            input.setCode(entry.getValue().getCode());
            input.setPosition(entry.getValue().getPosition());
            input.setCharge(entry.getValue().getCharge());

            map.put(entry.getKey(), input);

        }

        for (CustomizationComponentData data : mLittleCustomComponentItemList) {
            for (CustomizationComponentItemData itemData : data.getItems()) {
                if (itemData.isChoose()) {
                    // A chosen position with no current entry is skipped instead of being added.
                    if (map.containsKey(data.getPosition())) {
                        CustomizationInputDetail detail = map.get(data.getPosition());
                        detail.setPosition(data.getPosition());
                        detail.setCode(itemData.getCode());
                        detail.setName(itemData.getName());
                    }
                    // Stops at the first chosen item, the same rule saveCustomComponentToStore
                    // uses.
                    break;
                }

            }
        }

        return map;
    }

    public ProductDetailBaseBean getmProductDetailInfo() {
        return mProductDetailInfo;
    }

    public HashMap<String, CustomizationInputDetail> getmCurCustomization() {
        return mCurCustomization;
    }


    public SurfaceMaterialBean getmCurMaterial() {
        return mCurMaterial;
    }

    public void setmCurMaterial(SurfaceMaterialBean mCurMaterial) {
        this.mCurMaterial = mCurMaterial;
    }

    public List<SurfaceMaterialBean> getmMaterialList() {
        return mMaterialList;
    }

    public List<GoodsBean> getmGoodsList() {
        return mGoodsList;
    }

    public SuitBean getmSuitInfo() {
        return mSuitInfo;
    }


    public String getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getmSuitFlag() {
        return mSuitFlag;
    }

    public void setmSuitFlag(String mSuitFlag) {
        this.mSuitFlag = mSuitFlag;
    }

    public String getmShareShortUrl() {
        return mShareShortUrl;
    }

    public void setmShareShortUrl(String mShareShortUrl) {
        this.mShareShortUrl = mShareShortUrl;
    }

    public HashMap<String, CustomizationInputDetail> getmPantsCustomization() {
        return mPantsCustomization;
    }


    public MicroCusColorBean getmCurColor() {
        return mCurColor;
    }

    public void setmCurColor(MicroCusColorBean mCurColor) {
        this.mCurColor = mCurColor;
    }

    public int getmDefaultMaterialIndex() {
        return mDefaultMaterialIndex;
    }


    public void setmDefaultMaterialCode(String mDefaultMaterialCode) {
        this.mDefaultMaterialCode = mDefaultMaterialCode;
    }


    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Keeps only the returnMsg field. On a JSON parse failure, or when that key is missing
     * (getString throws), the stack trace is printed and the previous response is kept.
     */
    public void setResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            this.response = jsonObject.getString("returnMsg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Event 0 yields null. Any other value is wrapped without a range check.
     */
    @Override
    protected Store.StoreChangeEvent changeEvent(int event) {
        if (event == 0) {
            return null;
        } else {
            return new MicroCustomizationChangeEvent(event);
        }
    }

    /**
     * Each case reads its payload from action.getData() under a fixed string key, and each ends by
     * emitting the matching event, except for the detail load and the fabric and color changes,
     * whose methods emit for themselves.
     */
    public void onEvent(MicroCustomizationAction action) {
        LogUtil.d("MicroCustomizationStore receive action, the type is:" + action.getType());

        switch (action.getType()) {
            case ActionsConst.GET_MICRO_GOODS_DETAIL_ACTION:
                parseGoodsDetailInfo((ProductDetailBaseBean) action.getData().get("get_micro_goods_detail_key"));
                break;

            case ActionsConst.MICRO_CUSTOMIZATION_CHANGE_FABRIC_ACTION:
                // The cast unboxes the map value, so the payload under this key must be an
                // Integer.
                changeCurMaterial((int) action.getData().get("micro_customization_change_fabric_index_key"));
                break;

            case ActionsConst.ADD_MICRO_GOODS_TO_CART_SUCCESS_ACTION:
                emitStoreChange(MicroCustomizationChangeEvent.ADD_MICRO_GOODS_TO_CART_SUCCESS_EVENT);
                break;
            case ActionsConst.ADD_MICRO_GOODS_TO_CART_FAIL_ACTION:
                setmAddtoCartFailReason((String) action.getData().get("micro_goods_add_to_cart_fail_reason_key"));
                emitStoreChange(MicroCustomizationChangeEvent.ADD_MICRO_GOODS_TO_CART_FAIL_EVENT);
                break;
            case ActionsConst.MICRO_GOODS_COMMIT_ORDER_SUCCESS_ACTION:
                setmOrderId((String) action.getData().get("micro_goods_commit_order_id_key"));
                emitStoreChange(MicroCustomizationChangeEvent.MICRO_GOODS_COMMIT_ORDER_SUCCESS_EVENT);
                break;
            case ActionsConst.MICRO_GOODS_COMMIT_ORDER_FAIL_ACTION:
                setmCommitOrderFailReason((String) action.getData().get("micro_goods_commit_order_fail_reason_key"));
                emitStoreChange(MicroCustomizationChangeEvent.MICRO_GOODS_COMMIT_ORDER_FAIL_EVENT);
                break;

            case ActionsConst.GET_MICRO_GOODS_DETAIL_FAIL_ACTION:
                // Reuses the null path of parseGoodsDetailInfo, which emits the fail event without
                // touching the state.
                parseGoodsDetailInfo(null);
                break;


            case ActionsConst.SAVE_COMPONENT_TO_MICRO_CUSTOMIZATION:
                // Writes the picker choices into mCurCustomization before listeners are told, so
                // they read the updated codes.
                saveCustomComponentToStore();
                emitStoreChange(MicroCustomizationChangeEvent.MICRO_CUSTOMIZATION_CHANGE_COMPONENT_SUCCESS_EVENT);
                break;

            case ActionsConst.GET_SHORT_URL_SUCCESS_ACTION:
                setmShareShortUrl((String) action.getData().get("get_short_url_key"));
                emitStoreChange(MicroCustomizationChangeEvent.GET_SHORT_URL_SUCCESS_EVENT);
                break;
            case ActionsConst.GET_SHORT_URL_FAIL_ACTION:
                emitStoreChange(MicroCustomizationChangeEvent.GET_SHORT_URL_FAIL_EVENT);
                break;
            case ActionsConst.MICRO_CUSTOMIZATION_CHANGE_COLOR_ACTION:
                changeColor((int) action.getData().get("micro_customization_change_color_index_key"));
                break;

            // The flag is toggled locally rather than read from the response. initStore resets it
            // to false on every load and it is never set from memberGoodsCollect, so the first
            // success after a load always records "1".
            case ActionsConst.ADD_TO_COLLECTION:
                setResponse(action.getData().get("response").toString());
                isCollect = !isCollect;
                if (isCollect) {
                    mProductDetailInfo.getReturnData().setMemberGoodsCollect("1");
                } else {
                    mProductDetailInfo.getReturnData().setMemberGoodsCollect("0");
                }
                emitStoreChange(MicroCustomizationChangeEvent.ADD_TO_COLLECTION_EVENT);
                break;
            // A failure only stores the message and leaves isCollect and memberGoodsCollect
            // unchanged.
            case ActionsConst.ADD_TO_COLLECTION_FAILED:
                setResponse(action.getData().get("response").toString());
                emitStoreChange(MicroCustomizationChangeEvent.ADD_TO_COLLECTION_FAILED_EVENT);
                break;


            default:
                break;
        }
    }

}
