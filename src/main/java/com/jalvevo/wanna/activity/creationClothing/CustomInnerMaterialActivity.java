/*
 * Lets the user pick a lining for a garment and previews the garment with each lining before
 * returning the choice. onCreate asks CustomizationCreator for the default lining. The menu and
 * listeners are built only when the matching CustomizationStore event arrives, which runs initView
 * and then initListener. initView fills a circular menu with round thumbnails of every lining.
 * Each preview is a garment image whose URL joins the surface material's code and the lining's
 * code, with a full or a quarter variant. Confirm and back both push the previewed lining and type
 * to CustomizationCreator and return them in the result intent.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.activity.chat.ChatActivity;
import com.jalvevo.wanna.activity.chat.ChatListActivity;
import com.jalvevo.wanna.activity.chat.DeFriendListActivity;
import com.jalvevo.wanna.activity.chat.RongIMStore;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.creationClothing.InnerMaterialsBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.BigStone;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DensityUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomInnerCircleMenuLayout;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers with Dispatcher and receives store events through the public onEvent overloads.
 */
@Instrumented
public class CustomInnerMaterialActivity extends BaseActivity implements View.OnClickListener {
    /**
     * All selectable linings, taken from CustomizationStore in initView. Menu positions index this
     * list directly, so it must hold at least one item: initView reads element 0 unconditionally.
     */
    private List<InnerMaterialsBean> mInnerMaterials;

    @BindView(R.id.customization_inner_menulayout_confirm_rl)
    RelativeLayout mMenuConfirmRl;
    @BindView(R.id.customization_inner_menulayout_confirm)
    CustomizationCircleImageView mMenuConfirm;
    /**
     * The lining handed back in finishCustomInnerMaterial. mPreviewInnerMaterial is the one
     * currently drawn on the garment; confirm and back copy preview into selected just before
     * finishing.
     */
    private InnerMaterialsBean mSelectedInnerMaterial;
    private boolean mMenuBackInit;
    @BindView(R.id.customization_inner_material_cooperation_iv)
    ImageView mCoordinationIv;
    @BindView(R.id.unread_coorp_num)
    TextView coorpUnread;
    private InnerMaterialsBean mPreviewInnerMaterial;
    @BindView(R.id.customization_inner_menulayout)
    CustomInnerCircleMenuLayout mCircleMenuLayout;
    @BindView(R.id.select_inner_material_loading_progress)
    ProgressBarCircularIndeterminate mLoadingPb;
    @BindView(R.id.customization_inner_material_clothe_iv)
    ImageView mClotheIv;
    MySessionTextView mTitleBarTv;

    private ArrayList<String> mItemTexts = new ArrayList<>();
    /**
     * Starts at -1 so that the first tap on any position, including 0, counts as a change and
     * loads a preview.
     */
    private int mPreviewInnerMaterialIndex = -1;

    /**
     * Type codes as used in onClick: 2 is the full lining and 1 the quarter lining. The preview
     * type is copied here only when a choice is committed.
     */
    private int mInnerMaterialType = 2;
    private int mPreviewInnerMaterialType = 2;
    @BindView(R.id.full_inner_material_btn)
    Button mFullMaterialBtn;
    @BindView(R.id.quarter_inner_material_btn)
    Button mQuarterMaterialBtn;
    /**
     * Both default to true and are overwritten only by intent extras. When either is false, its
     * button is disabled and greyed, and the highlight swapping between the two buttons is
     * skipped.
     */
    private boolean mIsFullInnerMaterialAvailable = true;
    private boolean mIsQuarterInnerMaterialAvailable = true;
    private int mFabricIndex = 0;
    private ArrayList<BigStone> mListBigStone;
    private ArrayList<Bitmap> mItemImgs;
    /**
     * Thumbnail radius in pixels, set in initView to a ninth-odd share of the screen width. For
     * example, a 1080 px wide screen gives 1080 / 11 = 98, so thumbnails are 196 px across.
     */
    private int mCropRadius = 0;
    private DensityUtil mDensity;
    @BindView(R.id.customization_inner_material_titlebar)
    TitleBarWithAnim mTitleBarWithAnim;
    private SurfaceMaterialBean mCurrentMaterialBean;
    private String mClotheFulllUrl = "";
    /**
     * Prefix for every garment preview URL. A system property can replace the built-in default.
     */
    private String mClotheBaseUrl = System.getProperty("wanna.liningImages", "http://img.clothing-studio.example/image/custom/01/m/ll/");

