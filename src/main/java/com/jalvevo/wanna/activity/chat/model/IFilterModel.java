/*
 * Gives each filterable row one string, returned by getFilterKey, for a contact filter to match
 * against.
 */
package com.jalvevo.wanna.activity.chat.model;

/**
 * A row that the contact filter can match: the key it is filtered by.
 */
public interface IFilterModel {
    String getFilterKey();
}
