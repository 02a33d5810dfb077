/*
 * Drives a two-screen identity verification flow. A progress screen shows the status and details
 * fetched from the server, and a submit form takes name, sex, phone, province and city, ID number
 * and a card photo. onResume chooses the screen from the intent extras: the form when
 * mCheckReaultKey is true, the verification screen when the last status is "00", and the progress
 * screen otherwise. The photo comes from the camera or an album, is cropped by the system crop
 * activity into one fixed file, and is decoded into mBitmapToSend. On submit it is uploaded with a
 * token fetched in onCreate, then the details are sent as new or changed, and success reloads the
 * progress screen.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.chat.PhotoChooserActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.VerificationActivity;
import com.jalvevo.wanna.bean.identityAuthentication.FailureReason;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.IdentityAuthenticationUtil;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.ProvincePopupWindow;
import com.jalvevo.wanna.view.RoundImageView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click listener serves every tappable view on both screens and in the photo option dialog,
 * and onClick dispatches on the view id.
 */
@Instrumented
public class IdentityAuthenticationActivity extends BaseActivity implements OnClickListener {

    @BindView(R.id.identity_authentication_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    /************************认证进度view部分******************************/
    @BindView(R.id.identity_authentication_process)
    RelativeLayout mProcessLayout;

    boolean mProcessStatus = false;

    @BindView(R.id.identity_authentication_process_icon)
    ImageView mProcessIconPic;
    @BindView(R.id.identity_authentication_process_status_tv)
    TextView mProcessStatusTv;
    @BindView(R.id.identity_authentication_process_failed_reason)
    TextView mProcessFailedReason;
    //真实姓名
    @BindView(R.id.identity_authentication_process_name)
    TextView mRealName;
    //性别
    @BindView(R.id.identity_authentication_process_sex)
    TextView mProcessSex;
    //手机号
    @BindView(R.id.identity_authentication_process_phone_number)
    TextView mProcessPhoneNumber;
    //省市
    @BindView(R.id.identity_authentication_process_province_city)
    TextView mProcessProvinceCity;
    //身份证号
    @BindView(R.id.identity_authentication_process_card_number)
    TextView mIDCardNumber;
    //身份证照片
    @BindView(R.id.identity_authentication_process_card_photo)
    RoundImageView mIDCardPhoto;
    //底部按钮
    @BindView(R.id.identity_authentication_process_bottom_button)
    Button mProcessBottomButton;
    //认证失败layout
    @BindView(R.id.identity_authentication_process_failed_layout)
    RelativeLayout mProcessFailedLayout;
    //正在审核中的文字
    @BindView(R.id.identity_authentication_process_on_the_way_top)
    TextView mOntheWayTop;

    //intent中的键：为true时直接显示提交认证信息的页面
    public static String mCheckReaultKey = "identityNumberResult";
    /**
     * Read from the intent in onCreate. When true, onResume shows the submit form instead of
     * loading the status.
     */
    private boolean mCheckSuccessed = false;

    /***************************提交认证信息view部分*****************************/
    @BindView(R.id.identity_authentication_submit)
    RelativeLayout mSubmitLayout;

    @BindView(R.id.identity_authentication_submit_real_name)
    EditText mSubmitRealName;

    @BindView(R.id.identity_authentication_submit_sex_group)
    RadioGroup mSubmitSexGroup;
    /**
     * The sex value sent with the details. It keeps this default until the radio selection
     * changes, after which it holds the checked button's label, so a value is sent even if the
     * user never touches the group.
     */
    String mSubmitSexString = "男";

    @BindView(R.id.identity_authentication_submit_phone_number)
    EditText mSubmitPhoneNumber;

    @BindView(R.id.identity_authentication_submit_check_number)
    EditText mSubmitCheckNumber;

    @BindView(R.id.identity_authentication_submit_get_check_number)
    TextView mSubmitGetCheckNumber;

    @BindView(R.id.identity_authentication_submit_select_city)
    TextView mSubmitProvinceCity;

    /**
     * Picker for province and city. Its current province and city names are what get submitted,
     * while mSubmitProvinceCity only mirrors the selection for display and for the empty check.
     */
    ProvincePopupWindow popupWindow;

    @BindView(R.id.identity_authentication_submit_id_card_number)
    EditText mSubmitIdCardNumber;

    //身份证照片
    @BindView(R.id.identity_authentication_submit_submit_id_card_arrow)
    ImageView mSubmitIdCardArrow;
    @BindView(R.id.id_card_requirement)
    TextView mSubmitIdCardReauirement;
    @BindView(R.id.identity_authentication_submit_submit_id_card_require_explanation)
    TextView mSubmitIdCardRequireExplanation;

    @BindView(R.id.identity_authentication_submit_submit_id_card_image)
    ImageView mSubmitIdCardChosePhotoImage;


    @BindView(R.id.identity_authentication_submit_submit_id_card_image_real)
    RoundImageView mSubmitIdCardPhoto;

    //提交按钮
    @BindView(R.id.identity_authentication_submit_button)
    Button mSubmitBottomButton;

    /**
     * The photo source dialog is built anew on every open. onClick cancels it before acting on the
     * camera, album or cancel choice.
     */
    AlertDialog mOptionAd;

    TextView mCameraBtn;
    TextView mAlbumBtn;
    TextView mAvatarCancelBtn;

    MySessionTextView mSessionTextView;

    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Request code for the crop step. Both cropImageUri calls pass the literal 2, which must stay
     * equal to this value for the crop result to reach its branch in onActivityResult.
     */
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int CHECK_FINISH = 0x80DA;

    /**
     * One fixed file is shared by the camera output, the crop output and the decode after
     * cropping, so each new photo overwrites the previous one.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/cardofid.jpg";
    /**
     * Starts at the fixed file. The album path points it at the picked image, and the camera path
     * resets it before each capture.
     */
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);

