/*
 * A platform Dialog subclass with a Builder that collects a title, a body text and up to two
 * labelled buttons with click listeners. build() then inflates one layout and fills it. Empty
 * title or body leaves those views as the layout defines them. Whether the two-button or the
 * one-button row shows depends on both button labels being non-empty.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.R;

public class Dialog extends android.app.Dialog {

    /**
     * Setters only store values and return this for chaining; nothing is inflated until build().
     */
    public static class Builder {

        private Context context;

        private String title;
        private String content;
        private String primaryButtonText;
        private View.OnClickListener primaryButtonListener;
        private View.OnClickListener secondaryButtonListener;
        private String secondaryButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String conent) {
            this.content = conent;
            return this;
        }

        /**
         * Null or empty text with a non-empty secondary label still leads to the single-button
         * row.
         */
        public Builder setOnPrimaryButton(String primaryButton, View.OnClickListener listener) {
            this.primaryButtonText = primaryButton;
            this.primaryButtonListener = listener;
            return this;
        }

        public Builder setOnSecondaryButton(String secondaryButton, View.OnClickListener listener) {
            this.secondaryButtonText = secondaryButton;
            this.secondaryButtonListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and returns a new Dialog; it is not shown here.
         */
        public Dialog build() {
            Dialog dialog = new Dialog(context);
            View dialogContent = View.inflate(context, R.layout.dialog_wanna_dialog, null);
            dialog.addContentView(dialogContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Null and empty strings are both skipped, so the layout's own text remains.
            if (!TextUtils.isEmpty(title)) {
                TextView titleText = (TextView) dialogContent.findViewById(R.id.dialog_title);
                titleText.setText(title);
            }

            if(!TextUtils.isEmpty(content)) {
                TextView contentText = (TextView) dialogContent.findViewById(R.id.dialog_content);
                contentText.setText(content);
            }

            // The two-button row appears only when both labels are non-empty; otherwise the
            // single-button row is shown. Only the two-button row's labels are set here; the
            // single button gets the primary listener.
            if(!TextUtils.isEmpty(secondaryButtonText) && !TextUtils.isEmpty(primaryButtonText)){
                LinearLayout doubleButton = (LinearLayout) dialogContent.findViewById(R.id.dialog_double_button);
                doubleButton.setVisibility(View.VISIBLE);
                LinearLayout singleButton = (LinearLayout) dialogContent.findViewById(R.id.dialog_single_button);
                singleButton.setVisibility(View.GONE);
                ((Button) dialogContent.findViewById(R.id.dialog_primary_button)).setText(primaryButtonText);
                ((Button) dialogContent.findViewById(R.id.dialog_secondary_button)).setText(secondaryButtonText);

                // A null listener leaves that button without a click handler, so tapping it does
                // nothing.
                if(primaryButtonListener != null) {
                    Button primaryButton = (Button) dialogContent.findViewById(R.id.dialog_primary_button);
                    primaryButton.setOnClickListener(primaryButtonListener);
                }

                if(secondaryButtonListener != null) {
                    Button secondaryButton = (Button) dialogContent.findViewById(R.id.dialog_secondary_button);
                    secondaryButton.setOnClickListener(secondaryButtonListener);
                }
            } else{
                LinearLayout doubleButton = (LinearLayout) dialogContent.findViewById(R.id.dialog_double_button);
                doubleButton.setVisibility(View.GONE);
                LinearLayout singleButton = (LinearLayout) dialogContent.findViewById(R.id.dialog_single_button);
                singleButton.setVisibility(View.VISIBLE);
                singleButton.setOnClickListener(primaryButtonListener);
            }

            dialog.setContentView(dialogContent);
            return dialog;
        }
    }

    public Dialog(Context context) {
        super(context);
    }

    /**
     * Lets a caller choose a style resource instead of the default dialog theme.
     */
    public Dialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Passes whether back/outside taps cancel the dialog and what runs when it is cancelled.
     */
    protected Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
