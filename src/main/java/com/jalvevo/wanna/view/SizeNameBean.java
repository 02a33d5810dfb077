/*
 * Holds one body-measurement record as strings and gives list-style access to the fields that are
 * filled in. The first call to getcontent or getKeyValue builds two parallel lists: each non-empty
 * measurement value, and the name of the getter it came from. The lists are built once and then
 * cached. Later setter calls do not change them, and bodyShape is never added.
 */
package com.jalvevo.wanna.view;

import com.jalvevo.wanna.utils.CommonMethodUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：测体的记录bean
 *
 */

public class SizeNameBean implements Serializable {
    private String eurCode;//欧码
    private String cnCode;//中国码
    private String jianWidth;//肩宽
    private String chestCircle;//胸围
    private String miWaistCircle;//腰围(裤)
    private String waistCircle;//腰围
    private String hipCircle;//臀围
    private String xiuChang;//袖长
    private String dXiuChang;//短袖长
    private String yiChang;//衣长
    private String frontYiChang;//前衣长
    private String pantsLen;//裤长
    private String shortsPantsLen;//短裤长
    private String kuKou;//裤口
    private String xiuKou;//袖口
    private String xiuFei;//袖肥
    private String bodyShape;//身型

    /**
     * content and keyValues are filled together, so index i in keyValues names the getter for the
     * value at index i in content. Both stay null until initContent runs.
     */
    private List<String> content = null;//初始化之后每个文本框的值
    private List<String> keyValues = null;//初始化之后每个文本框的key


    /**
     * The lists are built on first use. position must be below the built size, or ArrayList.get
     * throws IndexOutOfBoundsException.
     */
    public String getcontent(int position) {
        if (content == null) {
            initContent();
        }
        return content.get(position);
    }

    /**
     * This method does not build the lists. It returns 0 until getcontent or getKeyValue has been
     * called once, even when fields are set.
     */
    public int getLength() {
        return content == null ? 0 : content.size();
    }

    /**
     * Checking content is enough, because initContent assigns both lists at the same time.
     */
    public String getKeyValue(int position) {
        if (content == null) {
            initContent();
        }
        return keyValues.get(position);
    }

    /**
     * Fields are checked in a fixed order, and any field that CommonMethodUtils.isEmpty rejects is
     * skipped, so later entries move up. For example, if only cnCode and hipCircle are set,
     * content is [cnCode, hipCircle] and keyValues is ["getCnCode", "getHipCircle"]. The raw
     * eurCode is stored, not the trimmed result of getEurCode.
     */
    private void initContent() {
        content = new ArrayList<>();
        keyValues = new ArrayList<String>();
        if (!CommonMethodUtils.isEmpty(eurCode)) {
            content.add(eurCode);
            keyValues.add("getEurCode");
        }
        if (!CommonMethodUtils.isEmpty(cnCode)) {
            content.add(cnCode);
            keyValues.add("getCnCode");
        }
        if (!CommonMethodUtils.isEmpty(jianWidth)) {
            content.add(jianWidth);
            keyValues.add("getJianWidth");
        }
        if (!CommonMethodUtils.isEmpty(chestCircle)) {
            content.add(chestCircle);
            keyValues.add("getChestCircle");
        }
        if (!CommonMethodUtils.isEmpty(miWaistCircle)) {
            content.add(miWaistCircle);
            keyValues.add("getMiWaistCircle");
        }
        if (!CommonMethodUtils.isEmpty(waistCircle)) {
            content.add(waistCircle);
            keyValues.add("getWaistCircle");
        }
        if (!CommonMethodUtils.isEmpty(hipCircle)) {
            content.add(hipCircle);
            keyValues.add("getHipCircle");
        }
        if (!CommonMethodUtils.isEmpty(xiuChang)) {
            content.add(xiuChang);
            keyValues.add("getXiuChang");
        }
        if (!CommonMethodUtils.isEmpty(dXiuChang)) {
            content.add(dXiuChang);
            // The key keeps the lowercase "d" so that it matches the getter name getdXiuChang
            // exactly.
            keyValues.add("getdXiuChang");
        }
        if (!CommonMethodUtils.isEmpty(yiChang)) {
            content.add(yiChang);
            keyValues.add("getYiChang");
        }
        if (!CommonMethodUtils.isEmpty(frontYiChang)) {
            content.add(frontYiChang);
            keyValues.add("getFrontYiChang");
        }
        if (!CommonMethodUtils.isEmpty(pantsLen)) {
            content.add(pantsLen);
            keyValues.add("getPantsLen");
        }

        if (!CommonMethodUtils.isEmpty(shortsPantsLen)) {
            content.add(shortsPantsLen);
            keyValues.add("getShortsPantsLen");
        }
        if (!CommonMethodUtils.isEmpty(kuKou)) {
            content.add(kuKou);
            keyValues.add("getKuKou");
        }

        if (!CommonMethodUtils.isEmpty(xiuKou)) {
            content.add(xiuKou);
            keyValues.add("getXiuKou");
        }
        if (!CommonMethodUtils.isEmpty(xiuFei)) {
            content.add(xiuFei);
            keyValues.add("getXiuFei");
        }
    }

