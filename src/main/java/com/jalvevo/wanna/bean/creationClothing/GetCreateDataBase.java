/*
 * Holds a reply that groups three lists in one ReturnData object: categories, inner materials and
 * surface materials. Each surface material entry is a SurfaceMaterialBase group that wraps its own
 * list of SurfaceMaterialBean. The outer class extends RequestBaseBean and adds only this one
 * field. Nothing here fills or checks the lists, so each may be null until its setter runs.
 */
package com.jalvevo.wanna.bean.creationClothing;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class GetCreateDataBase extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = -1548531648935588981L;
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * ReturnData is an inner class, not a static one, so each instance needs an enclosing
     * GetCreateDataBase and is created as outer.new ReturnData(). Serializing it also writes that
     * enclosing object through the hidden reference.
     */
    public class ReturnData implements Serializable {
        private static final long serialVersionUID = -2593178207899702588L;
        private List<CreateCategoryBaseBean> category;
        private List<InnerMaterialsBean> innerMaterials;
        private List<SurfaceMaterialBase> surfaceMaterials;

        public List<SurfaceMaterialBase> getSurfaceMaterials() {
            return surfaceMaterials;
        }

        public void setSurfaceMaterials(List<SurfaceMaterialBase> surfaceMaterials) {
            this.surfaceMaterials = surfaceMaterials;
        }

        public List<CreateCategoryBaseBean> getCategory() {
            return category;
        }

        public void setCategory(List<CreateCategoryBaseBean> category) {
            this.category = category;
        }

        public List<InnerMaterialsBean> getInnerMaterials() {
            return innerMaterials;
        }

        public void setInnerMaterials(List<InnerMaterialsBean> innerMaterials) {
            this.innerMaterials = innerMaterials;
        }
    }


}
