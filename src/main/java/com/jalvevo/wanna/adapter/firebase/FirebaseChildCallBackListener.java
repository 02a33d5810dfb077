/*
 * Receives each child event of a query as a FirebaseSnapshot, plus an error message when the query
 * is cancelled.
 */
package com.jalvevo.wanna.adapter.firebase;

public interface FirebaseChildCallBackListener {
    public void onChildAdded(FirebaseSnapshot snapshot);

    public void onChildRemoved(FirebaseSnapshot snapshot);

    public void onChildChanged(FirebaseSnapshot snapshot);

    public void onChildMoved(FirebaseSnapshot snapshot);

    public void onCancelled(String error);

}
