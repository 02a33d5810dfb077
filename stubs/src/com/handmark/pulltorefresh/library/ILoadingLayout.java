// Working replacement for Chris Banes' Android-PullToRefresh 2.1.x (not served as a usable artifact):
// the label/drawable setters of the refresh header and footer.
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

/**
 * Lacks the library's setLastUpdatedLabel and setTextTypeface.
 */
public interface ILoadingLayout {
    void setLoadingDrawable(Drawable drawable);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
