/*
 * Shows the member's avatar, name and signature from UserAccountStore, and opens separate screens
 * to edit the name and signature. To replace the avatar, a bottom dialog offers camera or gallery,
 * and either result is passed to the system crop action for a square 320×320 image. The cropped
 * bitmap returned in the result extras is shown at once and uploaded through
 * UserAccountActionsCreator. The upload outcome comes back as a UserAccountChange event through
 * the Dispatcher: upload success triggers a head-URL update, and that update's success reloads the
 * avatar from the store.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.SignatureEditActivity;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.io.File;

public class PersonInfoEditActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.order_size_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.tv_person_info_edit_name)
    TextView tv_name;
    /**
     * Created in initTitle and updated by onUnreadChanged with the unread count shown in the chat
     * popup entry.
     */
    MySessionTextView mTextView;

    //-------------------------------------------------------------------------头像编辑

    // 拍照的相机显示
    private TextView mCameraBtn;
    // 图库中选择photo按钮
    private TextView mAlbumBtn;
    // 取消按钮
    private TextView mAvatarCancelBtn;
    // 选择操作的dialog
    private AlertDialog mOptionAd;

    // 头像
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * The three request codes tell onActivityResult which step returned: 0 gallery pick, 1 camera
     * capture, 2 crop.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int RESULT_REQUEST_CODE = 2;
    /**
     * Name of the file in the external storage root that the camera writes to and onActivityResult
     * reads back; the upload call passes the same name as a literal.
     */
    public static final String IMAGE_FILE_NAME = "avatar.jpg";

    //-----------------------------------------------------------------------个人资料的编辑项

    @BindView(R.id.person_info_edt_avatar_rl)
    RelativeLayout mAvatarEditRl;
    @BindView(R.id.person_info_edt_avatar_iv)
    CustomizationCircleImageView mAvatarIv;
    @BindView(R.id.person_info_edt_name_rl)
    RelativeLayout mNameEditRl;
    @BindView(R.id.person_info_edt_sig_rl)
    RelativeLayout mSigEditRl;
    @BindView(R.id.person_info_edt_sig_cnt_tv)
    TextView mSigCntTv;

    //----------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_edit);
        // Registering this activity is what routes UserAccountChange events to onEvent; onDestroy
        // undoes this registration.
        Dispatcher.get().register(this);
        Dispatcher.get().register(UserAccountStore.get());

        initView();
        initTitle();
        initListener();
    }

    /**
     * 初始化页面展示信息
     */
    private void initView()
    {
        setTitle("个人资料编辑");

        // The same default drawable is passed for both image arguments of the loader.
        ImageXUtlsLoader.getInstence(mContext).display(mAvatarIv, UserAccountStore.get().getMemberHeadImage(), R.drawable.icon_user_head_default, R.drawable.icon_user_head_default);//头像
        tv_name.setText(UserAccountStore.get().getMemberName());//姓名
        mSigCntTv.setText(UserAccountStore.get().getMemberSignature());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        LogUtil.d("会员名：" + UserAccountStore.get().getMemberName());
        LogUtil.d("个性签名：" + UserAccountStore.get().getMemberSignature());

        // Repeats initView's reads so a name or signature changed in the edit screens shows when
        // the user returns; on first start the fields are set twice.
        tv_name.setText(UserAccountStore.get().getMemberName());
        mSigCntTv.setText(UserAccountStore.get().getMemberSignature());
        ImageXUtlsLoader.getInstence(mContext).display(mAvatarIv, UserAccountStore.get().getMemberHeadImage(), R.drawable.icon_user_head_default, R.drawable.icon_user_head_default);//头像
    }

    /**
     * 初始化事件监听
     */
    private void initListener()
    {
        mAvatarEditRl.setOnClickListener(this);
        mNameEditRl.setOnClickListener(this);
        mSigEditRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.actionbar_layout_left:
                finish();
                break;
            // The three dialog cases use mOptionAd, which avatarOptionDialog creates before it
            // attaches this listener to those buttons.
            case R.id.capture_image_cancel_btn:
                mOptionAd.cancel();
                break;
            case R.id.capture_image_camera_bt:
                mOptionAd.cancel();
                Intent intentFromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                //判断内存卡是否可用，可用的话就进行储存
                if (hasSdcard())
                {
                    // With storage mounted, the camera writes the full picture to avatar.jpg;
                    // without it no output file is set, and the camera result later shows a toast
                    // instead of cropping.
                    intentFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                }

                startActivityForResult(intentFromCamera, CAMERA_REQUEST_CODE);
                break;
            case R.id.capture_image_album_bt:
                mOptionAd.cancel();
                Intent intentFromAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                intentFromAlbum.setType("image/*");
                // The Uri of the chosen image comes back in the result intent and goes straight to
                // cropping.
                startActivityForResult(intentFromAlbum, IMAGE_REQUEST_CODE);
                break;
            case R.id.person_info_edt_avatar_rl:
                avatarOptionDialog();
                break;
            case R.id.person_info_edt_name_rl:
                Intent nameEdtIntent = new Intent();
                nameEdtIntent.setClass(mContext, NameEditActivity.class);
                startActivity(nameEdtIntent);
                break;
            case R.id.person_info_edt_sig_rl:
                Intent sigEdtIntent = new Intent();
                sigEdtIntent.setClass(mContext, SignatureEditActivity.class);
                // No break here, so this case falls into default, which only breaks; nothing more
                // runs.
                startActivity(sigEdtIntent);
            default:
                break;
        }
    }

    /**
     * 点击头像区域，弹精选项
     */
    private void avatarOptionDialog()
    {

        // A new dialog is built on every tap on the avatar row. setContentView runs after show()
        // so the dialog's own first-show content setup does not replace this layout. The window is
        // then pinned to the bottom at full screen width.
        mOptionAd = new AlertDialog.Builder(this).create();
        mOptionAd.show();
        Window window = mOptionAd.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WannaApp.getInstance().mScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.activity_capture_avatar);
        mCameraBtn = (TextView) window.findViewById(R.id.capture_image_camera_bt);
        mCameraBtn.setOnClickListener(this);
        mAlbumBtn = (TextView) window.findViewById(R.id.capture_image_album_bt);
        mAlbumBtn.setOnClickListener(this);
        mAvatarCancelBtn = (TextView) window.findViewById(R.id.capture_image_cancel_btn);
        mAvatarCancelBtn.setOnClickListener(this);
    }

    /**
     * 判断是否存在sdcard
     *
     * @return
     */
    private boolean hasSdcard()
    {
        // MEDIA_MOUNTED means external storage is present with read and write access.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {// 判断sdcard是否存在
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result except RESULT_CANCELED is handled, not only RESULT_OK; the gallery branch
        // reads data without a null check.
        if (resultCode != RESULT_CANCELED)
        {// 点击了确定
            switch (requestCode)
            {
                case IMAGE_REQUEST_CODE:
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    // Storage is checked again on return because the camera was told to write to
                    // the file read here.
                    if (hasSdcard())
                    {
                        File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                        startPhotoZoom(Uri.fromFile(tempFile));
                    } else
                    {
                        Toast.makeText(this, "未找到存储卡，相机不可用", Toast.LENGTH_LONG).show();
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    // The crop result carries the bitmap in its extras; a null intent is skipped
                    // and the avatar stays unchanged.
                    if (data != null)
                    {
                        getImageToView(data);
                    }
                    break;
            }
        }
        // Runs after the local handling for every request code, including cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 截取图片
     *
     * @param uri 一个图片的URI
     */
    public void startPhotoZoom(Uri uri)
    {
        // Asks for a 1:1 crop scaled to 320×320, so a 4000×3000 photo becomes a square selection
        // output at 320×320. return-data makes the crop activity put the bitmap in the "data"
        // extra that getImageToView reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// outputX outputY 是裁剪图片宽高
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * 获取截取完成的照片，展示并上传
     *
     * @param data
     */
    private void getImageToView(Intent data)
    {
        Bundle extras = data.getExtras();
        if (extras != null)
        {
            // The bitmap is shown before the upload starts. If the upload fails, only a toast
            // appears, and the local image stays until onResume reloads the stored URL.
            Bitmap photo = extras.getParcelable("data");
            LogUtil.d("上传并展示头像图片");
            mAvatarIv.setImageBitmap(photo);

            // The name matches IMAGE_FILE_NAME; the bitmap itself is passed, not the file on
            // storage.
            UserAccountActionsCreator.get().userUpLoadHeadImage("avatar.jpg", photo);
        }
    }

    /**
     * Drives two steps in sequence. Upload success starts the head-URL update, and URL success
     * replaces the local bitmap with the image loaded from the store's new URL. Either failure
     * shows the store's error text, and other events are ignored.
     */
    public void onEvent(UserAccountStore.UserAccountChange action)
    {
        switch (action.getEvent())
        {
            case UserAccountStore.UserAccountChange.USER_UPLOADE_HEAD_IMAGE_SUCCESS://上传头像文件成功
                UserAccountActionsCreator.get().userUpDateHeadUrl();
                break;
            case UserAccountStore.UserAccountChange.USER_UPLOADE_HEAD_IMAGE_FAILED:
                showToast(UserAccountStore.get().getUpLoadHeadImageErrReason());
                break;
            case UserAccountStore.UserAccountChange.USER_UPDATE_HEAD_URL_FAILED:
                showToast(UserAccountStore.get().getUpDateHeadUrlErrReason());
                break;
            case UserAccountStore.UserAccountChange.USER_UPDATE_HEAD_URL_SUCCESS:
                ImageXUtlsLoader.getInstence(mContext).display(mAvatarIv, UserAccountStore.get().getMemberHeadImage(), R.drawable.icon_user_head_default, R.drawable.icon_user_head_default);//头像
                break;
        }
    }


    /**
     * 初始化titleBar
     */
    private void initTitle()
    {
        titleBarWithAnim.setTitle("个人资料编辑");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // RESULT_CANCELED is set before finishing, so a caller expecting a result sees a
                // cancel.
                setResult(RESULT_CANCELED);
                PersonInfoEditActivity.this.finish();
            }
        });
        // Popup entries appear in the order added, with a bottom divider view added between
        // consecutive entries.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                PersonInfoEditActivity.this.finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The chat list opens only for a logged-in member; otherwise the tap does nothing
                // here.
                if (CommonMethodUtils.isLogined(mContext))
                    startChatList();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the same home screen as the first entry, but with ShowDrawerLayout set to
                // true, then closes this screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                PersonInfoEditActivity.this.finish();
            }
        });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int customerService, int messageCount)
    {
        // Only customerService is shown on the chat entry; the base class still receives both
        // counts and decides the return value.
        mTextView.setSessionText(customerService);
        return super.onUnreadChanged(customerService, messageCount);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy; this activity stops receiving onEvent calls from here on.
        Dispatcher.get().unregister(this);
    }
}
