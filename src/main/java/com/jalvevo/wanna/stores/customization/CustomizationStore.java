/*
 * Holds the editing state for customizing one product, made from a design, a surface material, an
 * inner material and a chosen component at each position, in one shared instance. Dispatcher
 * actions arrive in onEvent. Each action either fills a field, such as the resource catalog, the
 * category configuration, the conflict list, a price or a token, or calls a private handler. Most
 * outcomes are then announced by emitting one of the numbered codes in CustomizationChangeEvent.
 * Public lookups resolve designs, materials and components by id or code from
 * customizationAllResource. The URL methods turn the current selections into image file names or
 * LuaHelpUtils parameter beans. Many methods fill designBean, materialBean, categoryName and
 * defaultDepthCustomization lazily on first use, and initBaseData, parseCooperationInfo and
 * saveDesignRelatedInfo reset them, so the catalog and a createItem must be in place before
 * positions, components, default materials or conflicts are queried.
 */
package com.jalvevo.wanna.stores.customization;

import static com.jalvevo.wanna.stores.customization.CustomizationStore.CustomizationChangeEvent.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.CustomizationAction;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.creationClothing.ComponentInfo;
import com.jalvevo.wanna.bean.creationClothing.CreateDesignBean;
import com.jalvevo.wanna.bean.creationClothing.CreateInfo;
import com.jalvevo.wanna.bean.creationClothing.CreateItems;
import com.jalvevo.wanna.bean.creationClothing.CustomItems;
import com.jalvevo.wanna.bean.creationClothing.CustomPositions;
import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.bean.creationClothing.DesignDetailBean;
import com.jalvevo.wanna.bean.creationClothing.InnerMaterialsBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceBriefInfoBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceStyle;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.Store;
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

/**
 * 定制store.初始化customization数据，为编辑页面提供所有数据接口
 */
public class CustomizationStore extends Store {

    /**
     * The one shared instance, created on the first call to get(). Its fields outlive any single
     * screen, so state from an earlier work stays until initBaseData, parseCooperationInfo or
     * saveDesignRelatedInfo resets it.
     */
    private static CustomizationStore instance = null;

    CustomizationStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * The first call builds the store against the global dispatcher, and every later call returns
     * that same object. The constructor is package-private, so code elsewhere reaches the store
     * only through this method.
     */
    public static CustomizationStore get() {
        if (instance == null) {
            instance = new CustomizationStore(Dispatcher.get());
        }
        return instance;
    }


    /**
     * Identifiers of the work being edited. categoryId selects per-category rules throughout the
     * store. For category "10", designs are matched by shirtKind as well as by code. Categories
     * "6" and "10" drop particular positions from the position list, and getCategoryName and
     * getFrontUrl switch on this value.
     */
    private String categoryId;
    private String designCode;
    private String shirtKind;
    private String brandId;
    /**
     * Set only by GET_QI_NIU_TOKEN_ACTION. It stays null until that action arrives, and a failure
     * action leaves the previous value unchanged.
     */
    private String qiNiuToken;

    /**
     * Derived from categoryId by getCategoryName the first time it is found empty. It is cleared
     * on every reset so that it is derived again for the new category.
     */
    private String categoryName;// "xf"
    /**
     * Cached design of the current work. Methods that find it null look it up again from
     * designCode, categoryId and shirtKind.
     */
    private CreateDesignBean designBean;

    /**
     * Stores the identifiers and defaults of a work. materialId, createItem, the catalog and the
     * conflict list are left as they were, so a materialId that is still set makes
     * getDefaultMaterialStyle keep it instead of choosing a default.
     */
    public void initBaseData(String categoryId, String designCode,String shirtKind, String materialId, String brandId,
                             String innerMaterialCode, int innerMaterialType, HashMap<String, CustomizationInputDetail> defaultDepthCustomization) {
        setCategoryId(categoryId);
        setDesignCode(designCode);
        setShirtKind(shirtKind);
        setDefaultMaterialId(materialId);
        setBrandId(brandId);
        setDefaultInnerMaterialCode(innerMaterialCode);
        setDefaultInnerMaterialType(innerMaterialType);
        setDefaultDepthCustomization(defaultDepthCustomization);
        //init else
        categoryName = null;
        designBean = null;
        materialBean = null;
        defaultFrontUrl = null;
        sideUrl = null;
        backUrl = null;
        selectMaterialPicUrl = null;
        customizationPositions = new ArrayList<>();
        customizationComponents = new ArrayList<>();
    }

    /**
     * Filled asynchronously by getFrontUrl(item, materialCode), which clears the list first. Read
     * it only after GET_CUSTOMIZATION_PIC_URL_SUCCESS, when it holds one entry per design.
     */
    public ArrayList<ArrayList<String>> getFactoryClothPicURLs() {
        return factoryClothPicURLs;
    }

    private ArrayList<ArrayList<String>> factoryClothPicURLs = new ArrayList<>();
    private ArrayList<String> clothPicURLs = new ArrayList<>();

    public ArrayList<String> getClothPicURLs() {
        return clothPicURLs;
    }


    /**
     * Catalog of all designs, surface materials, inner materials, custom positions and custom
     * items, set by GET_CUSTOMIZATION_ALL_RESOURCE_SUCCESS_ACTION. Only getMaterialWithId,
     * getMaterialWithCode and getComponentWithCode check it for null; the other lookups assume it
     * is loaded.
     */
    private CustomizationAllResource customizationAllResource;

    public CustomizationAllResource getCustomizationAllResource() {
        return customizationAllResource;
    }

    public void setCustomizationAllResource(CustomizationAllResource customizationAllResource) {
        this.customizationAllResource = customizationAllResource;
    }

    //保存一份新的数据
    private void changeMaterial(SurfaceMaterialBean materialBean, SurfaceBriefInfoBean data){
         // The chosen material and its extra info are recorded first. If the design lookup below
         // fails and only the fail event is sent, the new selection is still kept.
         setMaterialBean(materialBean);
        setMaterialId(materialBean.getUid());
        setMaterialExtraInfo(data);
        // Design resolution used by several methods. A cached design is reused. Otherwise
        // designCode is looked up with categoryId and shirtKind. A null code or a failed lookup
        // emits GET_DESIGN_FAIL_EVENT and ends the call without the success event.
        if(designBean == null){
            if(designCode == null){
                emitStoreChange(GET_DESIGN_FAIL_EVENT);
                return;
            }else{
                CreateDesignBean tempDesignBean = getDesign(designCode,categoryId,shirtKind);
               if(tempDesignBean == null){
                   emitStoreChange(GET_DESIGN_FAIL_EVENT);
                   return;
               }else{
                   setDesignBean(tempDesignBean);
               }
            }
        }

        // Derived only once per reset; getCategoryName falls back to "xf" for unknown ids.
        if(CommonMethodUtils.isEmpty(categoryName)){
            setCategoryName(getCategoryName(categoryId));
        }

        emitStoreChange(CHANGE_MATERIAL_SUCCESS_EVENT);
    }

    /**
     * Builds the picture URL for a material under the current design and stores it in
     * selectMaterialPicUrl. The material id and bean are replaced before the design check, so they
     * change even when GET_DESIGN_FAIL_EVENT is sent instead of the success event.
     */
    public void getPicUrlBaseOnMaterial(SurfaceMaterialBean materialBean) {

        setMaterialId(materialBean.getUid());
        setMaterialBean(materialBean);

        if (designBean == null) {
            if (designCode == null) {
                emitStoreChange(GET_DESIGN_FAIL_EVENT);
                return;
            } else {
                CreateDesignBean tempDesignBean = getDesign(designCode,categoryId,shirtKind);
                if (tempDesignBean == null) {
                    emitStoreChange(GET_DESIGN_FAIL_EVENT);
                    return;
                } else {
                    setDesignBean(tempDesignBean);
                }
            }
        }

        //select the default depth customization to get the front url
        if (CommonMethodUtils.isEmpty(defaultFrontUrl)) {
            // With no saved defaults, they are built from createItem's custom positions, so
            // createItem must already be set on this path.
            if (defaultDepthCustomization == null) {

                HashMap<String,CustomizationInputDetail> tempData = convertHashMap(createItem.getCustomPositions());
                setDefaultDepthCustomization(tempData);
            }

            // The file name depends on categoryId. For a category outside "6", "7", "8", "9" and
            // "10" it is empty, which leaves defaultFrontUrl empty and makes every call recompute
            // it.
            setDefaultFrontUrl(getFrontUrl(categoryId, designCode,shirtKind, defaultDepthCustomization));
        }
        if (CommonMethodUtils.isEmpty(categoryName)) {
            setCategoryName(getCategoryName(categoryId));
        }
        // Example: with categoryName "mj", material code "M1" and front name "F_0001_a_b_c_d.png",
        // the URL is the base followed by "mj/M1/F_0001_a_b_c_d.png".
        StringBuilder sb = new StringBuilder(InterfaceConstants.CUSTOMIZATION_IMAGE_BASE_URL);
        sb.append(categoryName).append("/").append(materialBean.getManufactoryCode()).append("/").append(defaultFrontUrl);
        String url = sb.toString();
        // The replacement runs over the whole URL, including the base, so a material code "A+B"
        // yields the path part "A_B".
        if (url.contains("+")){
            url = url.replace("+", "_");
        }

        setSelectMaterialPicUrl(url);

        emitStoreChange(GET_PICTURE_URL_BASED_ON_MATERIAL_SUCCESS_EVENT);
    }

    /**
     * 获取默认面料款式list
     */
    public void getDefaultMaterialStyle() {
        // With a material id already chosen, the event is sent without changing it. With no id
        // yet, a default is chosen and becomes the current id.
        if (!CommonMethodUtils.isEmpty(getMaterialId())) {
            emitStoreChange(GET_DEFAULT_MATERIAL_STYLE_SUCCESS_EVENT);

        } else {
            // Needs createItem set and a non-empty style list. The chosen style's first material
            // becomes the current id, but materialBean is not updated here.
            List<SurfaceStyle> surfaceStyles = createItem.getSurfaceStyles();
            //取三款面料中第二种默认款式，四款面料中取第三种默认款式
            int idx = 0;
            // Example: 3 styles give index 1, 4 styles give index 2, and any other count, such as
            // 2 or 5, gives index 0.
            if (surfaceStyles.size() == 3) {
                idx = 1;
            } else if (surfaceStyles.size() == 4) {
                idx = 2;
            }

            setMaterialId(surfaceStyles.get(idx).getMaterials().get(0).getUid());
            emitStoreChange(GET_DEFAULT_MATERIAL_STYLE_SUCCESS_EVENT);
        }
    }


