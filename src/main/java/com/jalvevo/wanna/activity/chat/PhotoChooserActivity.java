/*
 * Reuses the image grid screen as a picker that returns the chosen pictures to its caller as file
 * Uris. It overrides only two hooks of ImageGridActivity: getLimit, which sets how many pictures
 * may be picked, and deliver, which turns the picked items into the result.
 */
package com.jalvevo.wanna.activity.chat;

import android.content.Intent;
import android.net.Uri;

import com.jalvevo.wanna.activity.buyersshow.bean.ImageItem;
import com.jalvevo.wanna.activity.buyersshow.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 选图（同 ImageGridActivity 的宫格）："CHOICE_MODE" 为 true 时单选，否则至多 9 张；
 * 以 RESULT_OK 返回，Intent.EXTRA_RETURN_RESULT 为所选图片的 Uri 列表
 */
public class PhotoChooserActivity extends ImageGridActivity {

    @Override
    protected int getLimit() {
        // A missing CHOICE_MODE extra counts as false, so callers that pass nothing may pick up to
        // 9 pictures.
        return getIntent().getBooleanExtra("CHOICE_MODE", false) ? 1 : 9;
    }

    @Override
    protected void deliver(ArrayList<ImageItem> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (ImageItem item : items) {
            // Each item's path becomes a file Uri, and the list keeps the order in which the items
            // were delivered.
            uris.add(Uri.fromFile(new File(item.path)));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT, uris);
        // The result is set before finish so that the caller's onActivityResult receives it.
        setResult(RESULT_OK, data);
        finish();
    }
}
