/*
 * Shows a popup where the user types a fabric or process code, or a back length, previews what the
 * order store fetches for it, and hands the chosen InputBean to a listener. The constructor
 * inflates and binds the layout, builds a MaryPopup anchored to a given view, and shows or hides
 * rows according to the first goods item's category name. Preview builds a URL from the category
 * id, the typed code and the selected radio type, then asks OrderActionsCreator to fetch it. The
 * reply comes back through onEvent, which only reaches this dialog after show() has registered it
 * and OrderStore with the Dispatcher. Confirm passes the current inputBean to the listener, and
 * close() unregisters and closes after a delay.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.meetic.marypopup.MaryPopup;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.bean.individualization.InputBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;

@Instrumented
public class IndividualInputDialog implements View.OnClickListener {
    @BindView(R.id.individualInputClose)
    ImageView mIndividualInputClose;
    @BindView(R.id.microIndividualTitle)
    RelativeLayout mMicroIndividualTitle;
    @BindView(R.id.input_innermaterial_rb)
    RadioButton mRBInnerMaterial;
    @BindView(R.id.input_rg)
    RadioGroup mRGInputType;
    @BindView(R.id.edt_input_number)
    EditText mEdtInputNumber;
    @BindView(R.id.btn_input_preview)
    Button mBtnInputPreview;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_input_sketch)
    TextView mTvSketchTitle;
    @BindView(R.id.img_input_sketch)
    ImageView mImgInputSketch;
    @BindView(R.id.tv_input_introduction_title)
    TextView mTvInputIntroductionTitle;
    @BindView(R.id.tv_input_introduction)
    TextView mTvInputIntroduction;
    @BindView(R.id.tv_input_price)
    TextView mTvInputPrice;
    @BindView(R.id.ll_input_preview)
    LinearLayout mLLInputPreview;
    @BindView(R.id.inputConfirm)
    Button mInputConfirm;
    @BindView(R.id.ll_after_to)
    LinearLayout ll_after_to;
    @BindView(R.id.edt_input_after_the_lenght)
    EditText edtInputAfterTheLenght;
    @BindView(R.id.houyichang)
    Button houyichang;
    /**
     * Null checks in show() and close() make both of them do nothing without a popup.
     */
    private MaryPopup mMaryPopup;
    private Activity mActivity;
    /**
     * Set by the radio group and appended as the last path segment of the preview URL. It stays
     * "material" until another button is checked.
     */
    private String mInputType = "material";  //material面料 innerMaterial里料 process工艺
    private InputListener mInputListener;
    /**
     * Substituted for the CATEGORY_ID placeholder when the preview URL is built.
     */
    private String categoryId = "";
    /**
     * The bean that confirm hands to the listener. It is replaced by the back-length button and by
     * a successful fetch, so it holds whichever happened last.
     */
    private InputBean inputBean;

    /**
     * initView must run first, because ButterKnife assigns houyichang there. Setting its listener
     * earlier would dereference an unbound field.
     */
    public IndividualInputDialog(Activity context, View fromView, String categoryId, InputListener inputListener) {
        this.mInputListener = inputListener;
        this.categoryId = categoryId;
        this.mActivity = context;
        initView(fromView);
        houyichang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the code field so a back length and a fabric or process code are never
                // entered together.
                mEdtInputNumber.setText("");
                inputBean = new InputBean();
                inputBean.setCategory("OtherOfflineData");
                inputBean.setOtherOfflineData(inputBean.new OtherOfflineData());
                // The back length is stored untrimmed, and the field bean is replaced even when
                // the check below fails. For "  72 ", the trimmed text "72" passes the check, and
                // "  72 " is stored and sent.
                inputBean.getOtherOfflineData().setBackLength(
                        edtInputAfterTheLenght.getText().toString().toString());
                if (TextUtils.isEmpty(edtInputAfterTheLenght.getText().toString().trim())) {
                    showToast("后衣长输入不能为空");
                } else {
                    LogUtil.e("点击后衣长的inputbean" + new Gson().toJson(inputBean));
                    // Sent to the order actions only when the trimmed text is non-empty. Otherwise
                    // a toast is shown and nothing is sent.
                    OrderActionsCreator.get().setinputBean(inputBean);

                }
            }
        });
    }

    /**
     * The order matters: bind the views, build the popup on the inflated view, reset inputBean,
     * attach listeners, then adjust which rows are visible.
     */
    private void initView(View fromView) {
        View baseView
                = LayoutInflater.from(mActivity).inflate(R.layout.dialog_individual_input_layout, null);
        ButterKnife.bind(this, baseView);
        initPopup(baseView, fromView);
        //初始化inputBean
        inputBean = new InputBean();
        initContent();
        initListener();
        // Reads the category name of goods item 0, so the order must already hold at least one
        // item. Inner material can be chosen only when the name ends in "XF"; otherwise its radio
        // button is removed from the layout.
        if (!OrderStore.get().getOrderInfoBean().getGoods().get(0).getCustomization().getCategoryName().endsWith
                ("XF")) {
            mRBInnerMaterial.setVisibility(View.GONE);
        }
        // Names ending in "MJ" or "DY" make the back-length row visible, which also lets confirm
        // proceed without a preview. For example, "ABCMJ" hides the inner-material button and
        // shows that row.
        if (OrderStore.get().getOrderInfoBean().getGoods().get(0).getCustomization().getCategoryName().endsWith("MJ")
                || OrderStore.get().getOrderInfoBean().getGoods().get(0).getCustomization().getCategoryName().endsWith
                ("DY")) {
            ll_after_to.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        mIndividualInputClose.setOnClickListener(this);
        // Maps the checked radio id to the type string used in the preview URL. An id not listed
        // leaves the previous type in place.
        mRGInputType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.input_material_rb:
                        mInputType = "material";
                        break;
                    case R.id.input_innermaterial_rb:
                        mInputType = "innerMaterial";
                        break;
                    case R.id.input_process_rb:
                        mInputType = "process";
                        break;
                }
            }
        });
        mIndividualInputClose.setOnClickListener(this);
        mBtnInputPreview.setOnClickListener(this);
        mInputConfirm.setOnClickListener(this);
    }


    private void initContent() {

    }

    /**
     * Builds the URL by replacing both placeholders and appending "/" plus the type. With
     * categoryId "12", code "A100" and type "process", the template becomes its filled form
     * followed by "/process". The result arrives later as an OrderStore event.
     */
    private void getInputData(String fabricId) {
        OrderActionsCreator.get().fetchInputData(InterfaceConstants.INDIVIDUAL_INPUT_PREVIEW.replace("CATEGORY_ID",
                categoryId).replace("FABRIC_ID", fabricId) + "/" + mInputType);
        LogUtil.e("输入面料号请求的url为" + (InterfaceConstants.INDIVIDUAL_INPUT_PREVIEW.replace("CATEGORY_ID",
                categoryId).replace("FABRIC_ID", fabricId) + "/" + mInputType));

    }

    /**
     * The popup cannot be dismissed from outside, is 330 dp wide converted to pixels, is centered,
     * and opens from fromView over a mostly opaque grey overlay.
     */
    private void initPopup(View baseView, View fromView) {
        mMaryPopup = MaryPopup.with(mActivity)
                .cancellable(false)
                .width(DisplayUtil.dip2px(330))
                .center(true)
                .blackOverlayColor(Color.parseColor("#DD444444"))
                .content(baseView)
                .from(fromView);
    }

    /**
     * Unregisters at once so no more events reach onEvent, then closes with no animation 300 ms
     * later on a Handler.
     */
    public void close() {
        if (mMaryPopup != null) {
            Dispatcher.get().unregister(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMaryPopup.closeDuration(0)
                            .close(false);
                }
            }, 300);
        }
    }

    /**
     * Registers both this dialog and OrderStore so a fetch result dispatched by the store arrives
     * in onEvent. It runs only when the popup was built.
     */
    public void show() {
        if (mMaryPopup != null) {
            mMaryPopup.openDuration(500).show();
            Dispatcher.get().register(this);
            Dispatcher.get().register(OrderStore.get());
        }
    }

    public boolean isShow() {
        return mMaryPopup.isOpened();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.individualInputClose:
                close();
                break;
            case R.id.btn_input_preview:
                edtInputAfterTheLenght.setText("");
                if (TextUtils.isEmpty(mEdtInputNumber.getText().toString().trim())) {
                    showToast("请先输入面料号或工艺代码");
                } else {
                    getInputData(mEdtInputNumber.getText().toString().trim());
                }
                break;
            case R.id.inputConfirm:
                // Confirm needs either a shown preview or a shown back-length row. A typed code
                // must have been previewed first. It also needs one of the two fields to be
                // non-empty, and then passes whatever inputBean currently holds.
                if (mLLInputPreview.getVisibility() == View.VISIBLE
                        || ll_after_to.getVisibility() == View.VISIBLE) {
                    // Example: the back-length row is visible, no preview is shown, the code field
                    // is empty and the back length is "72". This reaches confirm with the bean
                    // built by the back-length button, or the empty bean from initView if that
                    // button was never pressed.
                    if (mEdtInputNumber.length() != 0
                            && mLLInputPreview.getVisibility() != View.VISIBLE) {
                        showToast("没有可提交的码数");
                    } else if (mEdtInputNumber.length() != 0
                            || edtInputAfterTheLenght.length() != 0)
                        mInputListener.confirm(inputBean);
                    else {
                        Toast.makeText(mActivity, "输入不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showToast("没有可提交的码数");
                }
                break;
            case R.id.edt_input_after_the_lenght:
                mEdtInputNumber.setText("");
                break;
        }
    }

    /**
     * Called through the Dispatcher while this dialog is registered. Events other than the three
     * handled cases are ignored.
     */
    public void onEvent(OrderStore.OrderStoreChange event) {
        switch (event.getEvent()) {
            // Event SUCCESS_FETCH_INPUT: preview data has arrived. The store's bean replaces the local one, and a
            // null bean leaves the view unchanged.
            case OrderStore.OrderStoreChange.SUCCESS_FETCH_INPUT: //数据获取成功
                inputBean = OrderStore.get().getInputBean();
                if (inputBean != null)
                    showInputDetail(inputBean);
                break;
            // Event REFRESH_CHARGE_BEAN_LIST closes the dialog after a 200 ms delay. close() then adds its own 300 ms
            // delay.
            case OrderStore.OrderStoreChange.REFRESH_CHARGE_BEAN_LIST:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, 200);
                break;

            // Event FAILED_FETCH_INPUT: the fetch failed. A toast appears only when the store has a non-empty
            // reason.
            case OrderStore.OrderStoreChange.FAILED_FETCH_INPUT:
                if (!CommonMethodUtils.isEmpty(OrderStore.get().getFetchInputFailedReason())) {
                    showToast(OrderStore.get().getFetchInputFailedReason());
                }
                break;
        }
    }

    /**
     * Picks the layout by the bean's category string. Material hides the sketch and always prints
     * the price with "¥". Process and inner material show their free label instead when the price
     * is empty or "0". Any other category, such as "OtherOfflineData", hides the preview panel.
     */
    private void showInputDetail(InputBean inputBean) {
        if (inputBean.getCategory().equals("material")) {//面料
            mLLInputPreview.setVisibility(View.VISIBLE);
            mTvSketchTitle.setVisibility(View.GONE);
            mImgInputSketch.setVisibility(View.GONE);
            mTvInputIntroductionTitle.setText("面料简介：");
            mTvSketchTitle.setText(Html.fromHtml(inputBean.getMaterial().getMaterialName()));
            mTvInputIntroduction.setText(inputBean.getMaterial().getBriefIntroduction());
            mTvInputPrice.setText("¥" + inputBean.getMaterial().getPrice());
            ImageDownloader.getInstance(mActivity).displayImage(inputBean.getMaterial().
                            getBriefIntroductionPic(), mImgInputSketch,
                    WannaApp.getInstance().initOptions(R.drawable.icon_image_default,
                            R.drawable.icon_image_default));
        } else if (inputBean.getCategory().equals("process")) { // 显示工艺信息
            mLLInputPreview.setVisibility(View.VISIBLE);
            mTvSketchTitle.setVisibility(View.VISIBLE);
            mImgInputSketch.setVisibility(View.VISIBLE);
            mTvInputIntroductionTitle.setText(inputBean.getProcess().getCustomItemName());
            mTvInputIntroduction.setText(Html.fromHtml(inputBean.getProcess().getDesc()));
            if (CommonMethodUtils.isEmpty(inputBean.getProcess().getCustomPrice()) || inputBean.getProcess().
                    getCustomPrice().equals("0")) {
                mTvInputPrice.setText("免费");
            } else {
                mTvInputPrice.setText("¥" + inputBean.getProcess().getCustomPrice());
            }

            mTvSketchTitle.setText("示意图：");
            ImageDownloader.getInstance(mActivity).displayImage(inputBean.getProcess().getCustomImage(),
                    mImgInputSketch, WannaApp.getInstance().initOptions(R.drawable.icon_image_default,
                            R.drawable.icon_image_default));
        } else if ("innerMaterial".equals(inputBean.getCategory())) { // 显示里料信息
            mLLInputPreview.setVisibility(View.VISIBLE);
            mTvSketchTitle.setVisibility(View.GONE);
            mImgInputSketch.setVisibility(View.GONE);
            mTvInputIntroductionTitle.setText("里料简介：");
            mTvSketchTitle.setText(Html.fromHtml(inputBean.getMaterial().getMaterialName()));
            mTvInputIntroduction.setText(inputBean.getMaterial().getBriefIntroduction());
            if (CommonMethodUtils.isEmpty(inputBean.getMaterial().getPrice()) || inputBean.getMaterial
                    ().getPrice().equals("0")) {
                mTvInputPrice.setText("免费");
            } else {
                mTvInputPrice.setText("¥" + inputBean.getMaterial().getPrice());
            }
            ImageDownloader.getInstance(mActivity).displayImage(inputBean.getMaterial()
                            .getBriefIntroductionPic(),
                    mImgInputSketch, WannaApp.getInstance().initOptions(R.drawable.icon_image_default,
                            R.drawable.icon_image_default));
        } else {//后衣长
            mLLInputPreview.setVisibility(View.GONE);
            Toast.makeText(mActivity, "后衣长输入成功", Toast.LENGTH_SHORT).show();
            LogUtil.e("没点击确定到下衣页面的inputbean为" + new Gson().toJson(inputBean));

        }
    }

    private void showToast(String content) {
        Toast.makeText(mActivity, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the dialog's current inputBean when confirm passes its checks. The dialog does not
     * close itself on confirm.
     */
    public interface InputListener {
        void confirm(InputBean inputBean);

    }
}
