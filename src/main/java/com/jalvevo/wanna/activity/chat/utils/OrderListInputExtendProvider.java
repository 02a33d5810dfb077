/*
 * Adds a "订单" entry to the chat input panel that opens NewOrderListActivity for a result and sends
 * the returned order summary as plain text.
 */
package com.jalvevo.wanna.activity.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.jalvevo.wanna.activity.navigationDrawer.NewOrderListActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.message.TextMessage;

/**
 * 客服会话“+”面板中的“订单”：从订单列表选一个订单，把订单摘要作为文字发给客服
 */
public class OrderListInputExtendProvider extends InputProvider.ExtendProvider {

    /**
     * Distinct from the name-card provider's 10, since each provider checks only its own code.
     */
    private static final int REQUEST_ORDER = 11;

    public OrderListInputExtendProvider(RongContext context) {
        super(context);
    }

    @Override
    public Drawable obtainPluginDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.ic_menu_agenda);
    }

    @Override
    public CharSequence obtainPluginTitle(Context context) {
        return "订单";
    }

    @Override
    public void onPluginClick(View view) {
        Intent intent = new Intent(view.getContext(), NewOrderListActivity.class);
        intent.putExtra("SRC", "CHAT_INPUT");
        startActivityForResult(intent, REQUEST_ORDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ORDER && resultCode == Activity.RESULT_OK && data != null) {
            // The summary comes back under "ORDER_TEXT"; a cancelled result, missing data or an
            // empty string sends nothing.
            String text = data.getStringExtra("ORDER_TEXT");
            if (!TextUtils.isEmpty(text)) {
                sendMessage(TextMessage.obtain(text));
            }
        }
    }
}
