/*
 * Data items implement this to supply the text a picker row shows.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
