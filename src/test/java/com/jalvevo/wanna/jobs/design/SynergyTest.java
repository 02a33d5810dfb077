/*
 * Follows a shared design through the IM chat. A member logs in and fetches an IM token, a second
 * member is added on the server, and the factory and fabric steps are walked until the cooperation
 * button asks for the friend picker titled 一起创造群. The test then creates the discussion itself
 * through the RongIM client and opens its chat by conversation URI. It checks that the synergy
 * image reopens the fabric step with the unfinished work. Finally it sends a design image to the
 * group, logs in as the friend, and checks that the image opens in PhotoActivity as a bitmap.
 */
package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.chat.ChatActivity;
import com.jalvevo.wanna.activity.chat.DeFriendListActivity;
import com.jalvevo.wanna.activity.chat.PhotoActivity;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.activity.creationClothing.SelectMaterialActivity;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.jobs.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/** J28: co-design with a friend: share the design from the fabric step into a "一起创造群" chat, reopen it there, the friend views it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SynergyTest {

    @BeforeClass
    public static void startServer() {
        Design.server();
    }

    @Before
    public void chatEventsOnThisApp() throws Exception {
        // Called before every test, ahead of the login and IM token fetch that the test body
        // performs.
        AppRunner.chatEventsOnThisApp();
    }

    @After
    public void close() {
        Design.close();
    }

    @Test
    public void theDesignSharedFromTheFabricStepReopensFromTheGroupChat() throws Exception {
        Design.login();
        // The IM token request must return before the discussion and chat screens below are used;
        // the settle gives it that time.
        UserAccountActionsCreator.get().getIMToken();
        AppRunner.settle(500);
        // The phone number is 138 followed by nanoTime modulo 10^8, zero-padded to eight digits;
        // nanoTime 123456789012 gives 13856789012, so reruns against the same server rarely
        // collide.
        String friendPhone = String.format("138%08d", System.nanoTime() % 100000000);
        // addMember returns the id used both as the discussion member and, later, as the expected
        // current IM user id.
        String friend = Design.server.addMember(friendPhone, "pw123456");
        FactoryActivity factory = Design.start(FactoryActivity.class, new Intent().putExtra("categoryId", "101")
                .putExtra("priceRange", "399").putExtra("type", FactoryActivity.TYPE_NORMAL));
        AppRunner.settle(1500);
        factory.findViewById(R.id.customization_bottom_next_step_bt).performClick();
        AppRunner.settle(500);
        // The factory's next-step click only records an intent, so the fabric step is started from
        // it to carry the factory's design forward.
        SelectMaterialActivity fabric = Design.start(SelectMaterialActivity.class, shadowOf(factory).getNextStartedActivity());
        fabric.findViewById(R.id.select_material_cooperation).performClick();
        AppRunner.settle(500);
        Intent pick = shadowOf(fabric).getNextStartedActivity();
        assertEquals(DeFriendListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("一起创造群", pick.getStringExtra("TITLE"));

        // The friend picker makes the group on the IM service, which then opens its chat.
        final String[] group = new String[1];
        RongIM.getInstance().getRongIMClient().createDiscussion("一起创造群", Collections.singletonList(friend),
                new RongIMClient.CreateDiscussionCallback() {
                    @Override
                    public void onSuccess(String id) {
                        group[0] = id;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // createDiscussion answers asynchronously; 300 ms is given for onSuccess to fill group[0]
        // before the URI uses it.
        AppRunner.settle(300);
        // The discussion id and the group title travel in the query of the ACTION_VIEW
        // conversation URI.
        ChatActivity chat = Design.start(ChatActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "rong://com.jalvevo.wanna/conversation/discussion?targetId=" + group[0] + "&title=一起创造群")));
        // Visibility is asserted first because performClick would fire on a hidden view too, and
        // would hide a broken show rule.
        View open = chat.findViewById(R.id.synergy_work_iv);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();

        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(SelectMaterialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromCooperation", false));
        // The work passed back carries category 101 from the factory step and material F1, which
        // this test never sets.
        UnfinishedWorkInfoBean work = (UnfinishedWorkInfoBean) next.getSerializableExtra("unfinishedData");
        assertEquals("101", work.getOrderInfo().getGoods().get(0).getCustomization().getCategoryId());
        assertEquals("F1", work.getOrderInfo().getGoods().get(0).getCustomization().getMaterial().getMaterialId());

        // The design sent to the group (as the lining step's confirm sends it) reaches the friend, who logs in after.
        String design = System.getProperty("wanna.liningImages") + "MC001_MC001L.png";
        ChatActivity.sendSynergyWorkMessage(group[0], design);
        // The friend logs in only after the send, so the check below depends on the message being
        // found when the friend's chat opens.
        Member.login(friendPhone);
        UserAccountActionsCreator.get().getIMToken();
        // Polls for up to 3000 ms until the IM client reports the friend as the current user, so
        // the next chat opens as the friend and not as the sender.
        Member.until(() -> friend.equals(RongIM.getInstance().getRongIMClient().getCurrentUserId()), 3000);
        ChatActivity friendChat = Design.start(ChatActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "rong://com.jalvevo.wanna/conversation/discussion?targetId=" + group[0] + "&title=一起创造群")));
        // In the friend's chat, the view-design image starts PhotoActivity with the sent image URI
        // as its photo extra.
        friendChat.findViewById(R.id.synergy_work_ckdz_iv).performClick();
        Intent photo = shadowOf(friendChat).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(Uri.parse(design), photo.getParcelableExtra("photo"));
        PhotoActivity shown = Design.start(PhotoActivity.class, photo);
        AppRunner.settle(1000);
        // The first fragment's root view is taken to be the ImageView; a BitmapDrawable there
        // after the 1000 ms settle shows the file was decoded and set.
        assertTrue(((ImageView) shown.getSupportFragmentManager().getFragments().get(0).getView()).getDrawable() instanceof BitmapDrawable);
    }
}
