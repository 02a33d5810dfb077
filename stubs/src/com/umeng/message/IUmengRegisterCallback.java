// Stand-in for the Umeng push SDK (service not served here): the registration callback.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);
}
