/*
 * Lets the user pick up to four images, write a description with a live character count, and
 * publish both. Picker and preview results arrive in onActivityResult and update selImageList,
 * which the adapter shows in a three-column grid and the large image view previews. Publishing
 * uploads the images one at a time as base64 strings. Each upload response posts its returned URL
 * to handler2 and then starts the next image. handler2 joins the URLs with commas, and once it has
 * counted one message per selected image it sends the description and the URL list to the server.
 * The fields flag, sb and picCount are shared by these callbacks and are reset in onClick before
 * each publish.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.buyersshow.ImagePicker;
import com.jalvevo.wanna.activity.buyersshow.ImagePickerAdapter;
import com.jalvevo.wanna.activity.buyersshow.bean.ImageItem;
import com.jalvevo.wanna.activity.buyersshow.bean.UpDataPictureQiNiuBean;
import com.jalvevo.wanna.activity.buyersshow.bean.UpDataPictureServerBean;
import com.jalvevo.wanna.activity.buyersshow.view.SelectDialog;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class PublishPictureActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener,
        View.OnClickListener, TextWatcher, View.OnTouchListener, ImagePickerAdapter.OnRecyclerViewDeleteItemListener {

    /**
     * Position that onItemClick treats as the add-image cell rather than as an index into
     * selImageList.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the picker started from the add cell; onActivityResult appends results only
     * when they carry this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code that onActivityResult expects with a preview result, which replaces the whole
     * selection.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_show_big_picture)
    ImageView iv_show_big_picture;
    @BindView(R.id.titlebar_calcel_tv)
    TextView tv_close;                //关闭按钮
    @BindView(R.id.titlebar_ok_tv)
    TextView tvRelease;               //提交按钮
    @BindView(R.id.edit_comment)       //内容信息
            EditText editComment;
    @BindView(R.id.tv_input_text)
    TextView tvInputNum;
    private ImagePickerAdapter adapter;
    @BindView(R.id.buyer_show_scl)
    ScrollView buyer_show_scl;

    //<editor-fold desc="字段信息">

    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Passed to the adapter and used to work out how many more images the picker may return, e.g.
     * 4 minus 1 already chosen gives 3.
     */
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * Holds the URL returned by the latest upload response; the same value is posted to handler2.
     */
    private String urlPic;
    /**
     * Counts upload URLs received. The final server call fires only when it equals
     * selImageList.size(), and it is reset each time publishing starts.
     */
    private int flag = 0;
    /**
     * Collects "url," pieces in the order responses arrive; emptied at the start of each publish.
     */
    private StringBuffer sb;

    private Bitmap bitmap;
    /**
     * Index of the image being uploaded; it advances in each upload response and returns to 0
     * after the last index.
     */
    private int picCount = 0;
    /**
     * The most recently tapped image, whose path is loaded into the large view.
     */
    private ImageItem item;
    private TextView dia_close;                       //弹窗关闭按钮
    private Button btn_cancle;                     //弹窗取消按钮
    private Button btn_delete;                     //弹框删除按钮
    private Dialog dialog;

    //</editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_picture);
        initWidget();

    }

    /**
     * 控件的实例化操作
     */
    private void initWidget() {
        sb = new StringBuffer();
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        adapter.setDeleteItemListener(this);

        tv_close.setOnClickListener(this);  //关闭按钮
        tvRelease.setOnClickListener(this); //提交按钮
        editComment.addTextChangedListener(this);  //晒图输入的监听
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Tapping the comment field scrolls the outer ScrollView to its end, bringing the lower
        // part of the form into view.
        editComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyer_show_scl.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    //弹出拍照，选取相册的弹框
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is returned even when it was not shown, so a caller can still hold or dismiss
        // it.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // Skips showing once the activity is finishing, when its window may already be going away.
        if (!this.isFinishing()) {
            com.growingio.android.sdk.agent.VdsAgent.showDialog(dialog);
        }
        return dialog;
    }

    //添加图片按钮的点击
    @Override
    public void onItemClick(View view, int position) {
        // IMAGE_ITEM_ADD opens the two-option chooser; any other position is used directly as an
        // index into selImageList.
        switch (position) {
            case IMAGE_ITEM_ADD:
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("从手机相册选择");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Option 0 starts the picker with "TAKE" set to true so it opens the
                        // camera directly; option 1 starts the same picker for the album.
                        switch (position) {
                            case 0: // 直接调起相机
                                // The limit must be set before the picker starts; it is the number
                                // of free slots, e.g. a maximum of 4 with 3 chosen allows 1 more.
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(PublishPictureActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            case 1:
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent1 = new Intent(PublishPictureActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        }
                    }
                }, names);
                break;
            default:
                item = selImageList.get(position);
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_show_big_picture, 0, 0);//加载图片
                break;
        }
    }


    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 paired with REQUEST_CODE_SELECT appends the picked items, while 1005
        // paired with REQUEST_CODE_PREVIEW replaces the list; any other combination leaves the
        // selection unchanged.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Appending keeps earlier picks; the large view then shows the first newly
                    // added image, not the first image in the list.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    if (!images.isEmpty()) {
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, images.get(0).path, iv_show_big_picture, 0, 0);
                    }
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // A preview result carries the full list, so the old entries are cleared first
                    // to avoid duplicating them.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    if (!images.isEmpty()) {
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, images.get(0).path + "", iv_show_big_picture, 0, 0);//加载图片
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // dia_close belongs to the success dialog built in showSuccessDiaLog; closing it also
            // finishes the activity.
            case R.id.dia_close:
                dialog.dismiss();
                finish();
                break;
            case R.id.titlebar_calcel_tv: //关闭按钮
                finish();
                break;
            case R.id.titlebar_ok_tv: //提交晒图
                // Publishing needs both non-empty text and at least one image; the text is not
                // trimmed, so spaces alone count as text.
                if (editComment.getText().toString().equals("") || selImageList.size() == 0) {
                    Toast.makeText(mContext, "请选择图片或者输入购物体验", Toast.LENGTH_SHORT).show();
                } else {
                    // Resets the shared counters and the URL buffer so a new attempt starts from
                    // the first image with no URLs left over.
                    flag = 0;
                    sb.setLength(0);
                    picCount = 0;
                    mLoadingDialog.show();
                    // Only the first image is uploaded here; upDatePicture chains the remaining
                    // images from its own response callback.
                    Bitmap bit = getBitMapBySrc(selImageList.get(0).path);
                    upDatePicture(bit);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current character count after every edit, e.g. "12" for twelve characters.
        int num = s.length();
        tvInputNum.setText(num + "");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the comment box can scroll, this asks the parent not to intercept the gesture, so
        // the text scrolls instead of the page; ACTION_UP hands interception back. Returning false
        // lets the EditText still handle the touch itself.
        if ((v.getId() == R.id.edit_comment && canVerticalScroll(editComment))) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP)
                v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();


        //控件内容的总高度

        int scrollRange = editText.getLayout().getHeight();


        //控件实际显示的高度

        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();

        //控件内容总高度与实际显示高度的差值

        int scrollDifference = scrollRange - scrollExtent;

        // scrollDifference is content height minus visible height. Any scrollY above 0 returns
        // true, and at scrollY 0 the result is true only when the difference is at least 2. E.g.
        // content 300 and visible 200 give a difference of 100, so 0 < 99 is true. Content 150
        // gives -50, and both tests fail.
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    //返回图片删除的监听
    @Override
    public void onItemDeleteClick(int position) {
        // After the removal, an empty list restores the placeholder. Otherwise the preview changes
        // only when the removed index equals the new last index. E.g. removing index 1 from three
        // images leaves size 2, so 1 == 1 and the view shows the image that moved into index 1.
        selImageList.remove(position);
        if (selImageList.size() == 0) {
            iv_show_big_picture.setImageResource(R.drawable.icon_pulsh_backgroud);
        } else if (position == selImageList.size() - 1) {
            ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(position).path, iv_show_big_picture, 0, 0);//加载图片
        }
        adapter.setImages(selImageList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        //点击返回时上传选中的图片给上一个页面
        Intent intent = new Intent();
        // Returns the current list under "extra_image_items" with code 1005, the same key and code
        // that onActivityResult reads for preview results.
        intent.putExtra("extra_image_items", selImageList);
        setResult(1005, intent);
        super.onBackPressed();
    }


    /**
     * Uploads a single bitmap as a base64 string in a JSON body; the response then drives both URL
     * collection and the next upload.
     */
    private void upDatePicture(Bitmap bitmap) {
        String base64String = CommonMethodUtils.bitmapToBase64(bitmap, 50);
        LogUtil.e("base64String=====>" + base64String);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("base64String", base64String);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("七牛+++" + InterfaceConstants.BUYERS_SHOW_UP_QINIU);
        HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_UP_QINIU, jsonObject.toString(),
                new HttpClientManager.HttpCallback() {

                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        Gson gson = new Gson();
                        UpDataPictureQiNiuBean upDataPictureQiNiuBean = gson.fromJson(responseString,
                                UpDataPictureQiNiuBean.class);
                        urlPic = upDataPictureQiNiuBean.getReturnData();

                        LogUtil.e("上传成功========七牛" + urlPic);
                        // Hands the URL to handler2 through the main-thread queue; handler2 reads
                        // only obj and ignores what.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = urlPic;
                        handler2.sendMessage(msg);

                        // Uploads run strictly one after another. After the last index picCount
                        // returns to 0; otherwise the next image is decoded and sent, e.g. 3
                        // images make calls for indexes 0, 1 and 2.
                        if (picCount == selImageList.size() - 1) {
                            picCount = 0;
                        } else {
                            picCount++;
                            Bitmap bit = getBitMapBySrc(selImageList.get(picCount).path);
                            upDatePicture(bit);
                            LogUtil.e("=====>" + picCount);
                        }
                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        // A failure ends the chain here. handler2 then never reaches its target
                        // count, so no server submission follows.
                        mLoadingDialog.dismiss();
                        Toast.makeText(PublishPictureActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        LogUtil.e("上传失败========七牛" + failReason.toString());
                    }
                });
    }

    /**
     * Submits the description and the comma-joined URL list. Success dismisses the loading dialog
     * and opens the success dialog.
     */
    private void upDataPicServer(String urlPic) {
        JSONObject jsonObjectPic = new JSONObject();
        String text = editComment.getText().toString();
        try {
            jsonObjectPic.put("showDesc", text);
            jsonObjectPic.put("showPicurl", urlPic);
            LogUtil.e("showPicurl------>" + urlPic);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The literal text "memberId" in the endpoint is replaced with the current user's member
        // id.
        HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_UP_SERVER.
                        replace("memberId", UserAccountStore.get().getMemberId()),
                jsonObjectPic.toString().toString(),
                new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        mLoadingDialog.dismiss();

                        Gson gson = new Gson();
                        UpDataPictureServerBean upDataPictureServerBean = gson.fromJson(responseString,
                                UpDataPictureServerBean.class);
                        LogUtil.e("上传成功========服务器" + upDataPictureServerBean.getReturnMsg());
                        LogUtil.e("上传成功========服务器" + upDataPictureServerBean.getReturnCode());

                        Toast.makeText(PublishPictureActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                        showSuccessDiaLog();

                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        mLoadingDialog.dismiss();
                        LogUtil.e("上传失败========服务器" + failReason);
                        Toast.makeText(PublishPictureActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The last comma-joined URL list that handler2 built.
     */
    private String newSb;

    // 收集每张图片的上传地址，全部上传完后提交到服务器
    private Handler handler2 = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            // A null obj adds nothing to the buffer, but it is still counted below.
            if (msg.obj != null) {
                sb = sb.append(msg.obj + ",");
            }
            // Drops the trailing comma, e.g. "a,b," becomes "a,b"; an empty buffer gives "".
            newSb = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            flag++;
            LogUtil.e("---------->" + flag);

            // Compared with the list's size when each message arrives, e.g. with 3 images the
            // third message triggers the submission.
            if (flag == selImageList.size()) {
                upDataPicServer(newSb); //上传服务器
                LogUtil.e("url=====>上传" + newSb);
            }
        }
    };


    /**
     * Static, so it uses no activity state. It decodes the whole file at newPath into a full-size
     * bitmap; a missing file is only logged before decoding is tried on the unopened stream.
     */
    public static Bitmap getBitMapBySrc(String newPath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(newPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        return bitmap;
    }


    /**
     * Builds the success dialog. Its close view routes into onClick's dia_close case, and touches
     * outside the dialog do not cancel it.
     */
    private void showSuccessDiaLog() {
        dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_chose_layout, null);
        dia_close = (TextView) view.findViewById(R.id.dia_close);
        dia_close.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // With bottom gravity, y is an offset up from the bottom edge, e.g. a screen height of
        // 1920 gives y = 960, lifting the dialog halfway up.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = WannaApp.getInstance().mScreenHeight / 2;
        window.setAttributes(layoutParams);
        com.growingio.android.sdk.agent.VdsAgent.showDialog(dialog);
    }

}
