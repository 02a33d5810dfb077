/*
 * Receives one read's data as a FirebaseSnapshot, or an error message.
 */
package com.jalvevo.wanna.adapter.firebase;

public interface FirebaseCallBackListener {
    public void onDataChange(FirebaseSnapshot snapshot);

    public void onCancelled(String error);

}
