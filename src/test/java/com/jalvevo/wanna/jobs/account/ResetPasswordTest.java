/*
 * Walks the forgotten-password path: ResetPassWordActivity takes the phone and starts
 * VerificationActivity, and that screen's result brings it on to InputNewPassWordActivity.
 * Robolectric doesn't deliver activity results by itself, so the test passes the verification
 * screen's result code and intent back with receiveResult. enterCode is shared by both tests: it
 * asks the server to send a code, then submits that code or the one given.
 */
package com.jalvevo.wanna.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.initialize.InputNewPassWordActivity;
import com.jalvevo.wanna.activity.initialize.ResetPassWordActivity;
import com.jalvevo.wanna.activity.initialize.VerificationActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J05: forgotten password -> SMS code check -> new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @After
    public void release() throws Exception {
        Member.releaseAll();
    }

    /** Asks for a code on the verification screen and types the given one (null: the one sent). */
    private VerificationActivity enterCode(Intent intent, String phone, String code) throws Exception {
        VerificationActivity verify = (VerificationActivity) Member.start(intent);
        Member.click(verify, R.id.verification_retrive_code_btn);
        // Waiting until the server has a code for the phone keeps lastCode from returning null
        // below.
        Member.waitFor(() -> AppRunner.server().lastCode(phone) != null, 10000);
        Member.type(verify, R.id.verification_code_ev, code == null ? AppRunner.server().lastCode(phone) : code);
        Member.click(verify, R.id.actionbar_layout_right);
        return verify;
    }

    @Test
    public void theSentCodeLetsTheMemberSetANewPassword() throws Exception {
        String phone = "13800003001";
        AppRunner.server().addMember(phone, Member.PASSWORD);
        ResetPassWordActivity reset = Member.open(ResetPassWordActivity.class, new Intent());
        Member.type(reset, R.id.reset_edit_text, phone);
        Member.click(reset, R.id.actionbar_layout_right);
        Intent toVerify = Member.next(reset, 10000);
        assertEquals(VerificationActivity.class.getName(), toVerify.getComponent().getClassName());

        VerificationActivity verify = enterCode(toVerify, phone, null);
        // The verification screen finishing shows the code was accepted and its result is set.
        Member.waitFor(verify::isFinishing, 10000);
        ShadowActivity v = shadowOf(verify);
        // Passes the original intent with the result, so the reset screen sees the answer to the
        // request it made.
        shadowOf(reset).receiveResult(toVerify, v.getResultCode(), v.getResultIntent());
        // Only after that result does the reset screen start the new-password screen.
        Intent toInput = Member.next(reset, 2000);
        InputNewPassWordActivity input = (InputNewPassWordActivity) Member.start(toInput);
        Member.type(input, R.id.input_new_pwd_ev, "newpass99");
        Member.type(input, R.id.input_repeat_pwd_ev, "newpass99");
        Member.click(input, R.id.actionbar_layout_right);
        Member.waitFor(input::isFinishing, 10000);

        // The new-password screen ends with result code 1.
        assertEquals(1, shadowOf(input).getResultCode());
        assertEquals("newpass99", new JSONObject(AppRunner.server().member(phone)).getString("password"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String phone = "13800003002";
        AppRunner.server().addMember(phone, Member.PASSWORD);
        // Builds the intent the reset screen would send, with the same extras, so this test skips
        // the first screen.
        Intent intent = new Intent(AppRunner.app(), VerificationActivity.class).putExtra("phoneNo", phone)
                .putExtra("parent", "reset_pass_word").putExtra("verifyCode", "").putExtra("title", "绑定手机");

        // A five-digit code, so it can't match anything the server sent.
        VerificationActivity verify = enterCode(intent, phone, "12345");
        Member.waitFor(() -> Member.toast() != null, 10000);

        assertTrue(Member.toast(), Member.toast().contains("验证码错误"));
        assertFalse(verify.isFinishing());
        // The server still holds the original password, so nothing was changed.
        assertEquals(Member.PASSWORD, new JSONObject(AppRunner.server().member(phone)).getString("password"));
    }
}
