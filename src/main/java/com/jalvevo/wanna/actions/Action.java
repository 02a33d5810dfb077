/*
 * Holds an integer action type with a payload map; the map is stored as passed, not copied.
 */
package com.jalvevo.wanna.actions;

import java.util.HashMap;

public class Action {

    protected final int type;
    protected final HashMap<String, Object> data;

    public Action(int type, HashMap<String, Object> data) {
        this.type = type;
        this.data = data;
    }
}
