/*
 * GPUImageView that can draw a second bitmap over its current image using a normal blend filter.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class WannaGPUImageView extends GPUImageView {


    public WannaGPUImageView(Context context) {
        super(context);
    }

    public WannaGPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces whatever filter was set before, so only one overlay applies at a time, then asks
     * for a redraw.
     */
    public void addPicUseNormalBlend(Bitmap bitmap){
        GPUImageNormalBlendFilter filter = new GPUImageNormalBlendFilter();
        filter.setBitmap(bitmap);
        setFilter(filter);
        requestRender();
    }

}
