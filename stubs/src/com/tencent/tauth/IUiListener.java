// Stand-in for the QQ Connect SDK (Tencent; QQ sign-in is not served here): the result listener the app implements.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
