/*
 * A serializable record of one image folder: its name, its path, a cover image and the list of
 * images it holds.
 */
package com.jalvevo.wanna.activity.buyersshow.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>文件描述：整个文件的信息（这里主要是图片信息）<p>
 */
public class ImageFolder implements Serializable {
    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;

    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return path.equalsIgnoreCase(other.path) && name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when the cast fails, so a non-ImageFolder argument falls back to Object
        // identity comparison.
        return super.equals(o);
    }
}
