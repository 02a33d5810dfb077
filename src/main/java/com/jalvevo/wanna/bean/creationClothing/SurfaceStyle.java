/*
 * Names a surface style and holds its fabric entries as a list of SurfaceBriefInfoBean.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.util.List;

/**
 * A surface style with its fabrics.
 */
public class SurfaceStyle implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    /**
     * List itself is not Serializable, so the style serializes only when the assigned list
     * implementation is, as ArrayList is.
     */
    private List<SurfaceBriefInfoBean> materials;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SurfaceBriefInfoBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<SurfaceBriefInfoBean> materials) {
        this.materials = materials;
    }
}
