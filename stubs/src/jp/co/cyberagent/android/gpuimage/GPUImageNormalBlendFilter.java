// Compile-only stand-in for GPUImage 1.x: normal blend of the second input over the image.
package jp.co.cyberagent.android.gpuimage;

/**
 * Empty here, unlike GPUImage's blend shader.
 */
public class GPUImageNormalBlendFilter extends GPUImageTwoInputFilter {
}
