/*
 * Shows a coupon or discount-card face value as a row of digit images inside a LinearLayout. The
 * four public methods share one pattern. Each clears the layout, then creates one ImageView per
 * character of the value string, sizes it in dp through DisplayUtil.dip2px with WannaApp's screen
 * density, picks that character's drawable and appends it. They differ only in drawable set and
 * size. Usable and used coupons take 25×42 dp from the shared fields, usable discount cards use
 * 33×48 dp and used discount cards use 31×52 dp.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;

/**
 * 用来控制优惠券面值数字的显示的，共有4种。
 * 可用优惠券面值的数字
 * 可用折扣卡面值的数字
 * 已用优惠券面值的数字
 * 已用折扣卡面值的数字
 */

public class CouponValueNumberUtil {
    /**
     * The dp height and width used by both coupon methods; they are mutable statics, so changing
     * either resizes usable and used coupons alike.
     */
    private static int tempHeight = 42;
    private static int tempWidth = 25;

    /**
     * 初始化优惠券面值数字显示，显示可用优惠券上的面值的数字
     */
    public static void addCouponUsualNumberImage(String couponValue, LinearLayout numberImages, Context activity) {
        // Clearing first means a second call with a new value replaces the old digits instead of
        // appending after them.
        numberImages.removeAllViews();
        // One image per character, so "12.5" yields four views; an empty string leaves the layout
        // empty, and a null string throws NullPointerException.
        for (int i = 0; i < couponValue.length(); i++) {
            ImageView imageView = new ImageView(activity);
            // Layout params are set first so getLayoutParams returns an object whose height and
            // width can be overwritten in place below.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The dp constants become pixels for the current screen density, so the same digit
            // looks the same physical size on every device.
            params.height = DisplayUtil.dip2px(tempHeight, WannaApp.getInstance().mScreenDensity);
            params.width = DisplayUtil.dip2px(tempWidth, WannaApp.getInstance().mScreenDensity);
            // A one-character String is taken so it can be compared with equals against the
            // literals below.
            String tempString = couponValue.substring(i, i + 1);
            if (tempString.equals("0")) {
                imageView.setImageResource(R.drawable.zero_u);

            } else if (tempString.equals("1")) {
                imageView.setImageResource(R.drawable.one_u);
            } else if (tempString.equals("2")) {
                imageView.setImageResource(R.drawable.two_u);
            } else if (tempString.equals("3")) {
                imageView.setImageResource(R.drawable.three_u);
            } else if (tempString.equals("4")) {
                imageView.setImageResource(R.drawable.four_u);
            } else if (tempString.equals("5")) {
                imageView.setImageResource(R.drawable.five_u);
            } else if (tempString.equals("6")) {
                imageView.setImageResource(R.drawable.six_u);
            } else if (tempString.equals("7")) {
                imageView.setImageResource(R.drawable.seven_u);
            } else if (tempString.equals("8")) {
                imageView.setImageResource(R.drawable.eight_u);
            } else if (tempString.equals("9")) {
                imageView.setImageResource(R.drawable.nine_u);
            } else if (tempString.equals(".")) {
                imageView.setImageResource(R.drawable.point_u);
            }
            // Views are appended in string order, so the digits read left to right as in
            // couponValue.
            numberImages.addView(imageView);
        }
    }

