// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): the text input: a text field and a send button (id android.R.id.button1) that sends the
// text as a TextMessage to the current conversation.
package io.rong.imkit.widget.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.MessageInputFragment;
import io.rong.imkit.widget.InputView;
import io.rong.message.TextMessage;

public class TextInputProvider extends InputProvider.MainInputProvider implements View.OnClickListener {
    private EditText mEdit;

    public TextInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public void onAttached(MessageInputFragment fragment, InputView inputView) {
        super.onAttached(fragment, inputView);
        LinearLayout row = new LinearLayout(inputView.getContext());
        mEdit = new EditText(inputView.getContext());
        row.addView(mEdit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inputView.getContext());
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(this);
        row.addView(send);
        inputView.getMainArea().removeAllViews();
        inputView.getMainArea().addView(row);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == android.R.id.button1 && mEdit != null) {
            String text = mEdit.getText().toString();
            if (!TextUtils.isEmpty(text.trim())) {
                sendMessage(TextMessage.obtain(text));
                mEdit.setText("");
            }
        }
    }
}
