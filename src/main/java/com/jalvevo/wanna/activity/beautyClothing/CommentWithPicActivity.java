/*
 * Lets the user pick photos into a horizontal strip and upload them as JPEGs through the Qiniu
 * UploadManager. An upload token is requested when the screen opens, and the send button in the
 * title bar starts UploadThread only once that token has arrived. picLst is the single list shared
 * with the adapter. It holds the chosen Uris and, while there is room, a trailing ADD_BUTTON tile.
 * Tapping the tile opens PhotoChooserActivity and tapping a photo opens PhotoActivity.
 * onActivityResult then edits picLst and refreshes the adapter.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.chat.PhotoActivity;
import com.jalvevo.wanna.activity.chat.PhotoChooserActivity;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentWithPicActivity extends TitleBarActivity {
    public static final int CHOOSE_PHOTO = 0;
    public static final int CHECK_PHOTO = 1;
    /**
     * After photos are chosen, the add tile is appended again only while the list holds fewer than
     * this many entries.
     */
    public static final int MAX_PICS = 3;
    // Placeholder entry shown as the "add picture" tile
    public static final Uri ADD_BUTTON = Uri.parse("add");
    private RecyclerView pics;
    /**
     * Same reference the adapter holds, so every edit here must be followed by
     * notifyDataSetChanged for the strip to match.
     */
    private ArrayList<Uri> picLst;
    private MyRecylerViewAdapter mAdapter;
    private OrderInfoBean bean;
    /**
     * Stays empty until getToken succeeds, and the send button checks it before uploading.
     */
    private  String token;

    /**
     * Incremented once per upload whose completion handler reports success.
     */
    private int uploadSuccess = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_with_pic);
        pics = (RecyclerView) findViewById(R.id.pics_GridView);
        picLst = new ArrayList<>();
        // Seeding the tile gives the empty strip one tappable item for starting the chooser.
        picLst.add(ADD_BUTTON);
        mAdapter = new MyRecylerViewAdapter(picLst);
        pics.setAdapter(mAdapter);
        pics.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pics.setLayoutManager(layoutManager);
        bean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfo");
        // The token arrives asynchronously, so a tap on send before the response lands takes the
        // retry branch below.
        getToken();

        setTitle("晒单");
        setRightTextVisibility(View.VISIBLE);
        setRightVisibility(View.VISIBLE);
        setRightText("发送");
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token, the tap only re-requests it and asks the user to try again, so
                // no upload starts.
                if (!TextUtils.isEmpty(token)) {
                    new UploadThread().execute();
                } else {
                    getToken();
                    showToast("未连接服务器，请检查网络后重试");
                }
            }
        });

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // The chooser returns its picks as a Uri list under EXTRA_RETURN_RESULT, and a
                    // null list leaves picLst untouched.
                    ArrayList<Uri> uris = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
                    if (uris != null) {
                        // The chooser is only launched from the tile, and the tile is always last,
                        // so this drops the tile. For example, [a, ADD] plus [b] gives [a, b],
                        // then size 2 < 3 restores [a, b, ADD]. Adding [b, c] instead gives [a, b,
                        // c] with no tile.
                        picLst.remove(picLst.size() - 1);
                        picLst.addAll(uris);
                        if (picLst.size() < MAX_PICS) picLst.add(ADD_BUTTON);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case CHECK_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getParcelableExtra("photo");
                    // Removes the first entry equal to the Uri that PhotoActivity hands back.
                    picLst.remove(imgUri);
                    // The add tile is missing only after removing from a full list of MAX_PICS,
                    // so it is appended here only when the list lacks it.
                    if (!picLst.contains(ADD_BUTTON)) picLst.add(ADD_BUTTON);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Sends a GET for the upload token and reads "returnData" from the JSON body. On a parse error
     * or a failed request, token keeps its previous value.
     */
    private void getToken() {
        HttpUtil.sendRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.UPLOAD_IMAGE_PRIVATE_TOKEN, null, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result.toString());
                    token = object.getString("returnData");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException error, String str) {
                LogUtil.d(str);
            }
        }, 0L);
    }

    private class MyRecylerViewAdapter extends RecyclerView.Adapter {
        private ArrayList<Uri> data;

        public MyRecylerViewAdapter(ArrayList<Uri> data) {
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_comments_pics, null);
            return new PicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final PicViewHolder picViewHolder = (PicViewHolder) holder;
            // Reads from picLst, which is the same list as data, so the holder keeps the Uri later
            // sent to PhotoActivity.
            picViewHolder.uri = picLst.get(position);
            if (data.get(position).equals(ADD_BUTTON)) {
                // The tile shows a fixed drawable instead of content from a Uri.
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.address_add);
                picViewHolder.pic.setImageBitmap(bitmap);
            } else {
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.get(position)));
                    // Full image decoded then center-cropped to a 60dp square. If the stream
                    // cannot be opened, the exception is caught and the ImageView is left as it
                    // was.
                    Bitmap thumbBitmap = ThumbnailUtils.extractThumbnail(bitmap, DisplayUtil.dip2px(60.0F), DisplayUtil.dip2px(60.0F));
                    picViewHolder.pic.setImageBitmap(thumbBitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            picViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is looked up at click time, so the check follows list changes made
                    // after this holder was bound.
                    if (data.get(holder.getAdapterPosition()).equals(ADD_BUTTON)) {
                        Intent intent1 = new Intent(mContext, PhotoChooserActivity.class);
                        startActivityForResult(intent1, CHOOSE_PHOTO);
                    } else {
                        // PhotoActivity gets the Uri under "photo". An OK result returns it under
                        // the same key for removal in onActivityResult.
                        Uri imgUri = picViewHolder.uri;
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("photo", imgUri);
                        startActivityForResult(intent, CHECK_PHOTO);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class PicViewHolder extends RecyclerView.ViewHolder {
            public ImageView pic;
            public Uri uri;
            public View itemView;

            public PicViewHolder(View view) {
                super(view);
                pic = (ImageView) view.findViewById(R.id.comment_pic_imageview);
                itemView = view;
            }
        }
    }

    /**
     * Raw AsyncTask whose doInBackground only queues uploads, one per non-tile entry of picLst.
     */
    class UploadThread extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            UploadManager uploadManager = new UploadManager();
            final ArrayList<String> uploadList = new ArrayList<>();
            for (Uri uri : picLst) {
                // The add tile is a placeholder Uri, not an image, so it is never uploaded.
                if (uri.equals(ADD_BUTTON)) {
                    continue;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                    // Quality 100 keeps full JPEG quality; if the stream cannot be opened or
                    // decoded, the empty byte array is still passed to the upload call.
                    if (bitmap != null) bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Key is memberId + "_SD_" + current millis + "jpg". For example, member 42 at
                // millis 1000 gives "42_SD_1000jpg". Pictures queued within the same millisecond
                // get the same key.
                uploadManager.put(baos.toByteArray(),
                        UserAccountStore.get().getMemberId() + "_SD_" + System.currentTimeMillis() + "jpg",
                        token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                                // On success the public path is QINIU_PRIVATE followed by the
                                // returned key, and it is logged and collected into uploadList.
                                if (info.isOK()) {
                                    String path = InterfaceConstants.QINIU_PRIVATE + key;
                                    LogUtil.d("图片地址:--------" + path);
                                    uploadSuccess++;
                                    uploadList.add(path);
                                } else {
                                    // Each failed picture shows its own toast, so several failures
                                    // show several toasts.
                                    showToast("上传失败，请刷新后重试");
                                    LogUtil.d(info.toString());
                                }
                            }
                        }, null);
            }
            // Returns as soon as all puts are queued. Results exist only in the completion
            // handlers' updates to uploadSuccess and uploadList.
            return null;
        }
    }
}
