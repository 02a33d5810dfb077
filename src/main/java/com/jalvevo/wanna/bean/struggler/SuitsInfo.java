/*
 * Groups suits into two SuitItem lists, currentList and goodsList, inside an xUtils @Table,
 * Serializable container; only currentList has accessors.
 */
package com.jalvevo.wanna.bean.struggler;

import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

@Table
public class SuitsInfo implements Serializable {

    private List<SuitItem> currentList;

    private List<SuitItem> goodsList;

    public List<SuitItem> getCurrentList() {
        return currentList;
    }

    public void setCurrentList(List<SuitItem> currentList) {
        this.currentList = currentList;
    }
}
