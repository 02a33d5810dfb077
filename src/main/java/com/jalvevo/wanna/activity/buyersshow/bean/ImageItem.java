/*
 * Holds a picked picture's file details in public fields, and two items are compared by path.
 */
package com.jalvevo.wanna.activity.buyersshow.bean;

import java.io.Serializable;

/**
 * One picture picked from the device: its path and the details the media store gives.
 * Two items are the same picture when their paths are the same.
 */
public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    /**
     * Paths are compared ignoring case, so /a.JPG equals /a.jpg.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return this.path != null && this.path.equalsIgnoreCase(item.path);
        }
        return super.equals(o);
    }

    /**
     * Lower-cases the path so that items equal ignoring case also get the same hash.
     */
    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
