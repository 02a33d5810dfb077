/*
 * Runs the base-style step of garment customization. It reads category, brand, price, type,
 * promotion and material filters from the launching intent, asks the store for the item list,
 * fills a horizontal category wheel, then downloads the preview images one at a time and hands
 * them as textures to the surface view. Store results arrive in onEvent, which routes them to
 * wheel setup, picture loading, material selection or an error exit. The surface view reports init
 * and selection through MyHandler, which shows the design name, description and an "n /total"
 * counter. Bitmaps are recycled in onStop and requested again in onStart.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.umeng.analytics.MobclickAgent;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.creationClothing.CreateDesignBean;
import com.jalvevo.wanna.bean.creationClothing.CreateItems;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.CreateBrandDialog;
import com.jalvevo.wanna.view.GLView.AbstractWheel;
import com.jalvevo.wanna.view.GLView.ArrayWheelAdapter;
import com.jalvevo.wanna.view.GLView.MySurfaceView;
import com.jalvevo.wanna.view.GLView.OnWheelChangedListener;
import com.jalvevo.wanna.view.GLView.OnWheelClickedListener;
import com.jalvevo.wanna.view.GLView.OnWheelScrollListener;
import com.jalvevo.wanna.view.GLView.WheelHorizontalView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.WannaImageView;

import io.rong.imkit.RongIM;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FactoryActivity extends BaseActivity implements View.OnClickListener {

    public static String TYPE_NORMAL = "1";
    public static String TYPE_ACTIVITY = "2";
    @BindView(R.id.factory_titlebar)
    TitleBarWithAnim mTitleBarWithAnim;
    @BindView(R.id.magic_surface_view_bg)
    View mBackgroudView;
    @BindView(R.id.style_tv)
    TextView mStyleTv;
    @BindView(R.id.style_introduction_tv)
    TextView mStyleIntroTv;
    @BindView(R.id.magic_title_wheel_view)
    WheelHorizontalView mTiltWheelView;
    @BindView(R.id.factory_table_layout)
    LinearLayout mWheelViewLl;
    @BindView(R.id.magic_surface_view)
    MySurfaceView mSurfaceView;
    @BindView(R.id.factory_dialog_loading_progress)
    ProgressBarCircularIndeterminate mLoadProgressBar;
    @BindView(R.id.factory_step_views_tv)
    TextView mTvDesignCount;
    @BindView(R.id.factory_teaching_img)
    ImageView mTeachingImg;
    @BindView(R.id.customization_bottom_assistant_rl)
    RelativeLayout mAssistantRl;
    @BindView(R.id.customization_bottom_save_bt)
    Button mSaveBt;
    @BindView(R.id.customization_bottom_next_step_bt)
    Button mNextStepBt;
    private MySessionTextView mTitleBarTv;
    /**
     * Each inner list is one URL group, and group i becomes bitmap i in loadImages, so the bitmap
     * list is built in the same order.
     */
    private ArrayList<ArrayList<String>> mImgUrlData = new ArrayList<>();
    private ArrayList<CreateDesignBean> mSelectedDesigns = new ArrayList<>();
    private CreateDesignBean mSelectedDesign;
    /**
     * Textures for the surface view. releasePic and onDestroy recycle them, so they must be loaded
     * again before the view is shown.
     */
    private ArrayList<Bitmap> mListBitmaps = new ArrayList<>();
    private String mDefaultMaterialId, mDefaultMaterialCode;
    /**
     * True between scroll start and scroll finish on the wheel. While it is true, change events
     * are ignored and only the final position loads images.
     */
    private boolean scrolling;
    /**
     * Index of the selected wheel category. It is -1 only until initWheelView picks one.
     * loadImages receives this value and compares it with the wheel's current item to drop results
     * for a category that is no longer shown.
     */
    private int mLastTitlePosition = -1;
    private String mCategoryId = "", mBrandId, mSalesPromotionId, mPriceRange, mType;
    private List<CreateItems> mCreateItems = new ArrayList<>();
    private CreateItems mCurrentCreateItems;
    /**
     * Set by the show_brand_image extra and cleared when the brand dialog is dismissed, so later
     * product-URL events after that do not show the dialog again.
     */
    private boolean isNeedShowBrandImage = false;
    private boolean mFromRecommendation = false;//传入了默认素材时为 true
    /**
     * Message codes for MyHandler: HIDE_PROGRESS follows surface view init, and REFREASH_DATA
     * carries the selected design index in arg1.
     */
    private static final int HIDE_PROGRESS = 205;
    private static final int REFREASH_DATA = 206;
    /**
     * Created with the activity, so it runs messages on that thread, and surface view callbacks
     * posted through it update views there.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * While true, onStart skips initPics, because the item-list request already reaches initPics
     * through updateView. It is true on creation and set again for each new intent.
     */
    private boolean mViewFirstIn = true;
    /**
     * Incremented each time a load chain starts; callbacks from an older chain are dropped.
     */
    private int mLoadSerial = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory);
        // The store is registered before initContent issues its request, so the dispatched actions
        // reach it.
        Dispatcher.get().register(CustomizationStore.get());
        // Must run before initListener and initContent, which use the bound view fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        initListener();
        initContent(intent);
        initTitle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initNewContent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity is registered for store events only between onStart and onStop.
        Dispatcher.get().register(this);
        if (mViewFirstIn) {
            mViewFirstIn = false;
        } else {
            // Any later start follows an onStop that recycled the bitmaps, so the picture URLs are
            // requested again.
            initPics();
        }
    }

    private void initPics() {
        // Answered by GET_CUSTOMIZATION_PIC_URL_SUCCESS or GET_CUSTOMIZATION_PIC_URL_NG. Until
        // then the spinner shows, the surface view and counter are hidden, and the old style text
        // is cleared.
        CustomizationCreator.get().queryCustomizationPics();
        mLoadProgressBar.setVisibility(View.VISIBLE);
        mSurfaceView.setVisibility(View.INVISIBLE);
        mTvDesignCount.setVisibility(View.INVISIBLE);
        mStyleTv.setText("");
        mStyleIntroTv.setText("");
    }


    @Override
    protected void onStop() {
        super.onStop();
        Dispatcher.get().unregister(this);
        mViewFirstIn = false;
        // Bitmaps are freed while the screen is not visible, and onStart reloads them.
        releasePic();
    }

    private void releasePic() {
        for (int i = 0; i < mListBitmaps.size(); i++) {
            // recycle frees the pixel memory. The list is cleared afterwards, so no recycled
            // bitmap can be handed to the surface view again.
            mListBitmaps.get(i).recycle();
        }
        mListBitmaps.clear();
    }

    private void initTitle() {
        mTitleBarWithAnim.setTitle("选 基 础 样 式");
        mTitleBarWithAnim.setTitleTextColor(Color.WHITE);
        mTitleBarWithAnim.hideButtomView();
        mTitleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTitleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen and closes this one.
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        mTitleBarWithAnim.addPopupWindowButtomView();
        mTitleBarTv = new MySessionTextView(this);
        mTitleBarWithAnim.addPopupWindowView(mTitleBarTv, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat needs a logged-in user; otherwise the click ends here.
                if (!CommonMethodUtils.isLogined(mContext)) {
                    return;
                }
                if (RongIM.getInstance() != null) {

                    // If no client exists yet, it connects first with the stored IM token, then
                    // opens the conversation list.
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
            public void onClick(View v) {
                // Opens the home screen with an extra asking it to show its drawer, then closes
                // this screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout",true));
                finish();
            }
        });
        mTitleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon,20);
        mTitleBarWithAnim.setLeftImageResource(R.drawable.left_arraw_selector_white);
    }

    private void initListener() {
        mNextStepBt.setOnClickListener(this);
        mStyleTv.setText("");
        mStyleIntroTv.setText("");
        mTeachingImg.setOnClickListener(this);
        mAssistantRl.setOnClickListener(this);
    }

    /**
     * Used when a new intent reaches the existing activity. When the intent has no materialCode,
     * it clears the default material and the recommendation flag, so values from an earlier launch
     * do not carry over. Setting mViewFirstIn makes the next onStart skip initPics, because this
     * request leads there through updateView.
     */
    private void initNewContent(Intent intent) {
        mSaveBt.setVisibility(View.GONE);
        mViewFirstIn = true;
        if (intent.hasExtra("show_brand_image")) {
            isNeedShowBrandImage = true;
        }
        mCategoryId = intent.getStringExtra("categoryId");
        mBrandId = intent.getStringExtra("brandId");
        mPriceRange = intent.getStringExtra("priceRange");
        mType = intent.getStringExtra("type");
        mSalesPromotionId = intent.getStringExtra("salesPromotionId");
        if (intent.hasExtra("materialCode")) {
            mDefaultMaterialCode = intent.getStringExtra("materialCode");
            mDefaultMaterialId = intent.getStringExtra("materialId");
            mFromRecommendation = true;
        } else {
            mDefaultMaterialCode = null;
            mDefaultMaterialId = null;
            mFromRecommendation = false;
        }
        CustomizationCreator.get().getCreateItemList(mCategoryId, mPriceRange, mType, mSalesPromotionId);

    }

    /**
     * Reads the filters from the intent and requests the item list; the result comes back as store
     * event GET_CUSTOMIZATION_SUCCESS_EVENT or GET_CUSTOMIZATION_INFO_SUCCESS_EVENT.
     */
    private void initContent(Intent intent) {
        mSaveBt.setVisibility(View.GONE);
        if (intent.hasExtra("show_brand_image")) {
            isNeedShowBrandImage = true;
        }
        mCategoryId = intent.getStringExtra("categoryId");
        mBrandId = intent.getStringExtra("brandId");
        mPriceRange = intent.getStringExtra("priceRange");
        mType = intent.getStringExtra("type");
        mSalesPromotionId = intent.getStringExtra("salesPromotionId");
        if (intent.hasExtra("materialCode")) {
            mDefaultMaterialCode = intent.getStringExtra("materialCode");
            mDefaultMaterialId = intent.getStringExtra("materialId");
            mFromRecommendation = true;
        }
        CustomizationCreator.get().getCreateItemList(mCategoryId, mPriceRange, mType, mSalesPromotionId);
        // The teaching overlay shows only while the app-wide isAppOutFactory flag is set; tapping
        // the overlay clears the flag in onClick.
        if (WannaApp.getInstance().isAppOutFactory) {
            mTeachingImg.setVisibility(View.VISIBLE);
        } else {
            mTeachingImg.setVisibility(View.GONE);
        }
        // Records an analytics event once each time the screen is created.
        MobclickAgent.onEvent(mContext,"MakeProduct");
    }

    /**
     * Handles store events. Both list-success events end in updateView, but the info event first
     * checks that all resources are present; if not, it asks for a download and waits for a later
     * event. Every failure event closes the screen through errData.
     */
    public void onEvent(CustomizationStore.CustomizationChangeEvent event) {
        switch (event.getEvent()) {
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_SUCCESS_EVENT:
                updateView();
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_INFO_SUCCESS_EVENT:
                if (null != CustomizationStore.get().getCustomizationAllResource()) {
                    updateView();
                } else {
                    CustomizationCreator.get().downLoadCustomizationAllResource();
                }
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_FAIL_EVENT:
                errData();
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_INFO_FAIL_EVENT:
                errData();
                break;
            case CustomizationStore.CustomizationChangeEvent.SAVE_DESIGN_RELATED_INFO_SUCCESS_EVENT:
                gotoSelectMaterial();
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_PRODUCT_URL_EVENT:
                updateUIView();
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_PIC_URL_SUCCESS:
                // New picture URLs replace the current data. The bitmap list restarts empty before
                // a chain starts at index 0 for the current wheel position.
                mImgUrlData = CustomizationStore.get().getFactoryClothPicURLs();
                mListBitmaps.clear();
                loadImages(mImgUrlData, 0, mLastTitlePosition);
                break;
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_PIC_URL_NG:
                errData();
                break;
            default:
                break;
        }
    }

    private void gotoSelectMaterial() {
        // mSelectedDesign was set in HIDE_PROGRESS when the spinner was hidden, and the next-step
        // click that leads to this event is refused while the spinner shows.
        ZhuGeIOAdapterUtil.markCustomStyle(mSelectedDesign.toString());
        Intent intent = new Intent(this, SelectMaterialActivity.class);
        // The marker extra is added only when the intent carried a default material.
        if (mFromRecommendation) {
            intent.putExtra("fromRecommendation", "fromRecommendation");
        }
        startActivity(intent);
    }

    private void errData() {
        // Every failure event comes here: it shows a busy message and closes the screen.
        showToast("系统繁忙, 请稍后");
        finish();
    }

    private void updateView() {
        // Rebuilds the wheel from the store first, then requests the picture URLs that loadImages
        // will use.
        updateWheelView();
        initPics();
    }

    private void updateUIView() {
        if (isNeedShowBrandImage) {
            // The brand dialog is shown on each product-URL event until it has been dismissed
            // once.
            Dialog mBrandDialog = new CreateBrandDialog(mContext, mBrandId);
            mBrandDialog.show();
            mBrandDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isNeedShowBrandImage = false;
                }
            });
        }
        initImages();
    }

    private void updateWheelView() {
        // The wheel is built only for a non-empty title list. Surface view callbacks are set only
        // once initWheelView has chosen a current item.
        ArrayList<String> mTitleList = CustomizationStore.get().getCategoryList();
        mCreateItems = CustomizationStore.get().getCustomizationInfo().getReturnData();
        if (null != mTitleList && mTitleList.size() > 0) {
            initWheelView(mTitleList);
        }
        if (null != mCurrentCreateItems) {
            mSurfaceView.requestFocus();
            mSurfaceView.setFocusableInTouchMode(true);
            mSurfaceView.setonInitDone(new MySurfaceView.ICoallBack() {
                @Override
                public void onInitDone(String type) {
                    // Posted instead of handled here, so the view changes run on the handler's
                    // thread; HIDE_PROGRESS does not read arg1.
                    Message msg = new Message();
                    msg.what = HIDE_PROGRESS;
                    msg.arg1 = -1;
                    mHandler.sendMessage(msg);

                }

                @Override
                public void onSelected(int position) {
                    Message msg = new Message();
                    msg.what = REFREASH_DATA;
                    msg.arg1 = position;
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    private void initWheelView(ArrayList<String> titleList) {
        // Picks the start category: the last item whose category id is "6", or else index 0. For
        // example, ids "3","6","9" give 1, and ids "3","9" give 0.
        mLastTitlePosition = -1;
        for (int i = 0; i < mCreateItems.size(); i++) {
            if (mCreateItems.get(i).getCategoryId().equals("6")) {
                mLastTitlePosition = i;
            }
        }
        if (mLastTitlePosition == -1) {
            mLastTitlePosition = 0;
        }
        mTiltWheelView.setVisibleItems(mCreateItems.size());
        // The adapter receives the start position, and the wheel is set to the same index below,
        // so both agree.
        ArrayWheelAdapter mTitleAdapter = new ArrayWheelAdapter(mContext, titleList, mLastTitlePosition);
        mTitleAdapter.setItemResource(R.layout.layout_horizontal_wheel_view);
        mTitleAdapter.setItemTextResource(R.id.layout_horizontal_wheel_text_view);
        mTiltWheelView.setViewAdapter(mTitleAdapter);
        mTiltWheelView.setDataList(titleList);
        mTiltWheelView.setCurrentItem(mLastTitlePosition);
        mCurrentCreateItems = mCreateItems.get(mLastTitlePosition);
        mTiltWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                scrolling = true;

            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                scrolling = false;
                // Loads only when a scroll stops on a different category; a scroll that returns to
                // the same item reloads nothing.
                if (mLastTitlePosition != mTiltWheelView.getCurrentItem()) {
                    mLastTitlePosition = mTiltWheelView.getCurrentItem();
                    mCurrentCreateItems = mCreateItems.get(mLastTitlePosition);
                    initImages();
                }
            }
        });
        mTiltWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // Changes during a scroll are skipped, because onScrollingFinished loads the final
                // item. Changes made outside a scroll are handled here.
                if (!scrolling) {
                    if (mLastTitlePosition != newValue) {
                        mLastTitlePosition = newValue;
                        mCurrentCreateItems = mCreateItems.get(newValue);
                        initImages();
                    }
                }
            }
        });
        mTiltWheelView.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(AbstractWheel wheel, int itemIndex) {
                // A tap on the category that is already selected does nothing.
                if (mLastTitlePosition != itemIndex) {
                    mLastTitlePosition = itemIndex;
                    mCurrentCreateItems = mCreateItems.get(mLastTitlePosition);
                    initImages();
                }
            }
        });

        // With fewer than two categories there is nothing to choose, so the wheel row is hidden;
        // INVISIBLE keeps its space in the layout.
        if (titleList.size() < 2) {

            mWheelViewLl.setVisibility(View.INVISIBLE);
        } else {
            mWheelViewLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customization_bottom_next_step_bt:
                // While the spinner shows, images are still loading and mSelectedDesign may be
                // unset, so the click is refused.
                if (mLoadProgressBar.isShown()) {
                    showToast("请等待数据加载完成");
                    return;
                }
                APPUserActionsCountUtil.get().addAction(v, mSelectedDesign.getManufactoryCode());
                // A null or empty default material id is sent as "".
                if (CommonMethodUtils.isEmpty(mDefaultMaterialId))
                    mDefaultMaterialId = "";
                // Saving is asynchronous; on success the store sends event SAVE_DESIGN_RELATED_INFO_SUCCESS_EVENT, which opens
                // material selection.
                CustomizationCreator.get().saveDesignRelatedInfo(mCurrentCreateItems, mSelectedDesign, mDefaultMaterialId);
                break;
            case R.id.customization_bottom_assistant_rl:
                if (!CommonMethodUtils.isLogined(mContext)) {
                    return;
                }
                // Opens customer-service chat for a logged-in user and passes the source and
                // member id as a JSON parameter string.
                Information info = new Information();
                info.setApp_key("YOUR_SOBOT_APP_KEY");
                Map<String, String> p = new HashMap<>();
                p.put("source", "C2M");
                p.put("memberId", UserAccountStore.get().getMemberId());
                JSONObject customizeParamJson = new JSONObject(p);
                info.setParams(customizeParamJson.toString());
                SobotApi.startSobotChat(FactoryActivity.this, info);
                break;
            case R.id.factory_teaching_img:
                // Hides the overlay and clears the app-wide flag, so initContent keeps it hidden
                // on later launches during this app run.
                mTeachingImg.setVisibility(View.GONE);
                WannaApp.getInstance().isAppOutFactory = false;
                break;
            default:
                break;
        }
    }

    private void initImages() {
        // Chooses the URLs in this order: the intent's material code if one was given; otherwise,
        // when the brand id is not "-1", the item's default material; otherwise the overload
        // without a material. The design list is refreshed for the same item so that handler
        // indexes match the textures.
        mLoadProgressBar.setVisibility(View.VISIBLE);
        APPUserActionsCountUtil.get().addAction(mTiltWheelView, "CategoryId " + mCurrentCreateItems.getCategoryId());
        // The surface view stays paused until the last image of the chain arrives, when loadImages
        // resumes it with the new textures.
        mSurfaceView.onPause();
        mListBitmaps.clear();
        if (!CommonMethodUtils.isEmpty(mDefaultMaterialCode)) {
            mImgUrlData = CustomizationStore.get().getProductFrontUrl(mCurrentCreateItems, mDefaultMaterialCode);
        } else {
            if (!"-1".equals(mBrandId)) {
                mImgUrlData = CustomizationStore.get().getProductFrontUrl(mCurrentCreateItems, mCurrentCreateItems.getDefaultValue().getMaterialCode());
            } else {
                mImgUrlData = CustomizationStore.get().getProductFrontUrl(mCurrentCreateItems);
            }
        }
        mSelectedDesigns = CustomizationStore.get().getDesigns(mCurrentCreateItems);
        loadImages(mImgUrlData, 0, mLastTitlePosition);
    }

    private void loadImages(final ArrayList<ArrayList<String>> mListUrls, final int id, final int selectedPosition) {
        // Only the first step of a chain bumps the serial, and later steps reuse it. A newer chain
        // therefore makes every pending callback of the old chain stale.
        if (id == 0) {
            mLoadSerial++;
        }
        final int serial = mLoadSerial;

        if (mListUrls.isEmpty()) {
            showToast("列表数据为空！");
        } else {
            // Integer division rounds the screen width down to a multiple of 512; for example 1080
            // / 512 = 2, giving 1024. The result is used for both sides of each bitmap.
            final int picSize = WannaApp.getInstance().mScreenWidth / 512 * 512;
            LogUtil.d("image_url_factory = " + mListUrls.get(id));
            WannaImageView wannaImageView = new WannaImageView(this);
            wannaImageView.setSupportWebp(true);
            // The URL group at index id is rendered into one bitmap of size picSize, and the chain
            // continues only from inside these callbacks.
            wannaImageView.addPicsBlend(mListUrls.get(id), new WannaImageView.RenderPicCallback() {
                                            @Override
                                            public void onFailure() {
                                                // The result is used only if no newer chain has
                                                // started and the wheel still shows the category
                                                // this chain was started for. Otherwise it is
                                                // dropped and the chain stops.
                                                if (serial == mLoadSerial && selectedPosition == mTiltWheelView.getCurrentItem()) {
                                                    // A placeholder scaled to picSize takes the failed
                                                    // group's place, so the bitmap count and order still
                                                    // match the URL groups.
                                                    mListBitmaps.add(Bitmap.createScaledBitmap(
                                                            BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_nothing),
                                                            picSize, picSize, true));
                                                    // Loads the next group or, after the last one, hands
                                                    // all bitmaps to the surface view. For three groups,
                                                    // the bitmaps for 0, 1 and 2 are added in turn, then
                                                    // all three are handed over.
                                                    if (id + 1 < mListUrls.size()) {
                                                        loadImages(mListUrls, id + 1, selectedPosition);
                                                    } else {
                                                        mSurfaceView.onResume();
                                                        mSurfaceView.reinitTextureList(mListBitmaps);
                                                        mSurfaceView.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onSuccess(Bitmap response) {
                                                // Same staleness check as onFailure, so results from
                                                // an old chain or another category are discarded.
                                                if (serial == mLoadSerial && selectedPosition == mTiltWheelView.getCurrentItem()) {
                                                    mListBitmaps.add(response);
                                                    if (id + 1 < mListUrls.size()) {
                                                        loadImages(mListUrls, id + 1, selectedPosition);
                                                    } else {
                                                        LogUtil.d("size = " + mListBitmaps.size());
                                                        mSurfaceView.onResume();
                                                        mSurfaceView.reinitTextureList(mListBitmaps);
                                                        mSurfaceView.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        }
                    , picSize);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles any bitmaps still held, then drops the URL data.
        if (mListBitmaps != null && !mListBitmaps.isEmpty()) {
            for (int i = 0; i < mListBitmaps.size(); i++) {
                mListBitmaps.get(i).recycle();
            }
        }

        if (mImgUrlData != null) {
            mImgUrlData.clear();
            mImgUrlData = null;
        }

    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // mTitleBarTv is created in initTitle, which runs after initContent, so unread updates
        // before that are skipped.
        if (mTitleBarTv != null)
            mTitleBarTv.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }


    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity in memory; a
     * message whose activity is gone is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<FactoryActivity> mActivity;

        MyHandler(FactoryActivity activity) {
            mActivity = new WeakReference<FactoryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final FactoryActivity activity = mActivity.get();
            if (null == activity) {
                return;
            }
            switch (msg.what) {
                case HIDE_PROGRESS:
                    // Shows the next-step button, hides the spinner and selects the first design.
                    // The counter shows "1 /N" in white and black; for example, four designs give
                    // "1 /4".
                    activity.mNextStepBt.setVisibility(View.VISIBLE);
                    if (activity.mLoadProgressBar.isShown()) {
                        activity.mLoadProgressBar.setVisibility(View.GONE);
                    }

                    activity.mSelectedDesign = activity.mSelectedDesigns.get(0);
                    LogUtil.d("kind_ss_=" + activity.mSelectedDesign.getKind());
                    LogUtil.d("kind_ssdesign_=" + activity.mSelectedDesign.getDesignId());
                    activity.mStyleTv.setText(activity.mSelectedDesign.getDesignName());
                    activity.mStyleIntroTv.setText(activity.mSelectedDesign.getDesignDesc());
                    activity.mBackgroudView.setVisibility(View.GONE);
                    activity.mTvDesignCount.setVisibility(View.VISIBLE);
                    activity.mTvDesignCount.setText(Html.fromHtml("<font color='#ffffff'>" + "1" + "</font><font color='#000000'>"
                            + " /" + activity.mSelectedDesigns.size() + "</font>"));
                    break;
                case REFREASH_DATA:
                    // arg1 of -1 is ignored. Position p shows design p and the counter "p+1 /N";
                    // for example, p = 2 with five designs gives "3 /5".
                    if (msg.arg1 != -1) {
                        activity.mSelectedDesign = activity.mSelectedDesigns.get(msg.arg1);
                        activity.mStyleTv.setText(activity.mSelectedDesign.getDesignName());
                        activity.mStyleIntroTv.setText(activity.mSelectedDesign.getDesignDesc());
                        activity.mTvDesignCount.setText(Html.fromHtml("<font color='#ffffff'>" + (msg.arg1 + 1) + "</font><font color='#000000'>"
                                + " /" + activity.mSelectedDesigns.size() + "</font>"));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
