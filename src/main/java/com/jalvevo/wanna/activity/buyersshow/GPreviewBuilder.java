/*
 * Collects picture urls and a start index, then opens ImageBrowserActivity with them as intent
 * extras. Calls chain on one builder from from() to start(). setData and setCurrentIndex must run
 * before start, because start only reads the fields they set.
 */
package com.jalvevo.wanna.activity.buyersshow;

import android.app.Activity;
import android.content.Intent;

import com.jalvevo.wanna.activity.beautyClothing.ImageBrowserActivity;
import com.jalvevo.wanna.activity.buyersshow.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览的入口：设置图片和起始位置后打开全屏图片浏览页
 */
public class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    private Activity mActivity;
    private ArrayList<String> mUrls = new ArrayList<>();
    private int mCurrentIndex;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * Replaces any earlier urls and keeps only each info's url, so the thumbnail bounds are not
     * passed on. A null list throws here.
     */
    public GPreviewBuilder setData(List<ThumbViewInfo> data) {
        mUrls.clear();
        for (ThumbViewInfo info : data) {
            mUrls.add(info.getUrl());
        }
        return this;
    }

    /**
     * The index is not checked against the url count. With three infos, index 1 opens on the
     * second picture.
     */
    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        return this;
    }

    /**
     * 浏览页用翻页位置指示，类型不影响显示
     */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(mActivity, ImageBrowserActivity.class);
        intent.putExtra("position", mCurrentIndex);
        intent.putStringArrayListExtra("urls", mUrls);
        mActivity.startActivity(intent);
    }
}
