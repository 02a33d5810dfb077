/*
 * Shows the signed-in member's name, signature and avatar, all read from UserAccountStore, and
 * turns taps on its rows into navigation to other screens. initView uses the four @BindView fields
 * directly and looks up the other views itself, so those fields must already be bound when
 * onCreate calls it. onResume then reads the same store values again each time the screen comes
 * back. The logout button opens a confirmation dialog whose positive button clears local login
 * data, leaves any saved chat discussion, logs out of RongIM and closes the screen. onCreate also
 * sets this activity as the default uncaught exception handler.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.DbException;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.chat.fragment.SettingFragment;
import com.jalvevo.wanna.activity.initialize.GenderSelectActivity;
import com.jalvevo.wanna.activity.manageAddress.ManageAddressActivity;
import com.jalvevo.wanna.bean.navigationDrawer.BankCardBean;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.APPDocParser;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import io.rong.imkit.RongIM;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

@Instrumented
public class PersonCenterActivity extends BaseActivity implements View.OnClickListener, Thread.UncaughtExceptionHandler{
    private ImageView mSetupIv;//设置
    @BindView(R.id.select_fabric_titlebar)
    TitleBarWithAnim titleBarWithAnim;//标题栏
    @BindView(R.id.rela_person_name)
    RelativeLayout mPersonNameRl;//姓名布局
    @BindView(R.id.person_center_name_tv)
    TextView mPersonNameTv;//用户姓名
    @BindView(R.id.tv_individual_signature)
    TextView mIndividualSignatureTv; // 个性签名

    private CustomizationCircleImageView mAvatarIv;//头像
    private RelativeLayout mAddressRl;//地址
    private RelativeLayout mPersonMaterialRl;//资料
    private RelativeLayout mQrCodeRl;//二维码
    private RelativeLayout mMeasureDataRl;//测量数据
    private RelativeLayout mAccountSecRl;//账号安全
    private Button mLogoutBtn;//退出登录
    /**
     * The builder is created on the first logout tap and then reused; each tap sets its title,
     * message and both buttons again.
     */
    AlertDialog.Builder mBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        initView();
        // The default handler applies to every thread that has no handler of its own, not only to
        // this screen, and it replaces whatever default was set before.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This repeats the reads done in initView, so changes made to UserAccountStore while
        // another screen was on top appear when the user returns.
        mPersonNameTv.setText(UserAccountStore.get()
                .getMemberName());//显示姓名
        mIndividualSignatureTv.setText(UserAccountStore.get()
                .getMemberSignature());
        ImageXUtlsLoader.getInstence(mContext)
                .display(
                        mAvatarIv,
                        UserAccountStore.get().getMemberHeadImage(),
                        R.drawable.icon_user_head_default,
                        R.drawable.icon_user_head_default);
    }

    private void initView() {
        //标题栏
        titleBarWithAnim.commonTitleBarInit("我", new MySessionTextView(this));
        mPersonNameRl.setOnClickListener(this);
        mPersonNameTv.setText(UserAccountStore.get()
                .getMemberName());//显示姓名
        mIndividualSignatureTv.setText(UserAccountStore.get()
                .getMemberSignature());
        // mAvatarIv stays null until this lookup, so the display call below and the listener must
        // stay after it.
        mAvatarIv = (CustomizationCircleImageView) findViewById(R.id.person_center_avatar_iv);
        LogUtil.d("个人中心头像："+UserAccountStore.get().getMemberHeadImage());
        // Both drawable arguments are the same default head icon, so that icon appears in
        // whichever role the loader gives them, for example when the stored head image is empty.
        ImageXUtlsLoader
                .getInstence(mContext)
                .display(
                        mAvatarIv,
                        UserAccountStore.get().getMemberHeadImage(),
                        R.drawable.icon_user_head_default,
                        R.drawable.icon_user_head_default);
        mAvatarIv.setOnClickListener(this);
        mAddressRl = (RelativeLayout) findViewById(R.id.address_rl);
        mAddressRl.setOnClickListener(this);
        mPersonMaterialRl = (RelativeLayout) findViewById(R.id.person_material_rl);
        mPersonMaterialRl.setOnClickListener(this);
        mQrCodeRl = (RelativeLayout) findViewById(R.id.qr_code_rl);
        mQrCodeRl.setOnClickListener(this);
        mMeasureDataRl = (RelativeLayout) findViewById(R.id.measure_data_rl);
        mMeasureDataRl.setOnClickListener(this);
        mAccountSecRl = (RelativeLayout) findViewById(R.id.account_security_rl);
        mAccountSecRl.setOnClickListener(this);
        mLogoutBtn = (Button) findViewById(R.id.person_center_logout_btn);
        mLogoutBtn.setOnClickListener(this);
        ImageXUtlsLoader
                .getInstence(mContext)
                .display(
                        mAvatarIv,
                        UserAccountStore.get().getMemberHeadImage(),
                        R.drawable.icon_user_head_default,
                        R.drawable.icon_user_head_default);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent.onClick gets every tap before the switch runs, including taps whose id matches
        // no case.
        VdsAgent.onClick(this, view);
        // Each row case starts a new activity and leaves this one in the back stack; only
        // actionbar_layout_left finishes this screen.
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();

                break;
            //修改个人信息页面
            case R.id.rela_person_name:
                /*点击姓名布局，跳转到个人信息编辑页面*/
                Intent intent = new Intent(mContext, PersonInfoEditActivity.class);
                startActivity(intent);
                break;
            case R.id.address_rl:
                Intent addressIntent = new Intent(
                        mContext, ManageAddressActivity.class);
                // The address screen receives its title text under the key "title".
                addressIntent.putExtra(
                        "title", "我的地址");
                startActivity(addressIntent);
                break;
            case R.id.person_material_rl:
                Intent personMaterialIntent = new Intent(mContext, PersonalMaterialActivity.class);
                startActivity(personMaterialIntent);
                break;
            case R.id.qr_code_rl:
                Intent qrCodeIntent = new Intent(mContext, MyQrCodeActivity.class);
                startActivity(qrCodeIntent);
                break;
            case R.id.measure_data_rl:
                // 测量数据
                Intent genderIntent = new Intent(mContext,
                        GenderSelectActivity.class);
                startActivity(genderIntent);
                break;
            case R.id.account_security_rl:
                // 账号安全
                Intent acntSecIntent = new Intent(mContext, AccountSecurityActivity.class);
                startActivity(acntSecIntent);
                break;
            case R.id.person_center_logout_btn:
                // 退出登录
                if (mBuilder == null) {
                    mBuilder = new AlertDialog.Builder(this);
                }
                // This text is the fallback. For example, when getKeyWord() returns null, or its
                // map has no entry keyed by the copywriting_logout_info string, the dialog shows
                // this text. Otherwise it shows that entry's getmCopyContent() plus a newline.
                String logOutMsg = "您确定要退出登录吗？\n";
                if (null != APPDocParser.getInstance(mContext).getKeyWord()) {
                    if (APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_logout_info))) {
                        logOutMsg = (APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_logout_info))).getmCopyContent() + "\n";
                    }
                }
                // The builder setters return the same builder, so builder and mBuilder refer to
                // one object.
                AlertDialog.Builder builder = mBuilder.setTitle("提示").setMessage(logOutMsg)
                        .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // cleanPersonalInfo runs first, so the local login state is
                                // already cleared even if a later step throws.
                                cleanPersonalInfo();
                                // A missing or empty discussion_id value skips the exit call;
                                // TextUtils.isEmpty treats null as empty.
                                String discussionID = SharedPreferenceUtil.getSharedStringData(PersonCenterActivity.this, "discussion_id");
                                if (!TextUtils.isEmpty(discussionID)) {
                                    SettingFragment.exitDiscussion(PersonCenterActivity.this, discussionID);
                                }
                                RongIM temp = RongIM.getInstance();
                                // Any exception from logout is caught and printed, so finish() is
                                // still reached.
                                if (null != temp) {
                                    try {
                                        temp.getRongIMClient().logout();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                PersonCenterActivity.this.finish();
                            }
                        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Cancel only reports the click; tapping an AlertDialog button closes the
                        // dialog without extra code.
                        VdsAgent.onClick(this, dialog, which);
                    }
                });
                VdsAgent.showAlertDialogBuilder(builder);
                break;
            default:
                break;
        }
    }

    /**
     * 清除Sharedpreference登录的缓存以及登录状态
     */
    private void cleanPersonalInfo() {
        // This resets the login flag and the cached measurement data, re-initialises the account
        // store and clears the order's address. It also drops the whole bank-card table, not just
        // its rows.
        SharedPreferenceUtil.setSharedBooleanData(mContext,
                "user_login_status", false);
        SharedPreferenceUtil.setSharedStringData(mContext,
                "figure_measure_data", "");
        UserAccountStore.get().init();
        OrderStore.get().setmAddressInfoBean(null);
        try {
            WannaApp.getInstance().dbUtils.dropTable(BankCardBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a path from the app's files directory plus the stored head image value. If no file
     * exists there, fis stays null and BitmapFactory.decodeStream returns null, so the image view
     * is left unchanged.
     */
    private void readPhotoFromLocal(ImageView imageView) {
        String phoneNo = UserAccountStore.get().getMemberHeadImage();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(this.getFilesDir() + "/" + phoneNo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        if (null != bitmap) {
            Drawable drawable = new BitmapDrawable(bitmap);
            imageView.setImageDrawable(drawable);
        }
    }
    @Override
    protected boolean onUnreadChanged(int count, int CSCount) {
        return super.onUnreadChanged(count, CSCount);
    }

    /**
     * This runs for an uncaught throwable from any thread once onCreate has registered it. It logs
     * the same fixed message whatever the error, and it does not pass the throwable on to any
     * earlier default handler.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.d("PersonCenterActivity --- RemoteException may happened");
        ex.printStackTrace();
        // The toast goes to the UI thread, since the thread that threw may have no looper.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("发生了remote的错误");
            }
        });
        // Thread.stop throws UnsupportedOperationException on Android: the failing thread is
        // interrupted instead, and ends when this handler returns.
        thread.interrupt();
    }
}
