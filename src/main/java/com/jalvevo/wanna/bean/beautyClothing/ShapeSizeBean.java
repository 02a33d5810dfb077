/*
 * Pairs one body-shape label with the list of sizes scored for it; serializing it also serializes
 * each SizeNameBean in the list.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.jalvevo.wanna.view.SizeNameBean;

import java.io.Serializable;
import java.util.List;

public class ShapeSizeBean implements Serializable {
    private String bodyShape;// 偏瘦，标准，偏胖

    /**
     * Null until set rather than empty.
     */
    private List<SizeNameBean> data;//尺码代码（例：M）、shapeId（尺码shapeID），Score（尺码得分）、标签（标签集合）

    public String getBodyShape() {
        return bodyShape;
    }

    public void setBodyShape(String bodyShape) {
        this.bodyShape = bodyShape;
    }

    public List<SizeNameBean> getData() {
        return data;
    }

    public void setData(List<SizeNameBean> data) {
        this.data = data;
    }
}
