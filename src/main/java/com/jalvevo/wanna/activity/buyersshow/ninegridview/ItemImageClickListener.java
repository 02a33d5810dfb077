/*
 * Callback run when one grid image is tapped, given its view, index and the full item list.
 */
package com.jalvevo.wanna.activity.buyersshow.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * <pre>
 *     desc   : item单击监听
 * </pre>
 */

public interface ItemImageClickListener<T> {

    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
