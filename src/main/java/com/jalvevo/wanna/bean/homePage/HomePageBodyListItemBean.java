/*
 * Models one row of the home page list: a type string plus one payload drawn from HomePageBean's
 * nested types. Each constructor sets type and at most one payload field and leaves the rest null,
 * so a reader must use the getter that matches the type. The brand constructor fixes type to
 * BRAND. The other constructors accept any string, which is not checked against the constants.
 */
package com.jalvevo.wanna.bean.homePage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页recycleView Item的数据构建类
 */
public class HomePageBodyListItemBean {

    public static final String PROMOTION = "promotion";     //满减活动
    public static final String SUIT = "suit";                   //套装
    public static final String SUIT_IMG = "suit_img";           //左右真人图片展示
    public static final String NEW_PRODUCT = "new_product";     //新品上架
    public static final String NEW_PRODUCT_IMG = "new_product_img";  //新品上架右边的大图

    public static final String MR_COTTE_CONTENT = "mr_cotte_content";  //热门搭配(头信息)
    public static final String MR_COTTE = "mr_cotte";           //热门搭配
    public static final String RECOMMEND_IMG = "recommend_img"; //推荐(头信息)
    public static final String RECOMMEND = "recommend";         //推荐商品
    public static final String CLASSIFY = "classify";

    public static final String BRAND = "brand";                 //品牌
    public static final String NEW_STYLE = "new_style";       //新款服装队列
    public static final String NEW_STYLE_MORE = "new_style_more";       //更多系列
    public static final String NEW_STYLE_IMG = "new_style_img";    //更多系列(头信息)
    public static final String CLICK_ITEM = "click_item";     //功能选项打点
    /**
     * Decides which payload field is meaningful. It can be changed later through setType, and that
     * does not clear the payload set earlier.
     */
    private String type;
    /**
     * 分类的List item
     */
    private List<HomePageBean.ReturnDataBean.CustomizationCategoriesBean> classifyList;
    /**
     * 热门搭配
     */
    private HomePageBean.ReturnDataBean.MrCotte.MrCotteListBean mrCotte;
    /**
     * 品牌推荐
     */
    private List<HomePageBean.ReturnDataBean.BrandListBean> brandList;
    /**
     * 推荐商品
     */
    private HomePageBean.ReturnDataBean.RecommendGoodsBean recommendGoods;
    /**
     * 活动
     */
    private HomePageBean.ReturnDataBean.SalesPromotionBean salesPromotion;
    /**
     * 新品上架
     */
    private HomePageBean.ReturnDataBean.NewProductBean.NewProductListBean newProduct;

    /**
     * 新款系列
     */
    private HomePageBean.ReturnDataBean.NewProductSeriesBean.NewProductSeriesListBean newStyle;
    /**
     * 套装
     */
    private HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean suit;

    /**
     * The list form, set by the constructor that takes a List of SuitStyleListBean. The
     * single-entry suit field is filled by a different constructor.
     */
    private List<HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean> suitList;
    /**
     * Filled only by the three-argument constructor or by setFunctionIcons.
     */
    private List<HomePageBean.FunctionsIcons> functionIcons;

    /**
     * These overloads differ only in the payload type and are chosen at compile time by the
     * argument's static type. Passing a bare null as the second argument therefore does not
     * compile, because several (String, X) constructors match; cast the null to the wanted type.
     */
    public HomePageBodyListItemBean(String type,HomePageBean.ReturnDataBean.NewProductSeriesBean.NewProductSeriesListBean newStyle){
        this.type = type;
        this.newStyle = newStyle;
    }

    public HomePageBodyListItemBean(String type,HomePageBean.ReturnDataBean.NewProductBean.NewProductListBean newProduct){
        this.type = type;
        this.newProduct = newProduct;
    }

    /**
     * The name parameter is accepted but not stored. Only type and functionIcons are kept.
     */
    public HomePageBodyListItemBean(String type,String name,List<HomePageBean.FunctionsIcons> functionIcons){
        this.type = type;
        this.functionIcons = functionIcons;
    }

