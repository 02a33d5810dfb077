// Compile-only stand-in for GPUImage 1.x (nothing in the app uses WannaGPUImageView): a FrameLayout holding the filter.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GPUImageView extends FrameLayout {
    private GPUImageFilter filter;

    public GPUImageView(Context context) { super(context); }

    public GPUImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Only stores the filter; GPUImage applies and renders it.
     */
    public void setFilter(GPUImageFilter filter) { this.filter = filter; }

    public void requestRender() { invalidate(); }
}
