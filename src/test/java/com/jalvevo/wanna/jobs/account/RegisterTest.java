/*
 * Walks the registration screen from the image captcha to the SMS code to the final register tap,
 * against the server from AppRunner. atSmsStep waits for a fresh captcha cookie, types the phone
 * and the server's last captcha, and waits for the code-sent toast. register then fills the code
 * and the shared password, ticks the agreement box and taps register. The tests check the Intent
 * to home, the member the server stored, the password kept on the device, and that a wrong code
 * creates no member.
 */
package com.jalvevo.wanna.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.RegisterMagicActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J04: register with phone, image captcha and the SMS code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void loggedOut() {
        UserAccountStore.get().clearUserInfo();
    }

    @After
    public void release() throws Exception {
        Member.releaseAll();
    }

    /** Opens the screen, answers the image captcha and sends the code: the SMS code step shows. */
    private RegisterMagicActivity atSmsStep(String phone) throws Exception {
        // String.valueOf turns a null cookie into "null", so the comparison below works before any
        // cookie exists.
        String old = String.valueOf(UserAccountStore.get().getImageSecurityCookie());
        RegisterMagicActivity reg = Member.open(RegisterMagicActivity.class, new Intent());
        // A changed cookie means this screen has fetched its own captcha, so lastCaptcha below
        // belongs to it and not to an earlier test.
        Member.waitFor(() -> !old.equals(String.valueOf(UserAccountStore.get().getImageSecurityCookie())), 10000);
        Member.type(reg, R.id.register_magic_edit_user_phone, phone);
        Member.type(reg, R.id.register_magic_edit_image_security_code, AppRunner.server().lastCaptcha());
        Member.click(reg, R.id.register_magic_btn_next);
        // Only the code-sent toast (验证码已发送) shows that the server accepted the captcha and sent an
        // SMS.
        Member.waitFor(() -> Member.toast() != null && Member.toast().startsWith("验证码已发送"), 10000);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_register_bottom).getVisibility());
        return reg;
    }

    private void register(RegisterMagicActivity reg, String code) {
        Member.type(reg, R.id.register_magic_edit_security_code, code);
        Member.type(reg, R.id.register_magic_edit_passowrd, Member.PASSWORD);
        ((CheckBox) reg.findViewById(R.id.register_magic_checkbox_agreement)).setChecked(true);
        Member.click(reg, R.id.register_magic_btn_register);
    }

    @Test
    public void theSentCodeRegistersLogsInAndGoesHome() throws Exception {
        RegisterMagicActivity reg = atSmsStep("13800002001");

        register(reg, AppRunner.server().lastCode("13800002001"));
        Intent home = Member.next(reg, 15000);

        assertEquals(NewHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull("home greets the new member with the gift", home.getStringExtra("gift_msg"));
        assertTrue(reg.isFinishing());
        JSONObject member = new JSONObject(AppRunner.server().member("13800002001"));
        assertEquals(member.getString("memberId"), UserAccountStore.get().getMemberId());
        // The server must store exactly the password typed on the screen.
        assertEquals(Member.PASSWORD, member.getString("password"));
    }

    @Test
    public void theNewMembersPasswordIsNotKeptOnTheDevice() throws Exception {
        RegisterMagicActivity reg = atSmsStep("13800002003");

        register(reg, AppRunner.server().lastCode("13800002003"));
        Member.next(reg, 15000);

        // After a successful registration, the stored value under "user_password" must be the
        // empty string.
        assertEquals("", SharedPreferenceUtil.getSharedStringData(reg, "user_password"));
    }

    @Test
    public void aWrongCodeIsRefusedAndNoMemberIsMade() throws Exception {
        RegisterMagicActivity reg = atSmsStep("13800002002");

        register(reg, "12345"); // the server's codes have six digits
        // The code-sent toast is still showing from atSmsStep, so the test waits until a different
        // toast replaces it.
        Member.waitFor(() -> !Member.toast().startsWith("验证码已发送"), 10000);

        assertTrue(Member.toast(), Member.toast().contains("验证码错误"));
        assertNull(AppRunner.server().member("13800002002"));
        assertTrue(CommonMethodUtils.isMemberTokenEmpty());
        // The register button must be enabled again, so the member can try another code.
        assertTrue(reg.findViewById(R.id.register_magic_btn_register).isEnabled());
        assertFalse(reg.isFinishing());
    }
}
