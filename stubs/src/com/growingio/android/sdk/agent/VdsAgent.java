// Stand-in for the GrowingIO analytics agent (service not served here): the calls its Gradle plugin
// injected. Nothing is tracked; the wrapped actions (show a toast, dialog or popup, load a page,
// read a field's text) still happen, and the event hooks do nothing.
package com.growingio.android.sdk.agent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class VdsAgent {

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static AlertDialog showAlertDialogBuilder(AlertDialog.Builder builder) {
        return builder.show();
    }

    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor) {
        popup.showAsDropDown(anchor);
    }

    public static void loadUrl(View webView, String url) {
        ((WebView) webView).loadUrl(url);
    }

    public static CharSequence trackEditTextSilent(TextView v) {
        return v.getText();
    }

    public static void onClick(Object thiz, View v) {
    }

    public static void onClick(Object thiz, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object thiz, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object thiz, CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(Object thiz, RadioGroup group, int checkedId) {
    }

    public static void onLocationChanged(Object thiz, Object location) {
    }

    public static void onNewIntent(Object thiz, Intent intent) {
    }

    public static void onOptionsItemSelected(Object thiz, MenuItem item) {
    }

    public static void handleClickResult(Boolean handled) {
    }
}
