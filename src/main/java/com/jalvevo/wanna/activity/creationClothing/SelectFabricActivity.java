/*
 * Lets the user pick a fabric for a garment being designed and previews it on the garment.
 * Start-up reads cached creation resources, finds the item for the brand and category, and finds
 * the chosen design. It then turns the item's position codes into an image file name. Materials of
 * the current surface style fill a circular menu; picking one loads a preview image, fades it in
 * through a worker thread and a handler, and fetches its price. Once a price is known, the work
 * can be saved to the server or passed on to DepthCustomizationActivity. Most steps share activity
 * fields, so the start-up order in initContent matters.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.google.gson.Gson;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.chat.ChatActivity;
import com.jalvevo.wanna.activity.chat.ChatListActivity;
import com.jalvevo.wanna.activity.chat.DeFriendListActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean.Customization;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean.Goods;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean.InputDetail;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean.Lining;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean.Material;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;
import com.jalvevo.wanna.bean.creationClothing.CreateDesignBean;
import com.jalvevo.wanna.bean.creationClothing.CreateInfo;
import com.jalvevo.wanna.bean.creationClothing.ComponentInfo;
import com.jalvevo.wanna.bean.creationClothing.CreateItems;
import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;
import com.jalvevo.wanna.bean.creationClothing.SurfaceBriefInfoBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.APPDocParser;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.BigStone;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DateTimeUtil;
import com.jalvevo.wanna.utils.DensityUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.AllBalancePayDialog;
import com.jalvevo.wanna.view.CircleImageView;
import com.jalvevo.wanna.view.CreationClothing.CircleMenuLayout;
import com.jalvevo.wanna.view.GLView.AbstractWheel;
import com.jalvevo.wanna.view.GLView.ArrayWheelAdapter;
import com.jalvevo.wanna.view.GLView.OnWheelChangedListener;
import com.jalvevo.wanna.view.GLView.OnWheelClickedListener;
import com.jalvevo.wanna.view.GLView.OnWheelScrollListener;
import com.jalvevo.wanna.view.GLView.WheelHorizontalView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the fabric screen; it handles its own button clicks through onClick. The circle
 * menu, the style wheel, the price callbacks and the fade thread all read and write the same
 * selection fields: mSubmaterials, mCurrentMaterialBean, mPreviewMaterialBean,
 * mCurrentSelectedMaterial and mGetPriceSuccess.
 */
