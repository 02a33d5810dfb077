/*
 * Covers push notices, the member invite QR code and gift card scanning against the server with
 * wallet and community routes installed. The push test hands a Umeng message straight to
 * PushMessageDispatcher and follows the red mark to the message centre. The QR tests draw and read
 * codes with ZXing, so no camera image is needed. scan builds a camera preview frame from a
 * generated code and passes it to MipcaActivityCapture; the tests then read the outcome through
 * BonusStore and the dialog that is shown.
 */
package com.jalvevo.wanna.jobs.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.activity.chat.qrcodescan.MipcaActivityCapture;
import com.jalvevo.wanna.activity.chat.utils.PushMessageDispatcher;
import com.jalvevo.wanna.activity.homePage.MessageCenterActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MarketingMemberActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MemberQrCodeActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stubserver.RoutesCommunity;
import com.jalvevo.wanna.stubserver.RoutesWallet;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J35 notices (push mark, message centre), J36 the invite QR code, J37 scanning a gift card QR code. */
@RunWith(RobolectricTestRunner.class)
public class MessagesQrCodeTest {

    @BeforeClass
    public static void server() {
        RoutesWallet.install(AppRunner.server());
        RoutesCommunity.install(AppRunner.server());
    }

    @Test
    public void bindingPushMarksTheMessagesUntilTheMessageCentreShowsThem() throws Exception {
        // The seller logs in first, and the next login creates the buyer who binds to the seller.
        String seller = Member.login();
        String sellerId = UserAccountStore.get().getMemberId();
        String buyer = Member.login();
        // The buyer binds itself to the seller. The wait ends when the seller's server record
        // mentions the buyer's phone.
        HomePageActionsCreator.get().memberRelation(sellerId);
        Member.until(() -> AppRunner.server().member(seller).contains(buyer), 3000);
        Member.login(seller);
        UMessage push = new UMessage();
        // The push carries its data as JSON in custom, and the title set here reappears in the
        // message centre line below.
        push.custom = "{\"notificationType\":\"9\",\"notificationTitle\":\"新会员绑定\"}";
        new PushMessageDispatcher().dealWithNotificationMessage(AppRunner.app(), push);

        Activity marketing = AppRunner.start(new Intent(AppRunner.app(), MarketingMemberActivity.class));
        // The push must leave the red point visible on the marketing screen.
        assertEquals(View.VISIBLE, marketing.findViewById(R.id.marketing_member_message_tv_red_point).getVisibility());
        marketing.findViewById(R.id.marketing_member_messages).performClick();
        // The messages entry must start the message centre.
        Activity messages = AppRunner.start(shadowOf(marketing).getNextStartedActivity());
        assertTrue(messages instanceof MessageCenterActivity);
        // The line joins the push title and the buyer's phone with a full-width colon.
        Member.until(() -> BuyersShowTest.texts(messages).contains("新会员绑定：" + buyer), 3000);

        assertTrue(BuyersShowTest.texts(messages).toString(), BuyersShowTest.texts(messages).contains("新会员绑定：" + buyer));
        // Once the message centre has shown the notice, the bindingMessage counter must be back to
        // 0.
        assertEquals(0, SharedPreferenceUtil.getSharedIntData(AppRunner.app(), "bindingMessage", 0));
    }

    @Test
    public void inviteQrCodeCarriesTheMembersInviteAddress() throws Exception {
        Member.login();
        Activity qr = AppRunner.start(new Intent(AppRunner.app(), MemberQrCodeActivity.class).putExtra("type", "member"));
        // The code is read back from the ImageView's drawable; a drawable other than a
        // BitmapDrawable fails the cast.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.marketing_member_qr_code_iv)).getDrawable()).getBitmap();

        // Decoding with the scanner's own decode proves the image holds the invite prefix followed
        // by the member id.
        assertEquals(InterfaceConstants.MARKETING_MEMBER_SHARE_QR_CODE + UserAccountStore.get().getMemberId(), MipcaActivityCapture.decode(code));
    }

    @Test
    public void scannedGiftCardCodeIsCreditedAndReported() throws Exception {
        String phone = Member.login();
        // BonusStore is registered with the dispatcher so it receives the scan result.
        Dispatcher.get().register(BonusStore.get());
        // The home screen is running before the scan, because the result dialogs checked below
        // appear there.
        AppRunner.start(new Intent(AppRunner.app(), NewHomePageActivity.class));
        MipcaActivityCapture scan = scan("GQ100001");
        // Waits up to 5000 ms for BonusStore to hold a scan result.
        Member.until(() -> BonusStore.get().getScanResultBean() != null, 5000);

        // The capture screen returns the decoded text as its result under the result extra.
        assertEquals("GQ100001", shadowOf(scan).getResultIntent().getStringExtra("result"));
        assertEquals("￥200", BonusStore.get().getScanResultBean().getMsgContent());
        // The member's server record must show the 200 credited; the 0.001 delta allows for
        // floating point.
        assertEquals(200, new JSONObject(AppRunner.server().member(phone)).getDouble("giftCard"), 0.001);

        // a code the server refuses: the home shows 提示 with the server's reason
        scan("GQ999999");
        // BonusStore still holds the first scan's result, so the wait is for its title to change
        // rather than for a non-null result.
        Member.until(() -> "提示".equals(BonusStore.get().getScanResultBean().getMsgTitle()), 5000);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) shown.findViewById(R.id.get_voucher_tip_title_tv)).getText().toString());
        assertEquals("无效的礼品卡二维码", ((TextView) shown.findViewById(R.id.get_voucher_tip_content_tv)).getText().toString());

        // the same card again: the server marks it claimed (isvalid "0"); 提示 with its message, nothing more credited
        scan("GQ100001");
        Member.until(() -> "该礼品卡已被领取".equals(BonusStore.get().getScanResultBean().getMsgContent()), 5000);
        shown = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) shown.findViewById(R.id.get_voucher_tip_title_tv)).getText().toString());
        assertEquals("该礼品卡已被领取", ((TextView) shown.findViewById(R.id.get_voucher_tip_content_tv)).getText().toString());
        // The balance is still 200, so scanning the same card again credited nothing.
        assertEquals(200, new JSONObject(AppRunner.server().member(phone)).getDouble("giftCard"), 0.001);
    }

    private static MipcaActivityCapture scan(String code) throws Exception {
        MipcaActivityCapture scan = (MipcaActivityCapture) AppRunner.start(new Intent(AppRunner.app(), MipcaActivityCapture.class));
        // the camera's preview frame (NV21) showing the gift card's QR code
        int size = 240;
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
        // NV21 stores a full-size luminance plane followed by a half-size interleaved chroma
        // plane. For 240 that is 57600 plus 28800, 86400 bytes.
        byte[] frame = new byte[size * size * 3 / 2];
        // 128 is neutral chroma, so the chroma plane adds no colour; the luminance plane is
        // overwritten next.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) {
            // Dark modules become 0 and light ones 255 in the luminance plane, row by row at
            // y*size+x, so the scanner sees black on white.
            for (int x = 0; x < size; x++) frame[y * size + x] = (byte) (m.get(x, y) ? 0 : 255);
        }
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        // The preview size is set to match the frame, so the camera passed along with it reports
        // the frame's real width and height.
        p.setPreviewSize(size, size);
        camera.setParameters(p);
        // onPreviewFrame is called directly with the frame, as the camera would deliver it.
        scan.onPreviewFrame(frame, camera);
        return scan;
    }
}
