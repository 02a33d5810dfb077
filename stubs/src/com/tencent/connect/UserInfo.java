// Stand-in for the QQ Connect SDK (Tencent; QQ sign-in is not served here): the user-info request. The QQ
// service can't be reached, so getUserInfo answers onError.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ service unavailable", "QQ service unavailable"));
    }
}