public class SelectFabricActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Holds one entry per menu image that setMenuImage has received, in arrival order. Its size is
     * also the index of the next material whose name is recorded, so entries line up with
     * mSubmaterials only if images arrive in list order.
     */
    private ArrayList<BigStone> mListBigStone = new ArrayList<BigStone>();
    /**
     * Step counter for the centre-image fade. It starts at 16, drops by one on each handler tick
     * in udpatedeta, and goes back to 16 when the fade ends or a new selection starts.
     */
    private int mDeta = 16;
    /**
     * Receives the ticks from the fade thread and runs them on the thread that created the
     * activity.
     */
    private MyHandler mHandler = new MyHandler(SelectFabricActivity.this);
    private SelectFabricActivity mActivity;

    @ViewInject(R.id.select_fabric_top_menu_layout)
    private LinearLayout mLyMenuLayout;       // 顶部面料设计导航
    @ViewInject(R.id.select_fabric_menulayout)
    private CircleMenuLayout mCircleMenuLayout;     // 本页中心转盘
    @ViewInject(R.id.select_fabric_style_radio_group)
    private RadioGroup mRadioGroupStyles;
    @ViewInject(R.id.select_fabric_coordination_iv)
    private ImageView mCoordinationIv;
    @ViewInject(R.id.select_fabric_nextstep_btn)
    private Button mNextStepBtn;
    @ViewInject(R.id.select_fabric_save_btn)
    private Button mSaveBtn;
    @ViewInject(R.id.id_bg_center_image)
    private CircleImageView mIvCenterBg;

    /**
     * Ends the loop in selectOneColor when true. Each new selection clears it again before a new
     * image loads.
     */
    private boolean mstopThread = false;
    /**
     * True while the fade thread is running. The menu handlers ignore any selection made while it
     * is set, so only one fade runs at a time.
     */
    private boolean mStartThread = false;

    private CustomizationAllResource mCustomizationAllResource;
    private CreateInfo mCreateInfoBean;
    private CreateItems mCurrentCreateItems;
    private String mBaseUrl;
    private String mCenterFullImageUrl;
    private SurfaceMaterialBean mCurrentMaterialBean;
    private BroadcastReceiver mReceiver;

    /**
     * Uid of the material to preselect. It comes from saved work or from the "materialId" extra,
     * and it is matched against both the surface styles and mSubmaterials.
     */
    private String mSelectedMaterialId;
    // 里料
    private String mInnerMaterialCode;
    /**
     * Stays -1 unless saved work carries a lining. mInnerMaterialCode is the value checked before
     * the lining is copied into new work or intent extras.
     */
    private int mInnerMaterialType = -1;

    @ViewInject(R.id.id_circle_center_image)
    private CircleImageView mIvCenterImage;
    @ViewInject(R.id.select_fabric_loading_progress)
    private ProgressBarCircularIndeterminate mPicLoading;

    // 当前正在选择的材质的数据类型
    private int mSelectedSurfaceStyledIdx = -1;
    /**
     * Name of the selected surface style. It is sent with the next-step intent and with
     * user-action records.
     */
    private String mSelectedSurfaceStyleName;

    @ViewInject(R.id.custom_made_made_tv_fabric_name)
    private TextView mTvFabricName;
    @ViewInject(R.id.custom_made_tv_suit_detail)
    private TextView mTvFabricDetail;
    @ViewInject(R.id.custom_made_tv_fabric_check_detail)
    private TextView mTvFabricCheckDetail;
    @ViewInject(R.id.custom_made_tv_fabric_price)
    private TextView mTvFabricPrice;
    @ViewInject(R.id.custom_made_tv_discount_price)
    private TextView mFabricDiscoutPrice;
    @ViewInject(R.id.custom_made_fabric_layout)
    private RelativeLayout mLayFabric;

    /**
     * Full material beans for the current surface style, in the order the style lists them. An
     * index here equals the position in the circle menu and the slot in mItemImgs.
     */
    private List<SurfaceMaterialBean> mSubmaterials;
    /**
     * Code segments for the front image. parseCustomization joins them with "_" and adds ".png" to
     * form mCustomUrl; the back-rule builders read them by index.
     */
    private ArrayList<String> mClotheFrontRule = new ArrayList<String>();
    private ArrayList<String> mClotheBackRule = new ArrayList<String>();

    // 用来保存所有按键数据
    private HashMap<String, InputDetail> mCustomPositions = new HashMap<String, InputDetail>();
    /**
     * Holds one code per customization slot. Its length depends on the category and is set in
     * parseCustomization before the rule builders fill it.
     */
    private String[] mCustomizationList;

    // 进行定制化需要用到的数据
    private int mCurrentSelectedMaterial = -1;

    /**
     * Both this and m_menu_size are one 5.5th of the screen width, set in initContent. One is the
     * crop size in the image URL and the other is handed to getCroppedRoundBitmap.
     */
    private int mMenuRadius;
    private int m_menu_size;
    /**
     * Index of the next image in the chained loader used by setMenuImage; it is reset to 0 on each
     * style change.
     */
    private int mFabricSize = 0;
    private CreateDesignBean mSelectedDesign;
    /**
     * Price in text form. It is parsed with new BigDecimal when work is saved, so it must stay a
     * plain number; "9999" is kept until a price request succeeds.
     */
    private String mFabricPrice = "9999";
    private String mShirtKind = "short";
    private String mCustomUrl;
    private String mCategoryId;
    private String mBrandId;
    private String mSelectedDesignCode;
    private String mOpusId;
    private UnfinishedWorkInfoBean mUnfinishedData;
    private ArrayList<String> mItemTexts;
    private ArrayList<Bitmap> mItemImgs = new ArrayList<Bitmap>();
    private boolean mFromSave = false;
    private boolean mFromRecommendation = false;
    private AllBalancePayDialog mAlertDialog;
    /**
     * Cleared in setMaterialDetail on every selection and set only by a successful price response.
     * Saving and the next step check it before they go on.
     */
    private boolean mGetPriceSuccess = false;
    /**
     * Result of start-up. It stays true while the data is fetched in the background, so onCreate
     * does not finish the activity too early.
     */
    private boolean mInitRst;
    @ViewInject(R.id.select_fabric_titlebar)
    private TitleBarWithAnim titleBarWithAnim;
    @ViewInject(R.id.select_fabric_title_wheel_view)
    private WheelHorizontalView mTiltWheelView;
    /**
     * Scrolling flag
     */
    private boolean scrolling;

    @ViewInject(R.id.factory_teaching_layout)
    private ImageView mRlTeaching;


    /**
     * Runs the fade ticks on the main thread. It holds the activity only through a WeakReference,
     * so a pending message does not keep a destroyed activity in memory.
     */
    static class MyHandler extends Handler {
        WeakReference<SelectFabricActivity> mActivity;

        MyHandler(SelectFabricActivity activity) {
            mActivity = new WeakReference<SelectFabricActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            SelectFabricActivity theActivity = mActivity.get();

            // A tick moves the fade on only while the thread has not been told to stop, so a
            // message that was already queued after the stop does nothing.
            if (msg.what == 0 && !theActivity.mstopThread) {
                theActivity.udpatedeta();
            }
            // udpatedeta has brought the counter down to 1: stopping here ends the worker loop and
            // resets the counter for the next selection.
            if (theActivity.getCurDeta() == 1) {
                // 停止线程
                theActivity.mstopThread = true;
                theActivity.mDeta = 16;
            }
        }

    }

    /**
     * Builds the screen. For resumed work, getCreateAllData sets mInitRst; otherwise initContent
     * sets it directly. The receiver is registered before the result is checked, so it is already
     * in place when fetched data arrives. If start-up fails, the activity finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_fabric);
        mActivity = this;

        initTitle();

        if (getIntent().hasExtra("unfinishedData")) {
            mFromSave = true;
            mUnfinishedData = (UnfinishedWorkInfoBean) getIntent()
                    .getSerializableExtra("unfinishedData");
            // The warning dialog exists only when the saved work has charge items. Both menu
            // handlers check the same condition before calling showAlertDialog, so that method
            // never meets a null dialog.
            if (mUnfinishedData.getChargeBeans() != null && mUnfinishedData.getChargeBeans().size() > 0) {
                mAlertDialog = new AllBalancePayDialog(this);
            }
            getCreateAllData();
        } else {
            mInitRst = initContent();
        }
        initReceiver();
        if (!mInitRst) {
            finish();
        }
    }

    private MyBroadcastReciver receiver;

    private void initTitle() {

        titleBarWithAnim.setTitle("选 面 料");

        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets result code 0 before leaving, so a caller started for a result gets the
                // same code from the back button.
                setResult(0);
                finish();
            }
        });

        titleBarWithAnim.hideButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        // 弹窗里上下分割线
        titleBarWithAnim.addPopupWindowButtomView();

        // Kept in a field so that onUnreadChanged can update the unread count shown on this popup
        // entry.
        mSessionTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mSessionTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });


        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    /**
     * Builds the screen at once only when the loaded flag and both cached JSON strings are all
     * present. If any is missing, a fetch starts and MyBroadCastReceiver calls initContent when it
     * receives flag 1.
     */
    private void getCreateAllData() {
        if (SharedPreferenceUtil.getSharedBooleanData(mContext, "is_loaded_create_resourse")
                && !CommonMethodUtils.isEmpty(SharedPreferenceUtil.getSharedStringData(mContext, "create_customization_info"))
                && !CommonMethodUtils.isEmpty(SharedPreferenceUtil.getSharedStringData(mContext, "create_all_resourses"))) {
            mInitRst = initContent();
        } else {
            // The screen is built by MyBroadCastReceiver once the data arrives.
            mInitRst = true;
            CommonMethodUtils.getCreateAllData(mContext, false);
        }
    }

    /**
     * Wires up the buttons and the two circle-menu callbacks. It runs at the end of initContent,
     * after mSubmaterials exists, because the menu callbacks index into it.
     */
    private void initListener() {
        mTvFabricCheckDetail.setOnClickListener(this);
        mNextStepBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mRlTeaching.setOnClickListener(this);
        mCoordinationIv.setOnClickListener(this);
        // 切换布料的监听器
        mCircleMenuLayout
                .setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
                    @Override
                    public boolean itemClick(View view, int pos) {
                        // Work resumed with paid personal options must first pass through the
                        // warning dialog, which clears those options before it applies the new
                        // position.
                        if (mFromSave && mUnfinishedData.getChargeBeans() != null
                                && mUnfinishedData.getChargeBeans().size() > 0) {
                            showAlertDialog(pos);
                        } else {
                            // Returns false, so the selection is not taken, when the same position
                            // is picked again, when the position is negative, or while the
                            // previous fade is still running.
                            if (mCurrentSelectedMaterial == pos || pos < 0
                                    || mStartThread) {
                                return false;
                            }
                            mCurrentSelectedMaterial = pos;
                            // Resets the fade state before setMaterialDetail loads the new image.
                            // The load callback then starts a fresh run of selectOneColor from
                            // step 16.
                            mDeta = 16;
                            mstopThread = false;
                            mCurrentMaterialBean = mSubmaterials.get(pos);

                            // The price callback keeps a result only if its uid matches
                            // mPreviewMaterialBean, so this must be set before setMaterialDetail
                            // sends the request.
                            mPreviewMaterialBean = mCurrentMaterialBean;
                            APPUserActionsCountUtil.get().addAction(view, "选面料转盘" + pos, mCurrentMaterialBean.getManufactoryCode());
                            setMaterialDetail(mCurrentMaterialBean, mIvCenterImage);
                            // 讨论组进行面料切换时，发送图片
                            String discusssion = SharedPreferenceUtil.getSharedStringData(mActivity, "discussion_id", null);
                            if (discusssion != null) {
                                UnfinishedWorkInfoBean bean = saveUnFinishedWorks();
                                saveUnfinishedThread(SelectFabricActivity.this,bean);
                                ChatActivity.sendSynergyWorkMessage(discusssion, mCenterFullImageUrl);
                            }
                        }
                        return true;
                    }

                    @Override
                    public void itemCenterClick(View view) {
                    }

                    // Same steps as itemClick, for a selection made by dragging the wheel to rest
                    // on a position. It returns nothing, so a rejected drag just leaves the
                    // current material as it is.
                    @Override
                    public void itemDragDone(final int pos) {
                        if (mFromSave && mUnfinishedData.getChargeBeans() != null
                                    && mUnfinishedData.getChargeBeans().size() > 0) {
                            showAlertDialog(pos);
                        } else {
                            if (mCurrentSelectedMaterial == pos || pos < 0
                                    || mStartThread) {
                                return;
                            }
                            mCurrentSelectedMaterial = pos;
                            mDeta = 16;
                            mstopThread = false;
                            mCurrentMaterialBean = mSubmaterials.get(pos);
                            mPreviewMaterialBean = mCurrentMaterialBean;
                            APPUserActionsCountUtil.get().addAction(mCircleMenuLayout.getChildAt(pos), "选面料转盘" + pos, mCurrentMaterialBean.getManufactoryCode());
                            setMaterialDetail(mCurrentMaterialBean, mIvCenterImage);
                            // 讨论组进行面料切换时，发送图片
                            final String discusssion = SharedPreferenceUtil.getSharedStringData(mActivity, "discussion_id", null);
                            if (discusssion != null) {
                                // run() is called on the Runnable directly, so the work is
                                // serialized and stored on the calling thread before the message
                                // is sent.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UnfinishedWorkInfoBean bean = saveUnFinishedWorks();
                                        String json = new Gson().toJson(bean, UnfinishedWorkInfoBean.class);
                                        SharedPreferenceUtil.setSharedStringData(SelectFabricActivity.this,"UNFINISH",json);
                                    }
                                }).run();
                                ChatActivity.sendSynergyWorkMessage(discusssion, mCenterFullImageUrl);
                            }
                        }
                    }

                });

    }

    /**
     * Shows the confirm-or-cancel warning for resumed work that has charge items. Confirm clears
     * those items and then applies the position with the same guards as the menu handlers. Cancel
     * moves the menu back to its previous position.
     */
    private void showAlertDialog(final int pos) {
        mAlertDialog.setTitle("替换提醒");
        mAlertDialog.setContent("修改面料会导致已保存的个性化（刺绣、名牌、手工工艺等）取消！");
        mAlertDialog.setConfirmBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the charge items before the guards are checked. Even a confirm that
                // changes nothing empties the list, so later picks skip the dialog.
                mUnfinishedData.getChargeBeans().clear();
                if (mCurrentSelectedMaterial == pos) {

                    mAlertDialog.dismiss();
                    return;
                }
                if (pos < 0 || mStartThread) {
                    mAlertDialog.dismiss();
                    return;
                }

                mCurrentSelectedMaterial = pos;
                mDeta = 16;
                mstopThread = false;
                mCurrentMaterialBean = mSubmaterials.get(pos);
                mPreviewMaterialBean = mCurrentMaterialBean;
                setMaterialDetail(mCurrentMaterialBean, mIvCenterImage);
                // 讨论组进行面料切换时，发送图片
                String discusssion = SharedPreferenceUtil.getSharedStringData(mActivity, "discussion_id", null);
                if (discusssion != null) {
                    UnfinishedWorkInfoBean bean = saveUnFinishedWorks();
                    saveUnfinishedThread(SelectFabricActivity.this, bean);
                    ChatActivity.sendSynergyWorkMessage(discusssion, mCenterFullImageUrl);
                }

                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu has already moved when the dialog opens, so cancelling has to move it
                // back to match mCurrentSelectedMaterial.
                mCircleMenuLayout.revertSelect();
                mAlertDialog.dismiss();

            }
        });
        mAlertDialog.show();
    }

    /**
     * Loads the cached resources and fixes the category, brand, design, kind and image name. It
     * then sets up the style wheel, loads the first materials and attaches the listeners. Each
     * lookup shows a toast and returns false on failure, and the caller then finishes the
     * activity.
     */
    @SuppressWarnings("deprecation")
    private boolean initContent() {

        mIvCenterBg.scaleFadeIn(1);
        mCustomizationAllResource = CommonMethodUtils
                .resolveCreateAllResource(mContext);
        mCreateInfoBean = CommonMethodUtils.resolveCreateInfo(mContext);
        if (mCustomizationAllResource == null || mCreateInfoBean == null) {
            showToast("获取不到数据源，不能继续订制，请检查网络设置");
            return false;
        }
        if (mFromSave) {
            if (mUnfinishedData == null) {
                showToast("无未完成数据，不能继续订制，请检查网络设置");
                return false;
            }
            // Resumed work always reads the first goods entry; its customization supplies
            // category, design, kind, material and optional lining.
            Goods goodsInfo = mUnfinishedData.getOrderInfo().getGoods().get(0);
            mCategoryId = goodsInfo.getCustomization().getCategoryId();
            mSelectedDesignCode = goodsInfo.getCustomization().getDesign();
            mShirtKind = goodsInfo.getCustomization().getKind();
            mSelectedMaterialId = goodsInfo.getCustomization().getMaterial()
                    .getMaterialId();
            mOpusId = mUnfinishedData.getOpusId();
            if (goodsInfo.getCustomization().getLining() != null) {
                mInnerMaterialCode = goodsInfo.getCustomization().getLining()
                        .getCode();
                mInnerMaterialType = goodsInfo.getCustomization().getLining()
                        .getType();
            }

            // Must run before getCreationItem: saved work carries no brand id, and this lookup
            // fills mBrandId from the saved material.
            if (!getSavedMaterialInfo()) {
                return false;
            }

        } else {
            mCustomUrl = getIntent().getStringExtra("custom_url");
            mCategoryId = getIntent().getStringExtra("categoryId");
            mBrandId = getIntent().getStringExtra("brandId");
            mSelectedDesignCode = getIntent().getStringExtra("designCode");
            mShirtKind = getIntent().getStringExtra("shirtKind");
            // The "materialId" extra marks the call as a recommendation. Like resumed work, it
            // then preselects that material and its surface style.
            if (getIntent().hasExtra("materialId")) {
                mFromRecommendation = true;
                mSelectedMaterialId = getIntent().getStringExtra("materialId");
            }
        }
        // Order matters. getCreationItem sets mCurrentCreateItems, getSelectedDesignInfo needs a
        // non-null category, and the rule builders in parseCustomization read mSelectedDesign.
        if (!getCreationItem()) {
            return false;
        }
        if (!getSelectedDesignInfo()) {
            return false;
        }
        // The design's own kind replaces the kind passed in; a design without a kind counts as
        // "short".
        if (CommonMethodUtils.isEmpty(mSelectedDesign.getKind())) {
            mShirtKind = "short";
        } else {
            mShirtKind = mSelectedDesign.getKind();
        }

        // A missing or unknown preselected material ends start-up here, before any style is shown.
        if ((mFromRecommendation || mFromSave) && !getSurfaceStyleIndexWithMaterialId()) {
            return false;
        }


        // Resumed work uses its saved positions. A new design instead builds a map from the item's
        // default component codes, keyed by position id.
        if (mFromSave) {
            if (!parseCustomization(mCategoryId,
                    InputDetail.of(mUnfinishedData.getOrderInfo()
                            .getGoods().get(0).getCustomization().getPositions()))) {
                return false;
            }
        } else {
            HashMap<String, InputDetail> map = new HashMap<String, InputDetail>();
            Set<Map.Entry<String, ComponentInfo>> entrySet = mCurrentCreateItems.getCustomPositions().entrySet();
            Iterator<Map.Entry<String, ComponentInfo>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ComponentInfo> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue().getCode();
                InputDetail inputDetail = new InputDetail();
                inputDetail.setCode(value);
                map.put(key, inputDetail);
            }
            if (!parseCustomization(mCategoryId, map)) {
                return false;
            }
        }

        // Run only after parseCustomization. When there is no preselection, it also picks the
        // default style index that getFabricDetailData loads.
        initTitleWheelView();

        DensityUtil densityUtil = new DensityUtil(this);
        // Example: a screen 1080 pixels wide gives (int)(1080 / 5.5) = 196 for both the menu
        // radius and the crop size.
        mMenuRadius = (int) (densityUtil.getwidth() / 5.5);
        m_menu_size = (int) (densityUtil.getwidth() / 5.5);
        // Only recommendations and resumed work pass true, which makes getFabricDetailData look
        // for mSelectedMaterialId and start on it.
        if (mFromRecommendation || mFromSave) {
            getFabricDetailData(mSelectedSurfaceStyledIdx, true);
        } else {
            getFabricDetailData(mSelectedSurfaceStyledIdx, false);
        }
        initListener();
        // The teaching overlay is shown only when SharedPreferenceUtil reports a first run;
        // tapping it hides it through onClick.
        if (SharedPreferenceUtil.isFirstActive(this)) {
            mRlTeaching.setVisibility(View.VISIBLE);
        } else {
            mRlTeaching.setVisibility(View.GONE);
        }

        return true;

    }

    /**
     * With at most one surface style, shows a fixed label the width of the screen and forces index
     * 0. With more, shows the horizontal wheel built by addRadio. If the styles list is null, the
     * label stays empty and getFabricDetailData later shows its no-data toast.
     */
    private void initTitleWheelView() {
        if (mCurrentCreateItems.getSurfaceStyles() == null
                || mCurrentCreateItems.getSurfaceStyles().size() <= 1) {
            mRadioGroupStyles.setVisibility(View.VISIBLE);
            mTiltWheelView.setVisibility(View.GONE);
            TextView mTvDefault = new TextView(mContext);
            if (mCurrentCreateItems.getSurfaceStyles() != null
                    && !mCurrentCreateItems.getSurfaceStyles().isEmpty()) {
                mTvDefault.setText(mCurrentCreateItems.getSurfaceStyles().get(0).getName());
            }
            mTvDefault.setTextSize(14);
            mTvDefault.setTextColor(getResources().getColor(R.color.black));
            mTvDefault.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp_default = new LinearLayout.LayoutParams
                    (WannaApp.getInstance().mScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            mRadioGroupStyles.addView(mTvDefault, lp_default);
            mSelectedSurfaceStyledIdx = 0;
        } else {
            mRadioGroupStyles.setVisibility(View.GONE);
            mTiltWheelView.setVisibility(View.VISIBLE);
            mTiltWheelView.setTextColor(Color.BLACK);
            int sizeOfTitle = mCurrentCreateItems.getSurfaceStyles().size();
            addRadio(sizeOfTitle);
        }
    }

    /**
     * Finds the surface style whose materials contain mSelectedMaterialId. The break leaves only
     * the inner loop, so if several styles list the id, the last one wins. The -1 check relies on
     * the field still holding its starting value of -1.
     */
    private boolean getSurfaceStyleIndexWithMaterialId() {
        if (mSelectedMaterialId == null) {
            return false;
        }
            int sizeOfTitle = mCurrentCreateItems.getSurfaceStyles().size();
            for (int i = 0; i < sizeOfTitle; i++) {
                int length = mCurrentCreateItems.getSurfaceStyles().get(i).getMaterials().size();
                for (int j = 0; j < length; j++) {
                    if (mSelectedMaterialId.equals(mCurrentCreateItems.getSurfaceStyles().get(i).getMaterials().get(j).getUid())) {
                        mSelectedSurfaceStyledIdx = i;
                        mSelectedSurfaceStyleName = mCurrentCreateItems.getSurfaceStyles().get(i).getName();
                        break;
                    }
                }
            }
            if (mSelectedSurfaceStyledIdx == -1) {
                showToast("面料类型错误，不能继续订制，请检查网络设置");
                return false;
            }


            return true;

    }
    /**
     * Chooses the design whose manufactory code matches mSelectedDesignCode. For category "10" the
     * kind must also equal mShirtKind, so a design listed under both kinds resolves to the one
     * that matches. Calling mCategoryId.equals depends on getCreationItem having already rejected
     * a null category.
     */
    private boolean getSelectedDesignInfo() {
        for (int i = 0; i < mCustomizationAllResource.getReturnData().getDesigns().size(); i++) {
            if (mSelectedDesignCode != null && mSelectedDesignCode.equals(mCustomizationAllResource
                    .getReturnData().getDesigns().get(i).getManufactoryCode())) {
                if (mCategoryId.equals("10")) {
                    if (mShirtKind.equals(mCustomizationAllResource
                            .getReturnData().getDesigns().get(i).getKind())) {
                        mSelectedDesign = mCustomizationAllResource
                                .getReturnData().getDesigns().get(i);
                        break;
                    }
                } else {
                    mSelectedDesign = mCustomizationAllResource
                            .getReturnData().getDesigns().get(i);
                    break;
                }

            }
        }
        if (mSelectedDesign == null) {
            showToast("获取不到设计风格，不能继续订制，请检查网络设置");
            return false;
        }
        return true;
    }

    /**
     * Takes the first creation item whose brand id and category id both match. If either id is
     * null, or nothing matches, it shows a toast and returns false.
     */
    private boolean getCreationItem() {
        if (mBrandId == null || mCategoryId == null) {
            showToast("获取不到数据类型，不能继续订制，请检查网络设置");
            return false;
        }
        for (int i = 0; i < mCreateInfoBean.getReturnData().size(); i++) {
            if (mBrandId.equals(mCreateInfoBean.getReturnData().get(i).getBrandId())
                    && mCategoryId.equals(mCreateInfoBean.getReturnData().get(i).getCategoryId())) {
                mCurrentCreateItems = mCreateInfoBean.getReturnData().get(i);
                break;
            }
        }

        if (mCurrentCreateItems == null) {
            showToast("获取不到数据类型，不能继续订制，请检查网络设置");
            return false;
        }
        return true;
    }


    /**
     * 根据数量生成面料类型标题滚轮
     */
    private void addRadio(int size) {
        if (mSelectedSurfaceStyledIdx < 0) {
            if (size == 3) {
                mSelectedSurfaceStyledIdx = 1;
            } else if (size == 4) {
                mSelectedSurfaceStyledIdx = 2;
            } else {
                mSelectedSurfaceStyledIdx = 0;
            }
        }
        ArrayList<String> mTitleList = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            mTitleList.add(mCurrentCreateItems.getSurfaceStyles().get(i).getName());
        }

        mTiltWheelView.setVisibleItems(size);
        ArrayWheelAdapter mTitleAdapter = new ArrayWheelAdapter<String>(mContext, mTitleList, mSelectedSurfaceStyledIdx);
        mTitleAdapter.setItemResource(R.layout.layout_horizontal_wheel_view);
        mTitleAdapter.setItemTextResource(R.id.layout_horizontal_wheel_text_view);
        mTitleAdapter.setTextColor(Color.BLACK);
        mTiltWheelView.setViewAdapter(mTitleAdapter);
        mTiltWheelView.setDataList(mTitleList);
        mTiltWheelView.setCurrentItem(mSelectedSurfaceStyledIdx);
        mTiltWheelView.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(AbstractWheel wheel) {
                scrolling = true;
            }

            public void onScrollingFinished(AbstractWheel wheel) {
                scrolling = false;
                // A scroll that ends while the loading dialog is showing, or on the same index,
                // changes nothing. Otherwise the centre image, the selection and the loader state
                // are reset before the new style's materials load.
                if (!mLoadingDialog.isShowing() && mSelectedSurfaceStyledIdx != mTiltWheelView.getCurrentItem()) {
                    mSelectedSurfaceStyledIdx = mTiltWheelView.getCurrentItem();
                    mSelectedSurfaceStyleName = mCurrentCreateItems.getSurfaceStyles().get(mSelectedSurfaceStyledIdx).getName();
                    mIvCenterImage.setImageResource(R.drawable.ic_action_nothing);
                    mCurrentSelectedMaterial = -1;
                    mDeta = 16;
                    mstopThread = false;
                    mFabricSize = 0;
                    getFabricDetailData(mSelectedSurfaceStyledIdx, false);
                    APPUserActionsCountUtil.get().addAction(mTiltWheelView, mSelectedSurfaceStyleName);
                }
            }
        });
        mTiltWheelView.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {

                // Reacts only to changes not made by a scroll; scroll-driven changes are handled
                // once in onScrollingFinished.
                if (!scrolling && mSelectedSurfaceStyledIdx != newValue) {
                    mSelectedSurfaceStyledIdx = newValue;
                    mSelectedSurfaceStyleName = mCurrentCreateItems.getSurfaceStyles().get(mSelectedSurfaceStyledIdx).getName();
                    mIvCenterImage.setImageResource(R.drawable.ic_action_nothing);
                    mCurrentSelectedMaterial = -1;
                    mDeta = 16;
                    mstopThread = false;
                    mFabricSize = 0;
                    getFabricDetailData(mSelectedSurfaceStyledIdx, false);
                }
            }
        });
        mTiltWheelView.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(AbstractWheel wheel, int itemIndex) {
                // Moves the wheel to the tapped item first, so the wheel shows it even when the
                // loading dialog blocks the reload.
                mTiltWheelView.setCurrentItem(itemIndex);
                if (!mLoadingDialog.isShowing() && mSelectedSurfaceStyledIdx != itemIndex) {
                    mSelectedSurfaceStyledIdx = itemIndex;
                    mSelectedSurfaceStyleName = mCurrentCreateItems.getSurfaceStyles().get(mSelectedSurfaceStyledIdx).getName();
                    mIvCenterImage.setImageResource(R.drawable.ic_action_nothing);
                    mCurrentSelectedMaterial = -1;
                    mDeta = 16;
                    mstopThread = false;
                    mFabricSize = 0;
                    getFabricDetailData(mSelectedSurfaceStyledIdx, false);
                }
            }
        });
        // Set after any defaulting above, so the name always matches the final index.
        mSelectedSurfaceStyleName=mCurrentCreateItems.getSurfaceStyles().get(mSelectedSurfaceStyledIdx).getName();

    }

    /**
     * Starts a download for every material at once. Each callback writes into its own slot j,
     * which works because getFabricDetailData has already filled mItemImgs with one placeholder
     * per material. Results that arrive after the user has changed style are dropped by the index
     * check.
     */
    private void loadMenuImg(final int selectedSurfaceStyledIdx) {
        for (int i = 0; i < mSubmaterials.size(); i++) {
            final int j = i;
            String urlStr = mSubmaterials.get(i).getPictureDefault();
            // The image URL asks for a square crop of m_menu_size pixels, e.g.
            // "?imageMogr2/crop/196x196" at a width of 1080.
            urlStr += "?imageMogr2/crop/" + m_menu_size + "x" + m_menu_size;
            ImageDownloader.getInstance(mContext).loadImage(urlStr, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    if (mContext != null && selectedSurfaceStyledIdx == mSelectedSurfaceStyledIdx ) {
                        // Replaces the placeholder with a round crop and asks the menu to lay out
                        // again. getCroppedRoundBitmap recycles the downloaded bitmap, so the
                        // loader's copy must not be drawn after this.
                        mItemImgs.set(j, getCroppedRoundBitmap(bitmap, mMenuRadius));
                        mCircleMenuLayout.requestLayout();
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
    }

    /**
     * Loads one menu image and passes it, or a bundled fallback drawable on failure, to
     * setMenuImage. Either way the chain of loads in setMenuImage keeps going.
     */
    private void loadMenuImg(String url, final int selectedSurfaceStyledIdx) {
        ImageDownloader.getInstance(mContext).loadImage(url,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri,
                                                 View view) {
                        // 正在加载
                    }

                    @Override
                    public void onLoadingFailed(String imageUri,
                                                View view,
                                                FailReason failReason) {
                        // 加载发生错误
                        Bitmap bitmap = BitmapFactory.decodeResource(SelectFabricActivity.this.getResources(),
                                R.drawable.icon_design_color_102);
                        setMenuImage(bitmap, selectedSurfaceStyledIdx);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri,
                                                  View view,
                                                  Bitmap loadedBitmap) {
                        // 加载完成
                        setMenuImage(getCroppedRoundBitmap(loadedBitmap, mMenuRadius), selectedSurfaceStyledIdx);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri,
                                                   View view) {
                        // 加载被取消

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_teaching_layout:
                mRlTeaching.setVisibility(View.GONE);
                break;
            case R.id.select_fabric_coordination_iv:
                // DateTimeUtil.isFastClick drops repeated taps so that save, chat and next step
                // each run once per burst of taps.
                if (!DateTimeUtil.isFastClick()) {
                    if (CommonMethodUtils.isLogined(mContext)) {
                        UnfinishedWorkInfoBean bean = saveUnFinishedWorks();
                        SelectFabricActivity.onCoordinationClicked(this,bean);
                    }
                }
                break;
            case R.id.custom_made_tv_fabric_check_detail:// 查看面料图片
                Intent intent = new Intent(mContext, FabricDetailActiity.class);
                // Opens the detail for the material whose price is on screen, which is
                // mPreviewMaterialBean and not the last one selected.
                intent.putExtra("detailurl", mPreviewMaterialBean.getDetailHtmlUrl());
                intent.putExtra("fabric_bean", mPreviewMaterialBean);
                startActivity(intent);
                break;
            case R.id.select_fabric_save_btn:
                if (!DateTimeUtil.isFastClick()) {
                    if (mCurrentMaterialBean != null) {
                        // Saving needs a price first. Without one, this tap only asks for the
                        // price again, and the user taps again once it has arrived.
                        if (!mGetPriceSuccess) {
                            showToast("重新获取面料价格");
                            getClothPriceFromServer(mCurrentMaterialBean.getUid(), 1);
                        } else if (CommonMethodUtils.isLogined(mContext)) {
                            UnfinishedWorkInfoBean json = saveUnFinishedWorks();
                            sendUnfinishedJson(json);
                        }
                    } else {
                        showToast("面料信息错误，请检查网络设置");
                    }
                }

                break;
            case R.id.select_fabric_nextstep_btn:// 进入下一个Activity
                if (!DateTimeUtil.isFastClick()) {
                    // With a price, the tap records the action and opens the deep customization
                    // screen. Without one, it asks for the price again; that request is
                    // asynchronous, so the check right after it sees the flag as it stood before
                    // the reply.
                    if (mGetPriceSuccess) {
                        APPUserActionsCountUtil.get().addAction(v, mSelectedSurfaceStyleName, mCurrentMaterialBean.getUid());
                        startDepthCustomization();
                    } else {
                        if (mCurrentMaterialBean != null) {
                            showToast("重新获取面料价格");
                            getClothPriceFromServer(mCurrentMaterialBean.getUid(), 1);
                            if (mGetPriceSuccess){
                                startDepthCustomization();
                            }else{
                                showToast("获取面料价格失败, 请检查网络设置");
                            }
                        } else {
                            showToast("面料信息错误，请检查网络设置");
                        }
                    }

                }
                break;
            default:
                break;
        }
    }
    public static void onCoordinationClicked(Context context, UnfinishedWorkInfoBean bean) {
        String discussionId = SharedPreferenceUtil.getSharedStringData(context, "discussion_id", null);
        if (!TextUtils.isEmpty(discussionId)) {
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                    .appendPath("conversationlist").build();
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            String conversationType = Conversation.ConversationType.DISCUSSION.getName().toLowerCase();
            intent.putExtra("conversationType", conversationType);
            intent.putExtra("targetId", discussionId);
            intent.putExtra("title", "一起创造群");
            intent.putExtra("FROM", "MAGIC_FACTORY");
            ChatListActivity.distributeIntent(intent, context);
        } else {
            Intent intent = new Intent(context, DeFriendListActivity.class);
            intent.putExtra("TITLE", "一起创造群");
            intent.putExtra("FROM", "MAGIC_FACTORY");
            context.startActivity(intent);
            saveUnfinishedThread(context, bean);
        }
    }

    /**
     * Serializes the work with Gson on a new thread and stores it under "UNFINISH", so the caller
     * does not wait for the write.
     */
    public static void saveUnfinishedThread(final Context context, final UnfinishedWorkInfoBean bean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = new Gson().toJson(bean, UnfinishedWorkInfoBean.class);
                SharedPreferenceUtil.setSharedStringData(context,"UNFINISH",json);
            }
        }).start();
    }

    /**
     * Passes the current step to scaleFadeIn and then counts down. The values passed run from 16
     * to 2, fifteen ticks about 15 ms apart. At 1 the finished image is copied to the background
     * view, so the next fade starts on top of it.
     */
    private void udpatedeta() {// 作用控制中间图片的透明度变化
        mIvCenterImage.scaleFadeIn(mDeta--);
        if (mDeta == 1){
            if (mIvCenterImage.getImageBitmap() != null){
                mIvCenterBg.setImageDrawable(mIvCenterImage.getDrawable());
            }
        }
    }

    public int getCurDeta() {// 作用控制中间图片的透明度变化
        return mDeta;
    }

    /**
     * Starts the worker that sends a what = 0 message every 15 ms until mstopThread is set.
     * mStartThread is true for the whole loop, so the menu handlers reject new picks until it
     * ends.
     */
    private void selectOneColor() {// 作用控制中间图片的透明度变化

        new Thread(new Runnable() {
            @Override
            public void run() {
                mStartThread = true;
                while (!mstopThread) {
                    Message message = new Message();
                    message.what = 0;
                    if (mHandler != null)
                        mHandler.sendMessage(message);
                    try {
                        Thread.sleep(15L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                mStartThread = false;
                LogUtil.e("selectOneColor_Runnable is Stopped");
            }
        }).start();

    }

    /**
     * Appends one image to the menu, naming it after mSubmaterials at the current list size, so
     * images must arrive in list order. Once every material has an image, the menu is published.
     * Otherwise mFabricSize moves on and the next image is requested, which keeps the loads in
     * order. Calls for a style that is no longer selected are ignored.
     */
    private void setMenuImage(Bitmap menuBitmap, final int selectedSurfaceStyledIdx) {
        if (selectedSurfaceStyledIdx == mSelectedSurfaceStyledIdx) {
            // 初始化时候用
            BigStone bigstone = new BigStone();
            bigstone.mName = mSubmaterials.get(mListBigStone.size())
                    .getMaterialName();
            mItemImgs.add(menuBitmap);
            bigstone.index = (mListBigStone.size() + 1);
            mListBigStone.add(bigstone);
            // 如果所有图片都已经加载完毕
            if (mListBigStone.size() >= mSubmaterials.size()) {
                mCircleMenuLayout.setVisibility(View.VISIBLE);
                mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts,
                        mCurrentSelectedMaterial);
                for (int i = 0; i < mListBigStone.size(); i++) {
                    LogUtil.v("List Big Stone: i: " + i + " name:  "
                            + mListBigStone.get(i).mName);
                }

            } else {

                mFabricSize++;
                if (mFabricSize < mSubmaterials.size()) {
                    // 依次进行加载
                    String url = mSubmaterials.get(mFabricSize)
                            .getPictureDefault();
                    // This chained path always crops to 250x250, unlike the screen-based crop size
                    // in the bulk loader.
                    url += "?imageMogr2/crop/250x250";
                    loadMenuImg(url, selectedSurfaceStyledIdx);
                } else {
                    mCircleMenuLayout.setVisibility(View.VISIBLE);
                    mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts,
                            mCurrentSelectedMaterial);
                }

            }
        }


    }

    /**
     * Loads the materials of one surface style into the circle menu, choosing a default, and
     * fetches its price. It stops with a toast when the style list is empty, the index is -1 or no
     * materials resolve. Otherwise it clears the old images, resets the menu, fills in
     * placeholders, starts the downloads and picks the starting material.
     */
    private void getFabricDetailData(int surfaceStyleId, boolean hasDefaultData) {// 获取布料详情的集合
        List<SurfaceBriefInfoBean> materialList = new ArrayList<SurfaceBriefInfoBean>();
        if (mCurrentCreateItems.getSurfaceStyles() == null
                || mCurrentCreateItems.getSurfaceStyles().size() == 0 || surfaceStyleId == -1) {
            showToast("暂无面料信息，敬请期待");
            return;
        }
        materialList = mCurrentCreateItems.getSurfaceStyles().get(surfaceStyleId).getMaterials();
        // 用id查询对应的面料列表
        mSubmaterials = fetchMaterialBean(materialList);
        if (mSubmaterials == null || mSubmaterials.size() == 0) {
            showToast("无面料信息");
            return;
        }

        mListBigStone.clear();
            // Recycles every old menu bitmap before clearing the list, since the round crops made
            // by getCroppedRoundBitmap are owned only by this list.
            if (mItemImgs.size() > 0 || !mItemImgs.isEmpty()) {
                for (int i = 0; i < mItemImgs.size(); i++) {
                    mItemImgs.get(i).recycle();
                }
            }
        mItemImgs.clear();
        LogUtil.v("The size if: " + mItemImgs.size());
        mCircleMenuLayout.setVisibility(View.INVISIBLE);
        
        // 重置旋转动画，防止线程未停止
        mCircleMenuLayout.m_top_in = 0;
        mCircleMenuLayout.m_left_in = -1;

        mCircleMenuLayout.mCur = -1;

        mCircleMenuLayout.top_in_end = false;
        mCircleMenuLayout.left_in_end = false;

        mCircleMenuLayout.m_key_rotation_left = 0;
        mCircleMenuLayout.m_key_rotation_top = 0;

        mCircleMenuLayout.removeAllViews();
        mCircleMenuLayout.removeAllData();

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.circle_menu_layout_bg);

        // Every slot gets the same placeholder bitmap. loadMenuImg then replaces slots one by one
        // with set(j), so the list has the right size from the start.
        for (int i = 0; i < mSubmaterials.size(); i++) {
            mItemImgs.add(bitmap);

        }
        loadMenuImg(mSelectedSurfaceStyledIdx);

        // Position 0 is the default. Only with default data allowed is the preselected uid
        // searched for; if it is missing, a "no longer available" toast appears and position 0
        // stays.
        mCurrentMaterialBean = mSubmaterials.get(0);
        mCurrentSelectedMaterial = 0;
        if ((mFromRecommendation || mFromSave) && mSelectedMaterialId != null && hasDefaultData) {
            boolean rst = false;
            for (int i = 0; i < mSubmaterials.size(); i++) {
                if (mSelectedMaterialId.equals(mSubmaterials.get(i).getUid())) {
                    mCurrentMaterialBean = mSubmaterials.get(i);
                    mCurrentSelectedMaterial = i;
                    LogUtil.v("default material index is : " + i + " size is: " + mSubmaterials.size());
                    rst = true;
                    break;
                }
            }
            if (!rst) {
                showToast("该面料已下架，请重新选择面料");
            }
        }
        mCircleMenuLayout.setVisibility(View.VISIBLE);
        mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts, mCurrentSelectedMaterial);
        mPreviewMaterialBean = mCurrentMaterialBean;
        LogUtil.v("default material is : " + mCurrentMaterialBean.getMaterialName());
        // The first material of a style loads into the background view. Later picks from the menu
        // load into the centre view instead, on top of the background.
        setMaterialDetail(mCurrentMaterialBean, mIvCenterBg);

    }

    /**
     * Finds the saved material among all surface materials and takes its brand id from it, because
     * resumed work does not store a brand. A blank id or no match shows the "no longer available"
     * toast and stops start-up.
     */
    private boolean getSavedMaterialInfo() {
        if (!CommonMethodUtils.isEmpty(mSelectedMaterialId)) {
            List<SurfaceMaterialBean> materialList = mCustomizationAllResource
                    .getReturnData().getSurfaceMaterials();
            int len = materialList.size();
            for (int i = 0; i < len; i++) {
                if (mSelectedMaterialId.equals(materialList.get(i).getUid())) {
                    mBrandId = materialList.get(i).getBrandId();
                    mCurrentMaterialBean = materialList.get(i);
                    break;
                }
            }
            if (mCurrentMaterialBean == null) {

                showToast("该面料已下架!");
                return false;
            }
        } else {
            showToast("该面料已下架!");
            return false;
        }
        return true;
    }

    /**
     * Clears the price flag and hides the name and detail texts. With a target view, it also
     * rebuilds and loads the preview, and asks for the price with selected = 1. Without a view it
     * asks with selected = 0, which for VIP users shows the prices but keeps mGetPriceSuccess
     * false.
     */
    private void setMaterialDetail(SurfaceMaterialBean submaterial, CircleImageView mCircleImageView) {
        mGetPriceSuccess = false;
        mTvFabricName.setVisibility(View.GONE);
        // 组装面料模糊缩略图的url
        String create_image =
                submaterial.getPictureDefault()
                        + "?imageMogr2/thumbnail/!75p/blur/3x5";
        LogUtil.d("create_iamge = " + create_image);
        String url = submaterial.getManufactoryCode();
        LogUtil.d("create_iamge = " + url);


        mTvFabricDetail.setVisibility(View.GONE);
        if (mCircleImageView != null) {
            displayClothe(mCircleImageView);
            getClothPriceFromServer(submaterial.getUid(), 1);
        } else {
            getClothPriceFromServer(submaterial.getUid(), 0);
        }

    }

    private SurfaceMaterialBean mPreviewMaterialBean;
    private MySessionTextView mSessionTextView;

    /**
     * Resumed work has its material, preview, price and name changed in place. New work gets a
     * whole new bean with category, design, material, kind, optional lining and position codes,
     * and any known opus id. Stage 1 is set in both cases and the bean is returned.
     */
    private UnfinishedWorkInfoBean saveUnFinishedWorks() {

        if (mFromSave) {
            Material materialHolder = new Material();
            materialHolder.setMaterialName(mCurrentMaterialBean.getMaterialName());
            materialHolder.setMaterialId(mCurrentMaterialBean.getUid());
            mUnfinishedData.getOrderInfo().getGoods().get(0).getCustomization().setMaterial(materialHolder);
            mUnfinishedData.setPicUrl1(mCenterFullImageUrl);
            List<String> picUrls = new ArrayList<String>();
            picUrls.add(mCenterFullImageUrl);
            mUnfinishedData.getOrderInfo().getGoods().get(0).setPreview(picUrls);
            mUnfinishedData.setOpusPrice(mFabricPrice);
            // mFabricPrice must be a plain number, such as "1200" or a discount string from
            // CommonMethodUtils, for this BigDecimal to parse.
            mUnfinishedData.getOrderInfo().getGoods().get(0).setPrice(new BigDecimal(mFabricPrice));
            // The work is named by joining the design name and the category name with no
            // separator.
            mUnfinishedData.setOpusName(mSelectedDesign.getDesignName()+ mCurrentCreateItems.getCategoryName());
        } else {
            mUnfinishedData = new UnfinishedWorkInfoBean();
            mUnfinishedData.setOpusName(mSelectedDesign.getDesignName()+ mCurrentCreateItems.getCategoryName());
            mUnfinishedData.setOpusPrice(mFabricPrice);
            mUnfinishedData.setOpusType("2");
            mUnfinishedData.setPicUrl1(mCenterFullImageUrl);
            OrderInfoBean orderInfoBean = new OrderInfoBean();
            List<Goods> goodsList = new ArrayList<Goods>();
            orderInfoBean.setGoods(goodsList);
            Goods goodsInfo = new Goods();
            goodsInfo.setPrice(new BigDecimal(mFabricPrice));
            goodsInfo.setGoodsName(mSelectedDesign.getDesignName() + mCurrentCreateItems.getCategoryName());
            goodsInfo.setGoodsType(2);
            List<String> previewPicUrls = new ArrayList<String>();
            previewPicUrls.add(mCenterFullImageUrl);
            goodsInfo.setPreview(previewPicUrls);
            Customization customizationInfo = new Customization();
            customizationInfo.setCategoryId(mCategoryId);
            customizationInfo.setDesign(mSelectedDesign.getManufactoryCode());
            Material material = new Material();
            material.setMaterialId(mCurrentMaterialBean.getUid());
            material.setMaterialName(mCurrentMaterialBean.getMaterialName());
            customizationInfo.setMaterial(material);
            // Only a design of kind "long" is saved as long; any other kind, including none, is
            // saved as "short".
            if ("long".equals(mSelectedDesign.getKind())) {
                customizationInfo.setKind("long");
            } else {
                customizationInfo.setKind("short");
            }
            if (mInnerMaterialCode != null) {
                Lining lining = new Lining();
                lining.setCode(mInnerMaterialCode);
                lining.setType(mInnerMaterialType);
                customizationInfo.setLining(lining);
            }
            customizationInfo.setPositions(mCustomPositions);
            goodsInfo.setCustomization(customizationInfo);
            goodsList.add(goodsInfo);
            orderInfoBean.setGoods(goodsList);
            mUnfinishedData.setOrderInfo(orderInfoBean);
            if (mOpusId != null) {
                mUnfinishedData.setOpusId(mOpusId);
            }
        }
        mUnfinishedData.setStage(1);
        return mUnfinishedData;
    }

    /**
     * Posts the work as JSON. The URL has no id for the first save and adds mOpusId for later
     * saves. When the first save returns code 200, the id in "returnData" is kept, so later saves
     * from this screen update the same work.
     */
    private void sendUnfinishedJson(UnfinishedWorkInfoBean json) {
        String url;
        if (mOpusId == null) {
            url = InterfaceConstants.SAVE_UN_FINISHED_WORKS + LoginInfo.getInstance(mContext).getMemberId() + "/unfinishedOpus";
        } else {
            url = InterfaceConstants.SAVE_UN_FINISHED_WORKS + LoginInfo.getInstance(mContext).getMemberId() + "/unfinishedOpus/" + mOpusId;
        }
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, new Gson().toJson(json).toString(),
                new HttpRequestCallBack<Object>(mContext,mLoadingDialog) {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        RequestBaseBean resultBean = new Gson().fromJson(responseInfo.result.toString(), RequestBaseBean.class);
                        if ("200".equals(resultBean.getReturnCode())) {
                            showToast("保存成功!");

                            if( mOpusId == null) {
                                try {
                                    JSONObject object = new JSONObject(responseInfo.result.toString());
                                    mOpusId = object.getString("returnData");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e, String s) {
                            // A failure text such as "msg:name taken" is split on ':' and the
                            // second part is shown, giving "name taken".
                            if (s.contains("msg")) {
                                String[] strs = s.split(":");
                                showToast(strs[1]);
                            } else {
                                showToast("保存失败，请重试");
                            }
                    }
                },0);


    }

    /**
     * 下载图片数据
     *
     */
    private void displayClothe(CircleImageView mCircleImageView) {
        // The preview path is built from a folder code for the category (fetchClotheStyle) and the
        // material's manufactory code, then mCustomUrl is added. The host is fixed, and any '+' in
        // the result becomes '_'.
        mBaseUrl = "http://image-cdn.example/image/custom/01/m/" + fetchClotheStyle(mCurrentCreateItems.getCategoryId())
                + "/" + mCurrentMaterialBean.getManufactoryCode() + "/";
        mCenterFullImageUrl = mBaseUrl + mCustomUrl;

        mPicLoading.setVisibility(View.VISIBLE);
                LogUtil.d("image_url = " + mCenterFullImageUrl);
        if (mCenterFullImageUrl.contains("+")) {
            mCenterFullImageUrl = mCenterFullImageUrl.replace("+", "_");
        }
        ImageXUtlsLoader.getInstence(mContext).display(mCircleImageView,
                mCenterFullImageUrl, R.drawable.ic_action_nothing, R.drawable.ic_action_nothing, new BitmapLoadCallBack<CircleImageView>() {
                    @Override
                    public void onLoadCompleted(CircleImageView circleImageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                        // A loaded preview goes into the centre view and starts a new fade. The
                        // background view already holds the previous image, so the new fabric
                        // seems to appear on top of the old one.
                        if (mIvCenterImage != null) {
                            mIvCenterImage.setImageBitmap(bitmap);
                            mstopThread = false;
                            selectOneColor();
                            if (mPicLoading != null) {
                                mPicLoading.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(CircleImageView circleImageView, String s, Drawable drawable) {
                        if (mPicLoading != null) {
                            mPicLoading.setVisibility(View.GONE);
                            showToast("图片加载失败");

                        }
                    }
                });
    }

    /**
     * Maps category ids 6, 9, 7, 8 and 10 to their image folder codes. Any other id falls back to
     * "xf", the same folder as "6".
     */
    private String fetchClotheStyle(String categoryId) {
        String style = "xf";
        switch (categoryId) {
            case "6":
                style = "xf";
                break;
            case "9":
                style = "dy";
                break;
            case "7":
                style = "mj";
                break;
            case "8":
                style = "xk";
                break;
            case "10":
                style = "cy";
                break;
            default:
                break;

        }
        return style;
    }

    /**
     * Sends a GET for the category and material uid. A reply is used only when returnCode is "200"
     * and the uid still matches mPreviewMaterialBean, so a late reply for a fabric already left
     * behind is dropped. Example: price 1200 for a non-VIP user shows "¥1200" and stores "1200".
     */
    private void getClothPriceFromServer(final String uid, final int selected) {
        String url = InterfaceConstants.GET_MAGIC_FACTORY_PRICE + mCurrentCreateItems.getCategoryId() + "/" + uid;
        LogUtil.v("price url:  " + url);
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    if ("200".equals(object.getString("returnCode"))) {
                int price = object.getJSONObject("returnData").getInt("price");
                if (mPreviewMaterialBean != null && uid.equals(mPreviewMaterialBean.getUid())) {
                    if (mPreviewMaterialBean.isEntrance()) {
                    }

                    if (mTvFabricPrice != null) {
                        mTvFabricPrice.setText("¥" + price);
                        // VIP users see the list price struck through in gray, with the discount
                        // price beside it. Only a request sent with selected == 1 stores the
                        // discount and marks the price as known.
                        if (CommonMethodUtils.isVip()) {
                            mTvFabricPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            mTvFabricPrice.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                            String discountPrice = CommonMethodUtils.calculateDiscountPrice(mActivity, price + "");
                            mFabricDiscoutPrice.setVisibility(View.VISIBLE);
                            mFabricDiscoutPrice.setText("¥" + discountPrice);
                            if (selected == 1) {
                                mFabricPrice = discountPrice;
                                mGetPriceSuccess = true;
                            }
                        } else {
                            mFabricPrice = price + "";
                            mGetPriceSuccess = true;
                        }

                    }

                }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException e, String s) {
                // A failure text starting with "msg:" is shown with that prefix removed. Otherwise
                // copy from APPDocParser is shown if present, or a fixed retry message. In every
                // failure case the price is marked as not known.
                if (s.contains("msg:")) {
                    String trueString = s.replace("msg:", "");
                    showToast(trueString);
                } else {
                    if (APPDocParser.getInstance(mContext).getKeyWord() != null
                            && APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_create_get_price))) {
                        showToast(APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_create_get_price)).getmCopyContent());
                    } else {
                        showToast("价格获取失败，请稍后重试！ ");
                    }
                }

                mGetPriceSuccess = false;
            }
        },0);

    }

    /**
     * 进行深入定制
     *
     */
    private void startDepthCustomization() {

        Intent intent = new Intent(mContext, DepthCustomizationActivity.class);
        intent.putExtra("modeTypeId", "2");
        intent.putExtra("materialUid", mCurrentMaterialBean.getUid());
        intent.putExtra("surface_styleIdx", mSelectedSurfaceStyledIdx);
        intent.putExtra("surface_styleName", mSelectedSurfaceStyleName);
        intent.putExtra("customization_list_str", mCurrentCreateItems.getCustomPosition());
        intent.putExtra("customPositions", mCustomPositions);
        intent.putExtra("categoryId", mCategoryId);
        intent.putExtra("brandId", mBrandId);
        intent.putExtra("shirtkind", mShirtKind);
        intent.putExtra("price", mFabricPrice);
        if (mFromSave) {
            intent.putExtra("unfinishwork", mUnfinishedData);
        }
        if ( !CommonMethodUtils.isEmpty(mOpusId)) {
            intent.putExtra("opusId", mOpusId);
        }
        if (mInnerMaterialCode != null) {
            intent.putExtra("innercode", mInnerMaterialCode);
            intent.putExtra("innerMaterialType", mInnerMaterialType);
        }
        intent.putExtra("designId", mSelectedDesign.getDesignId());
        startActivity(intent);

    }

    /**
     * Blurs a bitmap with the RenderScript intrinsic blur and returns a new ARGB_8888 bitmap of
     * the same size. The radius must be in the range that ScriptIntrinsicBlur accepts, above 0 and
     * at most 25.
     */
    @TargetApi(17)
    private Bitmap blur(Bitmap bkg, float radius) {
        Bitmap overlay = Bitmap.createBitmap(bkg.getWidth(), bkg.getHeight(),
                Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(this);

        Allocation allIn = Allocation.createFromBitmap(rs, bkg);

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));
        blur.setInput(allIn);

        blur.setRadius(radius);
        blur.forEach(overlayAlloc);

        overlayAlloc.copyTo(overlay);

        rs.destroy();
        return overlay;

    }

    /**
     * 获取裁剪后的圆形图片
     *
     * @param radius 半径
     */
    private Bitmap getCroppedRoundBitmap(Bitmap bmp, int radius) {
        Bitmap scaledSrcBmp;
        int diameter = radius * 2;
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int squareWidth = 0, squareHeight = 0;
        int x = 0, y = 0;
        Bitmap squareBitmap;
        if (bmpHeight > bmpWidth) {// 高大于宽
            squareWidth = squareHeight = bmpWidth;
            x = 0;
            y = (bmpHeight - bmpWidth) / 2;
            squareBitmap = Bitmap.createBitmap(bmp, x, y, squareWidth, squareHeight);
        } else if (bmpHeight < bmpWidth) {// 宽大于高
            squareWidth = squareHeight = bmpHeight;
            x = (bmpWidth - bmpHeight) / 2;
            y = 0;
            squareBitmap = Bitmap.createBitmap(bmp, x, y, squareWidth, squareHeight);
        } else {
            squareBitmap = bmp;
        }

        scaledSrcBmp = squareBitmap;
        Bitmap output = Bitmap.createBitmap(scaledSrcBmp.getWidth(),
                scaledSrcBmp.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, scaledSrcBmp.getWidth(),
                scaledSrcBmp.getHeight());

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(scaledSrcBmp.getWidth() / 2,
                scaledSrcBmp.getHeight() / 2, scaledSrcBmp.getWidth() / 2,
                paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledSrcBmp, rect, rect, paint);
        bmp.recycle();
        squareBitmap.recycle();
        scaledSrcBmp.recycle();
        return output;
    }

    /**
     * @param materialList 材质id列表
     *                     ：通过材质列表与服务器返回数据进行匹配，
     */
    private List<SurfaceMaterialBean> fetchMaterialBean(List<SurfaceBriefInfoBean> materialList) {
        List<SurfaceMaterialBean> materialBeans = new ArrayList<SurfaceMaterialBean>();
        List<SurfaceMaterialBean> allMaterialBeans = CommonMethodUtils.resolveCreateAllResource(this).getReturnData()
                .getSurfaceMaterials();
        for (int i = 0; i < materialList.size(); i++) {
            for (int j = 0; j < allMaterialBeans.size(); j++) {
                if (materialList.get(i).getUid().equals(allMaterialBeans.get(j).getUid())) {
                    materialBeans.add(allMaterialBeans.get(j));
                }
            }
        }
        return materialBeans;
    }


    /**
     * @param categoryId 设计风格的categoryId
     * @return 根据设计风格类型和返回的customization数组，进行本地的匹配
     */
    @SuppressWarnings("unchecked")
    private boolean parseCustomization(String categoryId,
                                       HashMap<String, InputDetail> map) {
        if (map.isEmpty()) {
            showToast("定制信息获取不到，请检查网络");
            return false;
        }
        switch (categoryId) {
            case "6"://西服

                mCustomizationList = new String[7];
                fetchSuitFrontRule(map);
                fetchSuitBackRule(map);
                break;
            case "9"://大衣


                mCustomizationList = new String[7];
                fetchOvercoatFrontRule(map);
                fetchOvercoatBackRule(map);
                break;
            case "7":///马甲

                mCustomizationList = new String[4];
                fetchVestFrontRule(map);
                fetchVestBackRule(map);
                break;
            case "8"://裤子

                mCustomizationList = new String[3];
                fetchPantsFrontRule(map);
                fetchPantsBackRule(map);
                break;
            case "10"://衬衫

                mCustomizationList = new String[6];
                fetchShirtFrontRule(map);
                fetchShirtBackRule(map);
                break;
            default:
                break;
        }

        mCustomPositions = (HashMap<String, InputDetail>) map.clone();
        // Example: a front rule of [F, D1, C1, C2] becomes "F_D1_C1_C2.png".
        if (mCustomUrl == null) {
            // 如果没有url才进行
            StringBuilder url = new StringBuilder(mClotheFrontRule.get(0));
            int len = mClotheFrontRule.size();
            for (int i = 1; i < len; i++) {
                url = url.append("_").append(mClotheFrontRule.get(i));
            }
            url.append(".png");
            mCustomUrl = url.toString().trim();
        }


        return true;

    }

    /**
     * 西装正面图片url配置
     *
     * @param customPositions
     */
    private void fetchSuitFrontRule(HashMap<String, InputDetail> customPositions) {
        // Builds [F, design, pos15, pos17, pos18, pos20, pos19]. A missing position is written
        // into the map with its default, so saved work carries it. Position 15 defaults to "090M"
        // and is also forced to "090M" for designs "0023" and "0027"; the others default to
        // "0000".
        mClotheFrontRule = new ArrayList<String>();
        mClotheFrontRule.add("F");
        mClotheFrontRule.add(mSelectedDesign.getManufactoryCode());
        // 胸口标志
        if (customPositions.get("15") == null) {
            mCustomizationList[0] = "090M";
            mClotheFrontRule.add("090M");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("090M");
            customPositions.put("15", inputDetail);
        } else {
            mCustomizationList[0] = customPositions.get("15").getCode();
            if (mSelectedDesign.getManufactoryCode().equals("0023")
                    || mSelectedDesign.getManufactoryCode().equals("0027")) {
                mClotheFrontRule.add("090M");
                mCustomizationList[0] = "090M";
                InputDetail inputDetail = new InputDetail();
                inputDetail.setCode("090M");
                customPositions.put("15", inputDetail);
            } else {
                mClotheFrontRule.add(customPositions.get("15").getCode());
                mCustomizationList[0] = customPositions.get("15").getCode();

            }

        }
        // 驳头扣眼
        if (customPositions.get("17") == null) {
            mCustomizationList[2] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("17", inputDetail);
        } else {
            mCustomizationList[2] = customPositions.get("17").getCode();
            mClotheFrontRule.add(customPositions.get("17").getCode());
        }
        // 口袋
        if (customPositions.get("18") == null) {
            mCustomizationList[3] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("18", inputDetail);
        } else {
            mCustomizationList[3] = customPositions.get("18").getCode();
            mClotheFrontRule.add(customPositions.get("18").getCode());
        }
        // 袖扣扣眼数
        if (customPositions.get("20") == null) {
            mCustomizationList[5] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("20", inputDetail);
        } else {
            mCustomizationList[5] = customPositions.get("20").getCode();
            mClotheFrontRule.add(customPositions.get("20").getCode());
        }
        // 纽扣
        if (customPositions.get("19") == null) {
            mCustomizationList[4] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("19", inputDetail);
        } else {
            mCustomizationList[4] = customPositions.get("19").getCode();
            mClotheFrontRule.add(customPositions.get("19").getCode());
        }
    }

    /**
     * 西装背面图片url配置
     *
     * @param customPositions
     */
    private void fetchSuitBackRule(HashMap<String, InputDetail> customPositions) {
        mClotheBackRule = new ArrayList<String>();
        mClotheBackRule.add("B");
        // 后中开叉
        if (customPositions.get("16") == null) {// 后中开叉为空
            mCustomizationList[1] = "0000";
            mClotheBackRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("16", inputDetail);
        } else {
            mCustomizationList[1] = customPositions.get("16").getCode();
            mClotheBackRule.add(customPositions.get("16").getCode());
        }
        // Back rule is [B, pos16, 090M or 0000, pos20, pos21, pos19]. Indices 2, 5 and 6 read the
        // front rule from fetchSuitFrontRule, which must run first.
        if ("090M".equals(mClotheFrontRule.get(2))) {
            mClotheBackRule.add(mClotheFrontRule.get(2));
        } else {
            mClotheBackRule.add("0000");
        }
        mClotheBackRule.add(mClotheFrontRule.get(5));
        // 后背口袋
        if (customPositions.get("21") == null) {
            mCustomizationList[6] = "0000";
            mClotheBackRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("21", inputDetail);
        } else {
            mCustomizationList[6] = customPositions.get("21").getCode();
            mClotheBackRule.add(customPositions.get("21").getCode());
        }
        mClotheBackRule.add(mClotheFrontRule.get(6));
    }

    /**
     * 大衣正面图片url配置
     *
     * @param customPositions
     */
    private void fetchOvercoatFrontRule(
            HashMap<String, InputDetail> customPositions) {
        // Builds [F, design, pos22, pos24, pos25, pos27, pos26]. When pos22 is "6009" or "6607",
        // "0000" takes the design's place in the second segment. Missing positions default to
        // "0000" in the list, in the slot array and in the map.
        mClotheFrontRule = new ArrayList<String>();
        mClotheFrontRule.add("F");
        if (customPositions.get("22") != null
                && ("6009".equals(customPositions.get("22").getCode()) || "6607".equals(customPositions.get("22").getCode()))) {// 有前系扣眼时，设计风格用0000
            mClotheFrontRule.add("0000");
        } else {
            mClotheFrontRule.add(mSelectedDesign.getManufactoryCode());
        }
        // 前系扣眼
        if (customPositions.get("22") == null) {
            mCustomizationList[0] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("22", inputDetail);
        } else {
            mCustomizationList[0] = customPositions.get("22").getCode();
            mClotheFrontRule.add(customPositions.get("22").getCode());
        }
        // 前系扣眼数
        if (customPositions.get("24") == null) {
            mCustomizationList[2] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("24", inputDetail);
        } else {
            mCustomizationList[2] = customPositions.get("24").getCode();
            mClotheFrontRule.add(customPositions.get("24").getCode());
        }
        // 纽扣
        if (customPositions.get("25") == null) {
            mCustomizationList[3] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("25", inputDetail);
        } else {
            mCustomizationList[3] = customPositions.get("25").getCode();
            mClotheFrontRule.add(customPositions.get("25").getCode());
        }
        // 拉链
        if (customPositions.get("27") == null) {
            mCustomizationList[5] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("27", inputDetail);
        } else {
            mCustomizationList[5] = customPositions.get("27").getCode();
            mClotheFrontRule.add(customPositions.get("27").getCode());
        }
        // 口袋
        if (customPositions.get("26") == null) {
            mCustomizationList[4] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("26", inputDetail);
        } else {
            mCustomizationList[4] = customPositions.get("26").getCode();
            mClotheFrontRule.add(customPositions.get("26").getCode());
        }
    }

    /**
     * 大衣背面图片url配置
     *
     * @param customPositions
     */
    private void fetchOvercoatBackRule(
            HashMap<String, InputDetail> customPositions) {
        mClotheBackRule = new ArrayList<String>();
        mClotheBackRule.add("B");
        // 后中开叉
        if (customPositions.get("23") == null) {// 后中开叉为空
            mCustomizationList[1] = "0000";
            mClotheBackRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("23", inputDetail);
        } else {
            mCustomizationList[1] = customPositions.get("23").getCode();
            mClotheBackRule.add(customPositions.get("23").getCode());
        }
        // Back rule is [B, pos23, 6009 or 0000, pos27, pos28, pos26]. The third entry is "6009"
        // only when the front pos22 entry is exactly that code.
        if (!"6009".equals(mClotheFrontRule.get(2))) {
            mClotheBackRule.add("0000");
        } else {
            mClotheBackRule.add("6009");
        }
        mClotheBackRule.add(mClotheFrontRule.get(5));
        // 腰带
        if (customPositions.get("28") == null) {
            mCustomizationList[6] = "0000";
            mClotheBackRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("28", inputDetail);
        } else {
            mCustomizationList[6] = customPositions.get("28").getCode();
            mClotheBackRule.add(customPositions.get("28").getCode());
        }
        mClotheBackRule.add(mClotheFrontRule.get(6));

    }

    /**
     * 衬衫正面图片url配置
     *
     * @param customPositions
     */
    private void fetchShirtFrontRule(HashMap<String, InputDetail> customPositions) {
        // Builds [F, pos11, sleeve, pos10, design, pos9, pos12]. The sleeve is pos13 for "short"
        // designs and pos14 for "long" ones, and the key of the other sleeve is removed from the
        // map. A design of any other kind has no sleeve segment, which moves every later entry
        // down by one.
        mClotheFrontRule = new ArrayList<String>();
        mClotheFrontRule.add("F");
        // 袖扣
        if (customPositions.get("11") == null) {
            mCustomizationList[3] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("11", inputDetail);
        } else {
            mCustomizationList[3] = customPositions.get("11").getCode();
            mClotheFrontRule.add(customPositions.get("11").getCode());
        }
        //是否为长袖短袖
        if ("short".equals(mSelectedDesign.getKind())) {
            // 短袖
            if (customPositions.get("13") == null) {
                mCustomizationList[5] = "0000";
                mClotheFrontRule.add("0000");
                InputDetail inputDetail = new InputDetail();
                inputDetail.setCode("0000");
                customPositions.put("13", inputDetail);
            } else {
                mCustomizationList[5] = customPositions.get("13").getCode();
                mClotheFrontRule.add(customPositions.get("13").getCode());
            }
            mShirtKind = "short";
            if (customPositions.containsKey("14")) {
                customPositions.remove("14");
            }
        } else if ("long".equals(mSelectedDesign.getKind())) {

            // 长袖
            if (customPositions.get("14") == null) {
                mCustomizationList[5] = "0000";
                mClotheFrontRule.add("0000");
                InputDetail inputDetail = new InputDetail();
                inputDetail.setCode("0000");
                customPositions.put("14", inputDetail);
            } else {
                mCustomizationList[5] = customPositions.get("14").getCode();
                mClotheFrontRule.add(customPositions.get("14").getCode());
            }
            mShirtKind = "long";
            if (customPositions.containsKey("13")) {
                customPositions.remove("13");
            }
        }

        // 笔帽
        if (customPositions.get("10") == null) {
            mCustomizationList[2] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("10", inputDetail);
        } else {
            mCustomizationList[2] = customPositions.get("10").getCode();
            mClotheFrontRule.add(customPositions.get("10").getCode());
        }
        mClotheFrontRule.add(mSelectedDesign.getManufactoryCode());
        // 胸口袋
        if (customPositions.get("9") == null) {
            mCustomizationList[1] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("9", inputDetail);
        } else {
            mCustomizationList[1] = customPositions.get("9").getCode();
            mClotheFrontRule.add(customPositions.get("9").getCode());
        }
        // 纽扣
        if (customPositions.get("12") == null) {
            mCustomizationList[4] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("12", inputDetail);
        } else {
            mCustomizationList[4] = customPositions.get("12").getCode();
            mClotheFrontRule.add(customPositions.get("12").getCode());
        }
    }

    /**
     * 衬衫背后图片url配置
     *
     * @param customPositions
     */
    private void fetchShirtBackRule(HashMap<String, InputDetail> customPositions) {
        mClotheBackRule = new ArrayList<String>();
        mClotheBackRule.add("B");
        // Back rule is [B, pos11, pos8, sleeve, pos9], read from front indices 1, 2 and 5. So it
        // follows the front order only when the sleeve segment is present.
        mClotheBackRule.add(mClotheFrontRule.get(1));
        if (customPositions.get("8") == null) {
            mCustomizationList[0] = "0000";
            mClotheBackRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("8", inputDetail);
        } else {
            mCustomizationList[0] = customPositions.get("8").getCode();
            mClotheBackRule.add(customPositions.get("8").getCode());
        }
        mClotheBackRule.add(mClotheFrontRule.get(2));
        mClotheBackRule.add(mClotheFrontRule.get(5));
    }

    /**
     * 马甲正面图片url配置
     *
     * @param customPositions
     */
    private void fetchVestFrontRule(HashMap<String, InputDetail> customPositions) {
        // Builds [F, design, pos2, pos1, pos3, pos4]. The four slot codes fill the array of length
        // 4 made for category "7".
        mClotheFrontRule = new ArrayList<String>();
        mClotheFrontRule.add("F");
        mClotheFrontRule.add(mSelectedDesign.getManufactoryCode());
        // 前系扣眼
        if (customPositions.get("2") == null) {
            mCustomizationList[1] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("2", inputDetail);
        } else {
            mCustomizationList[1] = customPositions.get("2").getCode();
            mClotheFrontRule.add(customPositions.get("2").getCode());
        }

        if (customPositions.get("1") == null) {
            mCustomizationList[0] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("1", inputDetail);
        } else {
            mCustomizationList[0] = customPositions.get("1").getCode();
            mClotheFrontRule.add(customPositions.get("1").getCode());
        }
        // 前系扣眼数
        if (customPositions.get("3") == null) {
            mCustomizationList[2] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("3", inputDetail);
        } else {
            mCustomizationList[2] = customPositions.get("3").getCode();
            mClotheFrontRule.add(customPositions.get("3").getCode());
        }
        // 纽扣
        if (customPositions.get("4") == null) {
            mCustomizationList[3] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("4", inputDetail);
        } else {
            mCustomizationList[3] = customPositions.get("4").getCode();
            mClotheFrontRule.add(customPositions.get("4").getCode());
        }

    }

    /**
     * 马甲背面图片url配置
     *
     * @param customPositions
     */
    private void fetchVestBackRule(HashMap<String, InputDetail> customPositions) {
        mClotheBackRule = new ArrayList<String>();
        mClotheBackRule.add("B");
        // 后背
        if ("4000".equals(mClotheFrontRule.get(3)) || "4001".equals(mClotheFrontRule.get(3))) {
            mClotheBackRule.add("0000");
        } else {
            mClotheBackRule.add("4002");
        }
    }

    /**
     * 裤子正面图片url配置
     *
     * @param customPositions
     */
    private void fetchPantsFrontRule(HashMap<String, InputDetail> customPositions) {
        // Builds [F, design, pos7, pos6], defaulting each missing position to "0000".
        mClotheFrontRule = new ArrayList<String>();
        mClotheFrontRule.add("F");
        mClotheFrontRule.add(mSelectedDesign.getManufactoryCode());
        if (customPositions.get("7") == null) {
            mCustomizationList[2] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("7", inputDetail);
        } else {
            mCustomizationList[2] = customPositions.get("7").getCode();
            mClotheFrontRule.add(customPositions.get("7").getCode());
        }

        if (customPositions.get("6") == null) {
            mCustomizationList[1] = "0000";
            mClotheFrontRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("6", inputDetail);
        } else {
            mCustomizationList[1] = customPositions.get("6").getCode();
            mClotheFrontRule.add(customPositions.get("6").getCode());
        }

    }

    /**
     * 裤子背面图片url配置
     *
     * @param customPositions
     */
    private void fetchPantsBackRule(HashMap<String, InputDetail> customPositions) {
        mClotheBackRule = new ArrayList<String>();
        mClotheBackRule.add("B");
        // Back rule is [B, pos7, pos5, pos6], taking pos7 and pos6 from the front rule.
        mClotheBackRule.add(mClotheFrontRule.get(2));
        if (customPositions.get("5") == null) {
            mCustomizationList[0] = "0000";
            mClotheBackRule.add("0000");
            InputDetail inputDetail = new InputDetail();
            inputDetail.setCode("0000");
            customPositions.put("5", inputDetail);
        } else {
            mCustomizationList[0] = customPositions.get("5").getCode();
            mClotheBackRule.add(customPositions.get("5").getCode());
        }
        mClotheBackRule.add(mClotheFrontRule.get(3));


    }

    /**
     * Listens for the creation-data result and for changes to the shared work. onDestroy
     * unregisters the same receiver through mReceiver.
     */
    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.ACTION_GETTED_CREATE_DATA);
        intentFilter.addAction("action_synergy_work_uri");
        mReceiver = new MyBroadCastReceiver();
        registerReceiver(mReceiver, intentFilter);


    }

    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes the unread badge for the shared discussion; this does not depend on the
            // "flag" extra handled below.
            if (intent.getAction().equals("action_synergy_work_uri")){
                setUnreadSynergy(context,coorpUnread);
            }
            if (intent.hasExtra("flag")) {
                // Flag 1 means the cached data is ready, so the screen is built. Flag 2 starts the
                // fetch again. Flag 3 shows a dialog that cannot be dismissed by an outside touch,
                // and its button leaves the screen.
                switch (intent.getIntExtra("flag", 0)) {
                    case 1:
                        mInitRst = initContent();
                        break;
                    case 2:
                        CommonMethodUtils.getCreateAllData(mContext, false);
                        break;
                    case 3:
                        Dialog dialog = new AlertDialog.Builder(mContext).setTitle("提示")
                                .setMessage("数据获取失败！")
                                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        onBackPressed();
                                    }
                                })
                                .create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Its only effect is to refresh the unread badge when a shared-work broadcast arrives.
     */
    private class MyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_synergy_work_uri")) {
                setUnreadSynergy(context, coorpUnread);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and clears both image views and the cached beans, so late
        // callbacks find no data left over from this screen.
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        mIvCenterBg.setImageBitmap(null);
        mIvCenterImage.setImageBitmap(null);
        mCreateInfoBean = null;
        mCurrentCreateItems = null;
        mCurrentMaterialBean = null;
        mCustomizationAllResource = null;
        mPreviewMaterialBean = null;


    }
    @Override
    protected boolean onUnreadChanged(int coorpUnread, int serviceUnread) {
        // The session entry in the popup shows the sum of both unread counts; the base class still
        // gets its own call afterwards.
        int unreadTotal = coorpUnread + serviceUnread;
        mSessionTextView.setSessionText(unreadTotal);
        return super.onUnreadChanged(coorpUnread, serviceUnread);
    }

    /**
     * Reads the unread count stored under the discussion id itself. A count of 0 or less hides the
     * badge and leaves its text empty. Counts of 1 to 98 are shown as they are, and 99 or more
     * shows "99". With no discussion the badge is hidden.
     */
    public static void setUnreadSynergy(Context context, TextView coorpUnread) {
        String discussionId = SharedPreferenceUtil.getSharedStringData(context, "discussion_id", null);
        if (!TextUtils.isEmpty(discussionId)) {
            int count = SharedPreferenceUtil.getSharedIntData(context, discussionId, 0);
            if (count <= 0) {
                count = 0;
                coorpUnread.setVisibility(View.GONE);
            } else if (count > 0 && count < 99) {
                coorpUnread.setVisibility(View.VISIBLE);
            } else if (count >= 99) {
                count = 99;
                coorpUnread.setVisibility(View.VISIBLE);
            }
            coorpUnread.setText(count == 0 ? "" : "" + count);
        } else {
            coorpUnread.setVisibility(View.GONE);
        }
    }
    @ViewInject(R.id.unread_coorp_num)
    private TextView coorpUnread;

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every return to the screen, since the count may change while
        // another screen is in front.
        setUnreadSynergy(mContext,coorpUnread);
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {

        // Only logs the content of each received message.
        LogUtil.d("Receive message " + event.getMessage().getContent().toString());
    }

}
