/*
 * Collects a rating, text and up to three pictures for each goods item of a master order, then
 * submits them all at once. Each goods item carries an OrderCommentBean whose commentImgList ends
 * with the add-picture entry. Pictures picked through PhotoChooserActivity are inserted before
 * that entry with tag 0. On commit, the tag-0 pictures are counted, an upload token is fetched,
 * and each picture is decoded again from its URI and uploaded as a JPEG. Each resulting URL is
 * appended to that goods item's imageUrl. When the last upload finishes without failure, the
 * comment beans are serialized and handed to OrderActionsCreator. The outcome arrives through
 * Dispatcher in onEvent.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.activity.chat.PhotoChooserActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderCommentAdapter;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.bean.OrderBrandGoodsBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderCommentBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价订单：为主订单下每件商品打分、写评价、配图（最多 3 张，上传七牛私有空间）后提交。
 * Extra: "masterOrderBean" MasterOrderBean (NewOrderAdapter). Returns RESULT_OK once committed.
 */
@Instrumented
public class OrderCommentActivity extends BaseActivity implements View.OnClickListener {

    private static final int CHOOSE_PHOTO = 1;
    /**
     * commentImgList also holds the add entry, so the "<= MAX_PICS" checks stop at three pictures.
     * Example: add entry plus three pictures gives size 4, and 4 <= 3 fails.
     */
    private static final int MAX_PICS = 3;

