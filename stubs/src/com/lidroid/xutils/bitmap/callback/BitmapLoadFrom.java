// Working replacement for xUtils 2 (not served): where a bitmap shown by BitmapUtils came from.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
