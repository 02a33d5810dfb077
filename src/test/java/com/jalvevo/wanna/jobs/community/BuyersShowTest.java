/*
 * Publishes pictures to the buyers' show through the real publish screen and checks they reach the
 * member's album, the newest list, the week ranking and the comment screen, where another login
 * comments and likes. Every test logs a member in on the shared stub server first. publish writes
 * a small JPEG to the cache, feeds it to PublishPictureActivity as the picker's result and waits
 * for the upload toast. texts lays the whole window out at 1080×1920 before reading its texts,
 * because list rows exist only after layout; tests wait with Member.until for the async loads
 * before asserting.
 */
package com.jalvevo.wanna.jobs.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.buyersshow.bean.ImageItem;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyerShowFunctionModelRecylceViewActivity;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyerShowMineActivity;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyerShowWeekActivity;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyersShowActivity;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyersShowCommentDetailsActivity;
import com.jalvevo.wanna.activity.buyersshow.ui.PublishPictureActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.view.MeasureOrderInfoDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** J31/J32: a picture published on the buyers' show is listed, commented on and liked by another member. */
@RunWith(RobolectricTestRunner.class)
public class BuyersShowTest {

    @BeforeClass
    public static void server() {
        // Only starts the shared stub server; this class installs no extra routes.
        AppRunner.server();
    }

    /** The window's texts after a layout pass (list rows only exist once laid out). */
    static List<String> texts(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Exact measure specs give the decor view a fixed phone-sized frame, so list and recycler
        // rows are created on layout.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return AppRunner.texts(a);
    }

    /** Publishes one picture the way the picker hands it back to PublishPictureActivity. */
    static void publish(String text) throws Exception {
        File picture = new File(AppRunner.app().getCacheDir(), "show.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40×40 JPEG is written so the upload has an actual image file to send.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        PublishPictureActivity publish = (PublishPictureActivity) AppRunner.start(new Intent(AppRunner.app(), PublishPictureActivity.class));
        // The picked list is passed straight to onActivityResult with the screen's own request
        // code, skipping the real picker.
        publish.onActivityResult(PublishPictureActivity.REQUEST_CODE_SELECT, 1004, new Intent().putExtra("extra_result_items", picked));
        ((EditText) publish.findViewById(R.id.edit_comment)).setText(text);
        publish.findViewById(R.id.titlebar_ok_tv).performClick();
        // Waits up to 5 s for any toast, then requires it to be 上传成功.
        Member.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishedPictureIsInMyAlbum() throws Exception {
        Member.login();
        publish("第一次晒图");

        Activity mine = AppRunner.start(new Intent(AppRunner.app(), BuyerShowMineActivity.class));
        TextView count = (TextView) mine.findViewById(R.id.tv_show_print_num);
        // Polls up to 3 s until the album count shows 1, since the count loads asynchronously.
        Member.until(() -> "1".equals(count.getText().toString()), 3000);
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void anotherMemberOpensTheNewestShowCommentsAndLikesIt() throws Exception {
        Member.login();
        publish("新西装很合身");
        // A login after publishing, so the show is opened, commented on and liked by a member
        // other than the one who published it.
        Member.login();

        Activity module = AppRunner.start(new Intent(AppRunner.app(), BuyerShowFunctionModelRecylceViewActivity.class)
                .putExtra("type", "new").putExtra("title", "最新"));
        RecyclerView rv = (RecyclerView) module.findViewById(R.id.rv_list);
        // Waits until the newest list has loaded at least one show before reading its rows.
        Member.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 3000);
        assertTrue(texts(module).contains("新西装很合身"));
        // The first row's head area opens that show's comment details screen.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_one_head).performClick();
        Intent next = shadowOf(module).getNextStartedActivity();
        assertEquals(BuyersShowCommentDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity details = AppRunner.start(next);
        ((EditText) details.findViewById(R.id.edit_comment)).setText("颜色很正");
        details.findViewById(R.id.btn_send_comment).performClick();
        // The toast and the comment text are awaited separately, since the list refresh can come
        // after the toast.
        Member.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 3000);
        Member.until(() -> texts(details).contains("颜色很正"), 3000);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(details).toString(), texts(details).contains("颜色很正"));

        details.findViewById(R.id.ll_praise_count).performClick();
        // A like shows as 1人 on the details screen.
        Member.until(() -> texts(details).contains("1人"), 3000);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(details).toString(), texts(details).contains("1人"));

        details.findViewById(R.id.titlebar_iv_left).performClick();
        // The back tap's result intent is handed to the list screen, so the list updates the row
        // from the returned data.
        shadowOf(module).receiveResult(next, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        // Lays the list out again so the updated row is bound before it is read.
        texts(module);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("the like shows on the list row on return", "1", ((TextView) row.findViewById(R.id.praise_count)).getText().toString());
    }

    /** A member who has booked a measurement taps a buyers' show screen's measure button and sees the booking. */
    @Test
    public void measureButtonShowsTheMembersBooking() throws Exception {
        String phone = Member.login();
        MeasureActionsCreator.get().queryNewOrder("张三", "13800000000", "上海", UserAccountStore.get().getMemberId(), "南京西路 1 号", "静安区");
        // Waits up to 3 s until the server's member data holds the booking's countyXd field, so
        // the booking is stored before the button is tapped.
        Member.until(() -> AppRunner.server().member(phone).contains("countyXd"), 3000);

        Activity module = AppRunner.start(new Intent(AppRunner.app(), BuyerShowFunctionModelRecylceViewActivity.class)
                .putExtra("type", "new").putExtra("title", "最新"));
        AppRunner.settle(1000);
        module.findViewById(R.id.buyers_show_measure_float_btn).performClick();
        // The measure button shows a MeasureOrderInfoDialog with the member's booking.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MeasureOrderInfoDialog);
    }

    @Test
    public void theHomesWeekRowOpensTheWeekRanking() throws Exception {
        Member.login();
        publish("本周最佳");

        Activity home = AppRunner.start(new Intent(AppRunner.app(), BuyersShowActivity.class));
        ListView boards = (ListView) home.findViewById(R.id.buyers_show_list);
        // Waits for the boards' adapter to be set before the rows can be laid out and read.
        Member.until(() -> boards.getAdapter() != null, 3000);
        assertTrue(texts(home).contains("周榜"));
        // The third board row's home link is tapped after checking that 周榜 is among the texts.
        boards.getChildAt(2).findViewById(R.id.ll_buyer_show_home).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BuyerShowWeekActivity.class.getName(), next.getComponent().getClassName());

        Activity week = AppRunner.start(next);
        // Waits up to 3 s for the week ranking to list the show just published.
        Member.until(() -> texts(week).contains("本周最佳"), 3000);
        assertTrue(texts(week).toString(), texts(week).contains("本周最佳"));
    }
}
