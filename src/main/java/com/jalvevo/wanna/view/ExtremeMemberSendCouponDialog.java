/*
 * A share-coupon dialog with message, WeiXin and friend rows and a close icon. Its views are built
 * only when onCreate calls init, which inflates the layout, looks up each view by id and attaches
 * the click handlers. A tap on a row goes to the SendDialogClickSelector held in mSelector, while
 * the close icon dismisses the dialog. The selector is read at click time, so it can be set at any
 * point before a row is tapped.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

public class ExtremeMemberSendCouponDialog extends android.app.Dialog {

    @BindView(R.id.send_dialog_message)
    LinearLayout mMessageLayout;
    @BindView(R.id.send_dialog_weixin)
    LinearLayout mWeiXinLayout;
    @BindView(R.id.send_dialog_friend)
    LinearLayout mFriendLayout;
    @BindView(R.id.send_dialog_close)
    ImageView mCloseImage;

    /**
     * Kept because the layout is inflated later in init, not in the constructor.
     */
    private Context mContext;

    /**
     * Needs to be set before any row is tapped, because the row listeners call it with no null
     * check.
     */
    private SendDialogClickSelector mSelector;

    public SendDialogClickSelector getmSelector() {
        return mSelector;
    }

    public void setmSelector(SendDialogClickSelector mSelector) {
        this.mSelector = mSelector;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this runs on the first show.
        init();
    }

    /**
     * @param context 上下文
     */
    public ExtremeMemberSendCouponDialog(Context context) {
        super(context, R.style.coupon_dialog_style);
        mContext = context;
    }

    private void init() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.send_dialog_layout, null);
        // These annotated fields are filled here by findViewById from the inflated layout.
        mCloseImage = (ImageView) layout.findViewById(R.id.send_dialog_close);
        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ExtremeMemberSendCouponDialog.this.dismiss();
            }
        });

        mMessageLayout = (LinearLayout) layout.findViewById(R.id.send_dialog_message);
        mWeiXinLayout = (LinearLayout) layout.findViewById(R.id.send_dialog_weixin);
        mFriendLayout = (LinearLayout) layout.findViewById(R.id.send_dialog_friend);

        mMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mSelector.messageClicked();
            }
        });
        mWeiXinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mSelector.weixinClicked();
            }
        });
        mFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mSelector.friendClicked();
            }
        });

        // Runs after all the listeners are attached, so the content is fully wired once it is
        // shown.
        setContentView(layout);

    }


    /**
     * One method for each share row; the dialog does not close itself after any of them.
     */
    public interface SendDialogClickSelector {
        void messageClicked();

        void weixinClicked();

        void friendClicked();

    }
}
