/*
 * Groups surface materials under one id. The id names the group, and subMaterials holds its
 * SurfaceMaterialBean entries, which are set and read as a plain list.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.util.List;

public class SurfaceMaterialBase implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SurfaceMaterialBean> getSubMaterials() {
        return subMaterials;
    }

    public void setSubMaterials(List<SurfaceMaterialBean> subMaterials) {
        this.subMaterials = subMaterials;
    }

    /**
     * Declared after its accessors, and stays null until setSubMaterials is called.
     */
    private List<SurfaceMaterialBean> subMaterials;
}