    /**
     * 初始化折扣卡面值数字显示，显示可用折扣卡上的面值的数字
     */
    public static void addDiscountUsualNumberImage(String couponValue, LinearLayout numberImages, Context activity) {

        // Same steps as addCouponUsualNumberImage, but using the "_d" drawable set and a larger
        // size.
        numberImages.removeAllViews();
        for (int i = 0; i < couponValue.length(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The discount-card digit size is fixed at 48×33 dp here, so changing tempHeight or
            // tempWidth does not affect it.
            params.height = DisplayUtil.dip2px(48, WannaApp.getInstance().mScreenDensity);
            params.width = DisplayUtil.dip2px(33, WannaApp.getInstance().mScreenDensity);
            String tempString = couponValue.substring(i, i + 1);
            if (tempString.equals("0")) {
                imageView.setImageResource(R.drawable.zero_d);

            } else if (tempString.equals("1")) {
                imageView.setImageResource(R.drawable.one_d);
            } else if (tempString.equals("2")) {
                imageView.setImageResource(R.drawable.two_d);
            } else if (tempString.equals("3")) {
                imageView.setImageResource(R.drawable.three_d);
            } else if (tempString.equals("4")) {
                imageView.setImageResource(R.drawable.four_d);
            } else if (tempString.equals("5")) {
                imageView.setImageResource(R.drawable.five_d);
            } else if (tempString.equals("6")) {
                imageView.setImageResource(R.drawable.six_d);
            } else if (tempString.equals("7")) {
                imageView.setImageResource(R.drawable.seven_d);
            } else if (tempString.equals("8")) {
                imageView.setImageResource(R.drawable.eight_d);
            } else if (tempString.equals("9")) {
                imageView.setImageResource(R.drawable.nine_d);
            } else if (tempString.equals(".")) {
                // As in the other methods, any unmatched character leaves an empty ImageView in
                // the row.
                imageView.setImageResource(R.drawable.point_d);
            }
            numberImages.addView(imageView);
        }
    }

    /**
     * 初始化优惠券面值数字显示，显示已用优惠券上的面值的数字
     */
    public static void addCouponUsedNumberImage(String couponValue, LinearLayout numberImages, Context activity) {
        // Same steps as the usable-coupon method, with the "_ug" drawables.
        numberImages.removeAllViews();
        for (int i = 0; i < couponValue.length(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Used coupons share the usable coupons' dimensions through tempHeight and tempWidth,
            // so both rows line up at the same size.
            params.height = DisplayUtil.dip2px(tempHeight, WannaApp.getInstance().mScreenDensity);
            params.width = DisplayUtil.dip2px(tempWidth, WannaApp.getInstance().mScreenDensity);
            String tempString = couponValue.substring(i, i + 1);
            if (tempString.equals("0")) {
                imageView.setImageResource(R.drawable.zero_ug);

            } else if (tempString.equals("1")) {
                imageView.setImageResource(R.drawable.one_ug);
            } else if (tempString.equals("2")) {
                imageView.setImageResource(R.drawable.two_ug);
            } else if (tempString.equals("3")) {
                imageView.setImageResource(R.drawable.three_ug);
            } else if (tempString.equals("4")) {
                imageView.setImageResource(R.drawable.four_ug);
            } else if (tempString.equals("5")) {
                imageView.setImageResource(R.drawable.five_ug);
            } else if (tempString.equals("6")) {
                imageView.setImageResource(R.drawable.six_ug);
            } else if (tempString.equals("7")) {
                imageView.setImageResource(R.drawable.seven_ug);
            } else if (tempString.equals("8")) {
                imageView.setImageResource(R.drawable.eight_ug);
            } else if (tempString.equals("9")) {
                imageView.setImageResource(R.drawable.nine_ug);
            } else if (tempString.equals(".")) {
                // Unmatched characters again produce a blank slot rather than being skipped.
                imageView.setImageResource(R.drawable.point_ug);
            }
            numberImages.addView(imageView);
        }
    }
    /**
     * 初始化折扣卡面值数字显示，显示已用折扣卡上的面值的数字
     */
    public static void addDiscountUsedNumberImage(String couponValue, LinearLayout numberImages, Context activity) {

        // Same steps as the other three methods, with the "_dg" drawables.
        numberImages.removeAllViews();
        for (int i = 0; i < couponValue.length(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Used discount cards get their own size, 52 dp high and 31 dp wide, independent of
            // the other three sets.
            params.height = DisplayUtil.dip2px(52, WannaApp.getInstance().mScreenDensity);
            params.width = DisplayUtil.dip2px(31, WannaApp.getInstance().mScreenDensity);
            String tempString = couponValue.substring(i, i + 1);
            if (tempString.equals("0")) {
                imageView.setImageResource(R.drawable.zero_dg);

            } else if (tempString.equals("1")) {
                imageView.setImageResource(R.drawable.one_dg);
            } else if (tempString.equals("2")) {
                imageView.setImageResource(R.drawable.two_dg);
            } else if (tempString.equals("3")) {
                imageView.setImageResource(R.drawable.three_dg);
            } else if (tempString.equals("4")) {
                imageView.setImageResource(R.drawable.four_dg);
            } else if (tempString.equals("5")) {
                imageView.setImageResource(R.drawable.five_dg);
            } else if (tempString.equals("6")) {
                imageView.setImageResource(R.drawable.six_dg);
            } else if (tempString.equals("7")) {
                imageView.setImageResource(R.drawable.seven_dg);
            } else if (tempString.equals("8")) {
                imageView.setImageResource(R.drawable.eight_dg);
            } else if (tempString.equals("9")) {
                imageView.setImageResource(R.drawable.nine_dg);
            } else if (tempString.equals(".")) {
                imageView.setImageResource(R.drawable.point_dg);
            }
            // Each image is added even without a drawable, so the number of views always equals
            // couponValue.length().
            numberImages.addView(imageView);
        }
    }

}