    /**
     * The cropped card photo waiting to be uploaded. It is null until a crop result is decoded,
     * and checkSubmitInfo treats null as no photo.
     */
    private Bitmap mBitmapToSend;
    private static final String IMAGE_FILE_NAME = "cardofid.jpg";

    /****************其他***********************/

    //上次的认证状态，值有四种："00"/"01"/"02"/"03"
    public static final String LAST_INTENT_STATUS = "last_intent_status";
    /**
     * Holds the status passed in by the caller until changeToProcess overwrites it with the
     * server's status. It decides whether a submission changes existing details or sends new ones,
     * and it is forwarded to the verification screen.
     */
    private String mStatusFromLastIntent;

    /**
     * Set from the verify_code extra when present, otherwise null, and sent with every submission.
     */
    private String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication);
        initTitle();
        initView();
        initListener();

        // Both extras are read here, before onResume, which relies on them to choose the screen.
        mCheckSuccessed = getIntent().getBooleanExtra(mCheckReaultKey, false);
        mStatusFromLastIntent = getIntent().getStringExtra(LAST_INTENT_STATUS);

        // The token fetch starts now and completes asynchronously, so it is usually ready when the
        // user submits. uploadPicture fetches again if the token is still empty.
        getToken();
    }


    private void initTitle() {
        titleBarWithAnim.setTitle("身份认证");

        titleBarWithAnim.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is the value of RESULT_CANCELED, so a caller waiting for a result sees this
                // back tap as a cancel.
                setResult(0);
                finish();
            }
        });

        titleBarWithAnim
                .addPopupWindowView(R.drawable.popupwindow_homepage, 20,
                        "返 回 首 页",
                        new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The home entry opens the home page and closes this screen.
                                startActivity(new Intent(mContext, NewHomePageActivity.class));
                                finish();
                            }
                        });

        titleBarWithAnim.addPopupWindowButtomView();
        mSessionTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mSessionTextView, 20, "对 话 聊 天",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chat entry does nothing unless the user is logged in.
                        if (CommonMethodUtils.isLogined(mContext)) {
                            startChatList();
                        }
                    }
                });

        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim
                .addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20,
                        "抽 屉 导 航",
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the home page with ShowDrawerLayout set to true, then
                                // closes this screen.
                                startActivity(
                                        new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                                finish();

                            }
                        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 15);
    }

    private void initView() {
        popupWindow = new ProvincePopupWindow(this);
        popupWindow.setFocusable(true);
        // Setting a background drawable together with focusability lets touches outside the popup
        // and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Every dismissal, however it happens, copies the picker's formatted selection
                // into the visible field that checkSubmitInfo tests for emptiness.
                mSubmitProvinceCity.setText(popupWindow.getSelectedResultForIdentity());
            }
        });

        if (getIntent().hasExtra("verify_code")) {
            verifyCode = getIntent().getStringExtra("verify_code");
        }
    }

    /**
     * Routes the clickable views to onClick. Both the photo placeholder and the shown photo open
     * the photo dialog, so a chosen photo can be replaced by tapping it.
     */
    public void initListener() {
        mProcessBottomButton.setOnClickListener(this);
        mSubmitGetCheckNumber.setOnClickListener(this);
        mSubmitProvinceCity.setOnClickListener(this);
        mSubmitIdCardChosePhotoImage.setOnClickListener(this);
        mSubmitIdCardArrow.setOnClickListener(this);
        mSubmitIdCardPhoto.setOnClickListener(this);
        mSubmitBottomButton.setOnClickListener(this);
        mSubmitSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Takes the checked id from the group and looks up that RadioButton to use its
                // label as the sex value.
                int radioButtonId = group.getCheckedRadioButtonId();

                RadioButton rb = (RadioButton) IdentityAuthenticationActivity.this.findViewById(radioButtonId);
                mSubmitSexString = rb.getText().toString();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_authentication_process_bottom_button:
                // The progress-screen button leads back to verification both after a failed status
                // and when changing details after success. changeToProcess hides the button while
                // the status is under review.
                sendCheckNumber();
                break;
            case R.id.identity_authentication_submit_select_city:
                // Shows the picker at the bottom of the form's selector view. The chosen value
                // comes back through the dismiss listener set in initView.
                popupWindow.showAtLocation(findViewById(R.id.identity_authentication_submit_selectior),
                        Gravity.BOTTOM, 0, 0);
                break;
            case R.id.identity_authentication_submit_submit_id_card_image:
                avatarOptionDialog();
                break;
            case R.id.identity_authentication_submit_submit_id_card_image_real:
                avatarOptionDialog();
                break;
            // The three ids handled here exist only in the dialog layout, so mOptionAd was created
            // by avatarOptionDialog whenever one of them arrives.
            case R.id.capture_image_camera_bt:
                mOptionAd.cancel();
                // An earlier album pick may have pointed imageUri at the chosen image, so the
                // target is reset to the fixed file here.
                imageUri = Uri.parse(IMAGE_FILE_LOCATION);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera writes the full photo to the file instead of
                // returning a thumbnail, and onActivityResult crops it from there.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
                break;
            case R.id.capture_image_album_bt:
                mOptionAd.cancel();
                Intent intent = new Intent(this, PhotoChooserActivity.class);
                // The chooser's reply is read back from EXTRA_RETURN_RESULT in onActivityResult.
                intent.putExtra("CHOICE_MODE", true);
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
                break;
            case R.id.capture_image_cancel_btn:
                mOptionAd.cancel();
                break;
            case R.id.identity_authentication_submit_submit_id_card_arrow:
                // Each arrow tap toggles the requirement explanation between shown and hidden.
                if (mSubmitIdCardRequireExplanation.getVisibility() == View.VISIBLE) {
                    mSubmitIdCardRequireExplanation.setVisibility(View.GONE);
                } else {
                    mSubmitIdCardRequireExplanation.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.identity_authentication_submit_button:
                // Uploading starts only when every field passes validation. Otherwise
                // checkSubmitInfo has already shown the reason.
                if (checkSubmitInfo()) {
                    uploadPicture();
                }
                break;
        }
    }


    private void avatarOptionDialog() {
        // A new dialog is built on every call and replaces the reference, so the onClick cases
        // cancel the dialog shown most recently.
        mOptionAd = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown. Setting the custom layout afterwards keeps it from being replaced.
        mOptionAd.show();
        Window window = mOptionAd.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The dialog is docked at the bottom, as wide as the screen width stored on the
        // application object and as tall as its content.
        window.setLayout(WannaApp.getInstance().mScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.activity_capture_avatar);

        mCameraBtn = (TextView) window.findViewById(R.id.capture_image_camera_bt);
        mCameraBtn.setOnClickListener(this);

        mAlbumBtn = (TextView) window.findViewById(R.id.capture_image_album_bt);
        mAlbumBtn.setOnClickListener(this);

        mAvatarCancelBtn = (TextView) window.findViewById(R.id.capture_image_cancel_btn);
        mAvatarCancelBtn.setOnClickListener(this);
    }

    private boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result except a cancel is handled. A cancelled camera, album or crop step leaves
        // the previous photo in place.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE://拍照完成回调
                    // The camera reply's data is not used. Cropping reads the photo from imageUri,
                    // where the capture wrote it.
                    cropImageUri(imageUri, 960, 1280, 2);
                    break;
                case IMAGE_REQUEST_CODE:
                    switch (resultCode) {
                        case RESULT_OK://图片选择完成回调
                            if (data.hasExtra(Intent.EXTRA_RETURN_RESULT)) {
                                ArrayList<Uri> imageUris = data
                                        .getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
                                // Only the first picked image is cropped, and imageUri now points
                                // at it rather than at the fixed file.
                                imageUri = imageUris.get(0);
                                cropImageUri(imageUri, 960, 1280, 2);
                            }
                            break;
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    // The crop is started with return-data false, so data only signals completion.
                    // The bitmap is decoded from IMAGE_FILE_LOCATION, where the crop wrote its output.
                    if (data != null) {
                        mBitmapToSend = decodeUriAsBitmap(Uri.parse(IMAGE_FILE_LOCATION));
                        mSubmitIdCardPhoto.setImageBitmap(mBitmapToSend);
                        mSubmitIdCardPhoto.setVisibility(View.VISIBLE);
                        mSubmitIdCardChosePhotoImage.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // The superclass still receives every result, including cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private boolean mHaveSubmitIDPhoto = false;

    private void sendBase64ToServer(Bitmap bitmap) {
        String base64 = bitmapToBase64(bitmap);
        LogUtil.d("BASE64==" + base64);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("base64String", base64);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.UPLOAD_IMAGE_IDCARD + IMAGE_FILE_NAME_QN, jsonObject.toString(), new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("上传头像图片返回Success:" + responseInfo.result);
                try {
                    JSONObject jo = new JSONObject(responseInfo.result.toString());
                    if (jo.getInt("returnCode") == 200) {
                        String imgUrl = jo.getString("returnData");
                        LogUtil.d("图片地址:--------" + imgUrl);
                        mHaveSubmitIDPhoto = true;

                        IdentityAuthenticationUtil tempUtil = new IdentityAuthenticationUtil(IdentityAuthenticationActivity.this, new IdentityAuthenticationUtil.IdentityCallBack() {
                            @Override
                            public void onSuccess(String real_name, String gender, String mobile, String province,
                                                  String city, String id_num, String id_photo, String status,
                                                  List<FailureReason> failure_reason) {
                                changeToProcess();
                            }

                            @Override
                            public void onFailed() {
                                Toast.makeText(IdentityAuthenticationActivity.this, "网络错误稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        });
                        //如果为上次是认证失败的意图，此次提交的更改
                        if (mStatusFromLastIntent.equals("01")) {
                            tempUtil.changeIdentityAuthenticationInfo(verifyCode, mSubmitRealName.getText().toString(), mSubmitSexString, mSubmitPhoneNumber.getText().toString(), popupWindow.getmCurrentProviceName().toString(), popupWindow.getmCurrentCityName().toString(), mSubmitIdCardNumber.getText().toString(), imgUrl);
                        } else if (mStatusFromLastIntent.equals("03")) {//如果为上次是认证成功的意图，再次认证的更改
                            tempUtil.changeIdentityAuthenticationInfo(verifyCode, mSubmitRealName.getText().toString(), mSubmitSexString, mSubmitPhoneNumber.getText().toString(), popupWindow.getmCurrentProviceName().toString(), popupWindow.getmCurrentCityName().toString(), mSubmitIdCardNumber.getText().toString(), imgUrl);
                        } else {//第一次认证
                            tempUtil.sendIdentityAuthenticationInfo(verifyCode, mSubmitRealName.getText().toString(), mSubmitSexString, mSubmitPhoneNumber.getText().toString(), popupWindow.getmCurrentProviceName().toString(), popupWindow.getmCurrentCityName().toString(), mSubmitIdCardNumber.getText().toString(), imgUrl);
                        }
                    } else {
                        showToast(jo.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException e, String s) {
                LogUtil.e("上传头像图片返回Fail:" + s);

            }
        }, 0L);

    }

    /**
     * 将Bitmap转换成Base64字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap or when a stream call throws. Otherwise the whole image
        // is JPEG-compressed at quality 100 and encoded with Base64.DEFAULT, which breaks the
        // output into lines.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // data afterwards and the repeat close in finally changes nothing.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 从Uri中转化出Bitmap
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        // Any failure to open the URI, such as a missing file, returns null. decodeStream also
        // returns null for content that is not an image.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Asks the system crop activity to write the result into IMAGE_FILE_LOCATION, not to return
     * pixel data. The caller must decode from that location afterwards.
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
        Intent phoneImageCropIt = new Intent("com.android.camera.action.CROP");
        phoneImageCropIt.setDataAndType(uri, "image/*");
        phoneImageCropIt.putExtra("crop", "true");
        // aspectX and aspectY fix the proportions of the crop frame, and outputX and outputY set
        // the pixel size of the result. Both callers pass 960 and 1280.
        phoneImageCropIt.putExtra("aspectX", 4);
        phoneImageCropIt.putExtra("aspectY", 3);
        phoneImageCropIt.putExtra("outputX", outputX);
        phoneImageCropIt.putExtra("outputY", outputY);
        phoneImageCropIt.putExtra("scale", true);
        phoneImageCropIt.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(IMAGE_FILE_LOCATION));
        phoneImageCropIt.putExtra("return-data", false);
        phoneImageCropIt.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        phoneImageCropIt.putExtra("noFaceDetection", true);
        // The result comes back to onActivityResult under the given requestCode, and that code
        // selects the branch that decodes the file.
        startActivityForResult(phoneImageCropIt, requestCode);
    }

    private static final String IMAGE_FILE_NAME_QN = "idphoto";


    /**
     * 跳转到验证码验证页面
     */
    private void sendCheckNumber() {
        Intent mIntent = new Intent();
        mIntent.putExtra("title", "实名认证");
        // Forwards the current status under the same key this activity reads in onCreate.
        mIntent.putExtra("last_intent_status", mStatusFromLastIntent);
        mIntent.setClass(mContext, VerificationActivity.class);
        // finish() only marks this activity to close, so the next line still launches the
        // verification screen and this screen does not stay on the back stack.
        finish();
        startActivity(mIntent);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This choice runs again on every resume, including returns from the camera, album and
        // crop screens. With mCheckSuccessed true, the form stays visible and its entries are
        // kept.
        if (mCheckSuccessed) {
            mProcessLayout.setVisibility(View.GONE);
            mSubmitLayout.setVisibility(View.VISIBLE);
        } else if (mStatusFromLastIntent.equals("00")) {//还未进行实名认证的情况
            mProcessLayout.setVisibility(View.GONE);
            mSubmitLayout.setVisibility(View.GONE);
            sendCheckNumber();
        } else {
            // Any other status, including one not listed, loads the current details from the
            // server, and the reply's status decides what is shown.
            changeToProcess();
        }
    }

    private void changeToProcess() {
        // The progress screen is shown before the reply arrives, so until then it shows whatever
        // it held before. onFailed leaves it that way.
        mProcessLayout.setVisibility(View.VISIBLE);
        mSubmitLayout.setVisibility(View.GONE);
        IdentityAuthenticationUtil tempUtil = new IdentityAuthenticationUtil(this, new IdentityAuthenticationUtil.IdentityCallBack() {
            @Override
            public void onSuccess(String real_name, String gender, String mobile, String province,
                                  String city, String id_num, String id_photo, String status,
                                  List<FailureReason> failure_reason) {
                mRealName.setText(real_name);
                mProcessSex.setText(gender);
                // Masks the phone number by replacing indices 3 up to length minus 5 with '*',
                // keeping the first 3 and last 4 characters. For example, 12345678901 becomes
                // 123****8901, and a value of 7 characters or fewer is shown unchanged.
                StringBuilder tempBuilder1 = new StringBuilder(mobile);
                for (int i = 3; i < mobile.length() - 4; i++) {
                    tempBuilder1.replace(i, i + 1, "*");
                }
                mProcessPhoneNumber.setText(tempBuilder1.toString());
                mProcessProvinceCity.setText(province + city);
                // Masks the ID number the same way but keeps the first 5 characters. With 18
                // characters, indices 5 to 13 become '*', giving 5 visible, 9 stars and the last
                // 4, and 9 characters or fewer stay unchanged.
                StringBuilder tempBuilder2 = new StringBuilder(id_num);
                for (int i = 5; i < id_num.length() - 4; i++) {
                    tempBuilder2.replace(i, i + 1, "*");
                }
                mIDCardNumber.setText(tempBuilder2.toString());
                // The server's status replaces the intent value, so later submissions and the
                // hand-off to verification use the latest status.
                mStatusFromLastIntent = status;
                BonusActionsCreator.get().getMarketingMemberDetail();

                // Each branch sets the status icon and text and which parts of the screen are
                // visible.
                switch (status) {
                    case "01":
                        mProcessIconPic.setImageDrawable(getResources().getDrawable(R.drawable.identity_authentication_fail));
                        mProcessStatusTv.setText(getResources().getString(R.string.identity_authentication_process_failed));
                        mProcessFailedLayout.setVisibility(View.VISIBLE);
                        // With no reason list, the failed status closes the screen. break only
                        // leaves the switch, so the photo is still loaded below.
                        if (failure_reason == null) {
                            finish();
                            break;
                        }

                        // Joins all the reasons with a newline after each one, so the text ends
                        // with a line break.
                        String tempReason = new String();
                        for (FailureReason reason : failure_reason) {
                            tempReason += (reason.getFailureReason() + "\n");
                        }
                        mProcessFailedReason.setText(tempReason);
                        mProcessBottomButton.setVisibility(View.VISIBLE);
                        mProcessBottomButton.setText(getResources().getString(R.string.identity_authentication_process_rechange_info));
                        mOntheWayTop.setVisibility(View.GONE);
                        mProcessStatus = false;

                        break;
                    // While under review the bottom button is hidden, so nothing can be
                    // resubmitted from this screen.
                    case "02":
                        mProcessIconPic.setImageDrawable(getResources().getDrawable(R.drawable.identity_authentication_on_the_way));
                        mProcessStatusTv.setText(getResources().getString(R.string.identity_authentication_process_on_the_way));
                        mProcessFailedLayout.setVisibility(View.GONE);
                        mProcessBottomButton.setVisibility(View.GONE);
                        mOntheWayTop.setVisibility(View.VISIBLE);
                        break;
                    case "03":
                        mProcessIconPic.setImageDrawable(getResources().getDrawable(R.drawable.identity_authentication_success));
                        mProcessStatusTv.setText(getResources().getString(R.string.identity_authentication_process_successed));
                        mProcessFailedLayout.setVisibility(View.GONE);
                        mProcessBottomButton.setVisibility(View.VISIBLE);
                        mProcessBottomButton.setText(getResources().getString(R.string.identity_authentication_process_change_info));
                        mOntheWayTop.setVisibility(View.GONE);
                        mProcessStatus = true;
                        break;
                    // A server status of "00" is handled the same way as in onResume: both screens
                    // are hidden and verification takes over.
                    case "00":
                        mProcessLayout.setVisibility(View.GONE);
                        mSubmitLayout.setVisibility(View.GONE);
                        mOntheWayTop.setVisibility(View.GONE);
                        sendCheckNumber();
                        break;
                    // An unexpected status shows a busy message and closes the screen.
                    default:
                        showToast("网络繁忙，请稍后再试。");
                        finish();
                        break;
                }
                // This runs after every branch, including the ones that have already called
                // finish().
                ImageXUtlsLoader.getInstence(IdentityAuthenticationActivity.this).display(mIDCardPhoto, id_photo, R.drawable.account_bitmap, R.drawable.icon_image_default);
            }

            @Override
            public void onFailed() {
            }
        });
        // The request is asynchronous, and the callback above runs when it completes.
        tempUtil.getIdentityAuthenticationInfo();
    }

    /**
     * 检查提交的信息的正确性
     */
    private boolean checkSubmitInfo() {
        // Checks run in a fixed order and stop at the first failure with a single toast. Empty
        // fields come first, then the photo, then the phone and ID formats, so a blank field is
        // reported before a malformed one.
        if (TextUtils.isEmpty(mSubmitRealName.getText().toString().trim())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mSubmitPhoneNumber.getText().toString().trim())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mSubmitProvinceCity.getText().toString().trim())) {
            Toast.makeText(this, "请选择所在省份城市", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mSubmitIdCardNumber.getText().toString().trim())) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Both conditions are needed because the view is made visible along with the decode, and a
        // failed decode leaves the view visible with a null bitmap.
        if (mSubmitIdCardPhoto.getVisibility() != View.VISIBLE || mBitmapToSend == null) {
            Toast.makeText(this, "请选择上传的身份证照片", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!CommonMethodUtils.isPhone(mSubmitPhoneNumber.getText().toString().trim())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!CommonMethodUtils.isIDcard(mSubmitIdCardNumber.getText().toString().trim())) {
            Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void uploadPicture() {
        // The cropped bitmap is re-encoded as JPEG at quality 100 and uploaded from memory rather
        // than from the file on disk.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmapToSend.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        UploadManager manager = new UploadManager();
        // The token comes from getToken, started in onCreate. If it has not arrived, nothing is
        // uploaded, a new fetch starts, and the user has to press submit again.
        if (!TextUtils.isEmpty(token)) {
            // The storage key is the member id, an underscore, the current milliseconds and .jpg,
            // for example 42_1000.jpg, so repeated uploads by one member get different keys.
            manager.put(baos.toByteArray(), (UserAccountStore.get().getMemberId() + "_" + System.currentTimeMillis() + ".jpg"), token, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        // Builds the address sent with the details from the key reported back by
                        // the upload.
                        String IMG_URL = InterfaceConstants.QINIU_PRIVATE + key;
                        LogUtil.d("图片地址:--------" + IMG_URL);

                        mHaveSubmitIDPhoto = true;

                        IdentityAuthenticationUtil tempUtil = new IdentityAuthenticationUtil(IdentityAuthenticationActivity.this, new IdentityAuthenticationUtil.IdentityCallBack() {
                            @Override
                            public void onSuccess(String real_name, String gender, String mobile, String province,
                                                  String city, String id_num, String id_photo, String status,
                                                  List<FailureReason> failure_reason) {
                                // Once the server accepts the details, the progress screen reloads
                                // and fetches the new status.
                                changeToProcess();
                            }

                            @Override
                            public void onFailed() {
                                Toast.makeText(IdentityAuthenticationActivity.this, "网络错误稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        });
                        //如果为上次是认证失败的意图，此次提交的更改
                        if (mStatusFromLastIntent.equals("01")) {
                            tempUtil.changeIdentityAuthenticationInfo(verifyCode, mSubmitRealName.getText().toString(), mSubmitSexString, mSubmitPhoneNumber.getText().toString(), popupWindow.getmCurrentProviceName().toString(), popupWindow.getmCurrentCityName().toString(), mSubmitIdCardNumber.getText().toString(), IMG_URL);
                        } else if (mStatusFromLastIntent.equals("03")) {//如果为上次是认证成功的意图，再次认证的更改
                            tempUtil.changeIdentityAuthenticationInfo(verifyCode, mSubmitRealName.getText().toString(), mSubmitSexString, mSubmitPhoneNumber.getText().toString(), popupWindow.getmCurrentProviceName().toString(), popupWindow.getmCurrentCityName().toString(), mSubmitIdCardNumber.getText().toString(), IMG_URL);
                        } else {//第一次认证
                            tempUtil.sendIdentityAuthenticationInfo(verifyCode, mSubmitRealName.getText().toString(), mSubmitSexString, mSubmitPhoneNumber.getText().toString(), popupWindow.getmCurrentProviceName().toString(), popupWindow.getmCurrentCityName().toString(), mSubmitIdCardNumber.getText().toString(), IMG_URL);
                        }
                    } else {
                        // A failed upload sends nothing to the server, and the details stay in the
                        // form for another try.
                        showToast("上传失败，请刷新后重试");
                        LogUtil.d(info.toString());
                    }
                }
            }, null);
        } else {
            showToast("与服务器通信失败，请检查网络后重新认证");
            getToken();
        }


    }


    /**
     * The upload token is null until getToken's reply is parsed, and it keeps its previous value
     * when a fetch or parse fails.
     */
    private String token;

    private void getToken() {
        HttpUtil.sendRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.UPLOAD_IMAGE_PRIVATE_TOKEN, null, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result.toString());
                    // The token is the returnData string of the reply. A reply without that string
                    // throws here and leaves the token unchanged.
                    token = object.getString("returnData");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException e, String s) {
                // A failed fetch is only logged, and the next submit sees the empty token and
                // fetches again.
                LogUtil.d(s);
            }
        }, 0L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