    public String getXiuKou() {
        return xiuKou;
    }

    public void setXiuKou(String xiuKou) {
        this.xiuKou = xiuKou;
    }

    public String getXiuFei() {
        return xiuFei;
    }

    public void setXiuFei(String xiuFei) {
        this.xiuFei = xiuFei;
    }

    public String getdXiuChang() {
        return dXiuChang;
    }

    public void setdXiuChang(String dXiuChang) {
        this.dXiuChang = dXiuChang;
    }

    public String getKuKou() {
        return kuKou;
    }

    public void setKuKou(String kuKou) {
        this.kuKou = kuKou;
    }

    public String getShortsPantsLen() {
        return shortsPantsLen;
    }

    public void setShortsPantsLen(String shortsPantsLen) {
        this.shortsPantsLen = shortsPantsLen;
    }

    public String getPantsLen() {
        return pantsLen;
    }

    public void setPantsLen(String pantsLen) {
        this.pantsLen = pantsLen;
    }

    public String getFrontYiChang() {
        return frontYiChang;
    }

    public void setFrontYiChang(String frontYiChang) {
        this.frontYiChang = frontYiChang;
    }

    public String getCnCode() {
        return cnCode;
    }

    /**
     * The parameter is named enCode, but its value goes into cnCode.
     */
    public void setCnCode(String enCode) {
        this.cnCode = enCode;
    }

    public String getEurCode() {
        // The value is cut at the first ".0", so "42.0" becomes "42". eurCode must be set before
        // this is called, because contains is called on it directly.
        return (eurCode.contains(".0") ? eurCode.split("\\.0")[0] : eurCode);
    }

    public void setEurCode(String eurCode) {
        this.eurCode = eurCode;
    }

    public String getYiChang() {
        return yiChang;
    }

    public void setYiChang(String yiChang) {
        this.yiChang = yiChang;
    }

    public String getHipCircle() {
        return hipCircle;
    }

    public void setHipCircle(String hipCircle) {
        this.hipCircle = hipCircle;
    }

    public String getChestCircle() {
        return chestCircle;
    }

    public void setChestCircle(String chestCircle) {
        this.chestCircle = chestCircle;
    }

    public String getXiuChang() {
        return xiuChang;
    }

    public void setXiuChang(String xiuChang) {
        this.xiuChang = xiuChang;
    }

    public String getMiWaistCircle() {
        return miWaistCircle;
    }

    public void setMiWaistCircle(String miWaistCircle) {
        this.miWaistCircle = miWaistCircle;
    }

    public String getWaistCircle() {
        return waistCircle;
    }

    public void setWaistCircle(String waistCircle) {
        this.waistCircle = waistCircle;
    }

    public String getJianWidth() {
        return jianWidth;
    }

    public void setJianWidth(String jianWidth) {
        this.jianWidth = jianWidth;
    }

    public String getBodyShape() {
        return bodyShape;
    }

    public void setBodyShape(String bodyShape) {
        this.bodyShape = bodyShape;
    }
}