    /**
     * Result codes passed to setResult. Both shown callers of finishCustomInnerMaterial pass the
     * success code.
     */
    public static final int CUSTOM_INNER_MATERIAL_SUCCESS = 0;

    public static final int CUSTOM_INNER_MATERIAL_FAIL = 1;
    public static final int CUSTOM_INNER_MATERIAL_CENCEL = 2;

    /**
     * Cleared in onDestroy so that thumbnail downloads finishing later no longer write into
     * mItemImgs or touch the menu.
     */
    private boolean isAlive = true;

    /**
     * The views are not populated here. That happens when the default-lining query answers with
     * GET_DEFAULT_INNER_MATERIAL_SUCCESS_EVENT, which onEvent handles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customization_inner_material);
        intContent();
        CustomizationCreator.get().queryDefaultInnerMaterial();
        Dispatcher.get().register(this);
    }

    /**
     * Reads the launch extras. Only the surface material has no fallback, yet every preview URL
     * built later reads its manufactory code, so callers must pass currentsurfacematerial.
     */
    private void intContent() {
        Intent intent = getIntent();
        if (intent.hasExtra("currentsurfacematerial")) {
            mCurrentMaterialBean = (SurfaceMaterialBean) intent.getSerializableExtra("currentsurfacematerial");
        }
        if (intent.hasExtra("isfullinnermaterialavilable")) {
            mIsFullInnerMaterialAvailable = intent.getBooleanExtra("isfullinnermaterialavilable", true);
        }

        if (intent.hasExtra("isquarterinnermaterialavilable")) {
            mIsQuarterInnerMaterialAvailable = intent.getBooleanExtra("isquarterinnermaterialavilable", true);
        }
    }

    /**
     * Runs on every default-lining success event. It resets the menu's own position and selection
     * fields and empties the menu first, so a repeated run starts from the same state as the
     * first.
     */
    private void initView() {
        initTitle();
        if (!mIsFullInnerMaterialAvailable) {
            mFullMaterialBtn.setEnabled(false);
            mFullMaterialBtn.setBackgroundColor(getResources().getColor(R.color.dark_gray));
        }
        if (!mIsQuarterInnerMaterialAvailable) {
            mQuarterMaterialBtn.setEnabled(false);
            mQuarterMaterialBtn.setBackgroundColor(getResources().getColor(R.color.dark_gray));
        }
        mItemImgs = new ArrayList<>();
        mCircleMenuLayout.setVisibility(View.INVISIBLE);
        mMenuConfirm.setVisibility(View.INVISIBLE);
        mDensity = new DensityUtil(this);
        mInnerMaterials = CustomizationStore.get().getCustomizationAllResource().getReturnData().getInnerMaterials();
        mCircleMenuLayout.setYDeta(mDensity.dip2px(20));
        mCircleMenuLayout.m_top_in = 0;
        mCircleMenuLayout.m_left_in = -1;
        mCircleMenuLayout.m_cur_selindex = -1;
        mCircleMenuLayout.top_in_end = false;
        mCircleMenuLayout.left_in_end = false;
        mCircleMenuLayout.removeAllViews();
        mCircleMenuLayout.removeAllData();

        // Two rows from here, the placeholder bitmap is decoded once and shared by every slot, so
        // the menu has one icon per lining before any download completes.
        mCropRadius = (int) mDensity.getwidth() / 11;
        mListBigStone = new ArrayList<>();
        Bitmap bitmapSrc = BitmapFactory.decodeResource(getResources(), R.drawable.circle_menu_layout_bg);

        for (int i = 0; i < mInnerMaterials.size(); i++) {
            mItemImgs.add(bitmapSrc);
        }
        // loadMenuImg swaps each placeholder for the downloaded round thumbnail asynchronously.
        // The menu is handed the list right after, so later swaps appear on the next layout pass.
        loadMenuImg();

        mMenuConfirm.setVisibility(View.VISIBLE);
        mCircleMenuLayout.setVisibility(View.VISIBLE);
        mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);

