// Working replacement for the sea_monster resource classes bundled with RongCloud IMKit 2.x (not served):
// a loadable resource named by its URI.
package com.sea_monster.resource;

import android.net.Uri;

public class Resource {
    private final Uri uri;

    public Resource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
