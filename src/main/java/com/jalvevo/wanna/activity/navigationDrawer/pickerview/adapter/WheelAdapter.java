/*
 * Lets a wheel read items by index, count them, and find one's index.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview.adapter;

/**
 * Wheel adapter
 */
public interface WheelAdapter<T> {

    T getItem(int index);

    int getItemsCount();

    int indexOf(T o);
}
