/*
 * Declares a pair of callbacks, one before and one after a transform, that receive a page view and
 * its float position.
 */
package com.jalvevo.wanna.adapter.homePage.styleview;

import android.view.View;

public interface OnInfiniteCyclePageTransformListener
{
	 void onPreTransform(View page, float position);
	
	 void onPostTransform(View page, float position);
}
