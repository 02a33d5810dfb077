/*
 * Keeps the shopping cart state and answers cart-related actions. onEvent stores each action's
 * payload in a field and emits a numbered change event, and views then read the data back through
 * the getters. mListShop holds the shop rows from the last list load, while mCheckedOrderList
 * holds the same row objects for rows that have at least one ticked item. setOrderAllChecked,
 * addCheckedList and deleteItems keep that second list in step. Prices are computed on demand with
 * BigDecimal, and matchRules attaches discounts to checked rows, which getSubmitCartPayment then
 * subtracts from the total.
 */
package com.jalvevo.wanna.stores;

import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.ShoppingCartAction;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.ShopItemBean;
import com.jalvevo.wanna.bean.SuitBean;
import com.jalvevo.wanna.bean.beautyClothing.GetAllSizeBase;
import com.jalvevo.wanna.bean.beautyClothing.MicroCustomizationSizeBean;
import com.jalvevo.wanna.bean.beautyClothing.RecommendBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.bean.homePage.CheckDefaultMeasureBean;
import com.jalvevo.wanna.bean.homePage.PreferentialBean;
import com.jalvevo.wanna.bean.homePage.ShoppingCartBean;
import com.jalvevo.wanna.bean.homePage.ShoppingCartCheckBean;
import com.jalvevo.wanna.bean.homePage.ShoppingCartPolicyBean;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.utils.CommonMethodUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShoppingCartStore extends Store{

    /**
     * Single shared instance, created on the first call to get().
     */
    private static ShoppingCartStore instance;
    /**
     * Shop rows from the latest list load; each GET_SHOPPING_CART_LIST_ACTION replaces the whole
     * reference rather than merging into it.
     */
    private List<ShopItemBean> mListShop = new ArrayList<>();
    /**
     * Holds the same row objects as mListShop, so the contains and remove calls on it depend on
     * ShopItemBean equality.
     */
    private List<ShopItemBean> mCheckedOrderList = new ArrayList<>();
    /**
     * IDs of the checked items; this list is filled only as a side effect of getSubmitCount.
     */
    private List<String> mCheckedOrderIds = new ArrayList<>();
    /**
     * Item count reported by the server, lowered by one for each item that deleteItems removes.
     */
    private int totalCount;

    /**
     * Each failure reason is overwritten by its matching error action in onEvent and is meant to
     * be read after the failed event.
     */
    private String getShoppingCartListErrReason = "";
    private String editFailedReason = "";
    private String deleteFailedReason = "";
    private String checkStockFailReason = "";
    private String getCreateSizeFailReason = "";
    private String getMeasureFailReason = "";
    private String getBeautifySizeFailReason = "";
    private String setDefaultMeasureFailReason = "";
    private String checkDefultMeasureFailReason = "";
    /**
     * Discount total from the most recent getSubmitCartPayment call, which resets it to zero on
     * entry.
     */
    private BigDecimal offSetPrice = BigDecimal.ZERO;

    private ShoppingCartCheckBean shoppingCartCheckBean;
    private ShoppingCartPolicyBean shoppingCartPolicyBean;
    private GetAllSizeBase mClothSizeBean;
    private String clothSizeFailReason;
    private GetAllSizeBase mPantsSizeBean;
    private String getPantsSizeFailReason;
    private String getRecommendFailReason;
    private List<RecommendBean> recommendList;

    /**
     * Creates the store on first use, bound to Dispatcher.get().
     */
    public static ShoppingCartStore get() {
        if(instance == null){
            instance = new ShoppingCartStore(Dispatcher.get());
        }
        return instance;
    }

    protected ShoppingCartStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Returns the live list, so callers that change it change the store's state.
     */
    public List<ShopItemBean> getListShop() {
        return mListShop;
    }

    public List<ShopItemBean> getCheckedOrderList() {
        return mCheckedOrderList;
    }

    /**
     * 用户实际需要支付的价格
     * @return
     */
    public BigDecimal getSubmitCartPayment(){
        // Item prices count only for checked items in valid rows, but discounts are summed for
        // every row in the checked list. Example: one row with checked items at 100 and 50 and a
        // discount of 20 applied 2 times gives 150 - 40 = 110.
        BigDecimal totalPayment = BigDecimal.ZERO;
        //减免的金额
        offSetPrice = BigDecimal.ZERO;
        for(int i=0;i<mCheckedOrderList.size();i++){
            ShopItemBean bean = mCheckedOrderList.get(i);
            //去掉所有满减优惠
            if(bean.getPreferentialList() != null){
                // Each discount contributes price times times; a price of 20 applied 3 times adds
                // 60.
                for(PreferentialBean preferentialBean:bean.getPreferentialList()){
                    offSetPrice = offSetPrice.add(preferentialBean.getPrice().multiply(preferentialBean.getTimes()));
                }
            }
            for(int j=0;j<bean.getShoppingCartItemDetail().size();j++){
                // A row whose isValid is anything other than 0 adds no item prices here, yet its
                // discounts above are still subtracted.
                if(bean.getShoppingCartItemDetail().get(j).isOrderChecked() && bean.getIsValid() == 0){
                    totalPayment = totalPayment.add(getItemProductPrice(bean.getShoppingCartItemDetail().get(j)));
                }
            }
        }
        // offSetPrice stays set after this call, so getOffSetPrice reports the discount behind
        // this result.
        return totalPayment.subtract(offSetPrice);
    }

    public BigDecimal getOffSetPrice() {
        // Zero until getSubmitCartPayment has run, and stale after the checked rows change until
        // it runs again.
        return offSetPrice;
    }

    /**
     * 获得此个商家的产品的最终总价格
     * @param bean
     * @return
     */
    public BigDecimal getShopTotalPrice(ShopItemBean bean){
        // Sums every item of the row regardless of its checked state or the row's validity, unlike
        // getSubmitCartPayment.
        BigDecimal totalPrice = BigDecimal.ZERO;
        for(int i=0;i<bean.getShoppingCartItemDetail().size();i++){
            totalPrice = totalPrice.add(getItemProductPrice(bean.getShoppingCartItemDetail().get(i)));
        }
        return totalPrice;
    }

    /**
     * 获得每一个产品条目价格
     * @param bean
     * @return
     */
    public BigDecimal getItemProductPrice(ShopItemBean.ShoppingCartItemDetailBean bean){
        // A row that has a suit id is priced as suit price times suit count, and its goods are
        // ignored. Otherwise each good adds price times count, plus each customization and
        // personalise position charge times that same count. Example: price 200, count 2 and one
        // position charged 30 give 400 + 60 = 460.
        BigDecimal totalPrice = new BigDecimal(0);
        if(bean.getSuit() != null && !CommonMethodUtils.isEmpty(bean.getSuit().getSuitId())){
            BigDecimal price = bean.getSuit().getSuitPrice();
            BigDecimal count = new BigDecimal(bean.getSuit().getSuitCount());
            totalPrice = price.multiply(count);
        }else{
            for(int i = 0;i<bean.getGoods().size();i++){
                GoodsBean goodsBean = bean.getGoods().get(i);
                BigDecimal price = goodsBean.getPrice();
                BigDecimal count = new BigDecimal(goodsBean.getCount());
                // The base price is added only for a positive count; the position charges below
                // also multiply by count, so a count of zero adds nothing at all.
                if(count.compareTo(BigDecimal.ZERO)>0){
                    totalPrice = totalPrice.add(price.multiply(count));
                }
                if(goodsBean.getCustomization() != null
                        && goodsBean.getCustomization().getPositions() != null
                        && goodsBean.getCustomization().getPositions().size()>0){
                    for(Map.Entry<String,CustomizationInputDetail> entry:goodsBean.getCustomization().getPositions().entrySet()){
                        totalPrice = totalPrice.add(entry.getValue().getCharge().multiply(count));
                    }
                }
                if(goodsBean.getPersonalise() != null
                        && goodsBean.getPersonalise().getPositions() != null
                        && goodsBean.getPersonalise().getPositions().size()>0){
                    for(Map.Entry<String,CustomizationInputDetail> entry:goodsBean.getPersonalise().getPositions().entrySet()){
                        totalPrice = totalPrice.add(entry.getValue().getCharge().multiply(count));
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * Unit price of one good plus one of each position charge, not multiplied by count; a price of
     * 200 with charges of 30 and 10 gives 240.
     */
    public BigDecimal getItemGoodPrice(GoodsBean goodsBean){
        BigDecimal price = goodsBean.getPrice();
        if(goodsBean.getCustomization() != null
                && goodsBean.getCustomization().getPositions() != null
                && goodsBean.getCustomization().getPositions().size()>0){
            for(Map.Entry<String,CustomizationInputDetail> entry:goodsBean.getCustomization().getPositions().entrySet()){
                price = price.add(entry.getValue().getCharge());
            }
        }
        if(goodsBean.getPersonalise() != null
                && goodsBean.getPersonalise().getPositions() != null
                && goodsBean.getPersonalise().getPositions().size()>0){
            for(Map.Entry<String,CustomizationInputDetail> entry:goodsBean.getPersonalise().getPositions().entrySet()){
                price = price.add(entry.getValue().getCharge());
            }
        }
        return price;
    }

    /**
     * Same formula as the suit branch of getItemProductPrice.
     */
    public BigDecimal getItemSuitPrice(SuitBean bean){
        BigDecimal price = bean.getSuitPrice();
        BigDecimal count = new BigDecimal(bean.getSuitCount());
        return price.multiply(count);
    }

    public int getTotalOrderCount() {
        // The server's item count minus the items deleted locally since the last list load.
        return totalCount;
    }

    //删除商品后,改变订单条数
    public void setOrderCountReduce(){
        // Called once for each removed item by deleteItems; there is no lower bound.
        this.totalCount -= 1;
    }

    /**
     * 计算提交订单时实际的订购数量
     */
    public int getSubmitCount() {
        // Counts checked items across the checked rows without looking at row validity, and
        // rebuilds mCheckedOrderIds along the way.
        int count = 0;
        // Clearing first keeps repeated calls from piling up duplicate IDs.
        mCheckedOrderIds.clear();
        for(int i = 0;i<mCheckedOrderList.size();i++){
            ShopItemBean bean = mCheckedOrderList.get(i);
            for(int j=0;j<bean.getShoppingCartItemDetail().size();j++){
               if(bean.getShoppingCartItemDetail().get(j).isOrderChecked()){
                   count += 1;
                   mCheckedOrderIds.add(bean.getShoppingCartItemDetail().get(j).getShoppingCartItemId());
               }
            }
        }
        return count;
    }

    /**
     * 判断是否处于编辑状态
     */
    public boolean isEditComplete(){
        // Only rows in the checked list are examined, so a row in edit mode that is not checked
        // does not make this return true.
        for (int i = 0; i < mCheckedOrderList.size(); i++) {
            if (mCheckedOrderList.get(i).isEdit()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计算需要提交的订单集合
     */
    public List<String> getCheckedOrderIds(){
        // Empty or stale until getSubmitCount has been called for the current selection.
        return mCheckedOrderIds;
    }

    /**
     * 设置订单的全选
     */
    public void setOrderAllChecked(boolean isChecked) {
        // Only rows with isValid 0 have their items and row flag changed; a row with no items is
        // skipped by the inner loop and keeps its flag.
        for(int i=0;i<mListShop.size();i++){
            ShopItemBean bean = mListShop.get(i);
            for(int j=0;j<bean.getShoppingCartItemDetail().size();j++){
                if(bean.getIsValid() == 0){
                    bean.getShoppingCartItemDetail().get(j).setOrderChecked(isChecked);
                    bean.setChecked(isChecked);
                }
            }
            if(!isChecked){
                // Unchecking clears the discounts of every row, including invalid rows, so
                // getSubmitCartPayment no longer subtracts them.
                bean.setPreferentialList(null);
            }
        }
        // The checked list is rebuilt from scratch, and when checking it receives every row,
        // invalid ones included.
        mCheckedOrderList.clear();
        if(isChecked){
            mCheckedOrderList.addAll(mListShop);
        }
    }

    /**
     * 利用产品清单更新订单清单
     */
    public void addCheckedList(ShopItemBean bean) {
        // A row stays in the checked list exactly when at least one of its items is checked; the
        // contains test prevents duplicate entries. A row with no items counts as having none
        // checked, so it is unflagged and removed.
        boolean has = false;
        for (int i = 0; i < bean.getShoppingCartItemDetail().size(); i++) {
            if (bean.getShoppingCartItemDetail().get(i).isOrderChecked()) {
                has = true;
                break;
            }
        }
        if (has) {
            if (mCheckedOrderList.contains(bean)) {
                //nothing to do
            } else {
                mCheckedOrderList.add(bean);
            }
        } else {
            bean.setChecked(false);
            mCheckedOrderList.remove(bean);
        }
    }

    /**
     * 利用产品清单确定是否选中
     */
    public boolean allCheckShop(ShopItemBean bean) {
        // Returns true when every item is checked, and also for a row with no items.
        boolean allChecked = true;
        for (int i = 0; i < bean.getShoppingCartItemDetail().size(); i++) {
            if (!bean.getShoppingCartItemDetail().get(i).isOrderChecked()) {
                allChecked = false;
                break;
            }
        }
        return allChecked;
    }

    /**
     * 移除标记为删除的商品条目,商家下没有条目时一并移除该商家
     */
    private void deleteItems(){
        // Iterator.remove is used so that items and rows can be dropped during traversal without a
        // ConcurrentModificationException. Any row left with no items, including one that was
        // already empty, is removed from both lists, which keeps the checked list a subset of
        // mListShop.
        for (Iterator<ShopItemBean> itemBeanIterator = mListShop.iterator(); itemBeanIterator.hasNext();) {
            ShopItemBean itemBean = itemBeanIterator.next();
            for (Iterator<ShopItemBean.ShoppingCartItemDetailBean> detailBeanIterator = itemBean.getShoppingCartItemDetail().iterator();
                 detailBeanIterator.hasNext();) {
                ShopItemBean.ShoppingCartItemDetailBean detailBean = detailBeanIterator.next();
                if (detailBean.isDelete()) {
                    detailBeanIterator.remove();
                    setOrderCountReduce();//设置购物车里商品数减一
                }
            }
            if (itemBean.getShoppingCartItemDetail().isEmpty()) {
                itemBeanIterator.remove();
                if (mCheckedOrderList.contains(itemBean)) {
                    mCheckedOrderList.remove(itemBean);
                }
            }
        }
    }

    /**
     * 按规则获取优惠产品
     */
    public void matchRules(){
        // Must run after GET_SHOPPING_CART_POLICY_ACTION has stored the policy data, which is read
        // here without a null check. For each checked row, each policy is tested detail by detail
        // against the row's checked non-suit items. A policy is applied with a times count equal
        // to the smallest per-detail matched quantity, and among same-brand discounts that share a
        // category, only the larger saving is kept.
        for(ShopItemBean shopItemBean:mCheckedOrderList){
            //先找出每个店的优惠信息
            List<PreferentialBean> shopPolicyList = new ArrayList<>();
            List<PreferentialBean> removeList = new ArrayList<>();
            for(ShoppingCartPolicyBean.ReturnData policyList:shoppingCartPolicyBean.getReturnData()){
                boolean isMatched = false;
                // Ends up as the brand of the last detail read, and that brand is stamped on the
                // resulting discount.
                String brandId = "0";
                int policyCount = 0;
                for(ShoppingCartPolicyBean.PolicyDetail pd:policyList.getDetail()){
                    brandId = pd.getBrandId();
                    //首先判断品牌
                    isMatched = false;
                    if(brandId.equals(shopItemBean.getBrandId())){
                        int count = 0;
                        for(ShopItemBean.ShoppingCartItemDetailBean itemDetailBean:shopItemBean.getShoppingCartItemDetail()){
                            if(itemDetailBean.isOrderChecked()){
                                //如果是套装则不享受优惠
                                if(itemDetailBean.getSuit() == null || CommonMethodUtils.isEmpty(itemDetailBean.getSuit().getSuitId())){
                                    // Only the first good of a row is tested, and a good
                                    // without customization does not match.
                                    GoodsBean goodsBean = itemDetailBean.getGoods().get(0);
                                    //比较相同 类型的商品与数量
                                    if(goodsBean.getCustomization() != null
                                            && goodsBean.getCustomization().getCategoryId().equals(pd.getCategoryId())
                                            && (pd.getGoodsCount() == 0 || pd.getGoodsCount() <= goodsBean.getCount())
                                            && pd.getHpirce().compareTo(goodsBean.getPrice()) >= 0 && pd.getLpirce().compareTo(goodsBean.getPrice()) <= 0){
                                        // A good matches when its category equals the detail's,
                                        // its count reaches the detail's goods count (0 means no
                                        // minimum), and its price lies between Lpirce and Hpirce
                                        // inclusive.
                                        isMatched = true;
                                        // Matching quantities are summed across items; two
                                        // matching items with counts 1 and 2 give a count of 3.
                                        count += goodsBean.getCount();//累计个数
                                    }
                                }
                            }
                        }
                        //完成一个优惠规则判断后判断是否合适
                        if(isMatched){
                            // Keeps the smallest sum over the details, so sums of 3 and 1 across
                            // two details give 1 time.
                            if(policyCount == 0){
                                policyCount = count;
                            }else if(policyCount >= count){
                                //取各条规则中较少的商品个数作为优惠次数
                                policyCount = count;
                            }
                        }else{
                            //由于是同一买打同一规则所以判断不合适就可以跳出循环
                            break;
                        }

                    }
                }
                //如果成功
                if(isMatched){//判断后可以获得优惠
                    // Built from the policy's own price, description and details, with times equal
                    // to the matched count.
                    PreferentialBean pm = new PreferentialBean();
                    pm.setBrandId(brandId);
                    pm.setDescription(policyList.getDescription());
                    pm.setName(policyList.getName());
                    pm.setId(policyList.getId());
                    pm.setTimes(new BigDecimal(policyCount));
                    pm.setPrice(policyList.getPrice());
                    pm.setDetail(policyList.getDetail());
                    // Against each earlier discount for the same brand that shares a category, the
                    // one with the smaller price times times goes to removeList, and a tie removes
                    // the new one. Example: an earlier 20 × 2 = 40 against a new 30 × 1 = 30
                    // removes the new one, which is still added below and then dropped by
                    // removeAll.
                    for(PreferentialBean ppm : shopPolicyList){
                        if(ppm.getBrandId().equals(brandId)){
                            //两个优惠规则等价则判断哪个规则的价格高则替换
                            for(ShoppingCartPolicyBean.PolicyDetail pDetail1:ppm.getDetail()){
                                for(ShoppingCartPolicyBean.PolicyDetail pDetail2:pm.getDetail()){
                                    if(pDetail1.getCategoryId().equals(pDetail2.getCategoryId())){
                                        if(pm.getPrice().multiply(pm.getTimes()).compareTo(ppm.getPrice().multiply(ppm.getTimes())) > 0){
                                            removeList.add(ppm);
                                        }else{
                                            removeList.add(pm);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    shopPolicyList.add(pm);
                }
            }
            //最后优选出来的优惠规则
            shopPolicyList.removeAll(removeList);
            // Replaces the row's previous discounts, so a row with no match ends up with an empty
            // list rather than null.
            shopItemBean.setPreferentialList(shopPolicyList);
        }
    }

    public String getGetShoppingCartListErrReason() {
        return getShoppingCartListErrReason;
    }

    public String getEditFailedReason() {
        return editFailedReason;
    }

    public String getDeleteFailedReason() {
        return deleteFailedReason;
    }

    public String getCheckStockFailReason() {
        return checkStockFailReason;
    }

    /**
     * Null until GET_CREATE_SIZE_LIST_SUCCESS_ACTION has arrived.
     */
    public GetAllSizeBase getCreateSizeBean() {
        return createSizeBean;
    }

    public String getGetCreateSizeFailReason() {
        return getCreateSizeFailReason;
    }

    private GetAllSizeBase createSizeBean;



    /**
     * Filled by GET_MEMBER_MEASURE_DATA_ACTION; like the other payload fields, it keeps its last
     * value when the matching error action arrives.
     */
    private NewMeasureListBean figureMeasureBean;

    public NewMeasureListBean getFigureMeasureBean() {
        return figureMeasureBean;
    }

    public String getGetMeasureFailReason() {
        return getMeasureFailReason;
    }

    private MicroCustomizationSizeBean microCustomizationSizeBean;

    public MicroCustomizationSizeBean getMicroCustomizationSizeBean() {
        return microCustomizationSizeBean;
    }

    public String getGetBeautifySizeFailReason() {
        return getBeautifySizeFailReason;
    }

    public String getSetDefaultMeasureFailReason() {
        return setDefaultMeasureFailReason;
    }

    public CheckDefaultMeasureBean getCheckDefaultMeasureBean() {
        return checkDefaultMeasureBean;
    }

    public String getCheckDefultMeasureFailReason() {
        return checkDefultMeasureFailReason;
    }

    private CheckDefaultMeasureBean checkDefaultMeasureBean;


    public GetAllSizeBase getmClothSizeBean() {
        return mClothSizeBean;
    }

    public String getClothSizeFailReason() {
        return clothSizeFailReason;
    }

    public GetAllSizeBase getPantsSizeBean() {
        return mPantsSizeBean;
    }

    public String getPantsSizeFailReason() {
        return getPantsSizeFailReason;
    }

    public String getRecommendFailReason() {
        return getRecommendFailReason;
    }

    public List<RecommendBean> getRecommendList() {
        return recommendList;
    }

    /**
     * The action's payload is not read; only the success event is emitted.
     */
    private void handleCheckStockResult(ShoppingCartAction action) {

        emitStoreChange(ShoppingCartChangeEvent.CHECK_STOCK_SUCCESS);
    }

    /**
     * Each case casts the payload stored under a fixed key in action.getData(), keeps it in a
     * field and emits the matching event number. Action types not listed are ignored.
     */
    public void onEvent(ShoppingCartAction action){

        switch (action.getType()) {
            case ActionsConst.GET_SHOPPING_CART_LIST_ACTION:
                ShoppingCartBean shoppingCartBean = (ShoppingCartBean) action.getData().get("get_shopping_cart_list_key");
                // The checked list is not cleared here, so it keeps rows from the previous load
                // until a selection call resets it.
                this.mListShop = shoppingCartBean.getReturnData().getShoppingCartItems();
                // The count arrives as a string, and a non-numeric value throws
                // NumberFormatException before the success event is emitted.
                this.totalCount = Integer.parseInt(shoppingCartBean.getReturnData().getNoOfItems());
                emitStoreChange(ShoppingCartChangeEvent.GET_SHOPPING_CART_LIST_SUCCESS);
                break;
            case ActionsConst.GET_SHOPPING_CART_LIST_ERR_ACTION:
                this.getShoppingCartListErrReason = (String) action.getData().get("get_shopping_cart_list_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.GET_SHOPPING_CART_LIST_FAILED);
                break;
            case ActionsConst.EDIT_SHOPPING_CART_SHOP_ACTION:
                // Edit success carries no data; the store only relays the event.
                emitStoreChange(ShoppingCartChangeEvent.EDIT_SHOPPING_CART_SUCCESS);
                break;
            case ActionsConst.EDIT_SHOPPING_CART_SHOP_ERR_ACTION:
                this.editFailedReason = (String) action.getData().get("eidt_shopping_cart_shop_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.EDIT_SHOPPING_CART_FAILED);
                break;
            case ActionsConst.DELETE_SHOPPING_CART_ITEM_ACTION:
                // Applies the deletion locally to items flagged isDelete, without reading any
                // payload from the action.
                deleteItems();
                emitStoreChange(ShoppingCartChangeEvent.DELETE_SHOPPING_CART_ITEM_SUCCESS);
                break;
            case ActionsConst.DELETE_SHOPPING_CART_ITEM_ERR_ACTION:
                this.deleteFailedReason = (String) action.getData().get("delete_shopping_cart_item_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.DELETE_SHOPPING_CART_FAILED);
                break;
            case ActionsConst.SHOPPING_CART_CHECK_STOCK_ACTION:
                handleCheckStockResult(action);
                break;
            case ActionsConst.SHOPPING_CART_CHECK_STOCK_ERROR_ACTION:
                 this.checkStockFailReason = (String) action.getData().get("shopping_cart_check_stock_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.CHECK_STOCK_FAILED);
                break;
            case ActionsConst.GET_CREATE_SIZE_LIST_SUCCESS_ACTION:
                this.createSizeBean = (GetAllSizeBase) action.getData().get("get_create_size_result_key");
                emitStoreChange(ShoppingCartChangeEvent.GET_CREATE_SIZE_SUCCESS);
                break;
            case ActionsConst.GET_CREATE_SIZE_LIST_ERR_ACTION:
                this.getCreateSizeFailReason = (String) action.getData().get("get_create_size_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.GET_CREATE_SIZE_FAILED);
                break;
            case ActionsConst.GET_MEMBER_MEASURE_DATA_ACTION:
                this.figureMeasureBean = (NewMeasureListBean) action.getData().get("get_member_measure_data_result_key");
                emitStoreChange(ShoppingCartChangeEvent.GET_MEASURE_DATA_SUCCESS);
                break;
            case ActionsConst.GET_MEMBER_MEASURE_DATA_ERR_ACTION:
                this.getMeasureFailReason = (String) action.getData().get("get_member_measure_data_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.GET_MEASURE_DATA_FAILED);
                break;
            case ActionsConst.GET_BEAUTIFY_SIZE_DATA_ACTION:
                this.microCustomizationSizeBean = (MicroCustomizationSizeBean) action.getData().get("get_beautify_size_data_result_key");
                emitStoreChange(ShoppingCartChangeEvent.GET_BEAUTIFY_SIZE_SUCCESS);
                break;
            case ActionsConst.GET_BEAUTIFY_SIZE_DATA_ERR_ACTION:
                this.getBeautifySizeFailReason = (String) action.getData().get("get_beautify_size_data_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.GET_BEAUTIFY_SIZE_FAILED);
                break;
            case ActionsConst.SET_DEFAULT_MEASURE_ACTION:
                emitStoreChange(ShoppingCartChangeEvent.SET_DEFAULT_MEASURE_SUCCESS);
                break;
            case ActionsConst.SET_DEFAULT_MEASURE_ERR_ACTION:
                this.setDefaultMeasureFailReason = (String) action.getData().get("set_default_measure_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.SET_DEFAULT_MEASURE_FAILED);
                break;
            case ActionsConst.CHECK_DEFAULT_MEASURE_ACTION:
                this.checkDefaultMeasureBean = (CheckDefaultMeasureBean) action.getData().get("check_default_measure_result_key");
                emitStoreChange(ShoppingCartChangeEvent.CHECK_DEFAULT_MEASURE_SUCCESS);
                break;
            case ActionsConst.CHECK_DEFAULT_MEASURE_ERR_ACTION:
                checkDefultMeasureFailReason = (String) action.getData().get("check_default_measure_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.GETCHECK_DEFAULT_MEASURE_FAILED);
                break;
            case ActionsConst.GET_CUSTOM_CLOTH_SIZE_ACTION:
                mClothSizeBean = (GetAllSizeBase) action.getData().get("get_custom_cloth_size_data_result_key");
                emitStoreChange(ShoppingCartChangeEvent.GET_CUSTOM_CLOTH_SIZE_SUCCESS);
                break;
            case ActionsConst.GET_CUSTOM_CLOTH_SIZE_ERR_ACTION:
                clothSizeFailReason = (String) action.getData().get("get_custom_cloth_size_data_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.GET_CUSTOM_CLOTH_SIZE_FAILED);
                break;
            case ActionsConst.GET_CUSTOM_PANTS_SIZE_ACTION:
                mPantsSizeBean = (GetAllSizeBase) action.getData().get("get_custom_pants_size_data_result_key");
                emitStoreChange(ShoppingCartChangeEvent.GET_CUSTOM_PANTS_SIZE_SUCCESS);
                break;
            case ActionsConst.GET_CUSTOM_PANTS_SIZE_ERR_ACTION:
                getPantsSizeFailReason = (String) action.getData().get("get_custom_pants_size_data_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.GET_CUSTOM_PANTS_SIZE_FAILED);
                break;
            case ActionsConst.GET_SHOPPING_CART_RECOMMEND_LIST_ACTION:
                // Unchecked cast: the element type of the list is not verified.
                recommendList = (List<RecommendBean>) action.getData().get("get_shopping_cart_recommend_list_result_key");
                emitStoreChange(ShoppingCartChangeEvent.GET_RECOMMEND_LIST_SUCCESS);
                break;
            case ActionsConst.GET_SHOPPING_CART_RECOMMEND_LIST_ERR_ACTION:
                getRecommendFailReason = (String) action.getData().get("get_shopping_cart_recommend_list_error_reason");
                emitStoreChange(ShoppingCartChangeEvent.GET_RECOMMEND_LIST_FAILED);
                break;
            case ActionsConst.GET_SHOPPING_CART_POLICY_ACTION:
                shoppingCartPolicyBean = (ShoppingCartPolicyBean) action.getData().get("get_shopping_cart_policy_result_key");
                emitStoreChange(ShoppingCartChangeEvent.GET_SHOPPING_CART_POLICY_SUCCESS);
                break;
            case ActionsConst.GET_SHOPPING_CART_POLICY_ERR_ACTION:
                // No reason is stored, and any policy data loaded earlier stays in place for
                // matchRules.
                emitStoreChange(ShoppingCartChangeEvent.GET_SHOPPING_CART_POLICY_FAILED);
                break;
            default:
                break;
        }

    }

    @Override
    protected StoreChangeEvent changeEvent(int event) {
        return new ShoppingCartStore.ShoppingCartChangeEvent(event);
    }

    /**
     * Event codes for listeners; the failure codes for 1 to 9 are ten times their success codes,
     * and 12 to 15 pair with 120 to 150.
     */
    public class ShoppingCartChangeEvent implements StoreChangeEvent {

        public static final int GET_SHOPPING_CART_LIST_SUCCESS = 1;
        public static final int EDIT_SHOPPING_CART_SUCCESS = 2;
        public static final int DELETE_SHOPPING_CART_ITEM_SUCCESS = 3;
        public static final int CHECK_STOCK_SUCCESS = 4;
        public static final int GET_CREATE_SIZE_SUCCESS = 5;
        public static final int GET_MEASURE_DATA_SUCCESS = 6;
        public static final int GET_BEAUTIFY_SIZE_SUCCESS = 7;
        public static final int SET_DEFAULT_MEASURE_SUCCESS = 8;
        public static final int CHECK_DEFAULT_MEASURE_SUCCESS = 9;

        public static final int GET_SHOPPING_CART_LIST_FAILED = 10;
        public static final int EDIT_SHOPPING_CART_FAILED = 20;
        public static final int DELETE_SHOPPING_CART_FAILED = 30;
        public static final int CHECK_STOCK_FAILED = 40;
        public static final int GET_CREATE_SIZE_FAILED = 50;
        public static final int GET_MEASURE_DATA_FAILED = 60;
        public static final int GET_BEAUTIFY_SIZE_FAILED = 70;
        public static final int SET_DEFAULT_MEASURE_FAILED = 80;
        public static final int GETCHECK_DEFAULT_MEASURE_FAILED = 90;

        public static final int GET_CUSTOM_CLOTH_SIZE_SUCCESS = 12;
        public static final int GET_CUSTOM_PANTS_SIZE_SUCCESS = 13;

        public static final int GET_RECOMMEND_LIST_SUCCESS = 14;
        public static final int GET_SHOPPING_CART_POLICY_SUCCESS = 15;

        public static final int GET_CUSTOM_CLOTH_SIZE_FAILED = 120;
        public static final int GET_CUSTOM_PANTS_SIZE_FAILED = 130;

        public static final int GET_RECOMMEND_LIST_FAILED = 140;
        public static final int GET_SHOPPING_CART_POLICY_FAILED = 150;

        /**
         * The -1 default is always overwritten by the constructor.
         */
        private int event = -1;

        public ShoppingCartChangeEvent(int event) {
            this.event = event;
        }

        public int getEvent() {
            return this.event;
        }
    }

}
