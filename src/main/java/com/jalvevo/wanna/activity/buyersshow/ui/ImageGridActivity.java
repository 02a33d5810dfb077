/*
 * Lets the user pick images from the device gallery, or shoot one with the camera, and returns
 * them as ImageItem objects. loadFolders reads every image row from MediaStore once, newest first.
 * It fills an all-images folder plus one folder per parent directory. The spinner then copies one
 * folder's list into mShown, which GridAdapter draws. Taps go through toggle, which edits
 * mSelected, refreshes the grid and the counter, and delivers at once when only one image is
 * allowed. The camera path runs through takePicture and onActivityResult, with mTakeFile carried
 * across recreation in the saved state.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.buyersshow.ImagePicker;
import com.jalvevo.wanna.activity.buyersshow.bean.ImageFolder;
import com.jalvevo.wanna.activity.buyersshow.bean.ImageItem;
import com.jalvevo.wanna.activity.buyersshow.util.ProviderUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图：手机相册按文件夹分组的图片宫格，勾选至多 ImagePicker 的张数；"TAKE" 为 true 时直接拍照。
 * 结果 1004，"extra_result_items" 为所选 ImageItem 列表（PhotoChooserActivity 换成 Uri 列表返回）。
 */
public class ImageGridActivity extends TitleBarActivity {

    /**
     * Request code matched in onActivityResult; results for any other code are ignored there.
     */
    private static final int REQUEST_CAMERA = 1001;

