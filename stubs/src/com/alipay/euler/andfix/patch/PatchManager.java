// Compile-only stand-in for AndFix (not served; hot-patches ART natively): no patch can be applied,
// so addPatch always fails with an IOException.
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.IOException;

public class PatchManager {
    public PatchManager(Context context) { }

    public void init(String appVersion) { }

    public void loadPatch() { }

    public void addPatch(String path) throws IOException {
        throw new IOException("AndFix is not available: " + path);
    }
}