    /**
     * Stores the identifiers from a cooperation bean, then clears every cached value. That
     * includes createItem and the material. The default positions keep the values from
     * info.getPositions().
     */
    private void parseCooperationInfo(CustomizationBean info){
        setCategoryId(info.getCategoryId());
        setDesignCode(info.getDesign());
        setShirtKind(info.getKind());
        setDefaultMaterialId(info.getMaterial().getMaterialId());

        // The brand is the one of the first catalog material whose uid equals the cooperation
        // material id. If none matches, brandId becomes an empty string rather than null. The
        // catalog must already be loaded, since it is read without a check.
        String tmpBrandId = "";
        List<SurfaceMaterialBean> tmpSurfaceMaterials = customizationAllResource.getReturnData().getSurfaceMaterials();
        for(int i = 0, len = tmpSurfaceMaterials.size(); i < len; i++){
            if(info.getMaterial().getMaterialId().equals(tmpSurfaceMaterials.get(i).getUid())){
                tmpBrandId = tmpSurfaceMaterials.get(i).getBrandId();
                break;
            }
        }
        setBrandId(tmpBrandId);

        // Without a lining, the default inner code becomes null and its type becomes 0. The type
        // is not set to -1 here.
        setDefaultInnerMaterialCode((info.getLining() == null) ? null : info.getLining().getCode());
        setDefaultInnerMaterialType((info.getLining() == null) ? 0 : info.getLining().getType());
        // These saved positions stay as the defaults for this work.
        setDefaultDepthCustomization(info.getPositions());

        // createItem is cleared too, so a configuration must be selected again, for example
        // through initCreateItem, before positions, default materials or components are queried.
        createItem = null;
        categoryName = null;
        designBean = null;
        materialId = null;
        materialBean = null;
        defaultFrontUrl = null;
        sideUrl = null;
        backUrl = null;
        selectMaterialPicUrl = null;
        defaultDepthCustomization = info.getPositions();
        customizationPositions = new ArrayList<>();
        customizationComponents = new ArrayList<>();
        emitStoreChange(PARSE_COOPERATION_INFO_SUCCESS_EVENT);

    }

    /**
     * Selects the first configuration of the loaded info and does nothing when no info has arrived
     * yet. An empty return list makes get(0) throw.
     */
    public void initCreateItem() {
        if (customizationInfo != null) {
            setCreateItem(customizationInfo.getReturnData().get(0));
        }
    }

    /**
     * Result of the last successful getPicUrlBaseOnMaterial; null after each reset.
     */
    private String selectMaterialPicUrl;

    public String getSelectMaterialPicUrl() {
        return selectMaterialPicUrl;
    }

    public void setSelectMaterialPicUrl(String selectMaterialPicUrl) {
        this.selectMaterialPicUrl = selectMaterialPicUrl;
    }

    /**
     * Material that GET_DEFAULT_MATERIAL_STYLE_ACTION tries first, and that the URL methods use
     * when no current materialId is set.
     */
    private String defaultMaterialId;

    public String getDefaultMaterialId() {
        return defaultMaterialId;
    }

    public void setDefaultMaterialId(String defaultMaterialId) {
        this.defaultMaterialId = defaultMaterialId;
    }

    /**
     * Filled by GET_MATERIAL_WITH_MATERIAL_ID_ACTON; it becomes null when that lookup fails.
     */
    private SurfaceMaterialBean defaultMaterialBean;

    public SurfaceMaterialBean getDefaultMaterialBean() {
        return defaultMaterialBean;
    }

    public void setDefaultMaterialBean(SurfaceMaterialBean defaultMaterialBean) {
        this.defaultMaterialBean = defaultMaterialBean;
    }

    /**
     * Manufactory code that queryDefaultInnerMaterial and queryDefaultDepthCustomization resolve
     * into defaultInnerMaterialBean. When it is empty, no lookup is made.
     */
    private String defaultInnerMaterialCode;
    public String getDefaultInnerMaterialCode() {
        return defaultInnerMaterialCode;
    }

    public void setDefaultInnerMaterialCode(String defaultInnerMaterialCode) {
        this.defaultInnerMaterialCode = defaultInnerMaterialCode;
    }

    /**
     * Starts at -1 and goes back to -1 in saveDesignRelatedInfo. parseCooperationInfo sets 0 when
     * a work has no lining.
     */
    private int defaultInnerMaterialType = -1;
    public int getDefaultInnerMaterialType() {
        return defaultInnerMaterialType;
    }

    public void setDefaultInnerMaterialType(int defaultInnerMaterialType) {
        this.defaultInnerMaterialType = defaultInnerMaterialType;
    }

    /**
     * Resolved from defaultInnerMaterialCode, or replaced directly by
     * CHANGE_INNER_MATERIAL_INFO_ACTION. A code with no match keeps the previous bean.
     */
    private InnerMaterialsBean defaultInnerMaterialBean;

    public InnerMaterialsBean getDefaultInnerMaterialBean() {
        return defaultInnerMaterialBean;
    }

    public void setDefaultInnerMaterialBean(InnerMaterialsBean defaultInnerMaterialBean) {
        this.defaultInnerMaterialBean = defaultInnerMaterialBean;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }
    /**
     * Starts at 9999 and changes only when a price response names the current materialId.
     */
    private BigDecimal price = new BigDecimal(9999);
    private String frontUrl;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * The configuration being edited. Positions, components, default material style, inner
     * material checks and several URL methods dereference it without a null check.
     */
    private CreateItems createItem;

    public CreateItems getCreateItem() {
        return createItem;
    }

    public void setCreateItem(CreateItems createItem) {
        this.createItem = createItem;
    }

    public String getDesignCode() {
        return designCode;
    }

    public void setDesignCode(String designCode) {
        this.designCode = designCode;
    }

    public CreateDesignBean getDesignBean() {
        return designBean;
    }

    public void setDesignBean(CreateDesignBean designBean) {
        this.designBean = designBean;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Current material id, which is compared against incoming price responses. It is cleared by
     * parseCooperationInfo but kept by initBaseData and saveDesignRelatedInfo.
     */
    private String materialId;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String MaterialId) {
        this.materialId = MaterialId;
    }

    /**
     * Bean of the current material. The component filter and several URL builders read its
     * manufactory code, so it must be set before they run.
     */
    private SurfaceMaterialBean materialBean;

    public SurfaceMaterialBean getMaterialBean() {
        return materialBean;
    }

