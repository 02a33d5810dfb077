package com.jalvevo.wanna.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.FeedbackActivity;
import com.jalvevo.wanna.activity.navigationDrawer.SettingHelpActivity;
import com.jalvevo.wanna.activity.navigationDrawer.SettingsActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J09: settings: log out, help and feedback, check for an update, clear the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @After
    public void release() throws Exception {
        Member.releaseAll();
    }

    @Test
    public void confirmedLogoutLeavesTheMemberLoggedOut() throws Exception {
        Member.logIn("13800007001");
        SettingsActivity settings = Member.open(SettingsActivity.class, new Intent());

        Member.click(settings, R.id.activity_settings_logout_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_bn_confirm).performClick();

        assertTrue(CommonMethodUtils.isMemberTokenEmpty());
        assertFalse(SharedPreferenceUtil.getSharedBooleanData(settings, "user_login_status", true));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackFromTheHelpPageReachesTheShop() throws Exception {
        Member.logIn("13800007002");
        SettingHelpActivity help = Member.open(SettingHelpActivity.class, new Intent());
        Member.click(help, R.id.rela_feedback_bottom);
        FeedbackActivity feedback = (FeedbackActivity) Member.start(Member.next(help, 2000));

        Member.type(feedback, R.id.edt_suggestion, "希望增加更多面料");
        Member.click(feedback, R.id.btn_feedback);
        Member.waitFor(feedback::isFinishing, 10000);

        JSONArray sent = new JSONObject(AppRunner.server().member("13800007002")).getJSONArray("feedbacks");
        assertEquals("希望增加更多面料", sent.getJSONObject(sent.length() - 1).getString("content"));
    }

    @Test
    public void helpListsTheShopsQuestionsWithTheirAnswers() throws Exception {
        SettingHelpActivity help = Member.open(SettingHelpActivity.class, new Intent());
        ListView groups = (ListView) help.findViewById(R.id.list_question);
        Member.waitFor(() -> groups.getChildCount() > 0, 5000);
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        Activity questions = Member.start(Member.next(help, 2000));
        ListView rows = (ListView) questions.findViewById(R.id.list_question);
        Member.waitFor(() -> rows.getChildCount() > 0, 5000);
        assertTrue(AppRunner.texts(questions).contains("如何预约量体？"));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity detail = Member.start(Member.next(questions, 2000));
        assertEquals("在首页点击测量，填写地址和时间即可。",
                ((TextView) detail.findViewById(R.id.tv_question_detail_content)).getText().toString());
    }

    @Test
    public void loggedOutTheUpdateCheckAndCacheClearAnswer() throws Exception {
        UserAccountStore.get().clearUserInfo();
        SettingsActivity settings = Member.open(SettingsActivity.class, new Intent());
        assertEquals(View.GONE, settings.findViewById(R.id.activity_settings_logout_btn).getVisibility());

        // the server's version is the installed one
        Member.click(settings, R.id.setting_check_version_layout);
        Member.waitFor(() -> Member.toast() != null, 10000);
        assertEquals("当前为最新版本", Member.toast());

        Member.click(settings, R.id.activity_settings_clear_cache);
        assertEquals("0 B", ((TextView) settings.findViewById(R.id.cache_size_tv)).getText().toString());
        assertEquals("清除缓存成功", Member.toast());
    }
}
