/*
 * Collects the personalization choices for one garment: lining, handcraft options, embroidery
 * entries, name tag, material, offline extras, and a map of position details keyed by string. It
 * is a passive container that GoodsBean holds through its personalise field. No defaults are set,
 * so every part stays null until its setter runs, and callers must check before use.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * <b>描述：</b>个性化定制
 */
public class PersonaliseBean implements Serializable {

    private LiningBean lining; //里料
    private List<Handwork> handwork; // 手工工艺
    private List<EmbroideryBean> embroidery;  //绷绣
    private NameTagBean nameTag;  //名牌（布标 / 牛角 / 铜牌）
    private MaterialBean material; //面料型(使用，展示)
    private OtherOfflineDataBean otherOfflineData; //后背长(线下)
    // 位置、预览图
    private Map<String,CustomizationInputDetail> positions;

    public OtherOfflineDataBean getOtherOfflineData() {
        return otherOfflineData;
    }

    public void setOtherOfflineData(OtherOfflineDataBean otherOfflineData) {
        this.otherOfflineData = otherOfflineData;
    }

    public MaterialBean getMaterial() {
        return material;
    }

    public void setMaterial(MaterialBean material) {
        this.material = material;
    }

    public NameTagBean getNameTag() {
        return nameTag;
    }

    public void setNameTag(NameTagBean nameTag) {
        this.nameTag = nameTag;
    }

    public List<EmbroideryBean> getEmbroidery() {
        return embroidery;
    }

    public void setEmbroidery(List<EmbroideryBean> embroidery) {
        this.embroidery = embroidery;
    }

    /**
     * Keys are strings and values are CustomizationInputDetail entries; the map reference is
     * returned as stored, so edits through it change this bean.
     */
    public Map<String, CustomizationInputDetail> getPositions() {
        return positions;
    }

    public void setPositions(Map<String, CustomizationInputDetail> positions) {
        this.positions = positions;
    }

    public LiningBean getLining() {
        return lining;
    }

    public void setLining(LiningBean lining) {
        this.lining = lining;
    }

    public List<Handwork> getHandwork() {
        return handwork;
    }

    public void setHandwork(List<Handwork> handwork) {
        this.handwork = handwork;
    }
}