    public void setMaterialBean(SurfaceMaterialBean materialBean) {
        this.materialBean = materialBean;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getShirtKind() {
        return shirtKind;
    }

    public void setShirtKind(String shirtKind) {
        this.shirtKind = shirtKind;
    }

    /**
     * Front file name cached by getPicUrlBaseOnMaterial, so that later material changes reuse it
     * until a reset clears it.
     */
    private String defaultFrontUrl;

    public String getDefaultFrontUrl() {
        return defaultFrontUrl;
    }

    public void setDefaultFrontUrl(String defaultFrontUrl) {
        this.defaultFrontUrl = defaultFrontUrl;
    }

    private String sideUrl;

    public String getSideUrl() {
        return sideUrl;
    }

    public void setSideUrl(String sideUrl) {
        this.sideUrl = sideUrl;
    }

    private String backUrl;

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    /**
     * Default choice per position id. It may be the very map passed in by an action or a
     * cooperation bean, so changes to its values are seen by that caller too.
     */
    private HashMap<String, CustomizationInputDetail> defaultDepthCustomization;

    public HashMap<String, CustomizationInputDetail> getDefaultDepthCustomization() {
        return defaultDepthCustomization;
    }

    public void setDefaultDepthCustomization(HashMap<String, CustomizationInputDetail> defaultDepthCustomization) {
        this.defaultDepthCustomization = defaultDepthCustomization;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Id returned by a successful save to unfinished work. A save success that carries no id
     * leaves the previous value in place.
     */
    private String opusId;

    public String getOpusId() {
        return opusId;
    }

    private void setOpusId(String opusId) {
        this.opusId = opusId;
    }

    /**
     * Reason from the last failed save; it is not cleared when a later save succeeds.
     */
    private String saveUnfinishedWorkFailReason = "";

    public String getSaveUnfinishedWorkFailReason() {
        return saveUnfinishedWorkFailReason;
    }

    private void setSaveUnfinishedWorkFailReason(String saveUnfinishedWorkFailReason) {
        this.saveUnfinishedWorkFailReason = saveUnfinishedWorkFailReason;
    }

    //设计里面的东西
    private CreateInfo customizationInfo;

    /**
     * Null until GET_CUSTOMIZATION_INFO_SUCCESS_ACTION arrives. getCategoryList,
     * getCategoryCreateItems and initCreateItem read its return list.
     */
    public CreateInfo getCustomizationInfo() {
        return customizationInfo;
    }

    public void setCustomizationInfo(CreateInfo customizationInfo) {
        this.customizationInfo = customizationInfo;
    }

    /**
     * Working selection per position id, built by queryDefaultDepthCustomization and edited by
     * changeDepthCustomizationComponent. Its value objects are shared with
     * defaultDepthCustomization, because it is made from a shallow HashMap clone of that map.
     */
    private HashMap<String, CustomizationInputDetail> depthCustomization;

    public HashMap<String, CustomizationInputDetail> getDepthCustomization() {
        return depthCustomization;
    }

    public void setDepthCustomization(HashMap<String, CustomizationInputDetail> depthCustomization) {
        this.depthCustomization = depthCustomization;
    }

    /**
     * Positions shown for the current side and the components offered for one position. Both lists
     * are replaced, not cleared, on reset.
     */
    private List<CustomPositions> customizationPositions = new ArrayList<>();
    private List<CustomItems> customizationComponents = new ArrayList<>();
    /**
     * Each map links a component or design manufactory code to the codes that cannot be combined
     * with it. The list is set by GET_CUSTOMIZATION_CONFLICT_DETAIL_SUCCESS_ACTION and is empty
     * until then.
     */
    private List<Map<String, List<String>>> customizationConflictList = new ArrayList<>();

    public List<CustomPositions> getCustomizationPositions() {
        return customizationPositions;
    }

    public void setCustomizationPositions(List<CustomPositions> customizationPositions) {
        this.customizationPositions = customizationPositions;
    }

    public List<CustomItems> getCustomizationComponents() {
        return customizationComponents;
    }

    public void setCustomizationComponents(List<CustomItems> customizationComponents) {
        this.customizationComponents = customizationComponents;
    }

    public List<Map<String, List<String>>> getCustomizationConflictList() {
        return customizationConflictList;
    }

    public void setCustomizationConflictList(List<Map<String, List<String>>> customizationConflictList) {
        this.customizationConflictList = customizationConflictList;
    }

    /**
     * Recomputed by handleInnerMaterialConflict, which sets both flags to true before checking
     * conflicts.
     */
    private boolean isFullInnerMaterialAvailable = true;

    public boolean isFullInnerMaterialAvailable() {
        return isFullInnerMaterialAvailable;
    }

    public void setIsFullInnerMaterialAvailable(boolean isFullInnerMaterialAvailable) {
        this.isFullInnerMaterialAvailable = isFullInnerMaterialAvailable;
    }

    private boolean isQuarterInnerMaterialAvailable = true;

    public boolean isQuarterInnerMaterialAvailable() {
        return isQuarterInnerMaterialAvailable;
    }

    public void setIsQuarterInnerMaterialAvailable(boolean isQuarterInnerMaterialAvailable) {
        this.isQuarterInnerMaterialAvailable = isQuarterInnerMaterialAvailable;
    }

    private String mCustomizationType;

    public String getmCustomizationType() {
        return mCustomizationType;
    }

    public void setmCustomizationType(String mCustomizationType) {
        this.mCustomizationType = mCustomizationType;
    }

    private String mPriceRange;

    public String getmPriceRange() {
        return mPriceRange;
    }

    public void setmPriceRange(String mPriceRange) {
        this.mPriceRange = mPriceRange;
    }


    private String msalesPromotionId;

    public String getMsalesPromotionId() {
        return msalesPromotionId;
    }

    public void setMsalesPromotionId(String msalesPromotionId) {
        this.msalesPromotionId = msalesPromotionId;
    }

    /**
     * Extra info of the current material, set on a material change or found by
     * initMaterialExtraInfo among createItem's surface styles.
     */
    private SurfaceBriefInfoBean materialExtraInfo;

    public SurfaceBriefInfoBean getMaterialExtraInfo() {
        return materialExtraInfo;
    }

    public void setMaterialExtraInfo(SurfaceBriefInfoBean obj) {
        this.materialExtraInfo = obj;
    }

    /**
     * Switches the work to a new design. The configuration, the design and its identifiers are
     * stored, and every selection derived from the old design is cleared. materialId is kept, and
     * the new default material id comes from the action.
     */
    private void saveDesignRelatedInfo(CreateItems item, CreateDesignBean newDesign, String defaultMaterial) {
        setCreateItem(item);
        setDesignBean(newDesign);
        setDesignCode(newDesign.getManufactoryCode());
        setCategoryId(item.getCategoryId());
        setBrandId(item.getBrandId());
        materialBean = null;
        customizationPositions = new ArrayList<>();
        customizationComponents = new ArrayList<>();
        defaultInnerMaterialBean = null;
        defaultInnerMaterialCode = null;
        defaultInnerMaterialType = -1;
        defaultMaterialBean = null;
        setDefaultMaterialId(defaultMaterial);
        defaultDepthCustomization = null;
        // defaultDepthCustomization was set to null just above. After this call, later lazy
        // rebuilds read createItem's custom positions, which now hold the positions of this
        // design.
        saveDesignCustomPositions(item, newDesign);
        emitStoreChange(SAVE_DESIGN_RELATED_INFO_SUCCESS_EVENT);

    }

    /**
     * Replaces the item's custom positions with those of its design entry whose id matches the
     * given design. The item object itself is changed, so every holder of that CreateItems sees
     * the new positions.
     */
    private void saveDesignCustomPositions(CreateItems item, CreateDesignBean designBean) {
        List<DesignDetailBean> designDetailBeens = item.getDesign();
        DesignDetailBean designDetailBean = null;
        HashMap<String, ComponentInfo> customPositions = item.getCustomPositions();
        for (int i = 0; i < designDetailBeens.size(); i++) {
            if (designBean.getDesignId().equals(designDetailBeens.get(i).getDesignId())) {
                designDetailBean = designDetailBeens.get(i);
                break;
            }
        }
        // When no design entry has that id, the item keeps the custom positions it already had.
        if (designDetailBean != null) {
            item.setCustomPositions(designDetailBean.getCustomPositions());
        }
    }

    public CreateDesignBean getDesign(String designCode,String categoryId,String shirtKind) {
        List<CreateDesignBean> designBeenList = customizationAllResource.getReturnData().getDesigns();
        int len = designBeenList.size();
        // The catalog's design list is read before this check, so the catalog must be loaded even
        // when the code is empty.
        if (CommonMethodUtils.isEmpty(designCode)) {
            return null;
        }
            // Returns the first design with the given manufactory code. For category "10" the kind
            // must also equal shirtKind: a code match with another kind is skipped and the search
            // goes on. Example: code "0005" with kind "long" skips a "0005" design of another kind
            // and returns the next "0005" design whose kind is "long". categoryId must not be
            // null.
            for (int i = 0; i < len; i++) {
                if (designCode != null && designCode.equals(designBeenList.get(i).getManufactoryCode())) {
                    // 品类"10"还需按款式(kind)匹配
                    if(categoryId.equals("10")){
                        if(shirtKind.equals(designBeenList.get(i).getKind())){
                            return designBeenList.get(i);
                        }
                    }else{
                        return designBeenList.get(i);
                    }
                }
            }
        return null;
    }

    /**
     * methodName: getDesignWithId
     * method desc: 获取指定id的design
     *
     * @param designId  传入的designId
     * @param categoryId 品类id(品类"10"时还需按款式匹配)
     * @param shirtKind 款式
     * @return
     */
    public CreateDesignBean getDesignWithId(String designId,String categoryId,String shirtKind) {
        List<CreateDesignBean> designBeenList = customizationAllResource.getReturnData().getDesigns();
        int len = designBeenList.size();
        if (CommonMethodUtils.isEmpty(designId)) {
            return null;
        }
        // Same search as getDesign, but matching on design id instead of manufactory code;
        // categoryId must not be null here either.
        for (int i = 0; i < len; i++) {
            if (designId != null && designId.equals(designBeenList.get(i).getDesignId())) {
                if(categoryId.equals("10")){
                    if(shirtKind.equals(designBeenList.get(i).getKind())){
                        return designBeenList.get(i);
                    }
                }else{
                    return designBeenList.get(i);
                }
            }
        }
        return null;
    }

    public int getSurfaceStyleIndexWithMaterialId(String materialId, List<SurfaceStyle> mSurfaceStyles) {

        // Returns the index of the first style whose materials include the id, or -1 when the id
        // is empty, the list is null or empty, or no style has it. Example: if the id is the
        // second material of style 2, the result is 2.
        if (CommonMethodUtils.isEmpty(materialId) || mSurfaceStyles == null || mSurfaceStyles.size() == 0) {
            return -1;
        }

        for (int i = 0; i < mSurfaceStyles.size(); i++) {
            int len = mSurfaceStyles.get(i).getMaterials().size();
            for (int j = 0; j < len; j++) {
                if (materialId.equals(mSurfaceStyles.get(i).getMaterials().get(j).getUid())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Copies each position into a new input detail, using the code, factory position, name and charge
     * under the same key. The source map is not changed. A null source throws.
     */
    public HashMap<String, CustomizationInputDetail> convertHashMap(HashMap<String, ComponentInfo> source) {
        HashMap<String, CustomizationInputDetail> target = new HashMap<>();
        Iterator<Map.Entry<String, ComponentInfo>> it = source.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ComponentInfo> me = it.next();

            String key = me.getKey();
            ComponentInfo value = me.getValue();

            // Each value is a new object, so editing the result never touches the source. Only
            // code, factory position, name and charge are copied.
            CustomizationInputDetail inputDetail = new CustomizationInputDetail();
            inputDetail.setCode(value.getCode());
            inputDetail.setPosition(value.getFactoryPosition());
            inputDetail.setName(value.getName());
            inputDetail.setCharge(value.getCharge());
            target.put(key, inputDetail);
        }
        return target;
    }

    public String getCategoryName(String categoryId) {
        // Maps categoryId "6" to "xf", "9" to "dy", "7" to "mj", "8" to "xk" and "10" to "cy", and
        // any other id to "xf". A null id throws, since a switch on a null String throws.
        String categoryName = "xf";
        switch (categoryId) {
            case "6":
                categoryName = "xf";
                break;
            case "9":
                categoryName = "dy";
                break;
            case "7":
                categoryName = "mj";
                break;
            case "8":
                categoryName = "xk";
                break;
            case "10":
                categoryName = "cy";
                break;
            default:
                break;
        }
        return categoryName;
    }

    public String getFrontUrl(String categoryId, String designCode, String outerPattern, Map<String, CustomizationInputDetail> depthCustomization) {
        // Joins chosen codes of fixed position ids into a front image file name, in an order set
        // per category. Every position id read for the category must be present in the map, or the
        // call throws. An unknown category returns an empty string.
        String url = "";
        String designId = designCode;
        switch (categoryId) {
            case "6": {
                // For designs "0023" and "0027" the code of position 15 is replaced by "0009" in
                // the name. The map is not changed.
                String botouCode = depthCustomization.get("15").getCode();
                if (designId.equals("0023") || designId.equals("0027"))
                    botouCode = "0009";

                url = "F_" +
                        designId + "_" +
                        botouCode + "_" +
                        depthCustomization.get("17").getCode() + "_" +
                        depthCustomization.get("18").getCode() + "_" +
                        depthCustomization.get("20").getCode() + "_" +
                        depthCustomization.get("19").getCode() + ".png";
                break;
            }
            case "9": {
                // When position 22 holds "6009" or "6607", the design part of the name becomes
                // "0000". Example: design "0012" with position 22 at "6009" gives a name starting
                // "F_0000_6009_".
                String botouCode = depthCustomization.get("22").getCode();
                if (botouCode.equals("6009") || botouCode.equals("6607")) {
                    designId = "0000";
                }
                url = "F_" +
                        designId + "_" +
                        depthCustomization.get("22").getCode() + "_" +
                        depthCustomization.get("24").getCode() + "_" +
                        depthCustomization.get("25").getCode() + "_" +
                        depthCustomization.get("27").getCode() + "_" +
                        depthCustomization.get("26").getCode() + ".png";
                break;
            }
            case "7": {
                url = "F_" +
                        designId + "_" +
                        depthCustomization.get("2").getCode() + "_" +
                        depthCustomization.get("1").getCode() + "_" +
                        depthCustomization.get("3").getCode() + "_" +
                        depthCustomization.get("4").getCode() + ".png";
                break;
            }
            case "8": {
                // Example: design "0100", position 7 at "A" and position 6 at "B" give
                // "F_0100_A_B.png".
                url = "F_" +
                        designId + "_" +
                        depthCustomization.get("7").getCode() + "_" +
                        depthCustomization.get("6").getCode() + ".png";

                break;
            }

            case "10": {
                // The second segment comes from position 14 when outerPattern is "long" and from
                // position 13 otherwise, and the design id comes fourth instead of first.
                if ("long".equals(outerPattern))
                    url = "F_" +
                            depthCustomization.get("11").getCode() + "_" +
                            depthCustomization.get("14").getCode() + "_" +
                            depthCustomization.get("10").getCode() + "_" +
                            designId + "_" +
                            depthCustomization.get("9").getCode() + "_" +
                            depthCustomization.get("12").getCode() +
                            ".png";
                else
                    url = "F_" +
                            depthCustomization.get("11").getCode() + "_" +
                            depthCustomization.get("13").getCode() + "_" +
                            depthCustomization.get("10").getCode() + "_" +
                            designId + "_" +
                            depthCustomization.get("9").getCode() + "_" +
                            depthCustomization.get("12").getCode() +
                            ".png";
                break;
            }
            default:
                break;
        }
        return url;
    }

    public int getIdxInMaterialsWithId(String MaterialId, List<SurfaceMaterialBean> materialBeen) {
        // Returns the index of the first material whose uid equals the id, or -1 when none does. A
        // null id throws unless the list is empty.
        int idx = -1;
        int len = materialBeen.size();
        for (int i = 0; i < len; i++) {
            if (MaterialId.equals(materialBeen.get(i).getUid())) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    private boolean initMaterialExtraInfo(String materialId) {
        // Looks for the id among the materials of createItem's surface styles. When found, that
        // material is stored as the extra info and true is returned; a null or unknown id returns
        // false and keeps the old extra info.
        if (materialId != null) {
            SurfaceBriefInfoBean info = new SurfaceBriefInfoBean();
            List<SurfaceStyle> surfaceStyles = createItem.getSurfaceStyles();
            for (int i = 0; i < surfaceStyles.size(); i++) {
                for (int j = 0; j < surfaceStyles.get(i).getMaterials().size(); j++) {
                    if (materialId.equals(surfaceStyles.get(i).getMaterials().get(j).getUid())) {
                        setMaterialExtraInfo(surfaceStyles.get(i).getMaterials().get(j));
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public List<SurfaceMaterialBean> getMaterialsWithIds(List<SurfaceBriefInfoBean> materialIdBeans) {
        // Keeps the order of the given ids and skips ids with no catalog match. An id matching
        // several catalog entries adds each of them.
        int idsLen = materialIdBeans.size();
        List<SurfaceMaterialBean> materialBeans = new ArrayList<>();
        List<SurfaceMaterialBean> allMaterialList = customizationAllResource.getReturnData().getSurfaceMaterials();
        int allMaterialsLen = allMaterialList.size();
        for (int i = 0; i < idsLen; i++) {
            for (int j = 0; j < allMaterialsLen; j++) {
                if (materialIdBeans.get(i).getUid().equals(allMaterialList.get(j).getUid())) {
                    materialBeans.add(allMaterialList.get(j));
                }
            }
        }
        return materialBeans;
    }

    public SurfaceMaterialBean getMaterialWithId(String materialId) {
        // Returns null without a catalog, without an id, or when no catalog material has that uid.
        // The store's state is not changed.
        if (materialId == null || customizationAllResource == null) {
            return null;
        }

        List<SurfaceMaterialBean> allMaterialList = customizationAllResource.getReturnData().getSurfaceMaterials();
        int allMaterialsLen = allMaterialList.size();
        for (int i = 0; i < allMaterialsLen; i++) {
            if (materialId.equals(allMaterialList.get(i).getUid())) {
                return allMaterialList.get(i);
            }
        }
        return null;
    }

    public SurfaceMaterialBean getMaterialWithCode(String materialCode) {
        // Unlike getMaterialWithId, a match also becomes the current materialBean. materialId
        // stays as it was, so callers set it themselves.
        if (materialCode == null || customizationAllResource == null) {
            return null;
        }
        List<SurfaceMaterialBean> allMaterialList = customizationAllResource.getReturnData().getSurfaceMaterials();
        int allMaterialsLen = allMaterialList.size();
        for (int i = 0; i < allMaterialsLen; i++) {
            if (materialCode.equals(allMaterialList.get(i).getManufactoryCode())) {
                setMaterialBean(allMaterialList.get(i));
                return allMaterialList.get(i);
            }
        }
        return null;
    }

    public CustomItems getComponentWithCode(String componentCode, String positionId) {
        // Returns the first catalog item whose manufactory code and position id, both compared as
        // strings, equal the arguments. Items that are null or have no position id are skipped.
        // Both arguments must be non-null once a candidate is checked.
        if (customizationAllResource == null) {
            return null;
        }
        List<CustomItems> target = new ArrayList<>();
        target = customizationAllResource.getReturnData().getCustomItems();
        if (target == null) {
            return null;
        }
        int targetLen = target.size();

        if (target == null) {
            return null;
        }
        for (int i = 0; i < targetLen; i++) {
            if (target.get(i) == null || target.get(i).getPositionId() == null) {
                continue;
            }
            String tempPid = target.get(i).getPositionId().toString();
            String tempCode = target.get(i).getManufactoryCode().toString();
            if (componentCode.equals(tempCode) && positionId.equals(tempPid)) {
                return target.get(i);
            }
        }
        return null;
    }


    private void queryDefaultDepthCustomization() {
        // Builds the working selection from the saved defaults, or from createItem's positions
        // when there are none, then resolves the default inner material and announces the result.
        HashMap<String, CustomizationInputDetail> tempDepthCustomization = new HashMap<>();

        if (defaultDepthCustomization == null) {
            tempDepthCustomization = convertHashMap(createItem.getCustomPositions());
        } else {
            // HashMap.clone copies the map but not its values. Setting a code on an entry of the
            // working map therefore also changes the same entry in defaultDepthCustomization.
            tempDepthCustomization = (HashMap<String, CustomizationInputDetail>) defaultDepthCustomization.clone();
        }

        // Mirrors getFrontUrl: for designs "0023" and "0027" position 15 is fixed to "0009" with
        // an empty name. The map must hold position 15 for those designs, or the call throws.
        if ("6".equals(categoryId)) {
            if ("0023".equals(designBean.getManufactoryCode()) || "0027".equals(designBean.getManufactoryCode())) {
                CustomizationInputDetail tempInputDetail = tempDepthCustomization.get("15");
                tempInputDetail.setCode("0009");
                tempInputDetail.setName("");
            }
        }

        setDepthCustomization(tempDepthCustomization);

        // The first inner material with the default code is used. An empty code, or one with no
        // match, keeps the previous defaultInnerMaterialBean.
        if (!CommonMethodUtils.isEmpty(defaultInnerMaterialCode)) {
            for (int i = 0; i < customizationAllResource.getReturnData().getInnerMaterials().size(); i++) {
                if (defaultInnerMaterialCode.equals(customizationAllResource.getReturnData().getInnerMaterials().get(i).getManufactoryCode())) {
                    setDefaultInnerMaterialBean(customizationAllResource.getReturnData().getInnerMaterials().get(i));
                    break;
                }
            }
        }

        emitStoreChange(GET_DEPTH_CUSTOMIZATION_SUCCESS_EVENT);
    }

    private void getDepthCustomizationPositions(String productSide) {
        // The list is replaced before any check, so a failing call leaves it empty. "F" keeps
        // positions whose isBack is "0", "B" keeps those whose isBack is "1", and any other side
        // yields an empty list that still ends with the success event.
        customizationPositions = new ArrayList<>();
        if (createItem == null) {
            emitStoreChange(GET_DEPTH_CUSTOMIZATION_POSITIONS_FAIL_EVENT);
            return;
        }

        if (designBean == null) {
            if (designCode == null) {
                emitStoreChange(GET_DESIGN_FAIL_EVENT);
                return;
            } else {
                CreateDesignBean tempDesignBean = getDesign(designCode,categoryId,shirtKind);
                if (tempDesignBean == null) {
                    emitStoreChange(GET_DESIGN_FAIL_EVENT);
                    return;
                } else {
                    setDesignBean(tempDesignBean);
                }
            }
        }

        // Only positions that createItem marks as customizable are kept: a wetherCustom of "0"
        // skips the position, and any other value, including null, keeps it. The list follows the
        // map's iteration order and holds the catalog's position objects.
        List<CustomPositions> s = getCustomizationAllResource().getReturnData().getCustomPositions();
        for (Map.Entry<String, ComponentInfo> entry : createItem.getCustomPositions().entrySet()) {
            String positionId = entry.getKey();
            ComponentInfo info = entry.getValue();

            String wetherCustom = info.getWetherCustom();
            if ("0".equals(wetherCustom)) {
                continue;
            }

            if(productSide.equals("F")){
                for (int i = 0; i < s.size(); i++) {
                    if (positionId.equals(s.get(i).getPositionId())){
                        if(s.get(i).getIsBack().equals("0")){//正面
                            customizationPositions.add(s.get(i));
                            break;
                        }
                    }
                }
            }else if(productSide.equals("B")){
                for (int i = 0; i < s.size(); i++) {
                    if (positionId.equals(s.get(i).getPositionId())){
                        if(s.get(i).getIsBack().equals("1")){//背面
                            customizationPositions.add(s.get(i));
                            break;
                        }
                    }
                }
            }
        }

        // Category-specific removals run after the list is built. Designs "0023" and "0027" of
        // category "6" lose position 15. Category "10" loses position 13 for a "long" design and
        // position 14 for other kinds, matching the segment that getFrontUrl leaves out.
        if ("6".equals(categoryId)) {
            if ("0023".equals(designBean.getManufactoryCode()) || "0027".equals(designBean.getManufactoryCode())) {
                for (int i = 0; i < customizationPositions.size(); i++) {
                    if (customizationPositions.get(i).getPositionId().equals("15")) {
                        customizationPositions.remove(i);
                        break;
                    }
                }
            }
        } else if ("10".equals(categoryId)) {
            LogUtil.v("The kind is " + designBean.getKind());
            if (designBean.getKind().equals("long")) {
                for (int i = 0; i < customizationPositions.size(); i++) {
                    if (customizationPositions.get(i).getPositionId().equals("13")) {
                        LogUtil.v("The getPositionId is " + customizationPositions.get(i).getPositionId());
                        customizationPositions.remove(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < customizationPositions.size(); i++) {
                    if (customizationPositions.get(i).getPositionId().equals("14")) {
                        customizationPositions.remove(i);
                        break;
                    }
                }
            }
        }

        emitStoreChange(GET_DEPTH_CUSTOMIZATION_POSITIONS_SUCCESS_EVENT);
    }
    private void getDepthCustomizationPositions() {
        // Same as the side-specific version, but each customizable position is taken from the
        // first catalog entry with its id whatever its isBack value, so both sides are listed.
        customizationPositions = new ArrayList<>();
        if (createItem == null) {
            emitStoreChange(GET_DEPTH_CUSTOMIZATION_POSITIONS_FAIL_EVENT);
            return;
        }

        if (designBean == null) {
            if (designCode == null) {
                emitStoreChange(GET_DESIGN_FAIL_EVENT);
                return;
            } else {
                CreateDesignBean tempDesignBean = getDesign(designCode,categoryId,shirtKind);
                if (tempDesignBean == null) {
                    emitStoreChange(GET_DESIGN_FAIL_EVENT);
                    return;
                } else {
                    setDesignBean(tempDesignBean);
                }
            }
        }

        List<CustomPositions> s = getCustomizationAllResource().getReturnData().getCustomPositions();
        for (Map.Entry<String, ComponentInfo> entry : createItem.getCustomPositions().entrySet()) {
            String positionId = entry.getKey();
            ComponentInfo info = entry.getValue();

            String wetherCustom = info.getWetherCustom();
            if ("0".equals(wetherCustom)) {
                continue;
            }

            for (int i = 0; i < s.size(); i++) {
                if (positionId.equals(s.get(i).getPositionId())) {
                    customizationPositions.add(s.get(i));
                    break;
                }
            }
        }

        if ("6".equals(categoryId)) {
            if ("0023".equals(designBean.getManufactoryCode()) || "0027".equals(designBean.getManufactoryCode())) {
                for (int i = 0; i < customizationPositions.size(); i++) {
                    if (customizationPositions.get(i).getPositionId().equals("15")) {
                        customizationPositions.remove(i);
                        break;
                    }
                }
            }
        } else if ("10".equals(categoryId)) {
            LogUtil.v("The kind is " + designBean.getKind());
            if (designBean.getKind().equals("long")) {
                for (int i = 0; i < customizationPositions.size(); i++) {
                    if (customizationPositions.get(i).getPositionId().equals("13")) {
                        LogUtil.v("The getPositionId is " + customizationPositions.get(i).getPositionId());
                        customizationPositions.remove(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < customizationPositions.size(); i++) {
                    if (customizationPositions.get(i).getPositionId().equals("14")) {
                        customizationPositions.remove(i);
                        break;
                    }
                }
            }
        }

        emitStoreChange(GET_DEPTH_CUSTOMIZATION_POSITIONS_SUCCESS_EVENT);
    }


    private void getCustomizationComponents(String customizationPositionId) {
        // Lists the catalog items a position may use under the current configuration, then removes
        // conflicting ones. createItem must hold the given position id, or reading its item codes
        // throws.
        List<CustomItems> tempCustomizationComponent = new ArrayList<>();
        List<CustomItems> target = customizationAllResource.getReturnData().getCustomItems();
        int len = target.size();

        List<String> tempComponentInfo = createItem.getCustomPositions().get(customizationPositionId).getItems();
        if (target == null) {
            emitStoreChange(GET_CUSTOMIZATION_COMPONENTS_FAIL_EVENT);
            return;
        }
        if (tempComponentInfo == null) {
            emitStoreChange(GET_CUSTOMIZATION_COMPONENTS_FAIL_EVENT);
            return;
        }
        for (int k = 0; k < tempComponentInfo.size(); k++) {
            // 遍历部件基础数据
            for (int i = 0; i < len; i++) {
                // 跳过基础数据异常项
                if (target.get(i) == null || target.get(i).getPositionId() == null) {
                    continue;
                }
                String tempPid = target.get(i).getPositionId().toString();

                // An item is added when its code is one of the position's allowed codes, its
                // position id matches, and its model type ids include createItem's model type. An
                // allowed code listed twice adds the item twice.
                if (tempComponentInfo.get(k).equals(target.get(i).getManufactoryCode()) && customizationPositionId.equals(tempPid)) {
                    for (int j = 0; j < target.get(i).getModelTypeIds().size(); j++) {
                        if (createItem.getModelTypeId().equals(target.get(i).getModelTypeIds().get(j))) {
                            tempCustomizationComponent.add(target.get(i));
                            break;
                        }
                    }
                }
            }
        }

        // The filter appends to customizationComponents, so the list must be new before the call.
        // An empty result after filtering emits the fail event, not the success event.
        customizationComponents = new ArrayList<>();
        filterConflictComponents(tempCustomizationComponent);
        if (customizationComponents.size() > 0) {
            emitStoreChange(GET_CUSTOMIZATION_COMPONENTS_SUCCESS_EVENT);
        } else {
            emitStoreChange(GET_CUSTOMIZATION_COMPONENTS_FAIL_EVENT);
        }
    }


    public boolean IsInnerMaterialCustomizable() {
        // True only when createItem's hasInner equals "1". createItem and that value must be
        // non-null.
        boolean bflag = createItem.getHasInner().equals("1");
        return bflag;
    }

    private void filterConflictComponents(List<CustomItems> target) {
        // Three passes run in order. First, items whose conflict materials include the current
        // material's code are dropped. Next, items are removed that conflict with the code chosen
        // at any position. Last, items are removed that conflict with the design's code.
        // materialBean, depthCustomization and designBean must all be set.
        if (target != null) {
            int len = target.size();

            for (int i = 0; i < len; i++) {
                boolean antiFlag = false; // 默认对应位置可放
                int materialConflictLen = target.get(i).getConflictMaterials().size();
                for (int j = 0; j < materialConflictLen; j++) {
                    if (materialBean.getManufactoryCode().equals(target.get(i).getConflictMaterials().get(j))) {
                        antiFlag = true;
                        break;
                    }
                }
                if (!antiFlag) {
                    customizationComponents.add(target.get(i));
                }
            }

            // Example: position 3 chose "A" and the conflict list holds {"A": ["X", "Y"]}, so with
            // components X, Y and Z only Z remains. Each conflicting code removes only the first
            // component with that code.
            List<String> tempConflictList = new ArrayList<>();
            for (String tempKey : depthCustomization.keySet()) {

                for (int i = 0; i < customizationConflictList.size(); i++) {
                    Map<String, List<String>> tempMap = customizationConflictList.get(i);

                    for (String key : tempMap.keySet()) {
                        if (depthCustomization.get(tempKey).getCode().equals(key)) {
                            tempConflictList = new ArrayList<>();
                            tempConflictList = tempMap.get(key);
                            for (int k = 0; k < tempConflictList.size(); k++) {
                                for (int l = 0; l < customizationComponents.size(); l++) {
                                    if (customizationComponents.get(l).getManufactoryCode().equals(tempConflictList.get(k))) {
                                        customizationComponents.remove(l);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }

            // The design's own code is checked as a key in every conflict map. Each conflicting
            // code removes the first matching component still left.
            for (int i = 0; i < customizationConflictList.size(); i++) {
                Map<String, List<String>> tempMap = customizationConflictList.get(i);
                for (String key : tempMap.keySet()) {
                    if (key.equals(designBean.getManufactoryCode())) {
                        tempConflictList = tempMap.get(key);
                        for (int k = 0; k < tempConflictList.size(); k++) {
                            for (int l = 0; l < customizationComponents.size(); l++) {
                                if (customizationComponents.get(l).getManufactoryCode().equals(tempConflictList.get(k))) {
                                    customizationComponents.remove(l);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    private void handleInnerMaterialConflict() {
        // Both flags start true. Each flag turns false when its inner material code appears among
        // the conflicts of a chosen component or of the design.
        isFullInnerMaterialAvailable = true;
        isQuarterInnerMaterialAvailable = true;
        String fullInnerMaterialPreCode = "";
        String quarterInnerMaterialPreCode = "";

        // The two codes to test are chosen from markers in the design name. The first marker is
        // tested before the second, so a name containing both uses the first pair.
        if (getDesignBean().getDesignName().contains("单排")) {
            fullInnerMaterialPreCode = "0416";
            quarterInnerMaterialPreCode = "05U5";
        } else if (getDesignBean().getDesignName().contains("双排")) {
            fullInnerMaterialPreCode = "05C5";
            quarterInnerMaterialPreCode = "05U8";
        }

        // With neither marker in the name, both flags stay true and the success event is sent at
        // once.
        if (CommonMethodUtils.isEmpty(fullInnerMaterialPreCode) || CommonMethodUtils.isEmpty(quarterInnerMaterialPreCode)) {
            emitStoreChange(HANDLE_INNER_MATERIAL_CONFLICT_SUCCESS_EVENT);
            return;
        }

        // Same matching as in filterConflictComponents. The chosen code at each position is looked
        // up as a key in each conflict map, and only the first equal key of a map is used.
        List<String> tempConflictList = new ArrayList<>();
        for (String tempKey : depthCustomization.keySet()) {

            for (int i = 0; i < customizationConflictList.size(); i++) {
                Map<String, List<String>> tempMap = customizationConflictList.get(i);

                for (String key : tempMap.keySet()) {
                    if (depthCustomization.get(tempKey).getCode().equals(key)) {
                        tempConflictList = tempMap.get(key);
                        for (int k = 0; k < tempConflictList.size(); k++) {
                            if (tempConflictList.get(k).equals(fullInnerMaterialPreCode)) {
                                isFullInnerMaterialAvailable = false;
                            }
                            if (tempConflictList.get(k).equals(quarterInnerMaterialPreCode)) {
                                isQuarterInnerMaterialAvailable = false;
                            }
                        }
                        break;
                    }
                }
            }
        }

        for (int i = 0; i < customizationConflictList.size(); i++) {
            Map<String, List<String>> tempMap = customizationConflictList.get(i);
            for (String key : tempMap.keySet()) {
                if (key.equals(getDesignBean().getManufactoryCode())) {
                    tempConflictList = tempMap.get(key);
                    for (int k = 0; k < tempConflictList.size(); k++) {
                        if (tempConflictList.get(k).equals(fullInnerMaterialPreCode)) {
                            isFullInnerMaterialAvailable = false;
                        }
                        if (tempConflictList.get(k).equals(quarterInnerMaterialPreCode)) {
                            isQuarterInnerMaterialAvailable = false;
                        }
                    }
                }
            }
        }

        emitStoreChange(HANDLE_INNER_MATERIAL_CONFLICT_SUCCESS_EVENT);
    }

    private void changeDepthCustomizationComponent(String customizationPositionId, CustomItems selectComponent) {
        // Writes the selected item's code and name into the existing entry for the position. That
        // entry is shared with defaultDepthCustomization, so the default map shows the change too.
        // An id missing from the map throws.
        CustomizationInputDetail customizationInputDetail = depthCustomization.get(customizationPositionId);
        customizationInputDetail.setCode(selectComponent.getManufactoryCode());
        customizationInputDetail.setName(selectComponent.getItemName());
        emitStoreChange(CHANGE_CUSTOMIZATION_COMPONENT_SUCCESS_EVENT);
    }


    private void queryDefaultInnerMaterial() {
        // Resolves the default inner material code against the catalog's inner materials. The
        // success event is sent whether or not a match was found.
        if (!CommonMethodUtils.isEmpty(defaultInnerMaterialCode)) {
            for (int i = 0; i < customizationAllResource.getReturnData().getInnerMaterials().size(); i++) {
                if (defaultInnerMaterialCode.equals(customizationAllResource.getReturnData().getInnerMaterials().get(i).getManufactoryCode())) {
                    setDefaultInnerMaterialBean(customizationAllResource.getReturnData().getInnerMaterials().get(i));
                    break;
                }
            }
        }

        emitStoreChange(GET_DEFAULT_INNER_MATERIAL_SUCCESS_EVENT);
    }

    private void changeInnerMaterialInfo(int innerMaterialType, InnerMaterialsBean innerMaterialBean) {
        // Takes the caller's bean and type as the new default. No catalog check is made.
        setDefaultInnerMaterialBean(innerMaterialBean);
        setDefaultInnerMaterialType(innerMaterialType);
        emitStoreChange(CHANGE_INNER_MATERIAL_INFO_SUCCESS_EVENT);
    }

    @SuppressWarnings("unchecked")
    public void onEvent(CustomizationAction action) {
        // Entry point for every action sent to this store. Each case unpacks the action's data map
        // by fixed keys, updates state or calls a handler, and emits the matching event. An action
        // type not listed here is ignored.
        LogUtil.d("CustomizationStore receive action, the type is:" + action.getType());
        switch (action.getType()) {

            case ActionsConst.GET_CUSTOMIZATION_INFO_SUCCESS_ACTION: {
                // The info is stored before the event is sent, so listeners can read it while they
                // handle the event.
                customizationInfo = (CreateInfo) action.getData().get("get_customization_info_success_key");
                emitStoreChange(GET_CUSTOMIZATION_INFO_SUCCESS_EVENT);
                break;
            }
            case ActionsConst.GET_CUSTOMIZATION_INFO_FAIL_ACTION: {
                emitStoreChange(GET_CUSTOMIZATION_INFO_FAIL_EVENT);
                break;
            }
            case ActionsConst.GET_CREATE_ITEM_ACTION:{
                // Updates brand and category without sending any event.
                setBrandId((String)action.getData().get("get_create_item_brandId_key"));
                setCategoryId((String)action.getData().get("get_create_item_categoryId_key"));
                break;
            }
            // The combined success event is sent only when the info from GET_CUSTOMIZATION_INFO_SUCCESS_ACTION is already
            // held. If that info arrives second, only its own success event fires.
            case ActionsConst.GET_CUSTOMIZATION_ALL_RESOURCE_SUCCESS_ACTION: {
                customizationAllResource = (CustomizationAllResource) action.getData().get("get_customization_all_data_success_key");
                LogUtil.d("CustomizationStore download all resource success:");
                emitStoreChange(GET_CUSTOMIZATION_ALL_SUCCESS_EVENT);
                if (customizationInfo != null) {
                    emitStoreChange(GET_CUSTOMIZATION_SUCCESS_EVENT);
                }
                break;
            }
            case ActionsConst.GET_CUSTOMIZATION_ALL_RESOURCE_FAIL_ACTION: {
                emitStoreChange(GET_CUSTOMIZATION_ALL_FAIL_EVENT);
                emitStoreChange(GET_CUSTOMIZATION_FAIL_EVENT);
                break;
            }
            case ActionsConst.SAVE_TO_UNFINISHEDWORK_ACTION: {
                // A success key sets opusId and a fail key stores the reason. If neither key is
                // present, the success event is still sent and opusId stays as it was.
                if (action.getData().containsKey("save_to_unfinishedwork_success_key")) {
                    if(action.getData().containsKey("save_to_unfinishedwork_success_key")){
                        String opusid = (String)action.getData().get("save_to_unfinishedwork_success_key");
                        setOpusId(opusid);
                    }
                    emitStoreChange(SAVE_TO_UNFINISHEDWORK_SUCCESS_EVENT);
                } else if (action.getData().containsKey("save_to_unfinishedwork_fail_key")) {
                    setSaveUnfinishedWorkFailReason(
                            (String) action.getData().get("save_to_unfinishedwork_fail_key"));
                    emitStoreChange(SAVE_TO_UNFINISHEDWORK_FAIL_EVENT);
                } else {
                    emitStoreChange(SAVE_TO_UNFINISHEDWORK_SUCCESS_EVENT);
                }
                break;
            }


            case ActionsConst.INIT_CUSTOMIZATION_BASE_DATA: {
                // The inner material type is cast to int from the data map, so a missing or null
                // value throws when unboxed. The depth map is stored by reference as the new
                // defaults.
                initBaseData((String) action.getData().get("category_id_key"),
                        (String) action.getData().get("design_code_key"),
                        (String) action.getData().get("shirt_kind_key"),
                        (String) action.getData().get("material_id_key"),
                        (String) action.getData().get("brand_id_key"),
                        (String) action.getData().get("inner_material_code_key"),
                        (int) action.getData().get("inner_material_type_key"),
                        (HashMap) action.getData().get("depth_customization_key"));
                emitStoreChange(INIT_BASE_DATA_SUCCESS_EVENT);
                break;
            }

            case ActionsConst.PARSE_COOPERATION_INFO_ACTION: {
                parseCooperationInfo((CustomizationBean) action.getData().get("cooperation_info_bean_key"));
                break;
            }
            case ActionsConst.CUSTOMIZATION_DATA_PREPARE: {
                // Both the info and the catalog must have arrived; either one missing gives the
                // same fail event.
                if (customizationInfo != null && customizationAllResource != null) {

                    emitStoreChange(GET_CUSTOMIZATION_DATA_SUCCESS_EVENT);
                } else {
                    emitStoreChange(GET_CUSTOMIZATION_DATA_FAIL_EVENT);
                }
                break;
            }
            case ActionsConst.GET_CUSTOMIZATION_PRODUCT_URL: {
                if (customizationInfo != null && customizationAllResource != null) {
                    emitStoreChange(GET_CUSTOMIZATION_PRODUCT_URL_EVENT);
                } else {
                    emitStoreChange(GET_CUSTOMIZATION_DATA_FAIL_EVENT);
                }
                break;
            }

            case ActionsConst.CHECK_QI_NIU_RESOURCE_EXIT_ACTION: {

                // The check succeeds only when the value is the string "true". A missing key
                // throws.
                if (action.getData().get("check_qi_niu_resource_exit_key").equals("true")) {
                    emitStoreChange(CHECK_QI_NIU_RESOURCE_EXIT);
                } else {
                    emitStoreChange(CHECK_QI_NIU_RESOURCE_NO_EXIT);
                }

                break;
            }

            case ActionsConst.SAVE_DESIGN_RELATED_INFO_ACTION: {

                saveDesignRelatedInfo((CreateItems) action.getData().get("create_item_detail_key"),
                        (CreateDesignBean) action.getData().get("design_bean_key"),
                        (String) action.getData().get("material_id_key"));
                break;
            }
            case ActionsConst.GET_QI_NIU_TOKEN_ACTION: {

                qiNiuToken = (String) action.getData().get("get_qi_niu_token_result_key");
                emitStoreChange(GET_QI_NIU_TOKEN_SUCCESS);
                break;
            }

            case ActionsConst.GET_QI_NIU_TOKEN_ERROR_ACTION: {

                emitStoreChange(GET_QI_NIU_TOKEN_FAILED);
                break;
            }

            case ActionsConst.CHECK_QI_NIU_RESOURCE_EXIT_ERROR_ACTION: {
                emitStoreChange(CHECK_QI_NIU_RESOURCE_NO_EXIT);
                break;
            }

            case ActionsConst.GET_MATERIAL_PRICE_SUCCESS_ACTION: {
                if (action.getData().containsKey("get_material_price_success_key")) {
                    // The price changes only when the response is for the current material, so a
                    // late reply for another material keeps the old price. The success event is
                    // sent either way, and materialId must be set.
                    if (materialId.equals((String) action.getData().get("get_material_price_material_id_key"))) {
                        setPrice((BigDecimal) action.getData().get("get_material_price_success_key"));
                    }
                    LogUtil.v(" receive material price success, the price is: " + getPrice().toString());
                    emitStoreChange(GET_MATERIAL_PRICE_SUCCESS_EVENT);
                } else {
                    emitStoreChange(GET_MATERIAL_PRICE_FAIL_EVENT);
                }
                break;
            }

            case ActionsConst.GET_MATERIAL_PRICE_FAIL_ACTION: {
                emitStoreChange(GET_MATERIAL_PRICE_FAIL_EVENT);
                break;
            }

            case ActionsConst.GET_MATERIAL_WITH_MATERIAL_ID_ACTON: {
                // The bean is replaced even on failure, so an unknown id leaves
                // defaultMaterialBean null.
                defaultMaterialBean = getMaterialWithId((String) action.getData().get("material_id_key"));
                if (defaultMaterialBean == null) {
                    emitStoreChange(GET_MATERIAL_WITH_MATERIAL_ID_FIAL_EVENT);
                } else {
                    emitStoreChange(GET_MATERIAL_WITH_MATERIAL_ID_SUCCESS_EVENT);
                }
                break;
            }

            case ActionsConst.GET_MATERIAL_STYLE_LIST_ACTION: {
                if (getCreateItem() == null) {
                    emitStoreChange(GET_MATERIAL_STYLE_LIST_FAIL_EVENT);
                } else {
                    emitStoreChange(GET_MATERIAL_STYLE_LIST_SUCCESS_EVENT);
                }
                break;
            }

            case ActionsConst.GET_DEFAULT_MATERIAL_STYLE_ACTION: {
                // A known default id becomes current together with its bean and extra info. An
                // unknown default id sends the fail event and ends the case, without falling back
                // to the configuration's default material.
                if (!CommonMethodUtils.isEmpty(defaultMaterialId)) {
                    SurfaceMaterialBean tempMaterialBean = getMaterialWithId(defaultMaterialId);
                    if (tempMaterialBean != null) {
                        setMaterialId(defaultMaterialId);
                        setMaterialBean(tempMaterialBean);
                        if (!initMaterialExtraInfo(defaultMaterialId)) {
                            emitStoreChange(GET_DEFAULT_MATERIAL_STYLE_FAIL_EVENT);
                        }
                        emitStoreChange(GET_DEFAULT_MATERIAL_STYLE_SUCCESS_EVENT);
                    } else {
                        emitStoreChange(GET_DEFAULT_MATERIAL_STYLE_FAIL_EVENT);
                    }
                    break;
                }
                if (getCreateItem() == null) {
                    emitStoreChange(GET_DEFAULT_MATERIAL_STYLE_FAIL_EVENT);
                    break;
                }
                // Without a default id, the configuration's default material code is resolved.
                // getMaterialWithCode already sets materialBean, and the uid becomes both the
                // default and the current id.
                String tempMaterialCode = createItem.getDefaultValue().getMaterialCode();
                SurfaceMaterialBean tempMaterialBean = getMaterialWithCode(tempMaterialCode);
                if (tempMaterialBean != null) {
                    setDefaultMaterialId(tempMaterialBean.getUid());
                    setMaterialId(tempMaterialBean.getUid());
                    setMaterialBean(tempMaterialBean);
                    if (!initMaterialExtraInfo(tempMaterialBean.getUid())) {
                        emitStoreChange(GET_DEFAULT_MATERIAL_STYLE_FAIL_EVENT);
                    }
                    emitStoreChange(GET_DEFAULT_MATERIAL_STYLE_SUCCESS_EVENT);
                } else {
                    emitStoreChange(GET_DEFAULT_MATERIAL_STYLE_FAIL_EVENT);
                }
                break;
            }

            case ActionsConst.CHANGE_MATERIAL_ACTION: {
                changeMaterial((SurfaceMaterialBean) action.getData().get("selected_material_key"),
                        (SurfaceBriefInfoBean) action.getData().get("selected_material_extra_info_key"));
                break;
            }

            case ActionsConst.GET_DEPTH_CUSTOMIZATION_POINTS: {
                getDepthCustomizationPositions((String) action.getData().get("depth_customization_product_side_key"));
                break;
            }

            case ActionsConst.GET_DEFAULT_DEPTH_CUSTOMIZATION: {
                queryDefaultDepthCustomization();
                break;
            }

            case ActionsConst.GET_CUSTOMIZATION_COMPONENTS: {
                getCustomizationComponents((String) action.getData().get("customization_position_id_key"));
                break;
            }

            case ActionsConst.GET_CUSTOMIZATION_CONFLICT_DETAIL_SUCCESS_ACTION: {
                // The list is stored without any event. It is read later by the component filter
                // and by the inner material conflict check.
                setCustomizationConflictList((List<Map<String, List<String>>>) action.getData().get("customization_conflict_detail_key"));
                break;
            }

            case ActionsConst.CHANGE_CUSTOMIZATION_COMPONENT_ACTION: {
                changeDepthCustomizationComponent((String) action.getData().get("customization_position_id_key"),
                        (CustomItems) action.getData().get("customization_component_detail_key"));
                break;
            }

            case ActionsConst.HANDLE_INNER_MATERIAL_CONFLICT_ACTION: {
                handleInnerMaterialConflict();
                break;
            }

            case ActionsConst.GET_DEFAULT_INNER_MATERIAL_ACTION: {
                queryDefaultInnerMaterial();
                break;
            }

            case ActionsConst.CHANGE_INNER_MATERIAL_INFO_ACTION: {
                changeInnerMaterialInfo((int) action.getData().get("inner_material_type_key"),
                        (InnerMaterialsBean) action.getData().get("inner_material_bean_key"));
                break;
            }

            default:
                break;
        }
    }

    @Override
    protected StoreChangeEvent changeEvent(int change) {
        // Turns a change code into the event object. Code 0 gives CustomizationStoreUnConfirm,
        // which carries no code, and any other value gives a numbered CustomizationChangeEvent.
        if (change == 0) {
            return new CustomizationStoreUnConfirm();
        } else {
            return new CustomizationStore.CustomizationChangeEvent(change);
        }
    }

    /**
     * Event type with no data, used for change code 0, which no constant in
     * CustomizationChangeEvent uses.
     */
    public static class CustomizationStoreUnConfirm implements StoreChangeEvent {

    }

    public String getQiNiuToken() {
        return qiNiuToken;
    }

    public ArrayList<String> getCategoryList() {
        // One entry per configuration, in return-list order. Duplicate names are kept, and the
        // info must already be loaded.
        int categoryLen = customizationInfo.getReturnData().size();

        ArrayList<String> categoryList = new ArrayList<>();
        for (int i = 0; i < categoryLen; i++) {
            categoryList.add(customizationInfo.getReturnData().get(i).getCategoryName());
        }
        return categoryList;
    }

    public ArrayList<CreateItems> getCategoryCreateItems(String categoryName, String brandCode) {
        // 判断同brandCode下同categoryName的idx区间
        if (CommonMethodUtils.isEmpty(brandCode)) {
            // An empty brand code returns null, not an empty list.
            return null;
        }
        int categoryLen = customizationInfo.getReturnData().size();

        ArrayList<CreateItems> categoryCreateItems = new ArrayList<>();
        if (CommonMethodUtils.isEmpty(categoryName)) {
            // 如果categoryName 为空，则查询品牌下的全部配置包
            for (int i = 0; i < categoryLen; i++) {
                if (brandCode.equals(customizationInfo.getReturnData().get(i).getBrandId())) {
                    categoryCreateItems.add(customizationInfo.getReturnData().get(i));
                }
            }
            return categoryCreateItems;
        }
        // The categoryName argument is compared with each configuration's category id. The first
        // configuration with that id and brand is returned alone in a new list, and with no match
        // the list is empty.
        for (int i = 0; i < categoryLen; i++) {
            if (categoryName.equals(customizationInfo.getReturnData().get(i).getCategoryId()) &&
                    brandCode.equals(customizationInfo.getReturnData().get(i).getBrandId())) {
                return categoryCreateItems = new ArrayList<>(customizationInfo.getReturnData().subList(i, i + 1));
            }
        }

        return categoryCreateItems;
    }

    public ArrayList<CreateDesignBean> getDesigns(CreateItems item) {
        // For each design entry of the item, every catalog design with the same id is added unless
        // its conflict materials include the item's default material code. Results follow the
        // item's design order, and a design missing from the catalog is skipped.
        ArrayList<CreateDesignBean> designList = new ArrayList<>();
        if (designList.isEmpty()) {
            boolean antiFlag = false;
            String tempMaterialCode = item.getDefaultValue().getMaterialCode();
            for (int i = 0; i < item.getDesign().size(); i++) {
                String tempDesignId = item.getDesign().get(i).getDesignId();
                for (int j = 0; j < customizationAllResource.getReturnData().getDesigns().size(); j++) {
                    if (tempDesignId.equals(customizationAllResource.getReturnData().getDesigns().get(j).getDesignId())) {
                        antiFlag = false;
                        int len = customizationAllResource.getReturnData().getDesigns().get(j).getConflictMaterials().size();
                        for (int l = 0; l < len; l++) {
                            if (tempMaterialCode.equals(customizationAllResource.getReturnData().getDesigns().get(j).getConflictMaterials().get(l))) {
                                antiFlag = true;
                                break;
                            }
                        }

                        if (antiFlag)
                            continue;

                        designList.add(customizationAllResource.getReturnData().getDesigns().get(j));
                    }
                }
            }
        }
        return designList;
    }


    public ArrayList<String> getProductComponentsUrls(SurfaceMaterialBean curMaterialBean) {
        // Front image URLs for the given material with the default selections. Missing defaults
        // are first built from createItem's positions. If no design can be resolved, an empty list
        // is returned after GET_DESIGN_FAIL_EVENT.
        ArrayList<String> productUrlList = new ArrayList<>();
        if (getDefaultDepthCustomization() == null) {
            setDefaultDepthCustomization(convertHashMap(createItem.getCustomPositions()));
        }

        if (designBean == null) {
            if (designCode == null) {
                emitStoreChange(GET_DESIGN_FAIL_EVENT);
                return productUrlList;
            } else {
                CreateDesignBean tempDesignBean = getDesign(designCode,categoryId,shirtKind);
                if (tempDesignBean == null) {
                    emitStoreChange(GET_DESIGN_FAIL_EVENT);
                    return productUrlList;
                } else {
                    setDesignBean(tempDesignBean);
                }
            }
        }

        LuaHelpUtils.LuaImgParasBean curLuaImgParasBean = LuaHelpUtils.get().createLuaImgParasBean(createItem.getCategoryId(), "F", curMaterialBean.getManufactoryCode(), designBean.getManufactoryCode(), defaultDepthCustomization,designBean.getKind());
        productUrlList = LuaHelpUtils.get().getImgURLs(curLuaImgParasBean);

        return productUrlList;
    }

    /**
     * Same preparation as the material URL method, but it returns the front parameter bean with
     * the material's texture repeat set instead of loading URLs. It returns null when no design
     * can be resolved.
     */
    public LuaHelpUtils.LuaImgParasBean getProductMaterialLuaBean(SurfaceMaterialBean curMaterialBean) {
        ArrayList<String> productUrlList = new ArrayList<>();
        if (getDefaultDepthCustomization() == null) {
            setDefaultDepthCustomization(convertHashMap(createItem.getCustomPositions()));
        }

        if (designBean == null) {
            if (designCode == null) {
                emitStoreChange(GET_DESIGN_FAIL_EVENT);
                return null;
            } else {
                CreateDesignBean tempDesignBean = getDesign(designCode,categoryId,shirtKind);
                if (tempDesignBean == null) {
                    emitStoreChange(GET_DESIGN_FAIL_EVENT);
                    return null;
                } else {
                    setDesignBean(tempDesignBean);
                }
            }
        }

        LuaHelpUtils.LuaImgParasBean curLuaImgParasBean = LuaHelpUtils.get().createLuaImgParasBean(createItem.getCategoryId(), "F", curMaterialBean.getManufactoryCode(), designBean.getManufactoryCode(), defaultDepthCustomization,designBean.getKind());

        curLuaImgParasBean.setTextureRepeat(curMaterialBean.getTextureRepeat());
        return curLuaImgParasBean;
    }

    /**
     * URLs for one side using the caller's selections instead of the defaults. A material is
     * resolved first from materialId and then from defaultMaterialId. If both fail,
     * GET_MATERIAL_FAIL_EVENT is sent and the list stays empty.
     */
    public ArrayList<String> getProductComponentsUrls(String productSide, HashMap<String, CustomizationInputDetail> curDepthCustomization) {
        ArrayList<String> productFrontUrlList = new ArrayList<>();

        if (designBean == null) {
            if (designCode == null) {
                emitStoreChange(GET_DESIGN_FAIL_EVENT);
                return productFrontUrlList;
            } else {
                CreateDesignBean tempDesignBean = getDesign(designCode,categoryId,shirtKind);
                if (tempDesignBean == null) {
                    emitStoreChange(GET_DESIGN_FAIL_EVENT);
                    return productFrontUrlList;
                } else {
                    setDesignBean(tempDesignBean);
                }
            }
        }

        // The material is resolved from the current id first, then from the default id. A failed
        // lookup sends an event, and an empty list is returned.
        if (materialBean == null) {
            if (materialId != null) {
                SurfaceMaterialBean tempMaterialBean = getMaterialWithId(materialId);
                if (tempMaterialBean == null) {
                    emitStoreChange(GET_MATERIAL_FAIL_EVENT);
                } else {
                    setMaterialBean(tempMaterialBean);
                }
            } else if (defaultMaterialId != null) {
                SurfaceMaterialBean tempMaterialBean = getMaterialWithId(defaultMaterialId);
                if (tempMaterialBean == null) {
                    emitStoreChange(GET_MATERIAL_FAIL_EVENT);
                } else {
                    setMaterialBean(tempMaterialBean);
                }
            } else {
                emitStoreChange(GET_MATERIAL_FAIL_EVENT);
            }
        }


        if (materialBean == null) {
            return productFrontUrlList;
        }
        LuaHelpUtils.LuaImgParasBean luaImgParasBean = LuaHelpUtils.get().createLuaImgParasBean(createItem.getCategoryId(), productSide,
                materialBean.getManufactoryCode(), designBean.getManufactoryCode(), curDepthCustomization,designBean.getKind());
        productFrontUrlList = LuaHelpUtils.get().getImgURLs(luaImgParasBean);
        return productFrontUrlList;
    }

    /**
     * Builds the front parameter bean for the caller's selections without loading URLs. The design
     * and material are resolved in the same order as in the side-specific overload.
     */
    public LuaHelpUtils.LuaImgParasBean getProductComponentsUrls( HashMap<String, CustomizationInputDetail> curDepthCustomization) {

        if (designBean == null) {
            if (designCode == null) {
                emitStoreChange(GET_DESIGN_FAIL_EVENT);
                return null;
            } else {
                CreateDesignBean tempDesignBean = getDesign(designCode,categoryId,shirtKind);
                if (tempDesignBean == null) {
                    emitStoreChange(GET_DESIGN_FAIL_EVENT);
                    return null;
                } else {
                    setDesignBean(tempDesignBean);
                }
            }
        }

        if (materialBean == null) {
            if (materialId != null) {
                SurfaceMaterialBean tempMaterialBean = getMaterialWithId(materialId);
                if (tempMaterialBean == null) {
                    emitStoreChange(GET_MATERIAL_FAIL_EVENT);
                } else {
                    setMaterialBean(tempMaterialBean);
                }
            } else if (defaultMaterialId != null) {
                SurfaceMaterialBean tempMaterialBean = getMaterialWithId(defaultMaterialId);
                if (tempMaterialBean == null) {
                    emitStoreChange(GET_MATERIAL_FAIL_EVENT);
                } else {
                    setMaterialBean(tempMaterialBean);
                }
            } else {
                emitStoreChange(GET_MATERIAL_FAIL_EVENT);
            }
        }


        LuaHelpUtils.LuaImgParasBean luaImgParasBean = LuaHelpUtils.get().createLuaImgParasBean(createItem.getCategoryId(), "F",
                materialBean.getManufactoryCode(), designBean.getManufactoryCode(), curDepthCustomization,designBean.getKind());
        return luaImgParasBean;
    }

    /**
     * URLs for one side using the default selections and the material bean already held. Unlike
     * the other overloads, it does not resolve the material from its id first.
     */
    public ArrayList<String> getProductComponentsUrls(String productSide) {
        // 根据当前面料和当前设计确定 当前面料 该设计下的 正反面成品图;
        ArrayList<String> productFrontUrlList = new ArrayList<>();
        if (getDefaultDepthCustomization() == null) {
            setDefaultDepthCustomization(convertHashMap(createItem.getCustomPositions()));
        }

        if (designBean == null) {
            if (designCode == null) {
                emitStoreChange(GET_DESIGN_FAIL_EVENT);
                return productFrontUrlList;
            } else {
                CreateDesignBean tempDesignBean = getDesign(designCode,categoryId,shirtKind);
                if (tempDesignBean == null) {
                    emitStoreChange(GET_DESIGN_FAIL_EVENT);
                    return productFrontUrlList;
                } else {
                    setDesignBean(tempDesignBean);
                }
            }
        }

        LuaHelpUtils.LuaImgParasBean luaImgParasBean = LuaHelpUtils.get().createLuaImgParasBean(createItem.getCategoryId(), productSide,
                materialBean.getManufactoryCode(), designBean.getManufactoryCode(), defaultDepthCustomization,designBean.getKind());
        productFrontUrlList = LuaHelpUtils.get().getImgURLs(luaImgParasBean);
        return productFrontUrlList;
    }

    public ArrayList<String> getProductComponentsUrls(String productSide, CustomizationBean customization) {

        ArrayList<String> productFrontUrlList = new ArrayList<>();

        // Every category value reaches the same branch. The work's material id must exist in the
        // catalog; an unknown id is logged and returns an empty list.
        switch (customization.getCategoryId()) {
            case "6":
            case "10":
            case "7":
            case "8":
            case "9":
            default: {
                SurfaceMaterialBean tempBean = getMaterialWithId(customization.getMaterial().getMaterialId());
                if (tempBean == null) {
                    LogUtil.v("CustomizationStore: material does not exist");
                    return productFrontUrlList;
                }
                LuaHelpUtils.LuaImgParasBean bean = LuaHelpUtils.get().createLuaImgParasBean(customization.getCategoryId(), productSide,
                        tempBean.getManufactoryCode(), customization.getDesign(), customization.getPositions(),customization.getKind());
                productFrontUrlList = LuaHelpUtils.get().getImgURLs(bean);

                return productFrontUrlList;
            }
        }

    }

    public ArrayList<String> getProductComponentsUrls(String categoryId, String productSide, String materialCode, String designCode, HashMap<String, CustomizationInputDetail> depthCustomization,String kind) {
        // 根据当前面料和当前设计确定 当前面料 该设计下的 正反面成品图;
        ArrayList<String> productFrontUrlList = new ArrayList<>();

        // All categories share one branch, which passes the arguments straight to LuaHelpUtils
        // without using any store state.
        switch (categoryId) {
            case "6":
            case "10":
            case "7":
            case "8":
            case "9":
            default: {
                LuaHelpUtils.LuaImgParasBean luaImgParasBean = LuaHelpUtils.get().createLuaImgParasBean(categoryId, productSide, materialCode, designCode, depthCustomization,kind);
                productFrontUrlList = LuaHelpUtils.get().getImgURLs(luaImgParasBean);
                return productFrontUrlList;
            }
        }

    }


    public ArrayList<ArrayList<String>> getProductFrontUrl(CreateItems item, String materialCode) {
        // 根据当前面料和当前设计确定 当前面料 该设计下的 正反面成品图;
        ArrayList<ArrayList<String>> productFrontUrlList = new ArrayList<>();

        // One front URL list per design returned by getDesigns, in the same order. The positions
        // of each design come from the item's matching design entry.
        ArrayList<CreateDesignBean> designList = getDesigns(item);
        HashMap<String, CustomizationInputDetail> tempDepthCustomization = new HashMap<>();

        for (int j = 0; j < designList.size(); j++) {
            // The positions are those of the item's design entry with the same id as design j.
            tempDepthCustomization = convertHashMap(getDesignCustomPositions(item, designList.get(j)));

            LuaHelpUtils.LuaImgParasBean luaImgParasBean = LuaHelpUtils.get().
                    createLuaImgParasBean(item.getCategoryId(), "F",
                            materialCode, getDesigns(item).get(j).getManufactoryCode(),
                            tempDepthCustomization, getDesigns(item).get(j).getKind());
            productFrontUrlList.add(LuaHelpUtils.get().getImgURLs(luaImgParasBean));
        }

        return productFrontUrlList;
    }


    /**
     * methodName: getWebGlBeanList
     * method desc: 需要webglbeaanlist,不需要返回图片
     * @param item
     * @return
     */
    public ArrayList<LuaHelpUtils.LuaImgParasBean> getWebGlBeanList (CreateItems item){
        // Uses the configuration's default material code.
        return getWebGlBeanList(item,item.getDefaultValue().getMaterialCode());
    }

    public ArrayList<LuaHelpUtils.LuaImgParasBean> getWebGlBeanList(CreateItems item,String materialCode){
        // Same per-design parameters as getProductFrontUrl, but each bean carries its design and
        // no URLs are loaded. The result is parallel to getDesigns(item).
        ArrayList<LuaHelpUtils.LuaImgParasBean> listBean = new ArrayList<>();
        ArrayList<CreateDesignBean> designList = getDesigns(item);
        HashMap<String ,CustomizationInputDetail> tempDepthCustomization = new HashMap<>();

        for (int j = 0; j < designList.size(); j++) {
            // Positions are taken from the item's design entry with the same id as design j.
            tempDepthCustomization = convertHashMap(getDesignCustomPositions(item, designList.get(j)));
            LuaHelpUtils.LuaImgParasBean bean = LuaHelpUtils.get().createLuaImgParasBean(item.getCategoryId(),
                    "F",
                    materialCode,
                    designList.get(j).getManufactoryCode(),
                    tempDepthCustomization,
                    designList.get(j).getKind());
            bean.setCreateDesignBean(designList.get(j));
            listBean.add(bean);
        }
        return listBean;
    }

    private HashMap<String, ComponentInfo> getDesignCustomPositions(CreateItems item, CreateDesignBean design) {
        // Returns the positions of the first design entry whose id equals the design's id, or null
        // when none does.
        for (DesignDetailBean detail : item.getDesign()) {
            if (design.getDesignId().equals(detail.getDesignId())) {
                return detail.getCustomPositions();
            }
        }
        return null;
    }

    public void getFrontUrl(CreateItems item, String materialCode) {
        // 根据当前面料和当前设计确定 当前面料 该设计下的 正反面成品图;
        factoryClothPicURLs.clear();

        ArrayList<CreateDesignBean> designList = getDesigns(item);
        HashMap<String, CustomizationInputDetail> tempDepthCustomization = new HashMap<>();
        tempDepthCustomization = convertHashMap(item.getCustomPositions());

        for (int j = 0; j < designList.size(); j++) {

            ClothPicGetDataUtil.getImgURLs(item.getCategoryId(), "F",
                    materialCode, getDesigns(item).get(j).getManufactoryCode(),
                    tempDepthCustomization, getDesigns(item).get(j).getKind(),
                    new ClothPicGetDataUtil.ClothPicGetCallback() {
                        @Override
                        public void onSuccess(ArrayList<String> urlList) {
                            LogUtil.i("Cloth Pic Get OK" + urlList.toString());
                            factoryClothPicURLs.add(urlList);
                            // The success event fires once the result count equals the design
                            // count, even if some requests failed. With no designs, no request is
                            // made and no event is sent.
                            if (factoryClothPicURLs.size() == designList.size()) {
                                emitStoreChange(GET_CUSTOMIZATION_PIC_URL_SUCCESS);
                            }

                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            LogUtil.i("Cloth Pic Get NG" + errorMsg);
                            factoryClothPicURLs.add(new ArrayList<String>());
                            if (factoryClothPicURLs.size() == designList.size()) {
                                emitStoreChange(GET_CUSTOMIZATION_PIC_URL_SUCCESS);
                            }
                        }
                    });

        }
    }


    public ArrayList<ArrayList<String>> getProductFrontUrl(CreateItems item) {
        // Uses the configuration's default material code.
        return getProductFrontUrl(item, item.getDefaultValue().getMaterialCode());
    }

    public void getFrontUrl(CreateItems item) {
        getFrontUrl(item, item.getDefaultValue().getMaterialCode());
    }

    /**
     * Placeholder bitmaps filled by initCompleteBitmaps; only appended to, never cleared.
     */
    private ArrayList<Bitmap> mListCustomCompleteBitmaps = new ArrayList<>();

    /**
     * Numbered change codes sent by this store. Each value from 1 to 41 belongs to exactly one
     * constant, and 0 is left for CustomizationStoreUnConfirm.
     */
    public static class CustomizationChangeEvent implements StoreChangeEvent {

        public static final int GET_CUSTOMIZATION_PIC_URL_SUCCESS = 36;
        public static final int GET_CUSTOMIZATION_PIC_URL_NG = 37;
        public static final int GET_CUSTOMIZATION_PRODUCT_URL_EVENT = 35;

        public static final int GET_CUSTOMIZATION_SUCCESS_EVENT = 1;
        public static final int GET_CUSTOMIZATION_INFO_SUCCESS_EVENT = 2;
        public static final int GET_CUSTOMIZATION_FAIL_EVENT = 3;
        public static final int GET_CUSTOMIZATION_INFO_FAIL_EVENT = 4;
        public static final int GET_CUSTOMIZATION_ALL_SUCCESS_EVENT = 5;
        public static final int GET_CUSTOMIZATION_ALL_FAIL_EVENT = 6;
        public static final int SAVE_TO_UNFINISHEDWORK_SUCCESS_EVENT = 7;
        public static final int SAVE_TO_UNFINISHEDWORK_FAIL_EVENT = 8;
        public static final int GET_MATERIAL_WITH_MATERIAL_ID_SUCCESS_EVENT = 9;
        public static final int GET_MATERIAL_WITH_MATERIAL_ID_FIAL_EVENT = 10;
        public static final int INIT_BASE_DATA_SUCCESS_EVENT = 11;
        public static final int GET_MATERIAL_STYLE_LIST_SUCCESS_EVENT = 12;
        public static final int GET_MATERIAL_STYLE_LIST_FAIL_EVENT = 13;
        public static final int GET_DEFAULT_MATERIAL_STYLE_SUCCESS_EVENT = 14;
        public static final int GET_DEFAULT_MATERIAL_STYLE_FAIL_EVENT = 15;
        public static final int GET_DESIGN_FAIL_EVENT = 16;
        public static final int GET_MATERIAL_FAIL_EVENT = 17;
        public static final int GET_PICTURE_URL_BASED_ON_MATERIAL_SUCCESS_EVENT = 18;
        public static final int GET_MATERIAL_PRICE_SUCCESS_EVENT = 19;
        public static final int GET_MATERIAL_PRICE_FAIL_EVENT = 20;
        public static final int GET_DEPTH_CUSTOMIZATION_POSITIONS_SUCCESS_EVENT = 21;
        public static final int GET_DEPTH_CUSTOMIZATION_POSITIONS_FAIL_EVENT = 22;
        public static final int GET_DEPTH_CUSTOMIZATION_SUCCESS_EVENT = 23;
        public static final int GET_CUSTOMIZATION_DATA_SUCCESS_EVENT = 24;
        public static final int GET_CUSTOMIZATION_DATA_FAIL_EVENT = 25;
        public static final int GET_CUSTOMIZATION_COMPONENTS_SUCCESS_EVENT = 26;
        public static final int GET_CUSTOMIZATION_COMPONENTS_FAIL_EVENT = 27;
        public static final int CHANGE_CUSTOMIZATION_COMPONENT_SUCCESS_EVENT = 28;
        public static final int HANDLE_INNER_MATERIAL_CONFLICT_SUCCESS_EVENT = 29;
        public static final int GET_DEFAULT_INNER_MATERIAL_SUCCESS_EVENT = 30;
        public static final int CHANGE_INNER_MATERIAL_INFO_SUCCESS_EVENT = 31;
        public static final int CHANGE_MATERIAL_SUCCESS_EVENT = 32;
        public static final int SAVE_DESIGN_RELATED_INFO_SUCCESS_EVENT = 33;
        public static final int PARSE_COOPERATION_INFO_SUCCESS_EVENT = 34;

        public static final int GET_QI_NIU_TOKEN_SUCCESS = 38;
        public static final int GET_QI_NIU_TOKEN_FAILED = 39;

        public static final int CHECK_QI_NIU_RESOURCE_EXIT = 40;
        public static final int CHECK_QI_NIU_RESOURCE_NO_EXIT = 41;

        /**
         * Code carried by this event; it is set only by the package-private constructor.
         */
        private int event = -1;

        CustomizationChangeEvent(int event) {
            this.event = event;
        }

        public int getEvent() {
            return event;
        }
    }

    public ArrayList<Bitmap> getmListCustomCompleteBitmaps() {
        return mListCustomCompleteBitmaps;
    }

    public void initCompleteBitmaps() {
        // Adds three copies of the default image each time it is called, so calling it twice
        // leaves six bitmaps.
        for (int i = 0; i < 3; i++) {
            mListCustomCompleteBitmaps.add(BitmapFactory.decodeResource(WannaApp.getInstance().getResources(), R.drawable.icon_image_default));
        }
    }

}
