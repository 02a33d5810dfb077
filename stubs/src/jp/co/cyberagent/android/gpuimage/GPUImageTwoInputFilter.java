// Compile-only stand-in for GPUImage 1.x: a filter with a second input bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    private Bitmap bitmap;

    /**
     * Only stores the bitmap; GPUImage loads it as a texture.
     */
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

}
