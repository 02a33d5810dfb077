/*
 * Base adapter for a nine-image grid: subclasses must draw item data into an ImageView, and may
 * handle taps and replace view creation.
 */
package com.jalvevo.wanna.activity.buyersshow.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.GridImageView;

import java.util.List;

/**
 * <pre>
 *     desc   : 抽象类 图像适配器
 * </pre>
 */

public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * Empty by default, so a tap does nothing unless a subclass overrides it.
     */
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list){}

    protected ImageView generateImageView(Context context) {
        // By default each cell is a GridImageView with center-crop scaling, so pictures fill the
        // cell and any overflow is cut off.
        GridImageView imageView = new GridImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

}
