/*
 * Holds the shadow settings that ShadowViewHelper reads directly: a color plus an x/y offset and a
 * blur radius in pixels, all zero until set. Each setter returns the same object, so calls can be
 * chained.
 */
package com.jalvevo.wanna.view.shadowviewhelper;

/**
 * 阴影参数：颜色、偏移和模糊半径（px）
 */
public class ShadowProperty {

    int mShadowColor;
    int mShadowDx;
    int mShadowDy;
    int mShadowRadius;

    public ShadowProperty setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        return this;
    }

    public ShadowProperty setShadowDx(int shadowDx) {
        mShadowDx = shadowDx;
        return this;
    }

    public ShadowProperty setShadowDy(int shadowDy) {
        mShadowDy = shadowDy;
        return this;
    }

    public ShadowProperty setShadowRadius(int shadowRadius) {
        mShadowRadius = shadowRadius;
        return this;
    }
}
