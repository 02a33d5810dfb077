/*
 * Holds one set of choices for a garment: a design, a lining, a surface material, the category id
 * tied to that material, and a map of depth-customization inputs. It only stores references
 * through setters and hands them back through getters, with no checks, defaults or copying, so
 * every field stays null until set.
 */
package com.jalvevo.wanna.bean.creationClothing;

import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;

import java.io.Serializable;
import java.util.HashMap;

public class CooperationInfoBean implements Serializable {
    private CreateDesignBean designBean;
    private OrderInfoBean.Lining innerMaterialsBean;
    private SurfaceMaterialBean surfaceMaterialBean;
    /**面料相关的品类ID*/
    private String categoryId;
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
    /**
     * Keyed by String, each value an OrderInfoBean.InputDetail; the setter stores the caller's map
     * as is, so later changes the caller makes to it show through the getter.
     */
    private HashMap<String, OrderInfoBean.InputDetail> depthCustomization;//深度定制
    public CreateDesignBean getDesignBean() {
        return designBean;
    }

    public SurfaceMaterialBean getSurfaceMaterialBean() {
        return surfaceMaterialBean;
    }

    public void setSurfaceMaterialBean(SurfaceMaterialBean surfaceMaterialBean) {
        this.surfaceMaterialBean = surfaceMaterialBean;
    }

    public OrderInfoBean.Lining getInnerMaterialsBean() {
        return innerMaterialsBean;
    }

    public void setInnerMaterialsBean(OrderInfoBean.Lining innerMaterialsBean) {
        this.innerMaterialsBean = innerMaterialsBean;
    }

    public void setDesignBean(CreateDesignBean designBean) {
        this.designBean = designBean;
    }

    public HashMap<String, OrderInfoBean.InputDetail> getDepthCustomization() {
        return depthCustomization;
    }

    public void setDepthCustomization(HashMap<String, OrderInfoBean.InputDetail> depthCustomization) {
        this.depthCustomization = depthCustomization;
    }
}
