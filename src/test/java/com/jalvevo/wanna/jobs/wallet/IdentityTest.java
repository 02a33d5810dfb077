/*
 * Robolectric drives the identity check end to end against the local server from AppRunner, which
 * is started once before any test runs. The test logs a member in and opens the marketing screen.
 * It follows the started activities to the SMS code screen and takes the code from the server's
 * record for that phone. It then fills the form, picks a city from a popup and feeds a generated
 * PNG through the camera and crop results before submitting. Finally it checks the process screen,
 * the server's stored certification and a freshly opened marketing screen.
 */
package com.jalvevo.wanna.jobs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MarketingMemberActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** J38 identity check: from the marketing screen through the SMS code, the form and the photo upload to "under review". */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Peeking first leaves the intent queued, so getNextStartedActivity then takes that same
     * intent. Each call uses up one started intent, so next(next(marketing)) steps across two
     * screens.
     */
    private static Activity next(Activity a) throws Exception {
        Member.until(() -> shadowOf(a).peekNextStartedActivity() != null, 3000);
        return AppRunner.start(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void submittedIdentityIsUnderReviewOnBothScreens() throws Exception {
        String phone = Member.login();
        Activity marketing = AppRunner.start(new Intent(AppRunner.app(), MarketingMemberActivity.class));
        String none = marketing.getString(R.string.identity_authentication_nostatus_marketing_member_layout);
        // Clicking only after the no-status text appears makes sure the screen has already loaded
        // the member's status from the server.
        Member.until(() -> none.equals(text(marketing, R.id.identityStatus)), 3000);
        marketing.findViewById(R.id.marketing_member_check).performClick();

        // not checked yet: the identity screen sends the member to the SMS code first
        Activity verify = next(next(marketing));
        verify.findViewById(R.id.verification_retrive_code_btn).performClick();
        // The code never reaches the UI, so the test polls the server until it has stored a code
        // for this phone.
        Member.until(() -> AppRunner.server().lastCode(phone) != null, 3000);
        ((EditText) verify.findViewById(R.id.verification_code_ev)).setText(AppRunner.server().lastCode(phone));
        // The action bar's right button submits the code; next(verify) then expects the screen it
        // starts to be the form.
        verify.findViewById(R.id.actionbar_layout_right).performClick();
        Activity form = next(verify);

        ((EditText) form.findViewById(R.id.identity_authentication_submit_real_name)).setText("张三");
        ((EditText) form.findViewById(R.id.identity_authentication_submit_phone_number)).setText(phone);
        ((EditText) form.findViewById(R.id.identity_authentication_submit_id_card_number)).setText("110101199003071234");
        form.findViewById(R.id.identity_authentication_submit_select_city).performClick();
        // The casts assume the popup's content view and its first child are ViewGroups; any other
        // layout fails here with a ClassCastException.
        ViewGroup bar = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        bar.getChildAt(1).performClick(); // 确定: the first province and city

        // the camera and the crop write the photo where the screen reads it
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A small 40 by 30 PNG is enough, since only decodable bytes are needed.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier builds a new stream on every read, so the camera step and the crop step can
        // each read the full image.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(Uri.parse("file:///sdcard/cardofid.jpg"),
                () -> new ByteArrayInputStream(png.toByteArray()));
        form.findViewById(R.id.identity_authentication_submit_submit_id_card_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.capture_image_camera_bt).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        // The crop intent only appears once the camera result has been delivered, so the two
        // results must be sent in this order.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());

        form.findViewById(R.id.identity_authentication_submit_button).performClick();
        String review = form.getString(R.string.identity_authentication_process_on_the_way);
        // The limit is longer here because the submit includes the photo upload.
        Member.until(() -> review.equals(text(form, R.id.identity_authentication_process_status_tv)), 5000);

        // The latest toast is the failure message, so a failed wait shows what the server
        // answered.
        assertEquals(ShadowToast.getTextOfLatestToast(), review, text(form, R.id.identity_authentication_process_status_tv));
        // In the 18-digit number "110101199003071234", the first five and the last four digits
        // stay and the nine between become stars: 5 + 9 + 4 = 18.
        assertEquals("11010*********1234", text(form, R.id.identity_authentication_process_card_number));
        // The member's stored record is checked as well, so an upload that only changed the screen
        // would fail.
        JSONObject cert = new JSONObject(AppRunner.server().member(phone)).getJSONObject("certification");
        assertTrue(cert.toString(), cert.getString("idPhoto").startsWith("https://private.shop.example/"));
        // A new instance has to fetch the status again, which shows the "under review" state was
        // stored and not just held by the form screen.
        Activity again = AppRunner.start(new Intent(AppRunner.app(), MarketingMemberActivity.class));
        String onTheWay = again.getString(R.string.identity_authentication_on_the_way_marketing_member_layout);
        Member.until(() -> onTheWay.equals(text(again, R.id.identityStatus)), 3000);
        assertEquals(onTheWay, text(again, R.id.identityStatus));
    }
}
