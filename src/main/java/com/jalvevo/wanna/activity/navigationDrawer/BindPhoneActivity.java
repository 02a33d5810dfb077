/*
 * Shows the phone number or email currently bound to the member and starts the flow to replace it.
 * The title extra decides whether the phone, formatted by phoneNumChange, or the email with an
 * email image is displayed. The right bar button opens VerificationActivity with request code 1. A
 * result code 1 from it opens BindNewPhoneActivity with request code 2, and a result code 1 from
 * that refreshes the phone text. onResume redraws the bound value as well, so it runs after
 * onCreate and after each return from the flow.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.initialize.VerificationActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;

/**
 * 绑定或者修改手机号码
 */
@Instrumented
public class BindPhoneActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.img_bind_phone)
    ImageView img_bind_phone;

    @BindView(R.id.ll_bind_phone_being)
    LinearLayout ll_bind_phone_being;

    @BindView(R.id.ll_bind_phone_done)
    LinearLayout ll_bind_phone_done;

    @BindView(R.id.edt_bind_phone)
    EditText edt_bind_phone;

    private TextView phoneNumber_tv = null;//已绑定的手机号码
    private String title = "";

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_bind_phone);

        initView();
    }

    private void initView() {
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }

        setTitle(title);

        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("更换");

        setOnLeftClickListener(this);
        setOnRightClickListener(this);

        phoneNumber_tv = (TextView) findViewById(R.id.bind_phone_shownumber);

        showPhoneOrEmail();


    }

    /**
     * 根据 title是绑定手机还是绑定邮箱来显示界面，修改手机/邮箱
     */
    private void showPhoneOrEmail() {
        // Each call shows the done row and hides the input row, so this screen displays the bound
        // value rather than an input.
        ll_bind_phone_done.setVisibility(View.VISIBLE);
        ll_bind_phone_being.setVisibility(View.GONE);
        // A title other than 绑定手机 or 绑定邮箱 leaves the text and the image untouched.
        if (title.equals("绑定手机")) {
            String phone_no = phoneNumChange(UserAccountStore.get().getMemberPhoneNo());
            phoneNumber_tv.setText("已绑定手机：" + phone_no);

        } else if (title.equals("绑定邮箱")) {
            String email_no = UserAccountStore.get().getMemberEmail();
            img_bind_phone.setImageResource(R.drawable.bind_email_img);
            phoneNumber_tv.setText("已绑定邮箱：" + email_no);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPhoneOrEmail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.actionbar_layout_right:
                // Taps flagged by CommonMethodUtils.isFastDoubleClick(1000) start nothing.
                if (!CommonMethodUtils.isFastDoubleClick(1000)) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("title", title);
                    mIntent.putExtra("verifyCode", "");
                    // 设置你那个Activity要调到这个Activity
                    mIntent.setClass(mContext,
                            VerificationActivity.class);
                    startActivityForResult(mIntent, 1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both codes must be 1 to move from verification to entering the new value. The title is
        // passed on so BindNewPhoneActivity shows the matching input row.
        if (resultCode == 1 && requestCode == 1) {

            Intent input_new_pass_word_intent = new Intent(this, BindNewPhoneActivity.class);
            input_new_pass_word_intent.putExtra("title", title);
            startActivityForResult(input_new_pass_word_intent, 2);

        } else if (requestCode == 2 && resultCode == 1) {
            // This branch writes the phone label whatever the title is; onResume, which Android
            // calls after onActivityResult, then redraws the value by title.
            String phone_no = phoneNumChange(UserAccountStore.get().getMemberPhoneNo());
            phoneNumber_tv.setText("已绑定手机：" + phone_no);
        }
    }
}
