// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): an ImageView that loads a Resource's URI (network URIs through universal-image-loader
// when it is set up, local ones directly).
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sea_monster.resource.Resource;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setResource(Resource resource) {
        Uri uri = resource == null ? null : resource.getUri();
        if (uri == null) {
            setImageDrawable(null);
        } else if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(uri.toString(), this);
        } else if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            setImageURI(uri);
        }
    }
}