    private MasterOrderBean mMasterOrderBean;
    private List<OrderBrandGoodsBean> mList;
    private OrderCommentAdapter mAdapter;
    /**
     * The goods row the chooser was opened for; onActivityResult adds the returned pictures to
     * that row.
     */
    private int mPickPosition;
    /**
     * Number of uploads still outstanding; each completion decrements it, and reaching zero
     * decides whether to commit.
     */
    private int mUploading;
    /**
     * Set by any failed upload in the current round, so the last completion skips the commit.
     */
    private boolean mUploadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        // Registering OrderStore as well lets the commit action reach the store, whose change
        // event then comes back to onEvent.
        Dispatcher.get().register(this);
        Dispatcher.get().register(OrderStore.get());
        ((TitleBarWithAnim) findViewById(R.id.order_comment_titlebar)).commonTitleBarInit("评价晒单", new MySessionTextView(this));
        mMasterOrderBean = (MasterOrderBean) getIntent().getSerializableExtra("masterOrderBean");
        // The bean's own list, so comment text and ratings edited through the adapter are what
        // commit later serializes.
        mList = mMasterOrderBean.getOrderList();
        mAdapter = new OrderCommentAdapter(this, mList) {
            @Override
            public void clickAddPicture(int tag, int position, int mPosition) {
                // tag 1 是添加图片按钮；已选图片的删除由图片适配器处理
                if (tag == 1 && mList.get(position).getOrderCommentBean().getCommentImgList().size() <= MAX_PICS) {
                    // Saved before leaving, because the result comes back asynchronously in
                    // onActivityResult.
                    mPickPosition = position;
                    startActivityForResult(new Intent(mContext, PhotoChooserActivity.class), CHOOSE_PHOTO);
                }
            }
        };
        ((ListView) findViewById(R.id.order_comment_listview)).setAdapter(mAdapter);
        findViewById(R.id.order_comment_commit_btn).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled chooser, or a missing intent.
        if (requestCode != CHOOSE_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
        if (uris == null) {
            return;
        }
        List<OrderCommentBean.CommentImg> imgs = mList.get(mPickPosition).getOrderCommentBean().getCommentImgList();
        for (Uri uri : uris) {
            Bitmap bitmap = decode(uri);
            // URIs that do not decode are skipped. The size check is repeated for every URI,
            // because the chooser may return more pictures than the remaining slots.
            if (bitmap != null && imgs.size() <= MAX_PICS) {
                // Tag 0 is what onClick and uploadPictures look for to find pictures that still
                // need uploading.
                OrderCommentBean.CommentImg img = new OrderCommentBean.CommentImg(0);
                // Only a 60dp thumbnail is kept for display. The URI string is stored so the full
                // image can be decoded again at upload time.
                img.setImgBitmap(ThumbnailUtils.extractThumbnail(bitmap, DisplayUtil.dip2px(60.0F), DisplayUtil.dip2px(60.0F)));
                img.setImgUrl(uri.toString());
                // 添加按钮保持在最后
                imgs.add(imgs.size() - 1, img);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private Bitmap decode(Uri uri) {
        try {
            // A URI that cannot be opened yields null, which callers treat as "no picture".
            return BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() != R.id.order_comment_commit_btn) {
            return;
        }
        // Reset on every tap, so a retry after a failed round starts fresh.
        mUploading = 0;
        mUploadFailed = false;
        for (OrderBrandGoodsBean goods : mList) {
            // Cleared so that uploading again after a failure does not duplicate URLs from the
            // earlier round.
            goods.getOrderCommentBean().getImageUrl().clear();
            for (OrderCommentBean.CommentImg img : goods.getOrderCommentBean().getCommentImgList()) {
                if (img.getTag() == 0) {
                    mUploading++;
                }
            }
        }
        mLoadingDialog.show();
        // With no tag-0 pictures the upload step is skipped and the comments go straight to
        // commit.
        if (mUploading == 0) {
            commit();
        } else {
            uploadPictures();
        }
    }

    /**
     * 先取七牛私有空间的上传凭证，再逐张上传；全部完成后提交评价。
     */
    private void uploadPictures() {
        HttpUtil.sendRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.UPLOAD_IMAGE_PRIVATE_TOKEN, null, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                try {
                    // The upload token is read from "returnData"; a parse failure drops the dialog
                    // and nothing is uploaded.
                    String token = new JSONObject(responseInfo.result.toString()).getString("returnData");
                    UploadManager uploadManager = new UploadManager();
                    // Final so each completion handler can add its URL to the goods item the
                    // picture belongs to.
                    for (final OrderBrandGoodsBean goods : mList) {
                        for (OrderCommentBean.CommentImg img : goods.getOrderCommentBean().getCommentImgList()) {
                            if (img.getTag() != 0) {
                                continue;
                            }
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            Bitmap bitmap = decode(Uri.parse(img.getImgUrl()));
                            if (bitmap != null) {
                                // Recompressed at quality 100 from the full decoded image, not
                                // from the thumbnail.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            }
                            // The object key is the member id, "_SD_", the current nanoTime and
                            // ".jpg", so keys from one round differ from each other.
                            uploadManager.put(baos.toByteArray(), UserAccountStore.get().getMemberId() + "_SD_" + System.nanoTime() + ".jpg",
                                    token, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                                            if (info.isOK()) {
                                                // Uploads finish asynchronously, so imageUrl fills
                                                // in completion order, which may differ from the
                                                // on-screen order.
                                                goods.getOrderCommentBean().getImageUrl().add(InterfaceConstants.QINIU_PRIVATE + key);
                                            } else {
                                                mUploadFailed = true;
                                                showToast("上传失败，请刷新后重试");
                                            }
                                            // Only the last completion acts. If any upload in the
                                            // round failed, the dialog closes without committing,
                                            // and the next tap uploads every picture again.
                                            if (--mUploading == 0) {
                                                if (mUploadFailed) {
                                                    mLoadingDialog.dismiss();
                                                } else {
                                                    commit();
                                                }
                                            }
                                        }
                                    }, null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                mLoadingDialog.dismiss();
                showToast("图片上传失败，请稍后重试");
            }
        }, 0L);
    }

    private void commit() {
        // 评论图片只提交地址，不提交本地位图
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return "commentImgList".equals(f.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        JSONArray array = new JSONArray();
        try {
            for (OrderBrandGoodsBean goods : mList) {
                // One JSON object per goods item, in list order, is collected into a single array
                // string.
                array.put(new JSONObject(gson.toJson(goods.getOrderCommentBean())));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Asynchronous; the loading dialog stays up until onEvent receives the success or failure
        // change.
        OrderActionsCreator.get().commitOrderComment(array.toString(), UserAccountStore.get().getMemberId(),
                mMasterOrderBean.getMasterOrderId());
    }

    /**
     * Called by Dispatcher for OrderStore changes; events other than the two commit outcomes are
     * ignored.
     */
    public void onEvent(OrderStore.OrderStoreChange event) {
        switch (event.getEvent()) {
            case OrderStore.OrderStoreChange.SUCCESS_COMMIT_ORDER_COMMENT:
                mLoadingDialog.dismiss();
                showToast("评价成功");
                // Lets the order screen that started this one know a comment was submitted.
                setResult(RESULT_OK);
                finish();
                break;
            case OrderStore.OrderStoreChange.FAILED_COMMIT_ORDER_COMMENT:
                mLoadingDialog.dismiss();
                showToast("评价提交失败，请稍后重试");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this activity is unregistered here; the OrderStore registration made in onCreate is
        // left as it is.
        Dispatcher.get().unregister(this);
    }
}