        // The default lining from event GET_DEFAULT_INNER_MATERIAL_SUCCESS_EVENT wins. Otherwise the first lining in the list is
        // previewed.
        if (mPreviewInnerMaterial == null) {
            mPreviewInnerMaterial = mInnerMaterials.get(0);
        }

        String mCurrentInnerMaterialManufactoryCode;
        // Falls back to the first lining's code when the previewed lining has no manufactory code,
        // so the URL never has an empty segment.
        if (CommonMethodUtils.isEmpty(mPreviewInnerMaterial.getManufactoryCode())) {
            mCurrentInnerMaterialManufactoryCode = mInnerMaterials.get(0).getManufactoryCode();
        } else {
            mCurrentInnerMaterialManufactoryCode = mPreviewInnerMaterial.getManufactoryCode();
        }
        // Any type other than 2 gets the quarter variant. For example, surface code A1 with lining
        // B2 gives base + "A1_B2.png" for full and base + "A1_B2_quarter.png" for quarter.
        if (mPreviewInnerMaterialType == 2) {
            mClotheFulllUrl = mClotheBaseUrl + mCurrentMaterialBean.getManufactoryCode() + "_" + mCurrentInnerMaterialManufactoryCode + ".png";
        } else {
            mClotheFulllUrl = mClotheBaseUrl + mCurrentMaterialBean.getManufactoryCode() + "_" + mCurrentInnerMaterialManufactoryCode + "_quarter" + ".png";
        }
        // Every preview URL built in this class ends with this same suffix. onClick compares a
        // newly built URL with mClotheFulllUrl as a string, so the suffixes must stay identical
        // for that check to skip redundant reloads.
        mClotheFulllUrl = mClotheFulllUrl + "?imageMogr2/gravity/Center/crop/1200x1200";
        loadClotheImage(mClotheFulllUrl);
        pictureFadeIn(mCoordinationIv, 1000);
    }

    /**
     * Wires the buttons, the one-time placement of the confirm button and menu taps. It must run
     * after initView because it reads the density helper that initView creates.
     */
    private void initListener() {
        mMenuConfirm.setOnClickListener(this);
        mCoordinationIv.setOnClickListener(this);
        mQuarterMaterialBtn.setOnClickListener(this);
        mFullMaterialBtn.setOnClickListener(this);
        ViewTreeObserver vt1 = mMenuConfirmRl.getViewTreeObserver();
        // Places the confirm button before the first draw, when sizes are known. The flag makes
        // this a one-time move, and returning true lets the draw go ahead.
        vt1.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mMenuBackInit) {
                    // For example, a menu default width of 600 and a button width of 100 give x =
                    // 300 + 50 = 350. With a screen height of 1920 and dip2px(90) giving 270, y =
                    // 960 - 300 - 270 = 390.
                    int x = mCircleMenuLayout.getDefaultWidth() / 2 + (mMenuConfirm.getWidth() / 2);
                    int y = (int) mDensity.getheight() / 2 - mCircleMenuLayout.getDefaultWidth() / 2 - mDensity.dip2px(90);
                    mMenuConfirm.setX(x);
                    mMenuConfirm.setY(y);
                    mMenuBackInit = false;
                }
                return true;
            }
        });
        mMenuBackInit = true;

        mCircleMenuLayout.setOnMenuItemClickListener(
                new CustomInnerCircleMenuLayout.OnMenuItemClickListener() {
                    @Override
                    public void itemClick(View view, int pos) {
                        if (pos >= 0) {
                            // Marks the full button as active: dark grey means selected here, and
                            // black means not selected. This only happens when both variants are
                            // on offer.
                            if (mIsFullInnerMaterialAvailable && mIsQuarterInnerMaterialAvailable) {
                                mFullMaterialBtn.setBackgroundColor(getResources().getColor(R.color.dark_gray));
                                mQuarterMaterialBtn.setBackgroundColor(getResources().getColor(R.color.black));
                            }
                            // Re-tapping the current position does nothing, which avoids a second
                            // download of the same image.
                            if (mPreviewInnerMaterialIndex != pos) {
                                mPreviewInnerMaterialIndex = pos;
                                mPreviewInnerMaterial = mInnerMaterials.get(pos);
                                mClotheFulllUrl = mClotheBaseUrl + mCurrentMaterialBean.getManufactoryCode() + "_" + mPreviewInnerMaterial.getManufactoryCode() + ".png";
                                mClotheFulllUrl = mClotheFulllUrl + "?imageMogr2/gravity/Center/crop/1200x1200";
                                mPreviewInnerMaterialType = 2;
                                loadClotheImage(mClotheFulllUrl);
                                // Records the tap with the position and the lining code for usage
                                // statistics.
                                APPUserActionsCountUtil.get().addAction(view, "里料转轮 " + pos, mPreviewInnerMaterial.getManufactoryCode());
                                mSelectedInnerMaterial = mPreviewInnerMaterial;
                                mInnerMaterialType = mPreviewInnerMaterialType;
                            }
                        }
                    }

                    @Override
                    public void itemCenterClick(View view) {
                    }

                    @Override
                    public void itemDragDone(int pos) {
                    }
                });
    }

    /**
     * Sets the title and back arrow and builds the popup entries for home, chat and drawer
     * navigation. Back goes through onBackPressed, so it also returns the current preview as a
     * success.
     */
    private void initTitle() {
        mTitleBarWithAnim.hideButtomView();
        mTitleBarWithAnim.setTitle("里 料");
        mTitleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
        mTitleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The home and drawer entries both finish this activity without calling
                // finishCustomInnerMaterial, so no result intent is set on those paths.
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        mTitleBarWithAnim.addPopupWindowButtomView();
        mTitleBarTv = new MySessionTextView(this);
        mTitleBarWithAnim.addPopupWindowView(mTitleBarTv, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the chat list only for a logged-in user. If the IM client is not yet
                // created, it first connects with the stored token.
                if (CommonMethodUtils.isLogined(mContext) && RongIM.getInstance() != null) {
                    if (RongIM.getInstance().getRongIMClient() == null) {
                        RongIM.connect(UserAccountStore.get().getIMToken(), null);
                    }
                    RongIM.getInstance().startConversationList(mContext);
                }
            }
        });
        mTitleBarWithAnim.addPopupWindowButtomView();
        mTitleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the home page with a flag asking it to show its navigation drawer.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        mTitleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    /**
     * Starts one download per lining that has a picture URL. A lining with an empty URL, or one
     * whose download fails, keeps the shared placeholder icon.
     */
    private void loadMenuImg() {
        for (int i = 0; i < mInnerMaterials.size(); i++) {
            // A final copy of the loop index, so each callback replaces its own slot even though
            // downloads may finish in any order.
            final int j = i;
            LogUtil.v("The url is " + mInnerMaterials.get(i).getPictureUrl());
            final String urlStr = mInnerMaterials.get(i).getPictureUrl();
            if (!CommonMethodUtils.isEmpty(urlStr)) {
                ImageDownloader.getInstance(mContext).loadImage(urlStr, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Skips the update once onDestroy has run, because the list may already be
                        // cleared.
                        if (mContext != null && isAlive) {
                            // Stores a circular crop at the shared radius. requestLayout asks the
                            // menu to lay out again so that it picks up the new bitmap.
                            mItemImgs.set(j, getCroppedRoundBitmap(loadedImage, mCropRadius));
                            mCircleMenuLayout.requestLayout();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        }
    }

    private void loadMenuImg(String url) {
        mLoadingPb.setVisibility(View.VISIBLE);
        ImageDownloader.getInstance(mContext).loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Bitmap drawable = BitmapFactory.decodeResource(getResources(), R.drawable.icon_design_color_102);
                if (mContext != null) {
                    setMenuImage(drawable);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (mContext != null) {
                    setMenuImage(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    private void setMenuImage(Bitmap item) {
        BigStone stone = new BigStone();
        stone.mName = mInnerMaterials.get(mFabricIndex).getMaterialName();
        stone.mManufactoryCode = mInnerMaterials.get(mFabricIndex).getManufactoryCode();
        mItemImgs.add(getCroppedRoundBitmap(item, mCropRadius));
        stone.index = mListBigStone.size() + 1;
        mListBigStone.add(stone);
        if (mListBigStone.size() >= mInnerMaterials.size()) {
            mLoadingPb.setVisibility(View.GONE);
            mMenuConfirm.setVisibility(View.VISIBLE);
            mCircleMenuLayout.setVisibility(View.VISIBLE);
            mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        } else if (mFabricIndex < mInnerMaterials.size()) {
            mFabricIndex++;
            String url = mInnerMaterials.get(mFabricIndex).getPictureUrl();
            loadMenuImg(url);
        } else {
            mLoadingPb.setVisibility(View.GONE);
            mMenuConfirm.setVisibility(View.VISIBLE);
            mCircleMenuLayout.setVisibility(View.VISIBLE);
            mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        }
    }

    /**
     * Handles confirm, coordination and the two lining-variant buttons. The confirm and variant
     * branches read mCurrentMaterialBean and mPreviewInnerMaterial, which initView sets.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        LogUtil.v(" It is onclicked");
        switch (v.getId()) {
            case R.id.customization_inner_menulayout_confirm:
                if (mPreviewInnerMaterial != null) {
                    mSelectedInnerMaterial = mPreviewInnerMaterial;
                    // When a discussion id has been saved, the current preview URL is posted to
                    // that discussion before finishing.
                    String id = SharedPreferenceUtil.getSharedStringData(this, "discussion_id", null);
                    if (id != null) {
                        String content = mClotheFulllUrl;
                        ChatActivity.sendSynergyWorkMessage(id, content);
                    }
                }
                // The type is copied even when there is no preview lining, so the result always
                // carries the last previewed variant.
                mInnerMaterialType = mPreviewInnerMaterialType;
                finishCustomInnerMaterial(CUSTOM_INNER_MATERIAL_SUCCESS);
                break;
            case R.id.customization_inner_material_cooperation_iv:
                if (CommonMethodUtils.isLogined(mContext)) {
                    // A static helper shared with other screens. No unfinished-work record is
                    // passed from here.
                    onCoordinationClicked(this, null);
                }
                break;
            case R.id.full_inner_material_btn:
                APPUserActionsCountUtil.get().addAction(v, "全里");
                // Mirrors the highlight swap in the menu tap listener: the pressed button turns
                // dark grey, the other black.
                if (mIsFullInnerMaterialAvailable && mIsQuarterInnerMaterialAvailable) {
                    mFullMaterialBtn.setBackgroundColor(getResources().getColor(R.color.dark_gray));
                    mQuarterMaterialBtn.setBackgroundColor(getResources().getColor(R.color.black));
                }
                String url = mClotheBaseUrl + mCurrentMaterialBean.getManufactoryCode() + "_" + mPreviewInnerMaterial.getManufactoryCode() + ".png?imageMogr2/gravity/Center/crop/1200x1200";
                // Reloads only if the variant actually changes. For example, tapping full while
                // A1_B2.png with the crop suffix is already shown does nothing.
                if (!url.equals(mClotheFulllUrl)) {
                    mPreviewInnerMaterialType = 2;
                    mClotheFulllUrl = url;
                    loadClotheImage(mClotheFulllUrl);
                }
                break;
            case R.id.quarter_inner_material_btn:
                APPUserActionsCountUtil.get().addAction(v, "四分之一里");
                if (mIsQuarterInnerMaterialAvailable && mIsFullInnerMaterialAvailable) {
                    mQuarterMaterialBtn.setBackgroundColor(getResources().getColor(R.color.dark_gray));
                    mFullMaterialBtn.setBackgroundColor(getResources().getColor(R.color.black));
                }
                // Built exactly as the full URL but with "_quarter" before the extension, so the
                // string comparison below can tell the two variants apart.
                String quarterInnerMaterialUrl = mClotheBaseUrl + mCurrentMaterialBean.getManufactoryCode() + "_" + mPreviewInnerMaterial.getManufactoryCode() + "_quarter" + ".png?imageMogr2/gravity/Center/crop/1200x1200";
                if (!quarterInnerMaterialUrl.equals(mClotheFulllUrl)) {
                    mPreviewInnerMaterialType = 1;
                    mClotheFulllUrl = quarterInnerMaterialUrl;
                    loadClotheImage(mClotheFulllUrl);
                }
                break;
        }
    }

    /**
     * 获取裁剪后的圆形图片
     *
     * @param radius 半径
     */
    public Bitmap getCroppedRoundBitmap(Bitmap bmp, int radius) {
        Bitmap scaledSrcBmp;
        // The output is a diameter x diameter ARGB bitmap. For example, radius 98 gives 196 x 196.
        int diameter = radius * 2;

        // 为了防止宽高不相等，造成圆形图片变形，因此截取长方形中处于中间位置最大的正方形图片
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int squareWidth = 0, squareHeight = 0;
        int x = 0, y = 0;
        Bitmap squareBitmap;
        // Takes the centred square of a non-square image so the circle is not stretched. For
        // example, 200 x 300 gives a 200 x 200 square starting at y = 50, and 300 x 200 gives one
        // starting at x = 50.
        if (bmpHeight > bmpWidth) {// 高大于宽
            squareWidth = squareHeight = bmpWidth;
            x = 0;
            y = (bmpHeight - bmpWidth) / 2;
            // 截取正方形图片
            squareBitmap = Bitmap.createBitmap(bmp, x, y, squareWidth,
                    squareHeight);
        } else if (bmpHeight < bmpWidth) {// 宽大于高
            squareWidth = squareHeight = bmpHeight;
            x = (bmpWidth - bmpHeight) / 2;
            y = 0;
            squareBitmap = Bitmap.createBitmap(bmp, x, y, squareWidth,
                    squareHeight);
        } else {
            squareBitmap = bmp;
        }

        // Scales only when the square does not already match the diameter.
        if (squareBitmap.getWidth() == diameter && squareBitmap.getHeight() == diameter) {
            scaledSrcBmp = squareBitmap;
        } else {
            scaledSrcBmp = Bitmap.createScaledBitmap(squareBitmap, diameter,
                    diameter, true);

        }
        Bitmap output = Bitmap.createBitmap(scaledSrcBmp.getWidth(),
                scaledSrcBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, scaledSrcBmp.getWidth(),
                scaledSrcBmp.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // Clears the canvas to transparent, then draws an opaque circle. SRC_IN then keeps the
        // bitmap's pixels only where that circle was drawn, leaving the corners transparent.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(scaledSrcBmp.getWidth() / 2.0F, scaledSrcBmp.getHeight()
                / 2.0F, scaledSrcBmp.getWidth() / 2.0F, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledSrcBmp, rect, rect, paint);

        // The source bitmap and the intermediate bitmaps are recycled, so callers must not use the
        // bitmap they passed in after this returns.
        bmp.recycle();
        squareBitmap.recycle();
        scaledSrcBmp.recycle();
        return output;
    }

    /**
     * Shows the spinner and loads the URL straight into the garment view. The spinner is hidden
     * again on completion or failure, and a failure also shows a toast.
     */
    private void loadClotheImage(String url) {
        mLoadingPb.setVisibility(View.VISIBLE);
        LogUtil.d("The clothe url after change innermaterial: " + url);

        ImageDownloader.getInstance(mContext).displayImage(url, mClotheIv, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                showToast("图片下载失败");
                if (mLoadingPb != null) {
                    mLoadingPb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (mLoadingPb != null) {
                    mLoadingPb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Pushes the chosen lining and type to CustomizationCreator and returns the same two values
     * under innermaterial and innermaterialType. The screen then closes with a fade-out
     * transition.
     */
    private void finishCustomInnerMaterial(int resultcode) {
        CustomizationCreator.get().changeInnerMaterial(mInnerMaterialType, mSelectedInnerMaterial);
        Intent intent = new Intent();
        intent.putExtra("innermaterial", mSelectedInnerMaterial);
        intent.putExtra("innermaterialType", mInnerMaterialType);
        setResult(resultcode, intent);
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    private void pictureFadeIn(ImageView imageView, long durartion) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(durartion);
        alphaAnimation.setFillAfter(true);
        imageView.startAnimation(alphaAnimation);
    }

    @Override
    public void onBackPressed() {
        // Back is treated as accepting whatever is previewed, not as cancelling.
        mSelectedInnerMaterial = mPreviewInnerMaterial;
        mInnerMaterialType = mPreviewInnerMaterialType;
        finishCustomInnerMaterial(CUSTOM_INNER_MATERIAL_SUCCESS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Dispatcher.get().register(this);
    }

    @Override
    public void onDestroy() {
        Dispatcher.get().unregister(this);
        isAlive = false;
        super.onDestroy();
        if (mItemImgs != null && mItemImgs.size() > 0) {
            for (int i = 0; i < mItemImgs.size(); i++) {
                if (mItemImgs.get(i) != null) {
                    mItemImgs.get(i).recycle();
                }
            }
            mItemImgs.clear();
        }
        // Detaches the garment bitmap from the view before the activity goes away.
        mClotheIv.setImageBitmap(null);
        Dispatcher.get().unregister(this);
        LogUtil.v(" Customizaiton inner onDestroy is runned");
    }

    @Override
    protected void onResume() {
        // Refreshes the unread coordination badge each time the screen returns to the foreground.
        super.onResume();
        CommonMethodUtils.setUnreadSynergy(mContext, coorpUnread);
    }

    @Override
    protected boolean onUnreadChanged(int unReadTotal, int customService) {
        if (mTitleBarTv != null) {
            mTitleBarTv.setSessionText(unReadTotal);
        }
        return super.onUnreadChanged(unReadTotal, customService);
    }

    /**
     * Only the default-lining event is handled. A stored default lining and a stored type other
     * than -1 replace the initial preview before initView builds the screen.
     */
    public void onEvent(CustomizationStore.CustomizationChangeEvent customizationChangeEvent) {
        switch (customizationChangeEvent.getEvent()) {
            // default inner material query finished
            case CustomizationStore.CustomizationChangeEvent.GET_DEFAULT_INNER_MATERIAL_SUCCESS_EVENT:
                if (CustomizationStore.get().getDefaultInnerMaterialBean() != null) {
                    mSelectedInnerMaterial = CustomizationStore.get().getDefaultInnerMaterialBean();
                    mPreviewInnerMaterial = mSelectedInnerMaterial;
                }
                if (CustomizationStore.get().getDefaultInnerMaterialType() != -1) {
                    mPreviewInnerMaterialType = CustomizationStore.get().getDefaultInnerMaterialType();
                }
                initView();
                initListener();
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 coordination messages refresh the unread badge; other types are ignored.
     */
    public void onEvent(final RongIMStore.SynergyMessage synergyMessage) {
        if (synergyMessage.getType() == 0) {
            CommonMethodUtils.setUnreadSynergy(mContext, coorpUnread);
        }
    }

    /**
     * With a saved discussion id, it opens that discussion's conversation through a view intent to
     * a URI built from the app's process name. Without one, it opens the friend list to start a
     * group and saves the unfinished work in the background.
     */
    public static void onCoordinationClicked(Context context, UnfinishedWorkInfoBean unfinishedBean) {
        String id = SharedPreferenceUtil.getSharedStringData(context, "discussion_id", null);
        if (!TextUtils.isEmpty(id)) {
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                    .appendPath("conversationlist").build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("conversationType", Conversation.ConversationType.DISCUSSION.getName().toLowerCase());
            intent.putExtra("targetId", id);
            intent.putExtra("title", "一起创造群");
            intent.putExtra("FROM", "MAGIC_FACTORY");
            ChatListActivity.distributeIntent(intent, context);
        } else {
            Intent intent = new Intent(context, DeFriendListActivity.class);
            intent.putExtra("TITLE", "一起创造群");
            intent.putExtra("FROM", "MAGIC_FACTORY");
            context.startActivity(intent);
            saveUnfinishedThread(context, unfinishedBean);
        }
    }

    /**
     * Writes the record as JSON on a new thread that nobody waits for, so the write may finish
     * after the caller has moved on. A null record, as passed from this activity, is serialised by
     * Gson as the text null.
     */
    public static void saveUnfinishedThread(final Context context, final UnfinishedWorkInfoBean bean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = new Gson().toJson(bean, UnfinishedWorkInfoBean.class);
                SharedPreferenceUtil.setSharedStringData(context, "UNFINISH", json);
            }
        }).start();
    }
}