    /**
     * Index 0 is always the all-images folder built first in loadFolders. It is followed by one
     * entry per distinct parent directory, in the order the directories are first met.
     */
    private final List<ImageFolder> mFolders = new ArrayList<>();
    /**
     * Images of the folder chosen in the spinner. GridAdapter reads positions straight from this
     * list, so every change to it must be followed by notifyDataSetChanged.
     */
    private final ArrayList<ImageItem> mShown = new ArrayList<>();
    /**
     * Chosen images in tap order; its size drives the counter in the title bar and its contents
     * drive the check boxes.
     */
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private BaseAdapter mAdapter;
    /**
     * File the camera app is asked to write into. It is kept in the saved state because this
     * activity may be recreated while the camera is in front.
     */
    private File mTakeFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        setTitle("选择图片");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!mSelected.isEmpty()) {
                    deliver(mSelected);
                }
            }
        });
        // Sets the counter before anything is chosen, e.g. 完成(0/9) when the limit is 9.
        updateCount();
        // Restores the camera target after recreation, so onActivityResult can still find the shot
        // file.
        if (savedInstanceState != null && savedInstanceState.getString("take_file") != null) {
            mTakeFile = new File(savedInstanceState.getString("take_file"));
        }
        // Runs only on first creation, so a recreated activity does not open the camera a second
        // time. The grid below is still built and stays on screen when no camera app exists.
        if (savedInstanceState == null && getIntent().getBooleanExtra("TAKE", false)) {
            takePicture();
        }
        // Folders must be loaded before the spinner labels are built from them below.
        loadFolders();
        GridView grid = (GridView) findViewById(R.id.image_grid);
        grid.setEmptyView(findViewById(R.id.image_grid_empty));
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The grid position indexes mShown, the image list of the folder currently shown.
                toggle(mShown.get(position));
            }
        });
        List<String> names = new ArrayList<>();
        for (ImageFolder folder : mFolders) {
            // The label is the folder name with its image count, e.g. Camera(12).
            names.add(folder.name + "(" + folder.images.size() + ")");
        }
        Spinner spinner = (Spinner) findViewById(R.id.image_grid_folders);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showFolder(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts on the all-images folder at index 0.
        showFolder(0);
    }

    /**
     * 至多可选张数
     */
    protected int getLimit() {
        // Protected so a subclass can change the limit. toggle, updateCount and the check boxes
        // all read it, so a value of 1 or less switches the screen to single-pick mode.
        return ImagePicker.getInstance().getSelectLimit();
    }

    /**
     * 返回所选图片
     */
    protected void deliver(ArrayList<ImageItem> items) {
        // The screen closes right after the result is set, so nothing else runs on this activity
        // after a delivery.
        Intent data = new Intent();
        data.putExtra("extra_result_items", items);
        setResult(1004, data);
        finish();
    }

    private void toggle(ImageItem item) {
        // Removal is tried first so a chosen image can always be unchosen, even when the limit is
        // already reached.
        if (mSelected.remove(item)) {
            mAdapter.notifyDataSetChanged();
        } else if (getLimit() <= 1) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item);
            deliver(one);
            return;
        } else if (mSelected.size() >= getLimit()) {
            showToast("最多选择" + getLimit() + "张图片");
        } else {
            mSelected.add(item);
            mAdapter.notifyDataSetChanged();
        }
        updateCount();
    }

    private void updateCount() {
        setRightText("完成(" + mSelected.size() + "/" + getLimit() + ")");
    }

    private void loadFolders() {
        ImageFolder all = new ImageFolder();
        all.name = "全部图片";
        all.images = new ArrayList<>();
        mFolders.add(all);
        // Rows come newest first by DATE_ADDED, so the first image seen for a folder is its newest
        // and becomes its cover.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE,
                        MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With no cursor only the empty all-images folder exists, and the grid shows its empty
        // view.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            item.name = cursor.getString(0);
            item.path = cursor.getString(1);
            item.size = cursor.getLong(2);
            item.width = cursor.getInt(3);
            item.height = cursor.getInt(4);
            item.mimeType = cursor.getString(5);
            item.addTime = cursor.getLong(6);
            // Rows whose path is missing, or whose file no longer exists on disk, are skipped and
            // counted in no folder.
            if (item.path == null || !new File(item.path).exists()) continue;
            all.images.add(item);
            // Groups images by parent directory. A probe folder with that directory's name and
            // path is looked up in mFolders through ImageFolder's equality check. Only a newly
            // seen folder gets a cover and an image list.
            File dir = new File(item.path).getParentFile();
            ImageFolder folder = new ImageFolder();
            folder.name = dir.getName();
            folder.path = dir.getAbsolutePath();
            int idx = mFolders.indexOf(folder);
            if (idx < 0) {
                folder.cover = item;
                folder.images = new ArrayList<>();
                mFolders.add(folder);
            } else {
                folder = mFolders.get(idx);
            }
            folder.images.add(item);
        }
        cursor.close();
        // The all-images cover is the newest image overall, since the rows come newest first.
        if (!all.images.isEmpty()) all.cover = all.images.get(0);
    }

    private void showFolder(int position) {
        mShown.clear();
        // An out-of-range position leaves mShown empty, so the grid falls back to its empty view.
        if (position < mFolders.size()) {
            mShown.addAll(mFolders.get(position).images);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a camera shot was started; onCreate reads it back under the same key.
        if (mTakeFile != null) {
            outState.putString("take_file", mTakeFile.getAbsolutePath());
        }
    }

    private void takePicture() {
        // Writes into the app's own pictures directory, or into the cache directory when that is
        // unavailable. The current time in milliseconds keeps file names apart.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getCacheDir();
        mTakeFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content Uri from the FileProvider plus a write grant, so it can
        // write into this app's file.
        Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), mTakeFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (android.content.ActivityNotFoundException e) {
            showToast("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Besides RESULT_OK, the shot file must exist on disk before it is delivered.
        if (resultCode == Activity.RESULT_OK && mTakeFile != null && mTakeFile.exists()) {
            // Asks the media scanner to index the new file so it appears in MediaStore, and so in
            // this grid, next time.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mTakeFile)));
            ImageItem item = new ImageItem();
            item.path = mTakeFile.getAbsolutePath();
            item.name = mTakeFile.getName();
            item.size = mTakeFile.length();
            item.mimeType = "image/jpeg";
            // Time is in seconds, the same unit as MediaStore's DATE_ADDED that loadFolders stores
            // in this field. Width and height stay unset.
            item.addTime = System.currentTimeMillis() / 1000;
            ArrayList<ImageItem> taken = new ArrayList<>();
            taken.add(item);
            deliver(taken);
        } else if (getIntent().getBooleanExtra("TAKE", false)) {
            finish();
        }
    }

    /**
     * Draws mShown: each cell shows the image and, in multi-pick mode, a check box that reflects
     * mSelected.
     */
    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mShown.size();
        }

        @Override
        public Object getItem(int position) {
            return mShown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates a new cell only when the grid offers no recycled one to reuse.
                convertView = LayoutInflater.from(ImageGridActivity.this).inflate(R.layout.item_image_grid, parent, false);
            }
            ImageItem item = mShown.get(position);
            ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, item.path,
                    (ImageView) convertView.findViewById(R.id.item_image_grid_iv), 0, 0);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.item_image_grid_cb);
            // Single-pick mode hides the check box, because a tap delivers at once.
            checkBox.setVisibility(getLimit() <= 1 ? View.GONE : View.VISIBLE);
            // Check state is recomputed on every bind, since a recycled cell still carries the
            // previous item's state.
            checkBox.setChecked(mSelected.contains(item));
            return convertView;
        }
    }
}
