/*
 * Covers changing the password and moving the account to a new phone or a first email, each after
 * Member.logIn. change fills the three fields of ModifyPasswordActivity and submits. The binding
 * tests go through VerificationActivity first, typing the code read back from the server, before
 * BindNewPhoneActivity sends the new phone or email. Success is judged by what the server keeps
 * for the member and by the toast.
 */
package com.jalvevo.wanna.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.initialize.VerificationActivity;
import com.jalvevo.wanna.activity.navigationDrawer.BindNewPhoneActivity;
import com.jalvevo.wanna.activity.navigationDrawer.ModifyPasswordActivity;
import com.jalvevo.wanna.stores.UserAccountStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J07: account security: change the password, move to a new phone. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @After
    public void release() throws Exception {
        Member.releaseAll();
    }

    /**
     * The new password is typed twice, so the repeat always matches and only the old password
     * differs between tests.
     */
    private ModifyPasswordActivity change(String oldPassword, String newPassword) throws Exception {
        ModifyPasswordActivity modify = Member.open(ModifyPasswordActivity.class, new Intent());
        Member.type(modify, R.id.input_old_pwd_edtTxt, oldPassword);
        Member.type(modify, R.id.input_new_pwd_edtTxt, newPassword);
        Member.type(modify, R.id.input_repeat_pwd_edtTxt, newPassword);
        Member.click(modify, R.id.actionbar_layout_right);
        return modify;
    }

    /**
     * Reads password from the member JSON the server keeps; getString fails the test if it is
     * missing.
     */
    private String serverPassword(String phone) throws Exception {
        return new JSONObject(AppRunner.server().member(phone)).getString("password");
    }

    @Test
    public void theNewPasswordReachesTheServer() throws Exception {
        Member.logIn("13800005001");

        // Member.PASSWORD is the password logIn used, so the old one is right.
        ModifyPasswordActivity modify = change(Member.PASSWORD, "newpass77");
        Member.waitFor(modify::isFinishing, 10000);

        assertEquals("newpass77", serverPassword("13800005001"));
        assertEquals("修改成功", Member.toast());
    }

    @Test
    public void aWrongOldPasswordShowsTheServersReason() throws Exception {
        Member.logIn("13800005002");

        // Only the old password is wrong; the server's refusal must show as a toast.
        ModifyPasswordActivity modify = change("wrong123", "newpass77");
        Member.waitFor(() -> Member.toast() != null, 10000);

        assertTrue(Member.toast(), Member.toast().contains("原密码错误"));
        assertFalse(modify.isFinishing());
        // The stored password must still be the original after the refusal.
        assertEquals(Member.PASSWORD, serverPassword("13800005002"));
    }

    @Test
    public void aVerifiedMemberMovesToANewPhone() throws Exception {
        String id = Member.logIn("13800005003");
        // as BindPhoneActivity opens it: the code goes to the member's present phone
        VerificationActivity verify = Member.open(VerificationActivity.class,
                new Intent().putExtra("title", "绑定手机").putExtra("verifyCode", ""));
        // With no phoneNo extra, the code is requested for the logged-in member's own phone.
        Member.click(verify, R.id.verification_retrive_code_btn);
        Member.waitFor(() -> AppRunner.server().lastCode("13800005003") != null, 10000);
        Member.type(verify, R.id.verification_code_ev, AppRunner.server().lastCode("13800005003"));
        Member.click(verify, R.id.actionbar_layout_right);

        // After the code is accepted, the verification screen starts the binding screen; the test
        // starts it from that intent.
        BindNewPhoneActivity bind = (BindNewPhoneActivity) Member.start(Member.next(verify, 10000));
        Member.type(bind, R.id.bind_new_phone_et, "13800005999");
        Member.click(bind, R.id.actionbar_layout_right);
        Member.waitFor(bind::isFinishing, 10000);

        // Looking the member up by the new phone must give the original id, so the account moved
        // instead of a new one being made.
        assertEquals(id, new JSONObject(AppRunner.server().member("13800005999")).getString("memberId"));
        assertEquals("13800005999", UserAccountStore.get().getMemberPhoneNo());
    }

    @Test
    public void aFirstEmailIsBoundAfterItsCodeIsChecked() throws Exception {
        Member.logIn("13800005004");
        BindNewPhoneActivity bind = Member.open(BindNewPhoneActivity.class,
                new Intent().putExtra("title", "绑定邮箱").putExtra("status", "neverRegisEmail"));
        Member.type(bind, R.id.bind_new_email_et, "me5004@mail.example");
        Member.click(bind, R.id.actionbar_layout_right);
        // Read right after the click without waiting, so the click must have started the check
        // screen for a result by then.
        Intent check = shadowOf(bind).getNextStartedActivityForResult().intent;
        VerificationActivity verify = (VerificationActivity) Member.start(check);
        Member.click(verify, R.id.verification_retrive_code_btn);
        Member.waitFor(() -> AppRunner.server().lastCode("me5004@mail.example") != null, 10000);
        Member.type(verify, R.id.verification_code_ev, AppRunner.server().lastCode("me5004@mail.example"));
        Member.click(verify, R.id.actionbar_layout_right);
        Member.waitFor(verify::isFinishing, 10000);
        // Only the result code is handed back; the intent is null.
        shadowOf(bind).receiveResult(check, shadowOf(verify).getResultCode(), null);
        Member.waitFor(bind::isFinishing, 10000);

        // The email is stored on the member still found under the original phone.
        assertEquals("me5004@mail.example", new JSONObject(AppRunner.server().member("13800005004")).getString("email"));
        assertEquals("修改成功", Member.toast());
    }
}
