// Compile-only stand-in for GPUImage 1.x (not served here usefully: GL + native): base filter.
package jp.co.cyberagent.android.gpuimage;

/**
 * Empty here, unlike GPUImage's shader-based filter.
 */
public class GPUImageFilter {
}