    public HomePageBodyListItemBean(String type,HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean suit) {
        this.type = type;
        this.suit = suit;
    }

    /**
     * Leaves every payload field null, so type is the only information the row carries.
     */
    public HomePageBodyListItemBean(String type) {
        this.type = type;
    }

    /**
     * Stores one SalesPromotionBean in salesPromotion, not a list.
     */
    public HomePageBodyListItemBean(String type, HomePageBean.ReturnDataBean.SalesPromotionBean salesPromotionBeanList) {
        this.type = type;
        this.salesPromotion = salesPromotionBeanList;
    }

    public HomePageBodyListItemBean(String type, HomePageBean.ReturnDataBean.RecommendGoodsBean recommendGoods) {
        this.type = type;
        this.recommendGoods = recommendGoods;
    }
    public HomePageBodyListItemBean(String type,List<HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean> suitList) {
        this.type = type;
        this.suitList = suitList;
    }


    public HomePageBodyListItemBean(String type, HomePageBean.ReturnDataBean.MrCotte.MrCotteListBean list) {
        this.type = type;
        this.mrCotte = list;
    }

    /**
     * The only constructor without a type argument. It always sets type to BRAND, so a brand row
     * cannot be given another type here.
     */
    public HomePageBodyListItemBean(List<HomePageBean.ReturnDataBean.BrandListBean> brandList) {
        this.type = BRAND;
        this.brandList = brandList;
    }

    public HomePageBean.ReturnDataBean.NewProductSeriesBean.NewProductSeriesListBean getNewStyle() {
        return newStyle;
    }

    public List<HomePageBean.FunctionsIcons> getFunctionIcons() {
        return functionIcons;
    }

    public void setFunctionIcons(List<HomePageBean.FunctionsIcons> functionIcons) {
        this.functionIcons = functionIcons;
    }

    public void setNewStyle(HomePageBean.ReturnDataBean.NewProductSeriesBean.NewProductSeriesListBean newStyle) {
        this.newStyle = newStyle;
    }

    public List<HomePageBean.ReturnDataBean.CustomizationCategoriesBean> getClassifyList() {
        return classifyList;
    }

    /**
     * Takes an ArrayList while the field and getter use List, so a plain List must be copied into
     * an ArrayList first. No constructor fills classifyList, so this setter is the only way to
     * give a row its classify entries.
     */
    public void setClassifyList(ArrayList<HomePageBean.ReturnDataBean.CustomizationCategoriesBean> classifyList) {
        this.classifyList = classifyList;
    }

    public List<HomePageBean.ReturnDataBean.BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<HomePageBean.ReturnDataBean.BrandListBean> brand) {
        this.brandList = brand;
    }

    public HomePageBean.ReturnDataBean.RecommendGoodsBean getRecommendGoods() {
        return recommendGoods;
    }

    public void setRecommendGoods(HomePageBean.ReturnDataBean.RecommendGoodsBean recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HomePageBean.ReturnDataBean.SalesPromotionBean getSalesPromotion() {
        return salesPromotion;
    }

    public void setSalesPromotion(HomePageBean.ReturnDataBean.SalesPromotionBean salesPromotion) {
        this.salesPromotion = salesPromotion;
    }

    public HomePageBean.ReturnDataBean.NewProductBean.NewProductListBean getNewProduct() {
        return newProduct;
    }

    public void setNewProduct(HomePageBean.ReturnDataBean.NewProductBean.NewProductListBean newProduct) {
        this.newProduct = newProduct;
    }

    public HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean getSuit() {
        return suit;
    }

    public void setSuit(HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean suit) {
        this.suit = suit;
    }

    public List<HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean> getSuitList() {
        return suitList;
    }

    public void setSuitList(List<HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean> suitList) {
        this.suitList = suitList;
    }

    public HomePageBean.ReturnDataBean.MrCotte.MrCotteListBean getMrCotte() {
        return mrCotte;
    }

    public void setMrCotte(HomePageBean.ReturnDataBean.MrCotte.MrCotteListBean mrCotte) {
        this.mrCotte = mrCotte;
    }
}
