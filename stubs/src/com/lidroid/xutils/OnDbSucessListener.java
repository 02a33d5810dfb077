// Working replacement for the modified xUtils 2 (not served): result listener of the DbUtils listener overloads.
package com.lidroid.xutils;

public interface OnDbSucessListener {
    void onSucess();

    void onFailde();
}
