/*
 * Caches the display's pixel size and density in static fields so dp and px can be converted
 * without a Context. Constructing an instance fills those fields, from the given context or from
 * WannaApp when it is null. Until an instance exists, scale and the sizes read 0.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jalvevo.wanna.WannaApp;

public class DensityUtil {

    private static final String TAG = DensityUtil.class.getSimpleName();

    private static DisplayMetrics dm;
    private static float dmDensityDpi = 0.0f;
    private static float scale = 0.0f;
    private static float mwidth = 0.0f;
    private static float mheight = 0.0f;

    public DensityUtil(Context context) {
        dm = new DisplayMetrics();
        if (context == null) {
            dm = WannaApp.getInstance().getResources().getDisplayMetrics();
        } else {
            dm = context.getApplicationContext().getResources().getDisplayMetrics();
        }
        mwidth = dm.widthPixels;
        mheight = dm.heightPixels;
        // densityDpi is stored as a float, so the division by 160 below keeps fractions, e.g. 240
        // dpi gives scale 1.5.
        setDmDensityDpi(dm.densityDpi);

        //设备的密度（每英寸点数）除以基准密度160
        scale = getDmDensityDpi() / 160;
        Log.e("scale",String.valueOf(scale));

    }

    public static float getDmDensityDpi() {
        return dmDensityDpi;
    }

    public static void setDmDensityDpi(float dmDensityDpi) {
        DensityUtil.dmDensityDpi = dmDensityDpi;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px( float dipValue) {
        // With scale 3.0, 10 dp becomes (int)(30 + 0.5) = 30 px; the +0.5 rounds to the nearest
        // pixel. Before any instance is constructed, scale is 0 and the result is 0.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dip( float pxValue) {
        // The inverse of dip2px: 30 px at scale 3.0 gives 10 dp. It is an instance method,
        // although it reads only the static scale.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public String toString() {
        return " dmDensityDpi:" + dmDensityDpi;
    }

    public static float getScale() {
        return scale;
    }



    public static float getwidth(){
        return mwidth;
    }

    public static float getheight(){
        return mheight;
    }

}
