/*
 * Models one home-page answer as a tree. The outer bean adds a single ReturnDataBean to
 * RequestBaseBean, and that node has one field per section, some held as lists and some as wrapper
 * beans that hold a list one level deeper. Callers read down the tree, for example
 * getReturnData().getNewProduct().getNewProductList(), and any link may be null because nothing
 * builds defaults. Every nested class is static and Serializable, so each can be created without
 * an outer instance and the whole tree can travel as one object.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The home page: icons, promotions, new series and goods, suit styles, Mr Cotte, recommendations, brands.
 */
public class HomePageBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A single object rather than a list, so an absent answer shows up here as null, not as an
     * empty collection.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * Being static, this class is created as new HomePageBean.FunctionsIcons() with no enclosing
     * HomePageBean. Each icon pairs a label, an image reference and a url.
     */
    public static class FunctionsIcons implements Serializable {
        private static final long serialVersionUID = 1L;
        private String iconName;
        private String icon;
        private String url;

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Sections differ in shape: functionIcons, salesPromotion, recommendGoods, brandList and
     * scrollInfos are lists held directly. newProductSeries, newProduct, suitStyle and mrCotte are
     * wrapper beans whose list sits one level deeper.
     */
    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<FunctionsIcons> functionIcons;
        private List<SalesPromotionBean> salesPromotion;
        /**
         * newProductSeries, suitStyle and scrollInfos have no setters, so in this class only
         * deserialization or reflection fills them.
         */
        private NewProductSeriesBean newProductSeries;
        /**
         * This is a wrapper, not a list, so goods are reached via
         * getNewProduct().getNewProductList(), and both steps can return null.
         */
        private NewProductBean newProduct;
        private SuitStyleBean suitStyle;
        /**
         * MrCotte wraps its own list, and getMrCotte().getMrCotteList() yields the img and urlLink
         * pairs.
         */
        private MrCotte mrCotte;
        private List<RecommendGoodsBean> recommendGoods;
        private List<BrandListBean> brandList;
        /**
         * ScrollInfosBean entries carry the same four news fields as ScrolllInfoBean plus two
         * share fields, but the two types are distinct and cannot be assigned to each other.
         */
        private List<ScrollInfosBean> scrollInfos;

        /**
         * Returns the stored list itself, so adding or removing icons through it changes this
         * bean.
         */
        public List<FunctionsIcons> getFunctionIcons() {
            return functionIcons;
        }

        public void setFunctionIcons(List<FunctionsIcons> functionIcons) {
            this.functionIcons = functionIcons;
        }

        /**
         * Null when the answer had no promotions, since no default list is created.
         */
        public List<SalesPromotionBean> getSalesPromotion() {
            return salesPromotion;
        }

        public void setSalesPromotion(List<SalesPromotionBean> salesPromotion) {
            this.salesPromotion = salesPromotion;
        }

        public NewProductSeriesBean getNewProductSeries() {
            return newProductSeries;
        }

        public NewProductBean getNewProduct() {
            return newProduct;
        }

        /**
         * Replaces the whole wrapper, and because the inner list has no setter, changing only the
         * goods means going through getNewProductList().
         */
        public void setNewProduct(NewProductBean newProduct) {
            this.newProduct = newProduct;
        }

        public SuitStyleBean getSuitStyle() {
            return suitStyle;
        }

        public MrCotte getMrCotte() {
            return mrCotte;
        }

        public void setMrCotte(MrCotte mrCotte) {
            this.mrCotte = mrCotte;
        }

        public List<RecommendGoodsBean> getRecommendGoods() {
            return recommendGoods;
        }

        public void setRecommendGoods(List<RecommendGoodsBean> recommendGoods) {
            this.recommendGoods = recommendGoods;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListBean> brandList) {
            this.brandList = brandList;
        }

        public List<ScrollInfosBean> getScrollInfos() {
            return scrollInfos;
        }

        /**
         * Each promotion pairs an image reference with a detail string, and both are plain text
         * that nothing here parses.
         */
        public static class SalesPromotionBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String salesPromotionImage;
            private String salesPromotionDetail;

            public String getSalesPromotionImage() {
                return salesPromotionImage;
            }

            public void setSalesPromotionImage(String salesPromotionImage) {
                this.salesPromotionImage = salesPromotionImage;
            }

            public String getSalesPromotionDetail() {
                return salesPromotionDetail;
            }

            public void setSalesPromotionDetail(String salesPromotionDetail) {
                this.salesPromotionDetail = salesPromotionDetail;
            }
        }

        /**
         * iSC is a lone string next to the series list, and since neither field has a setter, both
         * come only from deserialization or reflection.
         */
        public static class NewProductSeriesBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String iSC;
            private List<NewProductSeriesListBean> newProductSeriesList;

            public String getiSC() {
                return iSC;
            }

            public List<NewProductSeriesListBean> getNewProductSeriesList() {
                return newProductSeriesList;
            }

            /**
             * Has the same six fields as ScrollInfosBean, yet it is a separate class, so copying
             * between the two has to go field by field.
             */
            public static class NewProductSeriesListBean implements Serializable {
                private static final long serialVersionUID = 1L;
                private String newsId;
                private String newsTitle;
                private String newsDesc;
                private String newsImage;
                /**
                 * Only the two share fields have setters, so the four news fields are read-only in
                 * this class.
                 */
                private String shareDescription;
                private String shareImageUrl;

                public String getNewsId() {
                    return newsId;
                }

                public String getNewsTitle() {
                    return newsTitle;
                }

                public String getNewsDesc() {
                    return newsDesc;
                }

                public String getNewsImage() {
                    return newsImage;
                }

                public String getShareDescription() {
                    return shareDescription;
                }

                public void setShareDescription(String shareDescription) {
                    this.shareDescription = shareDescription;
                }

                public String getShareImageUrl() {
                    return shareImageUrl;
                }

                public void setShareImageUrl(String shareImageUrl) {
                    this.shareImageUrl = shareImageUrl;
                }
            }
        }

        /**
         * Sits directly under ReturnDataBean as a list, unlike NewProductSeriesListBean, which is
         * reached through the NewProductSeriesBean wrapper.
         */
        public static class ScrollInfosBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String newsId;
            private String newsTitle;
            private String newsDesc;
            private String newsImage;
            /**
             * As in NewProductSeriesListBean, only shareDescription and shareImageUrl can be set
             * here.
             */
            private String shareDescription;
            private String shareImageUrl;

            public String getNewsId() {
                return newsId;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getNewsDesc() {
                return newsDesc;
            }

            public String getNewsImage() {
                return newsImage;
            }

            public String getShareDescription() {
                return shareDescription;
            }

            public void setShareDescription(String shareDescription) {
                this.shareDescription = shareDescription;
            }

            public String getShareImageUrl() {
                return shareImageUrl;
            }

            public void setShareImageUrl(String shareImageUrl) {
                this.shareImageUrl = shareImageUrl;
            }
        }

        /**
         * A wrapper holding only a list, and the list has a getter but no setter, so code building
         * this bean by hand cannot fill it through the shown methods.
         */
        public static class NewProductBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private List<NewProductListBean> newProductList;

            public List<NewProductListBean> getNewProductList() {
                return newProductList;
            }

            public static class NewProductListBean implements Serializable {
                private static final long serialVersionUID = 1L;
                /**
                 * These three settable strings make up the whole entry, without the price and
                 * English name that RecommendGoodsValueBean adds.
                 */
                private String goodsUid;
                private String goodsName;
                private String goodsImage;

                public String getGoodsUid() {
                    return goodsUid;
                }

                public void setGoodsUid(String goodsUid) {
                    this.goodsUid = goodsUid;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsImage() {
                    return goodsImage;
                }

                public void setGoodsImage(String goodsImage) {
                    this.goodsImage = goodsImage;
                }
            }
        }

        /**
         * Same wrapper shape as NewProductBean, with one list that has a getter and no setter.
         */
        public static class SuitStyleBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private List<SuitStyleListBean> suitStyleList;

            public List<SuitStyleListBean> getSuitStyleList() {
                return suitStyleList;
            }

            public static class SuitStyleListBean implements Serializable {
                private static final long serialVersionUID = 1L;
                /**
                 * Ids here are Strings like the other category ids in these beans, so matching a
                 * style to a category compares text with equals, not ==.
                 */
                private String styleId;
                private String style;
                /**
                 * styleUrl is the one field in this class without a setter.
                 */
                private String styleUrl;
                private String categoryId;

                public String getStyleId() {
                    return styleId;
                }

                public void setStyleId(String styleId) {
                    this.styleId = styleId;
                }

                public String getStyle() {
                    return style;
                }

                public void setStyle(String style) {
                    this.style = style;
                }

                public String getStyleUrl() {
                    return styleUrl;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }
            }
        }

        /**
         * Wraps a list of image and link pairs, and the list itself has no setter.
         */
        public static class MrCotte implements Serializable {
            private static final long serialVersionUID = 1L;
            private List<MrCotteListBean> mrCotteList;

            public List<MrCotteListBean> getMrCotteList() {
                return mrCotteList;
            }

            /**
             * Both img and urlLink are settable, and neither value is checked, so null passes
             * straight through.
             */
            public static class MrCotteListBean implements Serializable {
                private static final long serialVersionUID = 1L;
                private String img;
                private String urlLink;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getUrlLink() {
                    return urlLink;
                }

                public void setUrlLink(String urlLink) {
                    this.urlLink = urlLink;
                }
            }
        }

        /**
         * A recommendation group made of a name, a category id, an isSuit flag and the list of
         * goods in that group.
         */
        public static class RecommendGoodsBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String recommendGoodsName;
            private String categoryId;
            /**
             * isSuit is text, not a boolean, so tests compare string content. "1".equals(isSuit)
             * is false for null, while isSuit.equals("1") throws NullPointerException on null.
             */
            private String isSuit;
            private List<RecommendGoodsValueBean> recommendGoodsValue;

            /**
             * recommendGoodsName and recommendGoodsValue have getters only.
             */
            public String getRecommendGoodsName() {
                return recommendGoodsName;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getIsSuit() {
                return isSuit;
            }

            public void setIsSuit(String isSuit) {
                this.isSuit = isSuit;
            }

            public List<RecommendGoodsValueBean> getRecommendGoodsValue() {
                return recommendGoodsValue;
            }

            /**
             * One good within a group, and the group's isSuit and this item's goodsSuiteFlag are
             * separate fields that nothing here keeps in agreement.
             */
            public static class RecommendGoodsValueBean implements Serializable {
                private static final long serialVersionUID = 1L;
                private String goodsUid;
                private String goodsName;
                private String goodsNameEn;
                private String goodsImage;
                /**
                 * The sell price travels as text, unlike the BigDecimal prices in
                 * SurfaceBriefInfoBean and PreferentialBean. Sums need parsing, for example new
                 * BigDecimal("199.00"), which throws NumberFormatException on text such as "abc".
                 */
                private String goodsSellPrice;
                private String goodsSuiteFlag;

                public String getGoodsUid() {
                    return goodsUid;
                }

                public void setGoodsUid(String goodsUid) {
                    this.goodsUid = goodsUid;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsNameEn() {
                    return goodsNameEn;
                }

                public void setGoodsNameEn(String goodsNameEn) {
                    this.goodsNameEn = goodsNameEn;
                }

                public String getGoodsImage() {
                    return goodsImage;
                }

                public void setGoodsImage(String goodsImage) {
                    this.goodsImage = goodsImage;
                }

                public String getGoodsSellPrice() {
                    return goodsSellPrice;
                }

                public void setGoodsSellPrice(String goodsSellPrice) {
                    this.goodsSellPrice = goodsSellPrice;
                }

                public String getGoodsSuiteFlag() {
                    return goodsSuiteFlag;
                }

                public void setGoodsSuiteFlag(String goodsSuiteFlag) {
                    this.goodsSuiteFlag = goodsSuiteFlag;
                }
            }
        }

        /**
         * Each brand entry carries an id, a name and a logo reference, each with its own getter
         * and setter.
         */
        public static class BrandListBean implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * brandId is a String, the same type used by SurfaceBriefInfoBean, PreferentialBean
             * and PolicyDetail, so ids taken from these beans compare with equals.
             */
            private String brandId;
            private String brandName;
            private String brandLogo;

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandLogo() {
                return brandLogo;
            }

            public void setBrandLogo(String brandLogo) {
                this.brandLogo = brandLogo;
            }
        }

        /**
         * A category card with an id, a name, a default image and two String flags, where
         * defaultImage and isClick have no setters.
         */
        public static class CustomizationCategoriesBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String categoryId;
            private String categoryName;
            private String defaultImage;
            /**
             * isClick and isSuit hold flag text rather than booleans, and their contents are not
             * checked here.
             */
            private String isClick;
            private String isSuit;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getDefaultImage() {
                return defaultImage;
            }

            public String getIsClick() {
                return isClick;
            }

            public String getIsSuit() {
                return isSuit;
            }

            public void setIsSuit(String isSuit) {
                this.isSuit = isSuit;
            }
        }
    }
}
