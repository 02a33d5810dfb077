/*
 * Decodes Base64 image text into a Bitmap by handing it to CommonMethodUtils.base64ToBitmap.
 */
package com.jalvevo.wanna.utils;

import android.graphics.Bitmap;

/**
 * Turns the captcha endpoints' Base64 image text into a Bitmap.
 */
public class ImageFactory {

    public static Bitmap convertStringToIcon(String base64) {
        return CommonMethodUtils.base64ToBitmap(base64);
    }
}
