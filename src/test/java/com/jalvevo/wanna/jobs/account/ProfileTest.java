/*
 * Checks profile features against the server from AppRunner: renaming the member, refusing a name
 * with symbols, the member's QR code and its share popup, a new avatar, logout, and the toast
 * after a crash on another thread. Each test logs in with its own phone number through
 * Member.logIn. It then compares what the server holds for that phone, read back as JSON, with
 * UserAccountStore and the screens. No @Before clears the store here, so every test logs in before
 * it starts.
 */
package com.jalvevo.wanna.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.MyQrCodeActivity;
import com.jalvevo.wanna.activity.navigationDrawer.NameEditActivity;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.activity.navigationDrawer.PersonCenterActivity;
import com.jalvevo.wanna.activity.navigationDrawer.PersonInfoEditActivity;
import com.jalvevo.wanna.bean.AddressInfoBean;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.SharePopupWindow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J06: edit the profile (the member's name, the avatar) and show my QR code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @After
    public void release() throws Exception {
        Member.releaseAll();
    }

    private String serverName(String phone) throws Exception {
        // Parses the server's JSON for the phone and reads memberName; getString throws if that
        // key is missing.
        return new JSONObject(AppRunner.server().member(phone)).getString("memberName");
    }

    @Test
    public void aNewNameReachesTheServerAndTheStore() throws Exception {
        Member.logIn("13800004001");
        NameEditActivity edit = Member.open(NameEditActivity.class, new Intent());

        Member.type(edit, R.id.name_edit_et, "林裁缝");
        Member.click(edit, R.id.actionbar_layout_right);
        // The name screen finishes only after the save, so the server and store checks that follow
        // see the new name.
        Member.waitFor(edit::isFinishing, 10000);

        assertEquals("林裁缝", serverName("13800004001"));
        assertEquals("林裁缝", UserAccountStore.get().getMemberName());
        assertEquals("用户信息修改成功", Member.toast());
    }

    @Test
    public void aNameWithSymbolsIsRefusedBeforeSending() throws Exception {
        Member.logIn("13800004002");
        // The name is read before the edit so the final check can prove that the refused name
        // never reached the server.
        String before = serverName("13800004002");
        NameEditActivity edit = Member.open(NameEditActivity.class, new Intent());

        Member.type(edit, R.id.name_edit_et, "Lin#1");
        Member.click(edit, R.id.actionbar_layout_right);
        AppRunner.settle(500);

        assertEquals("用户名不允许输入特殊符号！", Member.toast());
        assertFalse(edit.isFinishing());
        assertEquals(before, serverName("13800004002"));
    }

    @Test
    public void myQrCodeIsTheOneTheShopMade() throws Exception {
        Member.logIn("13800004003");
        Member.open(MyQrCodeActivity.class, new Intent());

        // The QR code arrives from the server after the screen opens, so the store is polled until
        // it is non-empty.
        Member.waitFor(() -> !UserAccountStore.get().getMemberQrCode().isEmpty(), 10000);

        String made = new JSONObject(AppRunner.server().member("13800004003")).getString("qrCode");
        assertEquals(made, UserAccountStore.get().getMemberQrCode());
    }

    @Test
    public void myQrCodeShareOpensTheSharePopupWithTheServersShortLink() throws Exception {
        Member.logIn("13800004004");
        Dispatcher.get().register(HomePageStore.get()); // as the home screen before it does
        MyQrCodeActivity qr = Member.open(MyQrCodeActivity.class, new Intent());
        ViewGroup bar = (ViewGroup) qr.findViewById(R.id.title_bar_title_root_layout);
        // Scans the title bar's children for the ImageView whose drawable was created from
        // R.drawable.share, and taps each one that matches.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView && ((ImageView) bar.getChildAt(i)).getDrawable() != null
                    && shadowOf(((ImageView) bar.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.share) {
                View key = bar.getChildAt(i); // a finger's tap at its centre: the view on top there takes it
                int[] at = new int[2];
                // getLocationInWindow gives the view's top-left corner; adding half its size aims
                // at its centre. A 48 by 48 view at (1000, 20), for example, is tapped at (1024,
                // 44). The event goes to the root view, so hit testing chooses the receiver.
                key.getLocationInWindow(at);
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    key.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + key.getWidth() / 2f, at[1] + key.getHeight() / 2f, 0));
                }
            }
        }
        // The popup shows asynchronously after the short link comes back, so the latest popup
        // window is polled for up to 5000 ms.
        Member.waitFor(() -> shadowOf((Application) AppRunner.app()).getLatestPopupWindow() instanceof SharePopupWindow, 5000);
        SharePopupWindow share = (SharePopupWindow) shadowOf((Application) AppRunner.app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // The link shared must be a short link under the server's domain, starting with its "s/"
        // path.
        assertTrue(share.getHtml().startsWith(AppRunner.server().domainUrl() + "s/"));
    }

    @Test
    public void aNewAvatarShowsOnThePersonalCentre() throws Exception {
        Member.logIn("13800004004");
        Activity centre = Member.open(PersonCenterActivity.class, new Intent());
        Member.click(centre, R.id.rela_person_name);
        PersonInfoEditActivity edit = (PersonInfoEditActivity) Member.start(Member.next(centre, 3000));
        // A 320 by 320 photo filled with pure red, so its centre pixel can be recognised after
        // upload and download.
        Bitmap photo = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        edit.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("data", photo)); // the crop's answer
        // Both conditions are needed: while neither side has an icon, both are empty and would
        // compare equal before the upload finished.
        Member.waitFor(() -> UserAccountStore.get().getMemberHeadImage().equals(new JSONObject(AppRunner.server().member("13800004004")).optString("icon"))
                && !UserAccountStore.get().getMemberHeadImage().isEmpty(), 10000);

        ImageView avatar = (ImageView) Member.open(PersonCenterActivity.class, new Intent()).findViewById(R.id.person_center_avatar_iv);
        // (160, 160) is the centre of the 320 by 320 photo. The avatar loads asynchronously, so
        // the drawable is polled.
        Member.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && isRed(((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(160, 160)), 10000);
    }

    private static boolean isRed(int pixel) { // the red photo, through JPEG
        // The bounds leave room for JPEG shifts: a pixel of (250, 5, 3) passes, while (230, 0, 0)
        // or (255, 20, 0) does not.
        return Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16;
    }

    @Test
    public void logoutFromThePersonalCentreForgetsTheMembersOrderAddress() throws Exception {
        Member.logIn("13800004005");
        // A non-null address is set first, so the null checked after logout proves that logout
        // cleared it.
        OrderStore.get().setmAddressInfoBean(new AddressInfoBean());
        Activity centre = Member.open(PersonCenterActivity.class, new Intent());
        Member.click(centre, R.id.person_center_logout_btn);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(200);

        assertTrue(CommonMethodUtils.isMemberTokenEmpty());
        assertNull(OrderStore.get().getmAddressInfoBean()); // the next member's order confirm asks for its own address
    }

    @Test
    public void aCrashOnAnotherThreadAfterThePersonalCentreShowsTheRemoteErrorToast() throws Exception {
        Member.logIn("13800004006");
        Member.open(PersonCenterActivity.class, new Intent());
        // The thread dies from an uncaught exception. join waits until that has happened, and the
        // settle lets the resulting toast show.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("upload lost");
        });
        worker.start();
        worker.join();
        AppRunner.settle(100);

        assertEquals("发生了remote的错误", Member.toast());
    }
}
