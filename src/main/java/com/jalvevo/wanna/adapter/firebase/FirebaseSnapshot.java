/*
 * Wraps a DataSnapshot and keeps it only when it exists and holds a value; otherwise getNode()
 * returns null, which callers test for.
 */
package com.jalvevo.wanna.adapter.firebase;

import com.firebase.client.DataSnapshot;

public class FirebaseSnapshot {
    private DataSnapshot node;

    public FirebaseSnapshot(DataSnapshot node) {
        if (null != node && node.getValue() != null) {
            this.node = node;
        } else {
            this.node = null;
        }
    }

    public DataSnapshot getNode() {
        return node;
    }

}
