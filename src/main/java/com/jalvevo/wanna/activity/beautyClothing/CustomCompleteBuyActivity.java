/*
 * Shows the details of a finished custom garment and lets the user commit it as an order, share
 * it, or act on the order. onCreate registers the activity and stores with the Dispatcher and
 * wires click listeners. initContent then reads the goods list and suit flags from the Intent,
 * builds an OrderInfoBean from them and sums the extra charges. Rendering in setOrderInfoDetail
 * waits until CustomizationStore holds the customization resource, so a missing resource triggers
 * a download and the CustomizationChangeEvent completes the work. Network results arrive through
 * the onEvent overloads or HttpUtil callbacks, and those update the shared fields price,
 * allCharge, orderInfoBean and goodsBeanList.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.activity.navigationDrawer.LogisticsActivity;
import com.jalvevo.wanna.activity.navigationDrawer.RefundDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MemberQrCodeActivity;
import com.jalvevo.wanna.adapter.beautyClothing.CustomMadeDetailVpAdapter;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.EmbroideryBean;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.Handwork;
import com.jalvevo.wanna.bean.NameTagBean;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.GetProudctDetailBase;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CirclePageIndicator;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.WannaImageView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顾客完成定制详情
 */
public class CustomCompleteBuyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields have no access modifier so the generated binder in the same package can assign
     * them. They stay null until binding has run.
     */
    @BindView(R.id.scrollView)                      ScrollView      mScrollView;
    @BindView(R.id.titlebar_tv_title_tv)            TextView        mTitleTextView;
    @BindView(R.id.custom_complete_buy_vp)          ViewPager mVpImage;
    @BindView(R.id.custom_complete_buy_indicator)   CirclePageIndicator mIndicator;
    @BindView(R.id.custom_complete_buy_tv_name)     TextView mTvName;
    @BindView(R.id.custom_complete_buy_tv_price)    TextView mTvPrice;
    @BindView(R.id.custom_complete_buy_fabric)      TextView mTvFabric;
    @BindView(R.id.custom_complete_buy_fabric_no)   TextView mTvFabricNo;
    @BindView(R.id.custom_complete_buy_fabric_tips_tv)TextView mTvFabricTips;
    @BindView(R.id.custom_complete_buy_custom_tv)   TextView mTvCustom;
    @BindView(R.id.custom_complete_buy_process_tv)  TextView mTvProcess;
    @BindView(R.id.custom_complete_buy_detail_root_ly)LinearLayout mLlDetailRootProcess;
    @BindView(R.id.custom_complete_buy_detail_root_individual)LinearLayout mLlDetailRootIndividual;
    @BindView(R.id.custom_complete_buy_total_price_tv)TextView mTvTotalPrice;
    @BindView(R.id.custom_complete_buy_size)     TextView mTvSizeA;
    @BindView(R.id.custom_complete_buy_size_b)   TextView mTvSizeB;
    @BindView(R.id.order_buyagain)               Button buyAgainBtn;
    @BindView(R.id.order_share)                  Button shareBtn;
    @BindView(R.id.order_check)                  Button researchBtn;
    @BindView(R.id.order_makesure)               Button makeSureBtn;
    @BindView(R.id.order_cancel)                 Button cancelBtn;
    @BindView(R.id.order_pay)                    Button payBtn;
    @BindView(R.id.btn_order_item_refund)        Button refundBtn;
    @BindView(R.id.order_delete)                 Button deleteBtn;
    @BindView(R.id.btn_order_refund)             Button moneyBtn;
    @BindView(R.id.custom_complete_qrcode)       Button mBtnQRCode;
    @BindView(R.id.order_qrcode)                 Button mBtnOrderQRCode;
    @BindView(R.id.completeShare)                LinearLayout mShareBtn;
    @BindView(R.id.completeTitleBack)            ImageView mBackBtn;
    @BindView(R.id.custom_complete_buy_btn_made) Button mBtnSubmit;
    @BindView(R.id.custom_complete_buy_lining)   TextView mTvLining;

    /**
     * True while the page auto-advance timer is scheduled. startTask and the pager scroll-state
     * callback both read it, so the timer is never started twice.
     */
    private boolean isTaskRun = false;
    private Timer mTimer;
    private TimerTask mTask;
    private AlertDialog.Builder mBuilder;
    private String title = "完成定制";

    /**
     * price is the unit price of the first goods, or the suit price. allCharge is the sum of every
     * extra charge computed in initContent. The displayed and committed totals are both derived
     * from these two values.
     */
    private BigDecimal price = BigDecimal.ZERO, allCharge = BigDecimal.ZERO;
    /**
     * Created during field initialisation on the main thread, so its messages are handled on the
     * main looper, where touching the ViewPager is allowed.
     */
    private MyHandler mHandler = new MyHandler(this);
    private AlertDialog confirmDialog, cancelDialog, deleteDialog;
    /**
     * Records which flow started the last commit (TO_ORDER_CONFIRM or TO_CREATE_QRCODE).
     * onEvent(OrderStore.OrderStoreChange) reads it to choose the next screen.
     */
    private int commit_type;

    private CustomizationAllResource mCustomizationAllResource;

    private OrderInfoBean orderInfoBean;

    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    /**
     * One inner list of image URLs per pager page. setOrderInfoDetail appends one entry for the
     * first goods each time it runs, and the page count drives both the offscreen limit and the
     * wrap-around in setCurrentItem.
     */
    private ArrayList<ArrayList<String>> mPicList = new ArrayList<>();
    private int mFrom;

    private CustomMadeDetailVpAdapter mVpadapter;
    /**
     * Page index shared by the pager listener, the timer thread (which increments it) and
     * setCurrentItem (which wraps it).
     */
    int currentPosition;
    private MySessionTextView mTextView;
    private static final int TO_ORDER_CONFIRM = 1;
    private static final int TO_CREATE_QRCODE = 2;
    /**
     * "1" marks a suit. That changes the price source, the short-URL flag, the component image
     * URLs and whether the second goods size is shown.
     */
    private String isSuit = "0";// 是否是套装

    private String suitPrice;// 套装总价

    private ArrayList<String> mPicUrls;
    private SharePopupWindow sharePopupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_complete_buy);
        // The activity and the stores are registered here, but onDestroy unregisters only the
        // activity; the stores stay registered.
        Dispatcher.get().register(this);
        Dispatcher.get().register(OrderStore.get());
        Dispatcher.get().register(MicroCustomizationStore.get());
        Dispatcher.get().register(CustomizationStore.get());

        initListener();
        initContent();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Event GET_SHORT_URL_SUCCESS_EVENT delivers the short share URL requested in showSharedPopup; goods type 2 shares the
     * fixed download page instead of that URL.
     */
    public void onEvent(MicroCustomizationStore.MicroCustomizationChangeEvent event) {
        switch (event.getEvent()) {
            case MicroCustomizationStore.MicroCustomizationChangeEvent.GET_SHORT_URL_SUCCESS_EVENT:
                if (sharePopupWindow != null) {
                   // The goods type of the first entry is read on every short-URL event, so
                   // goodsBeanList must not be empty once sharing has begun.
                   if (goodsBeanList.get(0).getGoodsType() == 2){
                       sharePopupWindow.setHtml(InterfaceConstants.SHARE_DOWNLOAD);
                   }else {
                       sharePopupWindow.setHtml(MicroCustomizationStore.get().getmShareShortUrl());
                   }

                }
                break;
        }
    }

    /**
     * The popup is built once and reused. Each call fires a new short-URL request whose answer
     * arrives later in onEvent(MicroCustomizationChangeEvent) and sets the popup's link.
     */
    private void showSharedPopup() {
        String shareTxt = "收到货我太吃惊了，不管摸起来，还是看起来，都让我太满意啦，忍不住推荐给你！";
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(this, 0, shareTxt);
        }

        // The suit flag is passed as "1" or "0", so the short URL is made for the whole suit or
        // for the single item.
        if (isSuit.equals("1")) {
            OrderActionsCreator.get().getShortUrl(goodsBeanList.get(0), "1");
        } else {
            OrderActionsCreator.get().getShortUrl(goodsBeanList.get(0), "0");
        }
        // Goods type 4 shares its first preview image by URL. Every other type composes an image
        // from the garment's component layers.
        if(goodsBeanList.get(0).getGoodsType() != 4){
            // A missing material leaves the material name empty instead of failing. The text ends
            // up as the fixed sentence, the goods name and " 面料：" followed by the material name.
            shareTxt = "这是我自己设计的衣服，看看是不是很大牌！来和我一块设计！" + goodsBeanList.get(0).getGoodsName() + " 面料：" + (goodsBeanList.get(0).getCustomization().getMaterial() == null ? "" : goodsBeanList.get(0).getCustomization().getMaterial().getMaterialName());
            sharePopupWindow.setContent(shareTxt);
            sharePopupWindow.showAtLocation(mScrollView,
                    Gravity.BOTTOM, 0, DisplayUtil.getBottomKeyHeight(this));
            // The same component URLs that feed the pager are blended by WannaImageView at 160 dp,
            // converted to pixels with the app's screen density.
            ArrayList<String> urls = MicroCustomizationStore.get().getComponentUrls(goodsBeanList.get(0), isSuit);

            final WannaImageView wannaImageView = new WannaImageView(this);
            wannaImageView.addPicsBlend(urls, new WannaImageView.RenderPicCallback() {
                @Override
                public void onSuccess(final Bitmap bitmap) {

                    // The white background is scaled to 150x150 and the rendered garment is scaled
                    // to the same size and drawn at the origin. The shared image is therefore
                    // always 150x150 pixels, with the garment covering the background.
                    final Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.share_goods_white_bg);
                    Bitmap shareBitmap = Bitmap.createScaledBitmap(bitmap1, 150, 150, false);
                    Bitmap mbitmapHead = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                    Canvas canvas = new Canvas(shareBitmap);
                    canvas.drawBitmap(mbitmapHead, 0, 0, null);
                    sharePopupWindow.setImgBitmap(shareBitmap);
                    // The intermediate bitmaps are recycled after drawing; the bitmap handed to
                    // the popup is kept.
                    mbitmapHead.recycle();
                    bitmap.recycle();

                }

                @Override
                public void onFailure() {

                }
            }, DisplayUtil.dip2px(160, WannaApp.getInstance().mScreenDensity));
        }else {
            // Requires the first goods to have at least one preview URL, since index 0 is read
            // directly.
            String imgUrl = goodsBeanList.get(0).getPreview().get(0);
            sharePopupWindow.setImgUrl(imgUrl);
            sharePopupWindow.setContent(shareTxt);
            shareTxt = "发现一款感觉来头很大的好衣服，第一时间分享给你," + goodsBeanList.get(0).getGoodsName();
            sharePopupWindow.showAtLocation(mScrollView, Gravity.BOTTOM, 0, DisplayUtil.getBottomKeyHeight(this));
        }
        LogUtil.d("分享文案=======" + shareTxt);
    }

    /**
     * @return 分享文案
     */
    private String setShareData() {

        String shareTxt ;
        if (goodsBeanList.get(0).getGoodsType() == 2){
            String material = goodsBeanList.get(0).getCustomization().getMaterial().getMaterialName();
            // 可能会有面料为空情况, 特殊处理
            if (!(goodsBeanList.get(0).getPersonalise() == null || goodsBeanList.get(0).getPersonalise().getMaterial() == null)) {
                material = goodsBeanList.get(0).getPersonalise().getMaterial().getMaterialName();
            }

            shareTxt = "这是我自己设计的衣服，看看是不是很大牌！来和我一块设计！";
            shareTxt += goodsBeanList.get(0).getGoodsName() + " 面料：" + material;
        }else {
            shareTxt = "很喜欢这件设计，面料也不错，重点是还能加自己的名牌和刺绣，酷毙了！请叫我雷锋！";
            shareTxt += goodsBeanList.get(0).getGoodsName();
        }

        LogUtil.d("非来自订单====完成定制分享文案=======" + shareTxt);
        return shareTxt;
    }

    /**
     * All order and navigation buttons share this activity as one click listener. onClick tells
     * them apart by view id.
     */
    private void initListener() {
        mShareBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mBtnOrderQRCode.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mBtnQRCode.setOnClickListener(this);
        // The listener is set on the indicator rather than the pager, so the indicator passes the
        // pager's page events on to it.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll state 0 is ViewPager's idle state and 1 is dragging. A finished scroll
                // re-syncs the page when no timer runs, and a manual drag stops a running timer so
                // the two do not fight over the page.
                if (state == 0 && !isTaskRun) {
                    setCurrentItem();
                } else if (state == 1 && isTaskRun) {
                    stopTask();
                }
            }
        });


        buyAgainBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        refundBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        researchBtn.setOnClickListener(this);
        makeSureBtn.setOnClickListener(this);
        moneyBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
    }


    /**
     * Nothing is shown unless the Intent carries "goodsList". All later rendering and committing
     * assumes that list exists with at least one entry, and with two entries for a suit.
     */
    private void initContent() {

        // One builder is shared by the confirm, cancel and delete dialogs. Each create... method
        // sets the title, message and buttons again before calling create().
        mBuilder = new AlertDialog.Builder(mContext);

        mCustomizationAllResource = CustomizationStore.get().getCustomizationAllResource();

        if (getIntent().hasExtra("isSuit")) {
            isSuit = getIntent().getStringExtra("isSuit");
        }

        if (getIntent().hasExtra("suitPrice")){
            suitPrice = getIntent().getStringExtra("suitPrice");
        }

        if (getIntent().hasExtra("goodsList")) {
            goodsBeanList = (List<GoodsBean>) getIntent().getSerializableExtra("goodsList");
            LogUtil.d("完成定制 goodsBeanList=======" + new Gson().toJson(goodsBeanList));
            // The goods list is serialised and wrapped as {"goods":[...]} so Gson can build an
            // OrderInfoBean whose goods entries mirror the list.
            orderInfoBean = new Gson().fromJson("{\"goods\":" + new Gson().toJson(goodsBeanList) + "}", OrderInfoBean.class);
            // Each entry's count is copied into the order goods at the same index. This relies on
            // the round trip keeping the list's order and size, which Gson does.
            for (int i = 0; i < goodsBeanList.size(); i++) orderInfoBean.getGoods().get(i).setGoodsCount(goodsBeanList.get(i).getCount()); // GoodsBean's count

            price = goodsBeanList.get(0).getPrice();

            // For a suit with a non-empty suitPrice, that string replaces the first goods price.
            // For example, "598" gives price 598 whatever the single item costs.
            if (isSuit.equals("1") && !CommonMethodUtils.isEmpty(suitPrice)){
                price = new BigDecimal(suitPrice);
            }

            // allCharge adds every customization position charge, every personalise position
            // charge and every handwork charge of the first goods. For example, positions of 10
            // and 5 plus one handwork of 20 give 35. Null or empty collections add nothing.
            if (goodsBeanList.get(0).getCustomization() != null && goodsBeanList.get(0).getCustomization().getPositions() != null &&
                    goodsBeanList.get(0).getCustomization().getPositions().size() > 0) {
                for (Map.Entry<String, CustomizationInputDetail> entry : goodsBeanList.get(0).getCustomization().getPositions().entrySet()) {
                    allCharge =  allCharge.add(entry.getValue().getCharge());
                }
            }

            if (goodsBeanList.get(0).getPersonalise() != null && goodsBeanList.get(0).getPersonalise().getPositions() != null &&
                    goodsBeanList.get(0).getPersonalise().getPositions().size() > 0) {
                for (Map.Entry<String, CustomizationInputDetail> entry : goodsBeanList.get(0).getPersonalise().getPositions().entrySet()) {
                    allCharge =  allCharge.add(entry.getValue().getCharge());
                }
            }

            if (goodsBeanList.get(0).getPersonalise() != null && goodsBeanList.get(0).getPersonalise().getHandwork() != null &&
                    goodsBeanList.get(0).getPersonalise().getHandwork().size() > 0) {
                for (int i = 0; i < goodsBeanList.get(0).getPersonalise().getHandwork().size(); i++) {
                    allCharge =  allCharge.add(goodsBeanList.get(0).getPersonalise().getHandwork().get(i).getCharge());
                }
            }

            title = "完 成 定 制";

            // setOrderInfoDetail looks up names in mCustomizationAllResource, so it runs only once
            // the resource exists, here or from onEvent(CustomizationChangeEvent) after the
            // download.
            if (mCustomizationAllResource == null) {
                CustomizationCreator.get().downLoadCustomizationAllResource();
            } else {
                setOrderInfoDetail();
            }
        }

    }


    private void setOrderInfoDetail() {

        // The first goods' component URLs become one pager page, and the offscreen limit equals
        // the page count so every page stays loaded.
        mPicList.add(MicroCustomizationStore.get().getComponentUrls(goodsBeanList.get(0), isSuit));

        // Readies CustomizationStore's list of completed bitmaps, which onDestroy clears once the
        // adapter exists.
        CustomizationStore.get().initCompleteBitmaps();
        mVpImage.setOffscreenPageLimit(mPicList.size());
        mVpadapter = new CustomMadeDetailVpAdapter(mContext, mPicList) {
            // The adapter reports the height it measures, and the pager is resized to the full
            // width at that height.
            @Override
            public void setPagerHeight(int height) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, height);
                mVpImage.setLayoutParams(params);
            }
        };
        mVpadapter.setIsSuit(isSuit);
        mVpImage.setAdapter(mVpadapter);
        mIndicator.setViewPager(mVpImage);
        mTvName.setText(goodsBeanList.get(0).getGoodsName());

        // The customization material is written first. A personalise material, when present,
        // overwrites both the fabric name and code, so it wins when both exist.
        if (goodsBeanList.get(0).getCustomization() != null &&
                goodsBeanList.get(0).getCustomization().getMaterial() != null) {
            mTvFabric.setText("面料：" + goodsBeanList.get(0).getCustomization().getMaterial().getMaterialName());
            if (TextUtils.isEmpty(goodsBeanList.get(0).getCustomization().getMaterial().getMaterialCode())) {
                mTvFabricNo.setVisibility(View.GONE);
            }
            mTvFabricNo.setText("面料编号：" + goodsBeanList.get(0).getCustomization().getMaterial().getMaterialCode());
        }
        if ((goodsBeanList.get(0).getPersonalise() != null && goodsBeanList.get(0).getPersonalise().getMaterial() != null)) {
            mTvFabric.setText("面料：" + goodsBeanList.get(0).getPersonalise().getMaterial().getMaterialName());
            mTvFabricNo.setText("面料编号：" + goodsBeanList.get(0).getPersonalise().getMaterial().getMaterialCode());
            if (TextUtils.isEmpty(goodsBeanList.get(0).getPersonalise().getMaterial().getMaterialCode())) {
                mTvFabricNo.setVisibility(View.GONE);
            }
        }


        // A count of 0 is treated as 1, so the multiplier below is never zero.
        BigDecimal goodsCount = BigDecimal.ONE;

        if (goodsBeanList.get(0).getCount() != 0){
            goodsCount = new BigDecimal(goodsBeanList.get(0).getCount());
        }

        // Shows the unit price including charges, rounded half-up to 2 places, followed by the
        // count. For example, price 199 and allCharge 30 with count 2 give "¥229.00    x2".
        mTvPrice.setText("¥" + price.add(allCharge).setScale(2, RoundingMode.HALF_UP).toString() + "    x" + goodsCount);

        if (goodsBeanList!=null && goodsBeanList.size() != 0) {
            GoodsBean goodsInfo = goodsBeanList.get(0);
            String bSize="";

            // Size types 0, 4 and 2 each get a fixed label. Any other type shows the size value,
            // optionally followed by one extended measurement in brackets. The category name comes
            // from the customization, which must be non-null here.
            if ((goodsInfo.getSize()).getSizeType() == 0) {
                mTvSizeA.setText(CommonMethodUtils.getClothingNameByCategory(goodsBeanList.get(0).getCustomization().getCategoryName())+"尺寸：量体订单");
            } else if ((goodsInfo.getSize()).getSizeType() == 4) {
                mTvSizeA.setText(CommonMethodUtils.getClothingNameByCategory(goodsBeanList.get(0).getCustomization().getCategoryName())+"尺寸：均码");
            } else if ((goodsInfo.getSize()).getSizeType() == 2){
                mTvSizeA.setText(CommonMethodUtils.getClothingNameByCategory(goodsBeanList.get(0).getCustomization().getCategoryName())+"尺寸：量体尺寸");
            } else {
                // Extended entries with an empty or "0" value are skipped. When several qualify,
                // the last one wins. For example, values "" and "5" give id + "5cm", then wrapped
                // as "(id5cm)".
                if ((goodsInfo.getSize()).getExtended() != null && (goodsInfo.getSize()).getExtended().size() > 0) {
                    for (int i = 0; i < (goodsInfo.getSize()).getExtended().size(); i++) {
                        if (!TextUtils.isEmpty((goodsInfo.getSize()).getExtended().get(i).getValue()) && !"0".equals((goodsInfo.getSize()).getExtended().get(i).getValue())) {
                            bSize = (goodsInfo.getSize()).getExtended().get(i).getId() + (goodsInfo.getSize()).getExtended().get(i).getValue() + "cm";
                        }
                    }
                }
                if(!CommonMethodUtils.isEmpty(bSize)){
                    bSize = "(" + bSize + ")";
                }
                mTvSizeA.setText(CommonMethodUtils.getClothingNameByCategory(goodsBeanList.get(0).getCustomization().getCategoryName())+"尺寸：" + (goodsInfo.getSize()).getSize() +bSize);
            }


            //如果是套装显示套装中第二件的尺寸
            if (isSuit.equals("1")) {
                mTvSizeB.setVisibility(View.VISIBLE);

                // Reached only for a suit. It needs a second goods entry and formats its size with
                // the same rules as the first.
                GoodsBean goodsInfoB = goodsBeanList.get(1);

                String cSize="";
                if ((goodsInfoB.getSize()).getSizeType() == 0) {
                    mTvSizeB.setText(CommonMethodUtils.getClothingNameByCategory(goodsBeanList.get(1).getCustomization().getCategoryName())+"尺寸：量体订单");
                } else if ((goodsInfoB.getSize()).getSizeType() == 4) {
                    mTvSizeB.setText(CommonMethodUtils.getClothingNameByCategory(goodsBeanList.get(1).getCustomization().getCategoryName())+"尺寸：均码");
                } else if ((goodsInfoB.getSize()).getSizeType() == 2){
                    mTvSizeB.setText(CommonMethodUtils.getClothingNameByCategory(goodsBeanList.get(1).getCustomization().getCategoryName())+"尺寸：量体尺寸");
                } else {
                    if ((goodsInfoB.getSize()).getExtended() != null && (goodsInfoB.getSize()).getExtended().size() > 0) {
                        for (int i = 0; i < (goodsInfoB.getSize()).getExtended().size(); i++) {
                            if (!TextUtils.isEmpty((goodsInfoB.getSize()).getExtended().get(i).getValue()) && !"0".equals((goodsInfoB.getSize()).getExtended().get(i).getValue())) {
                                cSize = (goodsInfoB.getSize()).getExtended().get(i).getId() + (goodsInfoB.getSize()).getExtended().get(i).getValue() + "cm";
                            }
                        }
                    }
                    if(!CommonMethodUtils.isEmpty(cSize)){
                        cSize = "(" + cSize + ")";
                    }
                    mTvSizeB.setText(CommonMethodUtils.getClothingNameByCategory(goodsBeanList.get(1).getCustomization().getCategoryName())+"尺寸：" + (goodsInfoB.getSize()).getSize() +cSize);

                }

            }

            // Lining types 0, 1 and 2 get a bracketed prefix. Any other type gets none. A
            // personalise lining, checked next, overwrites this text when both are present.
            if (goodsInfo.getCustomization().getLining()!=null && !TextUtils.isEmpty(goodsInfo.getCustomization().getLining().getMaterialName())) {
                mTvLining.setVisibility(View.VISIBLE);

                String lineType = "";

                if (goodsInfo.getCustomization().getLining().getType() == 0) {
                    lineType = "（无里）";
                } else if (goodsInfo.getCustomization().getLining().getType() == 1) {
                    lineType = "（四分之一里）";
                } else if (goodsInfo.getCustomization().getLining().getType() == 2) {
                    lineType = "（全里）";
                }

                mTvLining.setText("里料：" + lineType + goodsInfo.getCustomization().getLining().getMaterialName());
            }

            if (goodsInfo.getPersonalise()!=null && goodsInfo.getPersonalise().getLining()!=null && !TextUtils.isEmpty(goodsInfo.getPersonalise().getLining().getMaterialName())) {
                mTvLining.setVisibility(View.VISIBLE);

                String lineType = "";

                if (goodsInfo.getPersonalise().getLining().getType() == 0) {
                    lineType = "（无里）";
                } else if (goodsInfo.getPersonalise().getLining().getType() == 1) {
                    lineType = "（四分之一里）";
                } else if (goodsInfo.getPersonalise().getLining().getType() == 2) {
                    lineType = "（全里）";
                }

                mTvLining.setText("里料：" + lineType + goodsInfo.getPersonalise().getLining().getMaterialName());
            }
        }

        if (goodsBeanList.get(0).getPersonalise() != null) {
            NameTagBean nameTag = goodsBeanList.get(0).getPersonalise().getNameTag();
            List<EmbroideryBean> embroideries = goodsBeanList.get(0).getPersonalise().getEmbroidery();
            List<Handwork> handWorks = goodsBeanList.get(0).getPersonalise().getHandwork();
            goodsBeanList.get(0).getPersonalise().getPositions();
            goodsBeanList.get(0).getPersonalise().getMaterial();
            // Each detail line is a freshly inflated child row appended to the individual section.
            // Rows build up in the order nameTag, embroidery, handwork.
            if (nameTag != null && !TextUtils.isEmpty(nameTag.getText())) {
                mTvCustom.setVisibility(View.VISIBLE);
                View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);

                tv.setText("名牌——（" + nameTag.getText() + "/" + nameTag.getFontName() + "/" + nameTag.getColorName() + "）");
                mLlDetailRootIndividual.addView(view);
            }

            if (embroideries != null && embroideries.size() > 0) {
                // Embroidery rows appear only if the first entry has a colour code. The first
                // entry gets the full "刺绣" prefix and later ones an indented prefix. Types other
                // than 1 and 2 add no row.
                if (embroideries.get(0).getColorCode() != null && !TextUtils.isEmpty(embroideries.get(0).getColorCode())) {
                    mTvCustom.setVisibility(View.VISIBLE);
                    for (int i = 0; i < embroideries.size(); i++) {
                        // 类型， 1 文字 2 图案
                        if (embroideries.get(i).getEmbroideryType() == 1) {
                            if (i == 0) {
                                View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                                TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);
                                tv.setText("刺绣——文字（" + embroideries.get(i).getText() + "/" + embroideries.get(i).getPositionName() + "/" + embroideries.get(i).getColorName() + "）");
                                mLlDetailRootIndividual.addView(view);
                            } else {
                                View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                                TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);
                                tv.setText("        ——文字（" + embroideries.get(i).getText() + "/" + embroideries.get(i).getPositionName() + "/" + embroideries.get(i).getColorName() + "）");
                                mLlDetailRootIndividual.addView(view);
                            }
                        } else if (embroideries.get(i).getEmbroideryType() == 2) {
                            if (i == 0) {
                                View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                                TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);
                                tv.setText("刺绣——图案（" + embroideries.get(i).getIconName() + "/" + embroideries.get(i).getPositionName() + "/" + embroideries.get(i).getColorName() + "）");
                                mLlDetailRootIndividual.addView(view);
                            } else {
                                View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                                TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);
                                tv.setText("        ——图案（" + embroideries.get(i).getIconName() + "/" + embroideries.get(i).getPositionName() + "/" + embroideries.get(i).getColorName() + "）");
                                mLlDetailRootIndividual.addView(view);
                            }
                        }

                    }
                }
            }
            if (handWorks != null && handWorks.size() > 0) {
                mTvCustom.setVisibility(View.VISIBLE);
                // Handwork rows follow the same first-row/indented pattern. The price is appended
                // only when the charge is not zero, so a charge of 0 shows only name and colour.
                for (int i = 0; i < handWorks.size(); i++) {
                    if (i == 0) {
                        View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                        TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);
                        if (handWorks.get(i).getCharge().compareTo(BigDecimal.ZERO) == 0) {
                            tv.setText("手工——（" + handWorks.get(i).getName() + "/" + handWorks.get(i).getAppointColorCode().getColorName() + "）");
                        } else {
                            tv.setText("手工——（" + handWorks.get(i).getName() + "/" + handWorks.get(i).getAppointColorCode().getColorName() + "/￥" + handWorks.get(i).getCharge() + "）");
                        }
                        mLlDetailRootIndividual.addView(view);
                    } else {
                        View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                        TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);
                        if (handWorks.get(i).getCharge().compareTo(BigDecimal.ZERO) == 0) {
                            tv.setText("        ——（" + handWorks.get(i).getName() + "/" + handWorks.get(i).getAppointColorCode().getColorName() + "）");
                        } else {
                            tv.setText("        ——（" + handWorks.get(i).getName() + "/" + handWorks.get(i).getAppointColorCode().getColorName() + "/￥" + handWorks.get(i).getCharge() + "）");
                        }
                        mLlDetailRootIndividual.addView(view);
                    }
                }

            }
        }


        if (goodsBeanList.get(0).getPersonalise() != null && goodsBeanList.get(0).getPersonalise().getPositions() != null &&
                goodsBeanList.get(0).getPersonalise().getPositions().size() > 0) {
            Map<String, CustomizationInputDetail> process = goodsBeanList.get(0).getPersonalise().getPositions();
            // The counter i marks the first map entry, which gets the "线下" prefix. Later entries
            // are indented. Row order follows the map's iteration order.
            int i = 0;
            for (Map.Entry<String, CustomizationInputDetail> entry : process.entrySet()) {
                i = i + 1;
                if (i == 1) {
                    String info = "线下——" + entry.getValue().getName();

                    if (entry.getValue().getCharge().compareTo(BigDecimal.ZERO) != 0) {
                        info = info + "￥" + entry.getValue().getCharge();
                    }

                    View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                    TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);
                    tv.setText(info);
                    mLlDetailRootProcess.addView(view);
                } else {
                    String info = "        ——" + entry.getValue().getName();
                    if (entry.getValue().getCharge().compareTo(BigDecimal.ZERO) != 0) {
                        info = info + "￥" + entry.getValue().getCharge();
                    }

                    View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                    TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);
                    tv.setText(info);
                    mLlDetailRootProcess.addView(view);
                }

            }
        }


        if (goodsBeanList.get(0).getCustomization() != null && goodsBeanList.get(0).getCustomization().getPositions() != null &&
                goodsBeanList.get(0).getCustomization().getPositions().size() > 0) {
            CustomizationBean customization = goodsBeanList.get(0).getCustomization();
            Map<String, CustomizationInputDetail> process = customization.getPositions();
            for (Map.Entry<String, CustomizationInputDetail> entry : process.entrySet()) {
                String name = entry.getValue().getName();
                // An empty position name falls back to the resource lookup by position key and
                // item code. The row label comes from the resource's position name, so the
                // resource must be loaded here.
                if (TextUtils.isEmpty(name)) {
                    name = mCustomizationAllResource.getReturnData().getCustomItemName(entry.getKey(), entry.getValue().getCode());
                }
                String info = mCustomizationAllResource.getReturnData().getPositionName(entry.getKey()) + "——" + name;

                if (entry.getValue().getCharge().compareTo(BigDecimal.ZERO) != 0) {
                    info = info + "￥" + entry.getValue().getCharge();
                }

                View view = LayoutInflater.from(this).inflate(R.layout.activity_custom_complete_buy_detail_process_child, null, false);
                TextView tv = (TextView) view.findViewById(R.id.custom_complete_buy_detail_process_child_name);
                tv.setText(info);
                mLlDetailRootProcess.addView(view);
            }
            // The process heading is made visible only when customization positions exist.
            mTvProcess.setVisibility(View.VISIBLE);
        }

        // Total is (price + allCharge) × count, rounded half-up to 2 places. For example, (199 +
        // 30) × 2 = 458.00. This value is stored on orderInfoBean, so a later commit sends the
        // same total that is shown.
        BigDecimal processPrice = price.add(allCharge).multiply(goodsCount).setScale(2, BigDecimal.ROUND_HALF_UP);

        mTvTotalPrice.setText("¥" + processPrice.setScale(2, RoundingMode.HALF_UP));
        orderInfoBean.setTotalPrice(processPrice);
    }

    private void setButtonVisible() {
        // Each listed status string reveals a fixed set of action buttons. Any other status leaves
        // them as the layout set them.
        String state = orderInfoBean.getOrderStatus();
        LogUtil.d("orderStatus========" + state);
        if ("51".equals(state)) {
            shareBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
        } else if ("01".equals(state)) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else if ("31".equals(state)) {
            researchBtn.setVisibility(View.VISIBLE);
            makeSureBtn.setVisibility(View.VISIBLE);
        } else if ("11".equals(state)) {
            cancelBtn.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.VISIBLE);
        } else if ("02".equals(state)) {
            refundBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
        }else if("21".equals(state)){
            moneyBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is created per click and handed to the navigation helpers that need it. Other
        // branches ignore it.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.order_check://查看物流
                goLogistics(mIntent);
                break;
            case R.id.order_makesure:
                //确认收货
                createConfirmDialog();
                confirmDialog.show();
                break;
            case R.id.order_pay:
                LogUtil.d("Here in ---Pay");
                //付款
                payMoney();
                // The payment screen is started and this activity finishes at once, so returning
                // from payment does not come back here.
                finish();
                break;
            case R.id.order_cancel:
                //取消订单
                createCancelDialog();
                cancelDialog.show();
                break;
            case R.id.order_delete:
                //删除订单
                createDeleteDialog();
                deleteDialog.show();
                break;
            case R.id.btn_order_item_refund:
                goRefund(mIntent);
                break;
            case R.id.order_qrcode:
                // Both QR buttons take the same path. A fast double tap or a logged-out user does
                // nothing. Otherwise the order is committed, and
                // onEvent(OrderStore.OrderStoreChange) opens the QR screen once an order id comes
                // back.
                if (!CommonMethodUtils.isFastDoubleClick() && CommonMethodUtils.isLogined(mContext)) {

                    commit_type = TO_CREATE_QRCODE;
                    commitOrder(orderInfoBean, TO_CREATE_QRCODE);

                }
                break;
            case R.id.custom_complete_qrcode:
                if (!CommonMethodUtils.isFastDoubleClick() && CommonMethodUtils.isLogined(mContext)) {

                    commit_type = TO_CREATE_QRCODE;
                    commitOrder(orderInfoBean, TO_CREATE_QRCODE);

                }
                break;
            case R.id.completeShare:
                //分享
                showSharedPopup();
                break;
            case R.id.completeTitleBack:
                //返回按钮
                finish();
                break;
            case R.id.btn_order_refund://钱款
                // Opens a customer-service chat through SobotApi, passing the source tag "C2M" and
                // the member id as a JSON string in the session params.
                Information information = new Information();
                information.setApp_key("YOUR_SOBOT_APP_KEY");

                Map<String,String> map = new HashMap<String,String>();
                map.put("source","C2M");
                map.put("memberId",UserAccountStore.get().getMemberId());

                JSONObject jsonObject = new JSONObject(map);

                information.setParams(jsonObject.toString());
                SobotApi.startSobotChat(this,information);
                break;
            case R.id.custom_complete_buy_btn_made:
                if (!CommonMethodUtils.isFastDoubleClick()) {
                    finish();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Event SUCCESS_COMMIT_ORDER is commit success and event FAILED_COMMIT_ORDER is commit failure. Either one re-enables the submit
     * button and dismisses the loading dialog.
     */
    public void onEvent(OrderStore.OrderStoreChange event) {
        // The loading dialog is dismissed for every order event, including event types this switch
        // ignores.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        switch (event.getEvent()) {
            case OrderStore.OrderStoreChange.SUCCESS_COMMIT_ORDER:
                LogUtil.d("提交订单数据success:" + OrderStore.get().getCommitOrderSuccessResponse());
                mBtnSubmit.setEnabled(true);
                try {
                    // The order id is read from returnData.orderId. A missing returnData or
                    // orderId makes org.json throw JSONException, which is caught and printed, so
                    // no screen opens.
                    JSONObject jsonObject = new JSONObject(OrderStore.get().getCommitOrderSuccessResponse());
                    JSONObject returnData= jsonObject.getJSONObject("returnData");

                    if (returnData!=null){
                        String id = returnData.getString("orderId");
                        orderInfoBean.setOrderId(id);
                        Intent mIntent = new Intent();
                        mIntent.putExtra("orderInfoBean", orderInfoBean);
                        if (commit_type == TO_CREATE_QRCODE) {
                            mIntent.putExtra( "type", "order_commit" );
                            mIntent.putExtra("memberId", UserAccountStore.get().getMemberId());
                            // The "from" extra passed to the QR screen is 0 for goods type 2 and 1
                            // otherwise.
                            if (goodsBeanList.get(0).getGoodsType() == 2){
                                mIntent.putExtra("from", 0);
                            }else {
                                mIntent.putExtra("from", 1);
                            }
                            mIntent.setClass(this, MemberQrCodeActivity.class);
                            startActivity(mIntent);
                        } else if (commit_type == TO_ORDER_CONFIRM) {
                            mIntent.putExtra("from", mFrom);
                            // In the confirm flow the next screen is skipped when mFrom equals
                            // CREATE_INTENT_TO_CUSTOM_MADE_DETAIL.
                            if (mFrom != Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL)
                                startActivity(mIntent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case OrderStore.OrderStoreChange.FAILED_COMMIT_ORDER:
                mBtnSubmit.setEnabled(true);
                // A toast appears only when the store holds a non-empty failure reason.
                if (!CommonMethodUtils.isEmpty(OrderStore.get().getCommitOrderFailedReason())) {
                    showToast(OrderStore.get().getCommitOrderFailedReason());
                }

                break;
            default:
                break;
        }
    }

    /**
     * GET_CUSTOMIZATION_ALL_SUCCESS_EVENT means the resource download has finished. If the resource
     * is still missing, the download is retried, with no limit on attempts.
     */
    public void onEvent(CustomizationStore.CustomizationChangeEvent event) {
        // A success event with a still-null resource starts another download, so rendering waits
        // for the next success event.
        switch (event.getEvent()) {
            case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_ALL_SUCCESS_EVENT:
                if (CustomizationStore.get().getCustomizationAllResource() != null) {
                    mCustomizationAllResource = CustomizationStore.get().getCustomizationAllResource();
                    setOrderInfoDetail();
                } else {
                    CustomizationCreator.get().downLoadCustomizationAllResource();
                }
                break;
        }
    }


    private void commitOrder(OrderInfoBean orderInfoBean, int forResult) {
        // The whole order, including the total set in setOrderInfoDetail, is sent as JSON. The
        // MEMBER_ID placeholder in the URL is replaced with the current member id, and the result
        // arrives as an OrderStore event.
        String json = new Gson().toJson(orderInfoBean);
        LogUtil.d("接口 提交 json = " + json);
        OrderActionsCreator.get().commitOrder(json, InterfaceConstants.COMMIT_ORDER_FOR_ID.replace("MEMBER_ID", UserAccountStore.get().getMemberId()));
    }


    /**
     * The timer first fires after 2000 ms and then every 2000 ms. It increments currentPosition on
     * the timer thread and hands the page change to mHandler, because views may only be touched on
     * the main thread.
     */
    private void startTask() {
        if (!isTaskRun) {
            isTaskRun = true;
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    currentPosition++;
                    mHandler.sendEmptyMessage(0);
                }
            };
            mTimer.schedule(mTask, 2000, 2000);
        }
    }


    /**
     * Timer.cancel stops all future runs. A new Timer must be made to restart, which startTask
     * does.
     */
    private void stopTask() {
        isTaskRun = false;
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Static with a WeakReference, so queued messages do not keep a destroyed activity alive.
     * Messages that arrive after the activity is collected are dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<CustomCompleteBuyActivity> mActivity;

        MyHandler(CustomCompleteBuyActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomCompleteBuyActivity theActivity = mActivity.get();
            if (theActivity != null) {
                theActivity.setCurrentItem();
            }
        }
    }

    /**
     * Wraps at the end: when currentPosition reaches the page count (for example 1 with a single
     * page), it resets to 0 and jumps without animation. Other positions scroll smoothly.
     */
    private void setCurrentItem() {

        if (currentPosition == mPicList.size()) {
            currentPosition = 0;
            mVpImage.setCurrentItem(currentPosition, false);
        } else {
            mVpImage.setCurrentItem(currentPosition, true);
        }
    }

    private void goRefund(Intent mIntent) {
        mIntent.setClass(this, RefundDetailActivity.class);
        mIntent.putExtra("orderId", orderInfoBean.getOrderId());
        // Requires the order to carry payment info, since getPayment() is dereferenced directly.
        mIntent.putExtra("payMethod",orderInfoBean.getPayment().getPayMethod());
        //退款详情
        startActivity(mIntent);
    }

    private void payMoney() {
        Intent mIntent = new Intent();
        mIntent.putExtra("orderInfoBean", orderInfoBean);
        mIntent.putExtra("from", mFrom);
        mIntent.setClass(this, ChoosePaymentActivity.class);
        startActivity(mIntent);
    }

    private void goLogistics(Intent mIntent) {
        mIntent.putExtra("orderNo", orderInfoBean.getOrderId());
        mIntent.putExtra("orderInfoBean", orderInfoBean);
        mIntent.setClass(this, LogisticsActivity.class);
        startActivity(mIntent);
    }


    /**
     * 确认订单 dialog
     */
    private void createConfirmDialog() {
        // Each dialog is built once and reused. Its positive button runs the request and then
        // dismisses.
        if (confirmDialog == null) {
            confirmDialog = mBuilder.setTitle("提示").setMessage("确认已收货？\r\n").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmOrder();
                    confirmDialog.dismiss();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmDialog.dismiss();
                }
            }).create();
        }
    }

    private void confirmOrder() {
        String orderInfo = orderInfoBean.getOrderId();
        // POSTs an empty body to the receipt URL with the member id substituted and the order id
        // appended. On success the result "finish" is returned with RESULT_OK and the activity
        // closes. On failure a toast is shown.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.RECEIPT.replace("MEMBER_ID", UserAccountStore.get().getMemberId()) + orderInfo, "", new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("接口 确认收货" + responseInfo.result);
                showToast("确认收货成功");
                Intent intent = new Intent();
                intent.putExtra("result", "finish");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(HttpException exception, String msg) {
                LogUtil.d("接口 确认收货：code + " + exception.getExceptionCode() + " message " + exception.getMessage());
                showToast("确认收货失败");
            }
        }, 0);
    }

    /**
     * 取消订单 dialog
     */
    private void createCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = mBuilder.setTitle("提示").setMessage("您确定要取消该订单吗？\r\n").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelOrder();
                    cancelDialog.dismiss();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelDialog.dismiss();
                }
            }).create();
        }
    }

    private void cancelOrder() {
        String orderInfo = orderInfoBean.getOrderId();

        // Same URL and result pattern as confirmOrder, using the cancel endpoint.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.CANCEL_ORDER.replace("MEMBER_ID", UserAccountStore.get().getMemberId()) + orderInfo, "", new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("接口 取消订单成功" + responseInfo.result);
                showToast("取消订单成功");
                Intent intent = new Intent();
                intent.putExtra("result", "finish");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(HttpException exception, String msg) {
                LogUtil.d("接口 取消订单：code  " + exception.getExceptionCode() + " message " + exception.getMessage());
                showToast("取消订单失败");
            }
        }, 0);
    }

    /**
     * 删除订单 dialog
     */
    private void createDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = mBuilder.setTitle("提示").setMessage("您确定要删除订单吗？\r\n").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteOrder();
                    deleteDialog.dismiss();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteDialog.dismiss();
                }
            }).create();
        }
    }



    //美物商品的价格请求
    private void getBeautifyProductDetail(String url) {
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {

            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("获取美物商品详情Success" + responseInfo.result);
                Gson gson = new Gson();
                GetProudctDetailBase getProudctDetailBase = gson.fromJson((String) responseInfo.result, GetProudctDetailBase.class);
                if (getProudctDetailBase.getReturnData() != null) {
                    String price = getProudctDetailBase.getReturnData().getGoodsSellPric();
                    CustomCompleteBuyActivity.this.price = new BigDecimal(price);
                    orderInfoBean.setTotalPrice(CustomCompleteBuyActivity.this.allCharge.add(CustomCompleteBuyActivity.this.price).setScale(2, BigDecimal.ROUND_HALF_UP));
                    mTvPrice.setText("¥" + CustomCompleteBuyActivity.this.price.setScale(2, BigDecimal.ROUND_HALF_UP));
                    goodsBeanList.get(0).setPrice(CustomCompleteBuyActivity.this.price);
                    mTvTotalPrice.setText("¥" + CustomCompleteBuyActivity.this.allCharge.add(CustomCompleteBuyActivity.this.price).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }

            @Override
            public void onFailed(HttpException exception, String msg) {
                showToast("获取价格失败, 请检查网络设置");
            }
        }, 0L);
    }

    //造物商品的价格请求
    private void getCreateProductPrice(String url) {
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<String>(mContext,mLoadingDialog) {

            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                LogUtil.d("获取造物商品详情Success" + responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject( responseInfo.result );
                    if ("200".equals(jsonObject.getString("returnCode"))) {
                        String price = jsonObject.getJSONObject( "returnData" ).getString( "price" );
                        CustomCompleteBuyActivity.this.price = new BigDecimal(price);
                        orderInfoBean.setTotalPrice(CustomCompleteBuyActivity.this.allCharge.add(CustomCompleteBuyActivity.this.price).setScale(2, BigDecimal.ROUND_HALF_UP));
                        mTvPrice.setText("¥" + CustomCompleteBuyActivity.this.price.setScale(2, BigDecimal.ROUND_HALF_UP));
                        goodsBeanList.get(0).setPrice(CustomCompleteBuyActivity.this.price);
                        mTvTotalPrice.setText("¥" + CustomCompleteBuyActivity.this.allCharge.add(CustomCompleteBuyActivity.this.price).setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException exception, String msg) {
                showToast("获取面料价格失败, 请检查网络设置");
            }
        }, 0L);
    }

    private void deleteOrder() {
        String orderInfo = orderInfoBean.getOrderId();

        // Uses the DELETE method with the member-substituted URL plus the order id. Success
        // finishes with the same "finish" result as confirm and cancel.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.DELETE, InterfaceConstants.DELETE_ORDER.replace("MEMBER_ID", UserAccountStore.get().getMemberId()) + orderInfo, "", new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("接口 删除订单成功" + responseInfo.result);
                showToast("删除订单成功");
                Intent intent = new Intent();
                intent.putExtra("result", "finish");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(HttpException exception, String msg) {
                LogUtil.d("接口 删除订单：code  " + exception.getExceptionCode() + " message " + exception.getMessage());
                showToast("删除订单失败");
            }
        }, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child started with request code 901 that returns RESULT_OK makes this activity pass
        // the "finish" result upward and close as well.
        if (requestCode == 901){
            if (resultCode == Activity.RESULT_OK){
                Intent intent = new Intent();
                intent.putExtra("result", "finish");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Maps the three measurement names to "trousers", "sleeves" or "clothes". Any other name gives
     * "". The sleeve case also clears the bean's categories as a side effect.
     */
    private String getKey(String name, BeautifyNormalBean bean) {
        String key = "";
        if ("裤长".equals(name)) {
            key = "trousers";
        } else if ("袖长".equals(name)) {
            bean.setCategories("");
            key = "sleeves";
        } else if ("衣长".equals(name)) {
            key = "clothes";
        }
        return key;
    }

    private int getValue(String info) {
        // Returns -1 when the text is not an integer. For example, "12" gives 12 and "abc" gives
        // -1.
        int value = -1;
        try {
            value = Integer.parseInt(info);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    protected boolean onUnreadChanged(int count_account, int count_customservice) {
        int unreadCount = count_account + count_customservice;
        // The unread count is computed locally only. The returned flag comes unchanged from the
        // base class.
        return super.onUnreadChanged(count_account, count_customservice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);

        // If the resource never arrived, no adapter exists and there are no bitmaps to release.
        if (mVpadapter == null) {
            return;
        }
        List<Bitmap> bitmaps = CustomizationStore.get().getmListCustomCompleteBitmaps();
        // Slots are nulled before the shared list is cleared, then each pager image view drops its
        // bitmap, so these views and the store no longer reference the images.
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.set(i, null);
        }
        bitmaps.clear();

        List<WannaImageView> list = mVpadapter.getmListViews();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setImageBitmap(null);
        }
        list.clear();
    }
}
