/*
 * Robolectric tests that drive the chat features end to end against a stub server: they log
 * members in, connect the IM client, open chats through the intent the IM library starts, send
 * text, and check both the screen and the server's member records. The community routes are
 * installed on the shared AppRunner server once per class, and every test first calls
 * chatEventsOnThisApp. Several tests log two or three members in one after another on the same
 * app. The order of the loginWithChat calls therefore decides whose session is current when a
 * screen opens or an assertion runs. Views are found by type or by drawable resource with a
 * depth-first walk of the view tree.
 */
package com.jalvevo.wanna.jobs.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.chat.ChatActivity;
import com.jalvevo.wanna.activity.chat.DePersonalDetailActivity;
import com.jalvevo.wanna.activity.chat.DialogActivity;
import com.jalvevo.wanna.activity.chat.PhotoActivity;
import com.jalvevo.wanna.activity.chat.RongIMStore;
import com.jalvevo.wanna.activity.homePage.CotteStyleActivity;
import com.jalvevo.wanna.activity.navigationDrawer.SettingsActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stubserver.RoutesCommunity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** J33 chat with a friend (IM kept in the process) and J34 customer service (nothing to open, no crash). */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    @BeforeClass
    public static void server() {
        // Installed once for the class, so every test's logins, friend requests and member lookups
        // go to the same stub routes.
        RoutesCommunity.install(AppRunner.server());
    }

    @Before
    public void chatEventsOnThisApp() throws Exception {
        // Runs before every test, so it comes ahead of each login and IM connection that the test
        // makes.
        AppRunner.chatEventsOnThisApp();
    }

    /** Logs in and connects to IM with the token the app fetches, as after a login. */
    private static String loginWithChat() throws Exception {
        // Member.login() chooses the phone itself and returns it, so callers keep it to log the
        // same member in again later.
        return loginWithChat(Member.login());
    }

    /** Logs this member in (on the same app, after another) and connects to IM as the member. */
    private static String loginWithChat(String phone) throws Exception {
        Member.login(phone);
        // Fetching the token is what leads to the IM connection; the wait below holds until that
        // connection belongs to the member just logged in.
        UserAccountActionsCreator.get().getIMToken();
        // Polls for up to 3000 ms. Comparing the IM client's current user id with the store's
        // member id keeps the helper from returning while the previous member's connection is
        // still current.
        Member.until(() -> RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null
                && UserAccountStore.get().getMemberId().equals(RongIM.getInstance().getRongIMClient().getCurrentUserId()), 3000);
        return phone;
    }

    /** Opens the private chat with this member as RongIM routes it (rong:// through the manifest). */
    private static Activity chatWith(String id) throws Exception {
        RongIM.getInstance().startPrivateChat(AppRunner.app(), id, "好友");
        // Robolectric only records started intents, so the intent from startPrivateChat is taken
        // from the application's queue here; no other start may come between the two calls.
        Intent open = shadowOf((Application) AppRunner.app()).getNextStartedActivity();
        // Resolving with flags 0 matches the implicit intent against the manifest's filters, and
        // the assertion checks that the route lands on ChatActivity.
        ResolveInfo target = AppRunner.app().getPackageManager().resolveActivity(open, 0);
        assertEquals(ChatActivity.class.getName(), target.activityInfo.name);
        // Setting the class name makes the intent explicit, so AppRunner.start can build that
        // activity directly.
        return AppRunner.start(open.setClassName(AppRunner.app(), target.activityInfo.name));
    }

    private static void send(Activity chat, String text) throws Exception {
        // The first EditText in a depth-first walk of the decor view is taken as the message
        // input.
        EditText input = (EditText) find(chat.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        // The view with android.R.id.button1 is clicked after the text is set, and the settle lets
        // the send finish before callers assert.
        chat.findViewById(android.R.id.button1).performClick();
        AppRunner.settle(500);
    }

    /**
     * Pre-order depth-first search that returns the first view of the given type, or null when
     * none matches. The loop condition rechecks instanceof on each pass, so a leaf ends the loop
     * without a cast.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void acceptedFriendCanBeMessaged() throws Exception {
        // The first login creates the member who becomes the friend; only their id is kept before
        // the second member logs in.
        Member.login();
        String friendId = UserAccountStore.get().getMemberId();
        String phone = loginWithChat();
        String me = UserAccountStore.get().getMemberId();
        DialogActivity.acceptRequest(AppRunner.app(), friendId, false, new UserInfo(friendId, "好友", null));
        // Waits up to 3000 ms until the server's record for the current member's phone mentions
        // the friend's id, so the accepted friendship is stored before the chat opens.
        Member.until(() -> AppRunner.server().member(phone).contains(friendId), 3000);

        Activity chat = chatWith(friendId);
        send(chat, "周末一起去量体吗");

        // The text list is passed as the message, so a failure shows what the chat did display.
        assertTrue(BuyersShowTest.texts(chat).toString(), BuyersShowTest.texts(chat).contains("周末一起去量体吗"));
        assertEquals("the chat signs in as the member", me, RongIM.getInstance().getRongIMClient().getCurrentUserId());
        // a phone set to Turkish opens the chat too (its upper-casing of "private" must not break it)
        Locale before = Locale.getDefault();
        // In tr-TR, "private".toUpperCase() yields "PRİVATE" with a dotted capital I, which
        // differs from the ASCII form. The finally block restores the default so later tests run
        // in the original locale.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertFalse(chatWith(friendId).isFinishing());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void messageToSomeoneWhoIsNoFriendIsNotSent() throws Exception {
        Member.login();
        // This member is logged in but never befriended, so the chat below opens with a stranger.
        String strangerId = UserAccountStore.get().getMemberId();
        loginWithChat();

        Activity chat = chatWith(strangerId);
        send(chat, "你好");

        final List<Message> kept = new ArrayList<>();
        // Reads up to 10 of the latest private messages with the stranger into kept. onError adds
        // nothing, so a failed read leaves kept empty and the size assertion fails.
        RongIM.getInstance().getRongIMClient().getLatestMessages(Conversation.ConversationType.PRIVATE, strangerId, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        kept.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // The callback fills kept outside this method, so the result is only read after settling.
        AppRunner.settle(200);

        // nothing was sent: the conversation holds only the app's notice, and the text stays in the input
        assertEquals(1, kept.size());
        // The cast fails if the single kept message is anything other than an information
        // notification.
        assertEquals("你们不是好友关系，无法聊天", ((InformationNotificationMessage) kept.get(0).getContent()).getMessage());
        assertEquals("你好", ((EditText) find(chat.getWindow().getDecorView(), EditText.class)).getText().toString());
    }

    @Test
    public void customerServiceButtonOpensNothingAndKeepsTheScreen() throws Exception {
        Member.login();
        Activity style = AppRunner.start(new Intent(AppRunner.app(), CotteStyleActivity.class).putExtra("title", "风尚"));
        View bar = style.findViewById(R.id.activity_cotte_style_title_bar);
        // findIcon returns the clickable ImageView in the title bar whose drawable came from this
        // resource; a null result would fail at the click.
        View service = findIcon(bar, R.drawable.icon_home_page_cf);
        service.performClick();
        AppRunner.settle(300);

        // Both the activity's and the application's start queues are checked, since a start could
        // go through either context.
        assertNull(shadowOf(style).getNextStartedActivity());
        assertNull(shadowOf((Application) AppRunner.app()).getNextStartedActivity());
        assertFalse(style.isFinishing());
    }

    /** A design picture the chat opens without its customization is saved with the title bar's 保存. */
    @Test
    public void plainPhotoFromTheChatIsSaved() throws Exception {
        // The property value is used as a prefix with no separator added, so it must end with one.
        // If the property is unset, the path begins with "null".
        Uri design = Uri.parse(System.getProperty("wanna.liningImages") + "MC001_MC001L.png");
        // The extras give the photo's URI, mark the source as the chat, and name ChatActivity as
        // the screen it came from.
        Activity photo = AppRunner.start(new Intent(AppRunner.app(), PhotoActivity.class)
                .putExtra("photo", design).putExtra("source", "chat").putExtra("SourceActivity", ChatActivity.class.getSimpleName()));
        AppRunner.settle(1000);
        photo.findViewById(R.id.actionbar_layout_right).performClick();

        // the downloaded picture is copied into the pictures folder (its gallery entry needs a real image decoder)
        String[] saved = new File(Environment.getExternalStorageDirectory(), "MagicManufactory").list();
        // File.list returns null when the folder does not exist, so the null check comes before
        // the count; exactly one saved file is expected.
        assertTrue(saved != null && saved.length == 1);
    }

    /**
     * Depth-first search for an ImageView that has a click listener and a drawable whose shadow
     * records it was created from the given resource id. Views without listeners, or with a null
     * drawable, are skipped.
     */
    private static View findIcon(View v, int drawable) {
        if (v instanceof ImageView && v.hasOnClickListeners() && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findIcon(((ViewGroup) v).getChildAt(i), drawable);
            if (found != null) return found;
        }
        return null;
    }

    /** A asks B on B's card; B logs in on the same app and agrees on the request: both are friends and can chat. */
    @Test
    public void agreeingToAFriendRequestMakesBothFriends() throws Exception {
        String friendPhone = Member.login();
        String friendId = UserAccountStore.get().getMemberId();
        String phone = loginWithChat();
        String me = UserAccountStore.get().getMemberId();
        // The member name is kept to look for the request text that the friend will see.
        String myName = UserAccountStore.get().getMemberName();
        Activity card = AppRunner.start(new Intent(AppRunner.app(), DePersonalDetailActivity.class).putExtra("USERID", friendId));
        // Clicking the card's action sends the friend request from the current member to the
        // card's member.
        card.findViewById(R.id.de_personal_action).performClick();
        AppRunner.settle(300);
        // the request is kept out of the asker's own list (RongCloudEvent.onSent answers true)
        assertFalse(AppRunner.texts(conversationList()).toString().contains("我是" + myName));

        // Switching to the friend's session on the same app is what lets the held request be
        // delivered to them.
        loginWithChat(friendPhone);
        // Looks for the DialogActivity that the incoming request opens, starting from the card
        // activity, for up to 3000 ms.
        Activity dialog = AppRunner.follow(card, DialogActivity.class, 3000);
        assertTrue(AppRunner.texts(dialog).toString(), AppRunner.texts(dialog).contains(myName + "想添加你为好友"));
        dialog.findViewById(R.id.agree).performClick();
        Member.until(() -> "添加成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Each record must hold the other member's id immediately followed by a remark field, so
        // the friendship is stored on both sides.
        assertTrue(AppRunner.server().member(phone).contains("\"memberId\":\"" + friendId + "\",\"remark\""));
        assertTrue(AppRunner.server().member(friendPhone).contains("\"memberId\":\"" + me + "\",\"remark\""));

        // Back on the asker's session, the settle gives the friend list time to load before
        // getFriendById is checked.
        loginWithChat(phone);
        AppRunner.settle(300);
        assertNotNull(RongIMStore.getInstance().getFriendById(friendId));
        send(chatWith(friendId), "明天见");

        // The friend logs in again to see the asker's message in their own conversation list.
        loginWithChat(friendPhone);
        Activity list = conversationList();
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).contains("明天见"));
    }

    /** A asks C; B (A's friend) logs out in 设置 and C logs in on the same phone: A's held request reaches C. */
    @Test
    public void heldRequestReachesTheNextMemberAfterAFriendLoggedOut() throws Exception {
        // C logs in first only to create the member; their phone is kept for the final login.
        String cPhone = Member.login();
        String cId = UserAccountStore.get().getMemberId();
        loginWithChat();
        String aId = UserAccountStore.get().getMemberId();
        String aName = UserAccountStore.get().getMemberName();
        Activity card = AppRunner.start(new Intent(AppRunner.app(), DePersonalDetailActivity.class).putExtra("USERID", cId));
        card.findViewById(R.id.de_personal_action).performClick();
        AppRunner.settle(300);

        // This call creates a third member, B, who accepts A's request so that A and B are friends
        // before B logs out.
        loginWithChat();
        DialogActivity.acceptRequest(AppRunner.app(), aId, false, new UserInfo(aId, aName, null));
        Member.until(() -> RongIMStore.getInstance().getFriendById(aId) != null, 3000);
        Activity settings = AppRunner.start(new Intent(AppRunner.app(), SettingsActivity.class));
        settings.findViewById(R.id.activity_settings_logout_btn).performClick();
        // Logging out asks for confirmation, so the latest dialog's confirm button completes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bn_confirm).performClick();

        loginWithChat(cPhone);
        // After C logs in on the same app, A's earlier request must be shown to C as a
        // DialogActivity.
        Activity dialog = AppRunner.follow(card, DialogActivity.class, 3000);
        assertTrue(AppRunner.texts(dialog).toString(), AppRunner.texts(dialog).contains(aName + "想添加你为好友"));
    }

    /** Opens the conversation list as RongIM routes it. */
    private static Activity conversationList() throws Exception {
        // Uses the same routing as chatWith: pop the recorded intent, resolve it in the manifest
        // and start it explicitly. Unlike chatWith, it asserts nothing about the target class.
        RongIM.getInstance().startConversationList(AppRunner.app());
        Intent open = shadowOf((Application) AppRunner.app()).getNextStartedActivity();
        return AppRunner.start(open.setClassName(AppRunner.app(),
                AppRunner.app().getPackageManager().resolveActivity(open, 0).activityInfo.name));
    }
}
