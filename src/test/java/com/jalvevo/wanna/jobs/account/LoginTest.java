/*
 * Drives the login screen under Robolectric against the server AppRunner.server() returns,
 * covering phone-and-password login, a refused password, the three third-party buttons, and the QQ
 * path that sends an unknown account to phone binding. Each test starts logged out because the
 * @Before step clears UserAccountStore. Members are added on the server before logging in. SMS and
 * image captcha codes are read back from the server so a test can type a right or a wrong one.
 * phoneBindingFor serves both binding tests and returns the VerifyCodeActivity with the phone and
 * captcha already typed.
 */
package com.jalvevo.wanna.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.LoginActivity;
import com.jalvevo.wanna.activity.initialize.VerifyCodeActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J02 log in with phone and password; J03 WeChat / QQ / Weibo log-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() {
        // Called once before any test in the class; the return value is dropped, so only the
        // call's effect is wanted.
        AppRunner.server();
    }

    @Before
    public void loggedOut() {
        // Every test relies on this for its isMemberTokenEmpty checks: a login left over from an
        // earlier test would make them pass or fail for the wrong reason.
        UserAccountStore.get().clearUserInfo();
    }

    @After
    public void release() throws Exception {
        // JUnit runs this after every test, including one whose assertion failed.
        Member.releaseAll();
    }

    /**
     * Types the phone and the password into their two fields and taps the login button. The screen
     * is returned so callers can wait for the Intent it starts or check that it stayed open.
     */
    private LoginActivity logInWith(String phone, String password, int fromTag) throws Exception {
        LoginActivity login = Member.open(LoginActivity.class, new Intent().putExtra("from_tag", fromTag));
        Member.type(login, R.id.login_user_name_tv, phone);
        Member.type(login, R.id.login_pass_word_tv, password);
        Member.click(login, R.id.login_back_to_wanna);
        return login;
    }

    @Test
    public void phoneAndPasswordLogInFetchesChatTokenAndGoesHome() throws Exception {
        // addMember returns the server's id for the new member, which is compared later with the
        // id the store holds after login.
        String id = AppRunner.server().addMember("13800001001", Member.PASSWORD);

        LoginActivity login = logInWith("13800001001", Member.PASSWORD, 0);
        Intent home = Member.next(login, 10000);

        assertEquals(NewHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(id, UserAccountStore.get().getMemberId());
        // the chat token was handed out to the logged-in member (a refused request leaves it empty)
        String chat = UserAccountStore.get().getIMToken();
        // The literal string "null" is rejected as well as null and empty, and the value itself is
        // the failure message.
        assertFalse(chat, chat == null || chat.isEmpty() || "null".equals(chat));
    }

    @Test
    public void wrongPasswordShowsTheServersReasonAndStaysLoggedOut() throws Exception {
        AppRunner.server().addMember("13800001002", Member.PASSWORD);

        LoginActivity login = logInWith("13800001002", "wrong999", 1);
        // The toast is awaited before its text is read, because it only shows once the server has
        // answered.
        Member.waitFor(() -> Member.toast() != null, 10000);

        assertTrue(Member.toast(), Member.toast().contains("手机号或密码错误"));
        assertTrue(CommonMethodUtils.isMemberTokenEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void cancelledThirdPartySignInLeavesTheMemberLoggedOut() throws Exception {
        LoginActivity login = Member.open(LoginActivity.class, new Intent().putExtra("from_tag", 1));
        // Each of the three third-party buttons is tapped in turn on the same screen. After all
        // three, the test requires no member token, an open screen and no started activity.
        for (int button : new int[]{R.id.login_weixin, R.id.login_qq, R.id.login_weibo}) {
            Member.click(login, button);
        }
        AppRunner.settle(500);

        assertTrue(CommonMethodUtils.isMemberTokenEmpty());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownThirdPartyAccountMustBindAPhoneFirst() throws Exception {
        LoginActivity login = Member.open(LoginActivity.class, new Intent().putExtra("from_tag", 1));
        // The JSON carries the keys LoginByThird is given here: type, openid, token and an empty
        // refresh_token.
        JSONObject qq = new JSONObject().put("type", "qq").put("openid", "QQ-OPEN-1")
                .put("token", "qq-token").put("refresh_token", "");

        // what the QQ listener hands on once QQ has answered with the user's info
        UserAccountActionsCreator.get().LoginByThird(qq, login);
        Intent bind = Member.next(login, 10000);

        assertEquals(VerifyCodeActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen receives the same parameters as a JSON string extra named "params", and
        // the openid must come through unchanged.
        assertEquals("QQ-OPEN-1", new JSONObject(bind.getStringExtra("params")).getString("openid"));
        assertTrue(CommonMethodUtils.isMemberTokenEmpty());
    }

    @Test
    public void aWrongSmsCodeWhileBindingAPhoneIsShown() throws Exception {
        VerifyCodeActivity verify = phoneBindingFor("QQ-OPEN-2", "13800005101");
        Member.click(verify, R.id.login_third_tv_send_security_code);
        Member.waitFor(() -> AppRunner.server().lastCode("13800005101") != null, 10000);
        // This always types a code the server did not send: if the last code is 111111, it types
        // 222222; otherwise it types 111111.
        Member.type(verify, R.id.login_third_edit_security_code, "111111".equals(AppRunner.server().lastCode("13800005101")) ? "222222" : "111111");
        Member.click(verify, R.id.login_third_btn_register);

        Member.waitFor(() -> "验证码错误".equals(Member.toast()), 10000);
        assertTrue(CommonMethodUtils.isMemberTokenEmpty());
    }

    @Test
    public void aSecondTapOnSendBeforeTheAnswerStartsNoSecondCountdown() throws Exception {
        VerifyCodeActivity verify = phoneBindingFor("QQ-OPEN-3", "13800005102");
        View send = verify.findViewById(R.id.login_third_tv_send_security_code);
        synchronized (AppRunner.server()) { // the server answers one request at a time: both taps come before the answer
            for (int tap = 0; tap < 2; tap++) {
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    // Real touch events at (5, 5) inside the view, rather than performClick, so
                    // the view's own touch handling decides when the click fires.
                    send.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
                }
                // On ACTION_UP a view posts its click to the main looper. Idling after each tap
                // runs that click while the server is still held, so both clicks happen before any
                // answer.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        AppRunner.settle(500);
        assertEquals("60秒", ((TextView) send).getText().toString()); // one tick so far, not one per tap
    }

    /** The phone binding screen an unknown QQ account is sent to, with the phone and the image captcha typed. */
    private VerifyCodeActivity phoneBindingFor(String openid, String phone) throws Exception {
        LoginActivity login = Member.open(LoginActivity.class, new Intent().putExtra("from_tag", 1));
        UserAccountActionsCreator.get().LoginByThird(new JSONObject().put("type", "qq").put("openid", openid)
                .put("token", "qq-token").put("refresh_token", ""), login);
        // Member.start turns the Intent the login screen started into the running
        // VerifyCodeActivity.
        VerifyCodeActivity verify = (VerifyCodeActivity) Member.start(Member.next(login, 10000));
        AppRunner.settle(500); // the image captcha
        Member.type(verify, R.id.login_third_edit_user_phone, phone);
        // The captcha is the one the server last issued, so the image check passes and only the
        // SMS code can be wrong in the callers.
        Member.type(verify, R.id.login_third_img_edit_verify_code, AppRunner.server().lastCaptcha());
        return verify;
    }
}
