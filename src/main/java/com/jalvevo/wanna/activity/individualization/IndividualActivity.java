/*
 * Drives the personalization screen for one ordered garment: the intent supplies the order, the
 * activity asks OrderActionsCreator to fetch option data and save choices, and it reacts to
 * OrderStore change events that the Dispatcher delivers to onEvent. OrderStore holds the chosen
 * charge items, the temporary picks, the price and the goods info; the activity keeps only a
 * mirror list for its adapter plus flags for which option data has loaded. Category buttons open
 * per-category dialogs. Next step and add to cart first offer to save unsaved picks, then open a
 * size window whose confirmation assembles the order, and the assembled event commits or adds to
 * cart depending on CLICK_TAG. A successful commit opens the order confirmation screen.
 */
package com.jalvevo.wanna.activity.individualization;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.activity.beautyClothing.NewOrderConfirmActivity;
import com.jalvevo.wanna.activity.homePage.ShoppingCartActivity;
import com.jalvevo.wanna.adapter.individualization.IndividualChargeAdapter;
import com.jalvevo.wanna.bean.ButtonBean;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.OrderBrandGoodsBean;
import com.jalvevo.wanna.bean.PayInfoBean;
import com.jalvevo.wanna.bean.UnifiedPayBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.individualization.ChargeBean;
import com.jalvevo.wanna.bean.individualization.InputBean;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.IndividualButtonDialog;
import com.jalvevo.wanna.view.IndividualDialog;
import com.jalvevo.wanna.view.IndividualEmbroideryDialog;
import com.jalvevo.wanna.view.IndividualInputDialog;
import com.jalvevo.wanna.view.IndividualLapelDialog;
import com.jalvevo.wanna.view.IndividualNameBrandDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.microCustomization.CreateSelectSizePopupWindow;
import com.jalvevo.wanna.view.microCustomization.SelectSizePopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IndividualActivity extends BaseActivity implements View.OnClickListener {

    private static final int CHOOSE_SIZE_TAG = 1;
    private static final int NEXT_STEP_TAG = 2;
    private static final int SHOPPING_CARD_TAG = 3;
    /**
     * Records which bottom action started the flow: it is -1 until buy or cart is tapped, then
     * NEXT_STEP_TAG or SHOPPING_CARD_TAG. intentToNext does nothing while it is -1, and
     * COMPLETED_ASSEMBLE_ORDER_INFO_BEAN reads it to choose between commit and cart.
     */
    private int CLICK_TAG = -1;
    @BindView(R.id.individualTitle) TitleBarWithAnim mTitleBar;
    @BindView(R.id.mainInputLinear) LinearLayout mMainInputLinear; // 到门店提示
    @BindView(R.id.mainNameBrandTv) TextView mMainNameBrandTv; // 名牌
    @BindView(R.id.mainEmbroideryTv) TextView mMainEmbroideryTv; // 刺绣
    @BindView(R.id.mainHandworkTv) TextView mMainButtonTv; // 手工
    @BindView(R.id.mainInputTv) TextView mMainInputTv; // 线下专用
    @BindView(R.id.mainLapelTv) TextView mMainLapelTv; // 驳头花眼
    @BindView(R.id.tv_pay_number) TextView mTvPayNumber; // 数量
    @BindView(R.id.individual_put_to_cart_tv) TextView mIndividualPutToCartTv; // 加入购物车
    @BindView(R.id.individualTotalPrice) TextView mIndividualTotalPrice; // 总价格
    @BindView(R.id.individualBuy) TextView mIndividualBuy; //下一步
    @BindView(R.id.ll_individualization_bottom_layout) LinearLayout mBottomLl;
    @BindView(R.id.list_chosen_choices) ListView mListChosenChoices;
    @BindView(R.id.tv_plus_one) TextView mPlusFlag; //加一动画

    // 名牌弹窗
    private IndividualNameBrandDialog mIndividualNameBrandDialog;
    // 纽扣弹窗
    private IndividualButtonDialog mIndividualButtonDialog;
    // 刺绣弹窗
    private IndividualEmbroideryDialog mIndividualEmbroideryDialog;
    // 驳头花眼
    private IndividualLapelDialog mIndividualLapelDialog;

    /**
     * Shows chargeBeans. Its delete callback goes through OrderActionsCreator, so the list changes
     * only when OrderStore reports back with a refresh event.
     */
    private IndividualChargeAdapter individualChargeAdapter;


    private UnfinishedWorkInfoBean mUnfinishedData;

    private OrderInfoBean orderInfoBean;
    private boolean isOfflineBusiness; //是否到店定制

    /**
     * Local mirror of OrderStore's charge items. It is refilled in place with clear and addAll,
     * which keeps the same list object that was handed to the adapter.
     */
    private List<ChargeBean> chargeBeans;
    private IndividualInputDialog mIndividualInputDialog;
    private List<ButtonBean> mButtonBeanList;
    private InputBean inputBean;
    /**
     * Appended after a slash as the last path segment of the input-preview URL in getInputData.
     */
    private String mInputType= "material";
    /**
     * Set by COME_FROM_CREATE or COME_FROM_BEAUTY and forwarded as the from extra to the order
     * confirmation screen.
     */
    private int mFrom;
    private CreateSelectSizePopupWindow mSelectSizeWindow;
    /**
     * Count shown in the tv_pay_number badge. plusOneAnim and the SHOW_SAVED_* events raise it,
     * and the DELETE_* events lower it.
     */
    private int chargeNum=0;

    /**
     * Each flag is set by the matching success event and read by checkEnable. None of them is
     * reset to false anywhere in this class.
     */
    private boolean colorCompleted;
    private boolean fontCompleted;
    private boolean embroideryCompleted;
    private boolean buttonCompleted;
    private boolean lapelCompleted;
    private boolean hideNameBrand; //去除名牌
    /**
     * Both dialogs are created on first use and reused; their text and button handlers are set
     * again each time they are shown.
     */
    private IndividualDialog nextStepDialog;
    private IndividualDialog existDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual);
        // Views must be bound before initTitle, initContent and initClickListener touch them.
        ButterKnife.bind(this);
        initTitle();
        initContent();
        initClickListener();

        // Registration lets onEvent receive OrderStore change events for the rest of this
        // activity's life, until onDestroy unregisters it.
        Dispatcher.get().register(this);
        Dispatcher.get().register(OrderStore.get());
    }

    private void initContent() {
        chargeBeans=new ArrayList<>();
        mButtonBeanList=new ArrayList<>();
        OrderStore.get().initData();

        // Only the presence of the cloth_type extra matters; its value is not read.
        if(getIntent().hasExtra("cloth_type")){
            isOfflineBusiness=true;
        }
        // The fetch helpers below read orderInfoBean.getGoods().get(0), so the intent must carry
        // an orderInfoBean with at least one goods entry. Without it, the screen fails here with a
        // null or index error.
        if (getIntent().hasExtra("orderInfoBean")) {
            orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
            OrderActionsCreator.get().storeOrderInfoBean(orderInfoBean);
            LogUtil.d("个性化定制定制orderInfoBean========="+ new Gson().toJson(orderInfoBean));
        }
        // Button, lapel, color and font data are requested together here. Embroidery data is
        // requested later, from the COME_FROM_CREATE or COME_FROM_BEAUTY event.
        getButtonData();
        getLapelData();
        getColorData();
        getNameFont();

        initAdapter();

        // Unfinished work is stored only after initAdapter, so the adapter exists when a restored
        // list is reported.
        if (getIntent().hasExtra("unFinished")) {
            mUnfinishedData = (UnfinishedWorkInfoBean) getIntent().getSerializableExtra("unFinished");
            OrderActionsCreator.get().storeUnfinishedInfoBean(mUnfinishedData);
            LogUtil.d("mUnfinishedData==================" + new Gson().toJson(mUnfinishedData));
        }
    }

    private void getLapelData() {
        // The category name is passed as a separate argument here, while the button request
        // substitutes it into the CATEGORY_CODE placeholder of its URL.
        OrderActionsCreator.get().fetchIndividualLapel(InterfaceConstants.GET_INDIVIDUAL_LAPEL,orderInfoBean.getGoods().get(0).getCustomization().getCategoryName());
    }

    private void getButtonData() {
        OrderActionsCreator.get().fetchIndividualButton(InterfaceConstants.GET_INDIVIDUAL_BUTTON
                .replace("CATEGORY_CODE",orderInfoBean.getGoods().get(0)
                .getCustomization().getCategoryName()));
    }

    private void initAdapter() {
        individualChargeAdapter = new IndividualChargeAdapter(IndividualActivity.this, chargeBeans) {
            @Override
            public void deleteView(int position) {
                // Maps the row position to its bean and asks the store to remove it. The row
                // disappears only when a refresh event refills chargeBeans.
                OrderActionsCreator.get().deleteChargeBean(chargeBeans.get(position));
            }
        };
        mListChosenChoices.setAdapter(individualChargeAdapter);
    }

    private void initClickListener() {
        mMainNameBrandTv.setOnClickListener(this);
        mMainButtonTv.setOnClickListener(this);
        mMainEmbroideryTv.setOnClickListener(this);
        mMainInputTv.setOnClickListener(this);
        mMainLapelTv.setOnClickListener(this);
        mIndividualPutToCartTv.setOnClickListener(this);
        mIndividualBuy.setOnClickListener(this);
        mIndividualTotalPrice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainNameBrandTv:
                // Each category dialog is built on the first tap and then kept, so its state
                // survives closing and reopening it.
                if (mIndividualNameBrandDialog == null) {                //名牌刺绣
                    mIndividualNameBrandDialog = new IndividualNameBrandDialog(IndividualActivity.this, mMainNameBrandTv, new IndividualNameBrandDialog.NameBrandListener() {
                        @Override
                        public void reset() {
                        }

                        @Override
                        public void confirm() {
                        }
                    });
                }
                mIndividualNameBrandDialog.show();
                break;
            case R.id.mainHandworkTv:
                if (mIndividualButtonDialog == null) {                //纽扣
                    mIndividualButtonDialog = new IndividualButtonDialog(IndividualActivity.this, mMainButtonTv, new IndividualButtonDialog.ButtonListener() {
                        @Override
                        public void reset() {
                        }

                        @Override
                        public void save() {

                        }
                    });
                }
                mIndividualButtonDialog.show();
                break;
            case R.id.mainEmbroideryTv:
                if (mIndividualEmbroideryDialog == null) {                //刺绣图标
                    mIndividualEmbroideryDialog = new IndividualEmbroideryDialog(IndividualActivity.this, mMainEmbroideryTv, new IndividualEmbroideryDialog.EmbroideryListener() {
                        @Override
                        public void reset() {
                        }

                        @Override
                        public void save() {

                        }
                    });
                }
                mIndividualEmbroideryDialog.show();
                break;
            case R.id.mainLapelTv: //驳头花眼
                if (mIndividualLapelDialog == null) {
                    // Unlike the other category dialogs, the lapel dialog is given no listener.
                    mIndividualLapelDialog = new IndividualLapelDialog(IndividualActivity.this, mMainLapelTv);
                }
                mIndividualLapelDialog.show();
                break;
            case R.id.mainInputTv:
                if (mIndividualInputDialog == null) {                //线下专用弹窗
                    // The input dialog needs the category id of the first goods item. Confirming
                    // saves with tag 4, the same tag the save prompt uses for offline input.
                    mIndividualInputDialog = new IndividualInputDialog(IndividualActivity.this, mMainInputTv,orderInfoBean.getGoods().get(0).getCustomization().getCategoryId(), new IndividualInputDialog.InputListener() {

                        @Override
                        public void confirm(InputBean inputBean) {
                            saveData(4);
                        }
                    });
                }
                mIndividualInputDialog.show();
                break;
            case R.id.individualBuy:              //跳转
                // CLICK_TAG is written before the double-click check, so even a rejected fast tap
                // changes it.
                CLICK_TAG=NEXT_STEP_TAG;
                if (!CommonMethodUtils.isFastDoubleClick()) {
                    // Only an accepted tap is logged through APPUserActionsCountUtil and starts
                    // the save prompt.
                    APPUserActionsCountUtil.get().addAction(v,"next step");
                    if(isOfflineBusiness){
                        showTipsToNext();
                    }else {
                        showTipsToNext();
                    }
                }
                break;
            case R.id.individualTotalPrice:
                // Toggles the chosen-items list. Any state other than GONE, INVISIBLE included,
                // counts as shown, so a tap hides the list.
                if(mListChosenChoices.getVisibility()== View.GONE){
                mListChosenChoices.setVisibility(View.VISIBLE);

                }else {
                    mListChosenChoices.setVisibility(View.GONE);

                }
                break;
            case R.id.individual_put_to_cart_tv:
                // Cart goes through the same save prompt as next step; CLICK_TAG later picks the
                // size window mode and the final action.
                CLICK_TAG=SHOPPING_CARD_TAG;
                if (!CommonMethodUtils.isFastDoubleClick()) {
                   showTipsToNext();
                }
                break;

        }
    }

    /**
     * A category button becomes enabled only once every data set it depends on has arrived. For
     * example, name brand needs both color and font, and embroidery needs embroidery, font and
     * color. Name brand stays disabled once event HIDE_NAME_BRAND sets hideNameBrand, even if its data later
     * completes. This method only ever enables buttons.
     */
    private void checkEnable(){
        if(colorCompleted && fontCompleted && !hideNameBrand){
            mMainNameBrandTv.setEnabled(true);
            mMainNameBrandTv.setTextColor(getResources().getColor(R.color.black));
        }
        if(embroideryCompleted && fontCompleted && colorCompleted){
            mMainEmbroideryTv.setEnabled(true);
            mMainEmbroideryTv.setTextColor(getResources().getColor(R.color.black));
        }
        if(buttonCompleted){
            mMainButtonTv.setEnabled(true);
            mMainButtonTv.setTextColor(getResources().getColor(R.color.black));

        }
        if(lapelCompleted){
            mMainLapelTv.setEnabled(true);
            mMainLapelTv.setTextColor(getResources().getColor(R.color.black));
        }
    }
    /**
     * Marks a category tab selected when at least one saved item carries its first name. All four
     * tabs are cleared first, so a category whose last item was deleted loses its mark, and an
     * empty list leaves every tab unselected. The offline-input tab is not touched.
     */
    private void showSelectedTag(){
        mMainNameBrandTv.setSelected(false);
        mMainButtonTv.setSelected(false);
        mMainEmbroideryTv.setSelected(false);
        mMainLapelTv.setSelected(false);
        if(chargeBeans.size() > 0){
            for (int i=0;i<chargeBeans.size();i++){
                if(chargeBeans.get(i).getFirstName().equals("名牌")){
                    mMainNameBrandTv.setSelected(true);
                }
            }
            for (int i=0;i<chargeBeans.size();i++){
                if(chargeBeans.get(i).getFirstName().equals("纽扣")){
                    mMainButtonTv.setSelected(true);
                }
            }
            for (int i=0;i<chargeBeans.size();i++){
                if(chargeBeans.get(i).getFirstName().equals("刺绣")){
                    mMainEmbroideryTv.setSelected(true);
                }
            }
            for (int i=0;i<chargeBeans.size();i++){
                if(chargeBeans.get(i).getFirstName().equals("驳头花眼")){
                    mMainLapelTv.setSelected(true);
                }
            }
        }
    }

    /**
     * Opens the size window in mode 1 for next step or mode 2 for cart, and only for a logged-in
     * user. The window is shown at the bottom of mBottomLl, raised by the navigation key height.
     * initSizePopWindow, and with it packageData, runs only while the window does not exist yet.
     * Later openings reuse the window and only refresh its size data from the store's goods info.
     */
    private void intentToNext() {
        if (CLICK_TAG==NEXT_STEP_TAG) {
            if (CommonMethodUtils.isLogined(IndividualActivity.this)) {
                if (mSelectSizeWindow == null) {
                    initSizePopWindow();
                    mSelectSizeWindow.refreshSizeData(1,OrderStore.get().getmGoodsInfo());
                    mSelectSizeWindow.showAtLocation(mBottomLl, Gravity.BOTTOM, 0, DisplayUtil.getBottomKeyHeight(this));
                } else {
                    mSelectSizeWindow.refreshSizeData(1,OrderStore.get().getmGoodsInfo());
                    mSelectSizeWindow.showAtLocation(mBottomLl, Gravity.BOTTOM, 0, DisplayUtil.getBottomKeyHeight(this));
                }
            }
        }else  if(CLICK_TAG==SHOPPING_CARD_TAG){
            if (CommonMethodUtils.isLogined(IndividualActivity.this)) {
                if (mSelectSizeWindow == null) {
                    initSizePopWindow();
                    mSelectSizeWindow.refreshSizeData(2,OrderStore.get().getmGoodsInfo());
                    mSelectSizeWindow.showAtLocation(mBottomLl, Gravity.BOTTOM, 0, DisplayUtil.getBottomKeyHeight(this));

                } else {
                    mSelectSizeWindow.refreshSizeData(2,OrderStore.get().getmGoodsInfo());
                    mSelectSizeWindow.showAtLocation(mBottomLl, Gravity.BOTTOM, 0, DisplayUtil.getBottomKeyHeight(this));
                }
            }
        }
    }
    private void showTipsToNext(){
       boolean hasNameBrand=false;
       boolean hasEmbroidery=false;
       boolean hasInput=false;
       boolean hasButton=false;
       boolean hasLapel=false;
       // Records which categories already have a saved item, so that only unsaved picks lead to a
       // prompt.
       for (int i=0;i<chargeBeans.size();i++){
           if(chargeBeans.get(i).getFirstName().equals("名牌")){
               hasNameBrand=true;
           } else if(chargeBeans.get(i).getFirstName().equals("刺绣")){
               hasEmbroidery=true;
           }else if(chargeBeans.get(i).getFirstName().equals("手工")){

           }else if(chargeBeans.get(i).getFirstName().equals("线下专用")){
               LogUtil.e("showTipsToNext的线下专用");
               hasInput=true;
           }else if(chargeBeans.get(i).getFirstName().equals("纽扣")){
               hasButton=true;
           }else if(chargeBeans.get(i).getFirstName().equals("驳头花眼")){
               hasLapel=true;
           }
       }
        // The dialog is reused; hideMobileLayout, hideTitle and the cancel handler are applied
        // again on every call.
        if(nextStepDialog == null){
            nextStepDialog=new IndividualDialog(IndividualActivity.this);
        }
        nextStepDialog.hideMobileLayout();
        nextStepDialog.hideTitle();
        // Choosing not to save goes straight on to the size window. Choosing save in the branches
        // below only saves and leaves the user on this screen, so a second tap is needed to go on.
        nextStepDialog.setCancelButton("不保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStepDialog.dismiss();
                intentToNext();
            }
        });
        // The temp charge beans are read by index: slot 0 holds name brand, 1 embroidery, the
        // second-to-last button and the last lapel choices. A -1 position or empty input means
        // nothing was picked in that slot. Only the first unsaved category found gets the save
        // prompt, and each save passes its own tag to addOneChargeBean.
        if(!hasNameBrand && (OrderStore.get().getTempChargeBeans().get(0).getFontPosition()!=-1
                ||OrderStore.get().getTempChargeBeans().get(0).getColorPosition()!=-1 || !TextUtils.isEmpty(OrderStore.get().getTempChargeBeans().get(0).getInputContent()))
                ){
            nextStepDialog.setContent("请您确认是否保存已选名牌内容");
            nextStepDialog.setConfirmButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextStepDialog.dismiss();
                    saveData(1);
                }
            });
            nextStepDialog.show();
        } else if(!hasEmbroidery && (OrderStore.get().getTempChargeBeans().get(1).getColorPosition()!=-1
                ||OrderStore.get().getTempChargeBeans().get(1).getFontPosition()!=-1
                ||OrderStore.get().getTempChargeBeans().get(1).getProcessPosition()!=-1
                ||!TextUtils.isEmpty(OrderStore.get().getTempChargeBeans().get(1).getInputContent()))
                ){
            nextStepDialog.setContent("请您确认是否保存已选文字刺绣内容");
            nextStepDialog.setConfirmButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextStepDialog.dismiss();
                    saveData(2);
                }
            });
            nextStepDialog.show();
        }else if(!hasInput && OrderStore.get().getInputBean()!=null){
            nextStepDialog.setContent("请您确认是否保存已选线下专用内容");
            nextStepDialog.setConfirmButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextStepDialog.dismiss();
                    saveData(4);
                }
            });
            nextStepDialog.show();
        } else if(!hasButton &&OrderStore.get().getTempChargeBeans().get(OrderStore.get().buttonSlot()).getCategoryPosition()!=-1 ){
            nextStepDialog.setContent("请您确认是否保存已选纽扣内容");
            nextStepDialog.setConfirmButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextStepDialog.dismiss();
                    saveData(6);
                }
            });
            nextStepDialog.show();
        }
        else if(!hasLapel &&OrderStore.get().getTempChargeBeans().get(OrderStore.get().lapelSlot()).getCategoryPosition()!=-1 ){
            nextStepDialog.setContent("请您确认是否保存已选择驳头花眼内容");
            nextStepDialog.setConfirmButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextStepDialog.dismiss();
                    saveData(7);
                }
            });
            nextStepDialog.show();
        }
        else {
            // No unsaved pick was found, so the flow continues without a dialog.
            intentToNext();
        }
        LogUtil.e("hasInput"+hasInput);
    }
    /**
     * The tags used in this class are 1 for name brand, 2 for embroidery words, 4 for offline
     * input, 6 for button and 7 for lapel, as the save prompts show. Nothing is saved when the
     * login check fails.
     */
    private void saveData(int tag){
        if(CommonMethodUtils.isLogined(mContext)){ //是否登录
            OrderActionsCreator.get().addOneChargeBean(mContext,tag);
        }
    }
    private void getHandworkData() {
        // The loading dialog shown here closes on the first OrderStore event of any kind, because
        // onEvent dismisses it before its switch.
        mLoadingDialog.show();
        OrderActionsCreator.get().fetchHandworkData();
    }
    private void getNameFont(){
        mLoadingDialog.show();
        OrderActionsCreator.get().fetchNameFont();
    }
    private void getEmbroideryData() {
        mLoadingDialog.show();
        OrderActionsCreator.get().fetchCreateEmbroidery();
    }
    private void getBeautifyEmbroideryData() {
        // Only this embroidery request needs the goods id, which is substituted for GOODS_ID in
        // the URL.
        OrderActionsCreator.get().fetchBeautifyEmbroidery(InterfaceConstants.INDIVIDUAL_BEAUTIFY_EMBROIDERY.replace("GOODS_ID", orderInfoBean.getGoods().get(0).getGoodsId()));
    }
    private void getColorData(){
        OrderActionsCreator.get().fetchIndividualColor(InterfaceConstants.INDIVIDUAL_COLOR);
    }
    private void getInputData(String fabricId) {
        // The category id and fabricId replace their placeholders, then a slash and mInputType are
        // appended, giving a URL ending in /material by default.
        OrderActionsCreator.get().fetchInputData(InterfaceConstants.
                INDIVIDUAL_INPUT_PREVIEW.replace("CATEGORY_ID", orderInfoBean.getGoods().get(0).getCustomization().getCategoryId())
                .replace("FABRIC_ID", fabricId)+"/"+mInputType);
    }

    /**
     * packageData runs on every call, but the window and its listener are created only once. Both
     * buy and cart confirmations just assemble the order and wait; the actual commit or
     * add-to-cart is chosen later in event COMPLETED_ASSEMBLE_ORDER_INFO_BEAN from CLICK_TAG.
     */
    private void initSizePopWindow() {
        OrderActionsCreator.get().packageData(orderInfoBean);
        if (mSelectSizeWindow == null) {
            // The window is built from the goods info that packageData prepared just above.
            mSelectSizeWindow = new CreateSelectSizePopupWindow(this, OrderStore.get().getmGoodsInfo());
            SelectSizePopupWindow.ConfirmClickListener listener = new SelectSizePopupWindow.ConfirmClickListener() {
                @Override
                public void onBuyClicked() {
                    OrderActionsCreator.get().assembleOrderInfoBean();
                    mLoadingDialog.show();
                }

                @Override
                public void onCartClicked() {
                    OrderActionsCreator.get().assembleOrderInfoBean();
                    mLoadingDialog.show();
                }
            };
            mSelectSizeWindow.setClickListener(listener);
        }
    }
    /**
     * Adds or removes one from chargeNum and shows the result in the badge. For example, from 2 a
     * delete shows 1, and from 1 a delete reaches 0 and hides the badge instead of showing 0.
     */
    private void showSelectedItem(boolean isPlus){
        if(isPlus){
            chargeNum++;
            mTvPayNumber.setVisibility(View.VISIBLE);
            mTvPayNumber.setText(String.valueOf(chargeNum));
        }else {
            chargeNum--;
            if(chargeNum<=0){
                mTvPayNumber.setVisibility(View.GONE);
            }else {
            mTvPayNumber.setVisibility(View.VISIBLE);
            mTvPayNumber.setText(String.valueOf(chargeNum));
            }
        }


    }
    private void showExistDataDialog(){
        // The dialog text names the duplicate item from getDuplicateChargeBean, with dashes
        // removed from its second name. Confirming passes getCoverChargeBean to
        // refreshSingleChargeBean, and declining only closes the dialog.
        ChargeBean chargeBean=OrderStore.get().getDuplicateChargeBean();
        if(existDialog == null){
            existDialog=new IndividualDialog(IndividualActivity.this);
        }
       existDialog.setContent("              仅能选择一种"+chargeBean.getFirstName()+",              "
               +"\r\n是否覆盖已选好的\""+chargeBean.getSecondName().replace("-","")+chargeBean.getFirstName()+"\"？");
        existDialog.setConfirmButton("覆盖", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActionsCreator.get().refreshSingleChargeBean(OrderStore.get().getCoverChargeBean());
                existDialog.dismiss();
            }
        });
        existDialog.setCancelButton("不覆盖", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                existDialog.dismiss();
            }
        });
        existDialog.hideMobileLayout();
        existDialog.hideTitle();
        existDialog.show();
    }
    private void initTitle() {
        final MySessionTextView sTv = new MySessionTextView(this);
        mTitleBar.commonTitleBarInit("个性化", sTv, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The long press expands the offline hint row only when the first goods
                        // item has goods type 2. Returning false leaves the long press unconsumed.
                        if(orderInfoBean.getGoods().get(0).getGoodsType() == 2 ) {
                            dropDownAnim(mMainInputLinear);
                        }
                        return false;
                    }
                });

        mTitleBar.addRightDisplayView(R.drawable.assistant, 40, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat session through SobotApi, passing source and the current member id
                // as a JSON string in the session params.
                Information info = new Information();
                info.setApp_key("YOUR_SOBOT_APP_KEY");
                Map<String, String> map = new HashMap<String,String>();
                map.put("source", "C2M");
                map.put("memberId", UserAccountStore.get().getMemberId());
                JSONObject jsonObject = new JSONObject(map);
                info.setParams(jsonObject.toString());
                SobotApi.startSobotChat(IndividualActivity.this, info);

            }
        });
        mTitleBar.addRightDisplayView(R.drawable.cart, 70, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen opens only for a logged-in user.
                if (CommonMethodUtils.isLogined(IndividualActivity.this)){
                    startActivity(new Intent(IndividualActivity.this, ShoppingCartActivity.class));
                }
            }
        });

    }
    /**
     * Floats the +1 marker upward while fading it out over 1000 ms. The badge count is raised at
     * animation start, so each ADD_ONE_CHARGE_BEAN event raises it by one.
     */
    private void plusOneAnim(){

        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(mPlusFlag, "translationY", 0f, -DisplayUtil.px2dip(200,WannaApp.getInstance().mScaledDensity));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mPlusFlag, "alpha", 1f, 0.0f);

        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                showSelectedItem(true);
                mPlusFlag.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mPlusFlag.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animSet.play(translationYAnimator).with(alphaAnimator);
        animSet.setDuration(1000);
        animSet.start();
    }
    /**
     * Packs the store's current goods into one brand entry inside one pay-info item. Both store
     * totals are the unit price times the goods count, so 199.00 with a count of 2 gives 398.00.
     * The overall total takes the goods' own price. The order bean, the pay bean and mFrom are
     * passed on to the confirmation screen.
     */
    private void toPay(){
        UnifiedPayBean data = new UnifiedPayBean();
        List<PayInfoBean> payInfoBeanList = new ArrayList<>();
        PayInfoBean payInfoBean = new PayInfoBean();
        List<OrderBrandGoodsBean> list = new ArrayList<>();
        OrderBrandGoodsBean orderBrandGoodsBean = new OrderBrandGoodsBean();
        orderBrandGoodsBean.setBrandId(OrderStore.get().getmGoodsInfo().getBrandId());
        orderBrandGoodsBean.setBrandName(OrderStore.get().getmGoodsInfo().getBrandName());
        List<GoodsBean> goodsBeanList = new ArrayList<>();
        goodsBeanList.add(OrderStore.get().getmGoodsInfo());
        orderBrandGoodsBean.setGoods(goodsBeanList);
        list.add(orderBrandGoodsBean);
        payInfoBean.setBrandList(list);
        payInfoBean.setStorePayTotalPrice(OrderStore.get().getPrice().
                multiply(new BigDecimal(OrderStore.get().getmGoodsInfo().getCount())));
        payInfoBean.setStoreTotalPrice(OrderStore.get().getPrice().
                multiply(new BigDecimal(OrderStore.get().getmGoodsInfo().getCount())));
        payInfoBeanList.add(payInfoBean);
        data.setOrderId(OrderStore.get().getmOrderId());
        data.setPayInfoItem(payInfoBeanList);
        data.setTotalPrice(OrderStore.get().getmGoodsInfo().getPrice());
        LogUtil.json(new Gson().toJson(data));
        Intent intent = new Intent();
        intent.setClass(this, NewOrderConfirmActivity.class);
        intent.putExtra("orderInfoBean", orderInfoBean);
        intent.putExtra("unifiedPayBean", data);
        intent.putExtra("from", mFrom);
        startActivity(intent);
    }

    public void onEvent(OrderStore.OrderStoreChange event) {

        // Every event closes the loading dialog, so a dialog shown for one request can close on an
        // unrelated event.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

        // event ids as sent by OrderStore
        switch (event.getEvent()) {

            // Color counts as loaded only after the handwork-color query started by
            // SUCCESS_FETCH_COLOR succeeds.
            case OrderStore.OrderStoreChange.SUCCESS_QUERY_HANDWORK_COLOR:
                colorCompleted=true;
                checkEnable();
                break;
            case OrderStore.OrderStoreChange.HIDE_NAME_BRAND:
                // With the flag set, checkEnable will not enable name brand again; the tab is also
                // greyed out right away.
                hideNameBrand = true;
                mMainNameBrandTv.setEnabled(false);
                mMainNameBrandTv.setTextColor(getResources().getColor(R.color.light_gray));
                break;
            case OrderStore.OrderStoreChange.SUCCESS_FETCH_INDIVIDUAL_NAME_FONT:
                fontCompleted = true;
                checkEnable();
                break;
            case OrderStore.OrderStoreChange.SUCCESS_FETCH_EMBROIDERY:
                embroideryCompleted = true;
                checkEnable();
                break;
            case OrderStore.OrderStoreChange.SUCCESS_FETCH_BUTTON:
                buttonCompleted=true;
                checkEnable();
                break;
            case OrderStore.OrderStoreChange.SUCCESS_FETCH_LAPEL:
                lapelCompleted = true;
                checkEnable();
                break;
            case OrderStore.OrderStoreChange.SUCCESS_FETCH_COLOR:
                // Fetched colors lead to two follow-up queries, and only the handwork one is
                // tracked by colorCompleted.
                OrderActionsCreator.get().queryHandworkColor();
                OrderActionsCreator.get().queryNameBrandColor();
                break;
            case OrderStore.OrderStoreChange.REFRESH_PRICE:
                // The price is rounded half up to two places for display, so 12.345 shows as
                // ¥12.35.
                mIndividualTotalPrice.setText("¥" + OrderStore.get().getPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                break;
            case OrderStore.OrderStoreChange.COME_FROM_CREATE:
                // The create path fetches embroidery with a loading dialog, while the beauty path
                // below uses the goods-specific embroidery URL.
                mFrom = Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL;
                getEmbroideryData();
                break;
            case OrderStore.OrderStoreChange.COME_FROM_BEAUTY:
                mFrom = Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL;
                if(!isOfflineBusiness){
                    getBeautifyEmbroideryData();
                }else if(isOfflineBusiness){
                    getBeautifyEmbroideryData();
                }
                break;
            case OrderStore.OrderStoreChange.SUCCESS_SAVED_UNFINISHED_INFO_BEAN:
                showToast("保存至未完成作品");
                break;
            case OrderStore.OrderStoreChange.ADD_ONE_CHARGE_BEAN:
                plusOneAnim();
                break;
            case OrderStore.OrderStoreChange.STORED_ORDER_INFO_BEAN:
                // Storing the order bean leads on to deciding between the create and beauty paths,
                // which reports back as a COME_FROM_* event.
                OrderActionsCreator.get().analyseCreateOrBeauty();
                break;
            case OrderStore.OrderStoreChange.STORED_UNFINISHED_INFO_BEAN:
                OrderActionsCreator.get().analyseUnfinishedInfoBean();
                break;
            case OrderStore.OrderStoreChange.REFRESH_CHARGE_BEAN_LIST:
                // Refills the mirror list in place, updates the tab marks and asks the store to
                // save the unfinished work.
                chargeBeans.clear();
                chargeBeans.addAll(OrderStore.get().getChargeBeans());
                individualChargeAdapter.notifyDataSetChanged();
                showSelectedTag();
                OrderActionsCreator.get().saveUnfinishedData();
                break;
            case OrderStore.OrderStoreChange.SHOW_EXIST_DATA_DIALOG:
                showExistDataDialog();
                break;
            case OrderStore.OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN:
                // Single-item refreshes update the list and save it, but they leave the tab marks
                // as they are.
                chargeBeans.clear();
                chargeBeans.addAll(OrderStore.get().getChargeBeans());
                individualChargeAdapter.notifyDataSetChanged();
                OrderActionsCreator.get().saveUnfinishedData();
                break;
            case OrderStore.OrderStoreChange.REFRESH_SINGLE_PICTURE_CHARGE_BEAN:
                chargeBeans.clear();
                chargeBeans.addAll(OrderStore.get().getChargeBeans());
                individualChargeAdapter.notifyDataSetChanged();
                OrderActionsCreator.get().saveUnfinishedData();
                break;
            case OrderStore.OrderStoreChange.SHOW_SAVED_NAME_BRAND:
                // Each SHOW_SAVED_* event raises the badge by one.
                showSelectedItem(true);
                break;
            case OrderStore.OrderStoreChange.SHOW_SAVED_EMBROIDERY_WORDS:
                showSelectedItem(true);
                break;
            case OrderStore.OrderStoreChange.SHOW_SAVED_EMBROIDERY_PICTURE:
                showSelectedItem(true);
                break;
            case OrderStore.OrderStoreChange.SHOW_SAVED_HANDWORK:
                showSelectedItem(true);
                break;
            case OrderStore.OrderStoreChange.SHOW_SAVED_BUTTON:
                showSelectedItem(true);
                break;
            case OrderStore.OrderStoreChange.SHOW_SAVED_LAPEL:
                showSelectedItem(true);
                break;
            case OrderStore.OrderStoreChange.DELETE_NAME_BRAND:
                // Each DELETE_* event lowers the badge by one.
                showSelectedItem(false);
                break;
            case OrderStore.OrderStoreChange.DELETE_HANDWORK:
                showSelectedItem(false);
                break;
            case OrderStore.OrderStoreChange.DELETE_EMBROIDERY_WORDS:
                showSelectedItem(false);
                break;
            case OrderStore.OrderStoreChange.DELETE_EMBROIDERY_PICTURE:
                showSelectedItem(false);
                break;
            case OrderStore.OrderStoreChange.DELETE_INPUT:
                showSelectedItem(false);
                break;
            case OrderStore.OrderStoreChange.DELETE_BUTTON:
                showSelectedItem(false);
                break;
            case OrderStore.OrderStoreChange.DELETE_LAPEL:
                showSelectedItem(false);
                break;
            case OrderStore.OrderStoreChange.REFRESH_CHARGE_BEAN_LIST_FROM_UNFINISHED:
                // A list restored from unfinished work updates the list and the tab marks but is
                // not saved again.
                chargeBeans.clear();
                chargeBeans.addAll(OrderStore.get().getChargeBeans());
                individualChargeAdapter.notifyDataSetChanged();
                showSelectedTag();
                break;
            case OrderStore.OrderStoreChange.COMPLETED_ASSEMBLE_ORDER_INFO_BEAN:
                // The tag recorded by the last buy or cart tap decides whether the assembled order
                // is committed or put into the cart.
                if (CLICK_TAG == NEXT_STEP_TAG) {
                    OrderActionsCreator.get().commitOrder(UserAccountStore.get().getMemberId());

                } else if (CLICK_TAG == SHOPPING_CARD_TAG) {
                    OrderActionsCreator.get().AddShoppingCart(UserAccountStore.get().getMemberId());
                }
                break;
            case OrderStore.OrderStoreChange.FAILED_FETCH_MATERIAL_PRICE:
                showToast("未获取到更换的新面料价格，请重新获取面料号");
                break;
            case OrderStore.OrderStoreChange.EXIST_CONFLICT:
                showToast("定制项冲突！");
                break;

            case OrderStore.OrderStoreChange.CUSTOM_GOODS_COMMIT_ORDER_FAIL_EVENT:
                // The failure reason comes from the store and is shown as is.
                showToast(OrderStore.get().getCreateCommitOrderFailReason());
                mLoadingDialog.dismiss();
                break;
            case OrderStore.OrderStoreChange.CUSTOM_GOODS_PUT_TO_CARD_FAIL_EVENT:
                showToast(OrderStore.get().getCreateAddCartFailReason());
                mLoadingDialog.dismiss();
                break;
            case OrderStore.OrderStoreChange.FAILED_FETCH_COLOR:
                if(!CommonMethodUtils.isEmpty(OrderStore.get().getFetchColorFailedReason()))
                showToast(OrderStore.get().getFetchColorFailedReason());
                break;
            case OrderStore.OrderStoreChange.FAILED_FETCH_INDIVIDUAL_NAME_FONT:
                if(!CommonMethodUtils.isEmpty(OrderStore.get().getFetchNameFontFailedReason()))
                    showToast(OrderStore.get().getFetchNameFontFailedReason());
                break;
            case OrderStore.OrderStoreChange.FAILED_FETCH_EMBROIDERY:
                if(!CommonMethodUtils.isEmpty(OrderStore.get().getFetchEmbroideryFailedReason()))
                    showToast(OrderStore.get().getFetchEmbroideryFailedReason());
                // A failed embroidery fetch disables the embroidery tab and greys it out.
                mMainEmbroideryTv.setEnabled(false);
                mMainEmbroideryTv.setTextColor(getResources().getColor(R.color.light_gray));
                break;
            case OrderStore.OrderStoreChange.FAILED_FETCH_INDIVIDUAL_HANDWORK:
                if(!CommonMethodUtils.isEmpty(OrderStore.get().getFetchHandworkFailedReason()))
                    showToast(OrderStore.get().getFetchHandworkFailedReason());
                break;
            case OrderStore.OrderStoreChange.FAILED_FETCH_LAPEL:
                if(!CommonMethodUtils.isEmpty(OrderStore.get().getFetchLapelFailedReason()))
                    showToast(OrderStore.get().getFetchLapelFailedReason());
                break;
            case OrderStore.OrderStoreChange.FAILED_FETCH_BUTTON:
                if(!CommonMethodUtils.isEmpty(OrderStore.get().getFetchButtonFailedReason()))
                    showToast(OrderStore.get().getFetchButtonFailedReason());
                break;
            case OrderStore.OrderStoreChange.CUSTOM_GOODS_PUT_TO_CARD_SUCCESS_EVENT:
                showToast("加入购物车成功");
                mLoadingDialog.dismiss();
                break;
            case OrderStore.OrderStoreChange.CUSTOM_GOODS_COMMIT_ORDER_SUCCESS_EVENT:
                mLoadingDialog.dismiss();
                // A committed order moves straight on to the confirmation screen through toPay.
                toPay();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the first open dialog in this order: button, embroidery, input, name brand,
        // lapel. The screen is left only when none of them is open.
        if (mIndividualButtonDialog != null && mIndividualButtonDialog.isShow()) {
            mIndividualButtonDialog.close();
        } else if (mIndividualEmbroideryDialog != null && mIndividualEmbroideryDialog.isShow()) {
            mIndividualEmbroideryDialog.close();
        } else if (mIndividualInputDialog != null && mIndividualInputDialog.isShow()) {
            mIndividualInputDialog.close();
        } else if (mIndividualNameBrandDialog != null && mIndividualNameBrandDialog.isShow()) {
            mIndividualNameBrandDialog.close();
        }else if(mIndividualLapelDialog != null && mIndividualLapelDialog.isShow()) {
            mIndividualLapelDialog.close();
        } else {
            super.onBackPressed();
        }
    }

    private void dropDownAnim(final View view) {
        // After a 100 ms delay, the view's height grows from 0 to 40 dp, converted to pixels with
        // the screen density, over 300 ms. Each animated value is written into the view's layout
        // params.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DisplayUtil.dip2px(40, WannaApp.getInstance().mScreenDensity));
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int curValue = (int) animation.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParameter = view.getLayoutParams();
                        layoutParameter.height = curValue;
                        view.setLayoutParams(layoutParameter);
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from the
        // cart or confirmation screen.
        OrderActionsCreator.get().resetOrderInfoBean();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The size window exists only if next step or cart opened it, so it is unregistered only
        // in that case.
        if (mSelectSizeWindow != null) {
            Dispatcher.get().unregister(mSelectSizeWindow);
        }
        Dispatcher.get().unregister(this);
    }
}
