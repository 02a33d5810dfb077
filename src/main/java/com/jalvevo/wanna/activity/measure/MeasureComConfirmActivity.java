/*
 * Screen where the customer rates the measurer who served a measurement order and submits a star
 * rating, chosen tag phrases and free text. The order and the measurer arrive as serializable
 * intent extras. onCreate fills the header from the measurer, shows the loading dialog and asks
 * MeasureActionsCreator for evaluation hints. The activity hears OrderMeasureStore change events
 * only while it is registered with the Dispatcher, between onResume and onPause. Moving the rating
 * bar rebuilds the visible tag views from the store's per-star lists and hints and clears earlier
 * picks, while tapping a tag toggles it in mSelectEvaluation. The confirm button sends everything
 * through MeasureActionsCreator, and the store's reply decides whether a confirmation dialog, an
 * error toast or a close follows.
 */
package com.jalvevo.wanna.activity.measure;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.bean.measure.Measurer;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.view.CircularImageView;
import com.jalvevo.wanna.view.CommentConfirmDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;

@Instrumented
public class MeasureComConfirmActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    private TitleBarWithAnim titleBarWithAnim;
    private TextView nameTextView;
    private TextView phoneTextView;
    private MeasureOrderFirebase mOrder;
    private Measurer mMeasurer;
    private CircularImageView mAvatarIV;
    private EditText mConfirmET;
    private RatingBar mRatingBar;
    private TextView mSelect1TV;
    private TextView mSelect2TV;
    private TextView mSelect3TV;
    private TextView mSelect4TV;
    private TextView mSelect5TV;
    private TextView mSelect6TV;
    private TextView mSelect7TV;
    private TextView mSelect8TV;
    private TextView mSelect9TV;
    /**
     * One selected flag per tag view, filled with nine false entries in onCreate. setSelectView
     * reads and writes the flag stored at its position argument, and hideAllSelectItem resets
     * every entry.
     */
    private ArrayList<Boolean> mViewSelectList = new ArrayList<>();

    /**
     * Set to true whenever the launching intent carries a "from" extra, whatever that extra's
     * value is.
     */
    private boolean isFromList = false;
    /**
     * Text of the tag views the user has currently selected, in the order they were picked, sent
     * as-is with the rating on confirm. It holds no duplicates because setSelectView checks
     * contains before adding.
     */
    private ArrayList<String> mSelectEvaluation = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_com_confirm);
        titleBarWithAnim = (TitleBarWithAnim) findViewById(R.id.measure_comconfirm_titlebar);
        nameTextView = (TextView) findViewById(R.id.measure_comconfirm_name);
        phoneTextView = (TextView) findViewById(R.id.measure_comconfirm_phone);
        ImageView funcImageView = (ImageView) findViewById(R.id.measure_comconfirm_call);
        Button confirmBtn = (Button) findViewById(R.id.measure_comconfirm_btn);
        mAvatarIV = (CircularImageView) findViewById(R.id.measure_comconfirm_avator);
        mConfirmET = (EditText) findViewById(R.id.measure_com_comfirm_ed);
        mRatingBar = (RatingBar) findViewById(R.id.activity_measure_com_confirm_ratingBar);
        mSelect1TV = (TextView) findViewById(R.id.activity_measure_com_confirm_select_item1_tv);
        mSelect2TV = (TextView) findViewById(R.id.activity_measure_com_confirm_select_item2_tv);
        mSelect3TV = (TextView) findViewById(R.id.activity_measure_com_confirm_select_item3_tv);
        mSelect4TV = (TextView) findViewById(R.id.activity_measure_com_confirm_select_item4_tv);
        mSelect5TV = (TextView) findViewById(R.id.activity_measure_com_confirm_select_item5_tv);
        mSelect6TV = (TextView) findViewById(R.id.activity_measure_com_confirm_select_item6_tv);
        mSelect7TV = (TextView) findViewById(R.id.activity_measure_com_confirm_select_item7_tv);
        mSelect8TV = (TextView) findViewById(R.id.activity_measure_com_confirm_select_item8_tv);
        mSelect9TV = (TextView) findViewById(R.id.activity_measure_com_confirm_select_item9_tv);

        // A single listener, this activity, handles the confirm button, the call icon and all nine
        // tag views; onClick tells them apart by view id.
        confirmBtn.setOnClickListener(this);
        funcImageView.setOnClickListener(this);
        mRatingBar.setOnRatingBarChangeListener(this);
        mSelect1TV.setOnClickListener(this);
        mSelect2TV.setOnClickListener(this);
        mSelect3TV.setOnClickListener(this);
        mSelect4TV.setOnClickListener(this);
        mSelect5TV.setOnClickListener(this);
        mSelect6TV.setOnClickListener(this);
        mSelect7TV.setOnClickListener(this);
        mSelect8TV.setOnClickListener(this);
        mSelect9TV.setOnClickListener(this);

        initTitle();
        // Each extra is read only if present, so a missing one leaves its field null;
        // updateUIBaseOrder and updateUIBaseMeasurer below handle that case.
        if(getIntent().hasExtra("order")){
            mOrder =(MeasureOrderFirebase) getIntent().getSerializableExtra("order");
        }
        if(getIntent().hasExtra("measurer")){
            mMeasurer = (Measurer) getIntent().getSerializableExtra("measurer");
        }
        if(getIntent().hasExtra("from")){
            isFromList = true;
        }

        // If the order is missing, updateUIBaseOrder calls finish(), but that does not return from
        // onCreate, so the measurer header, loading dialog and hints query below still run before
        // the activity closes.
        updateUIBaseOrder();
        updateUIBaseMeasurer();

        // The loading dialog stays up until the store reports, through event EVALUATION_HINTS_LIST_DATA_EVENT or HINTS_INFO_NG_EVENT, whether the
        // evaluation hints were loaded.
        mLoadingDialog.show();
        MeasureActionsCreator.get().queryEvaluationHints();

        // Must run before any tag tap or rating change reads the list, because setSelectView and
        // hideAllSelectItem only get and set existing entries and never add them.
        for(int i=0;i<9;i++){
            mViewSelectList.add(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so onEvent only receives store events while
        // this screen is in the foreground.
        Dispatcher.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Dispatcher.get().unregister(this);
    }


    /**
     * Only validates the order; nothing on screen is drawn from it. A null order shows a toast
     * asking the user to contact support and closes the screen.
     */
    private void updateUIBaseOrder() {
        if (mOrder == null) {
            showToast("获取订单信息失败,请联系客服");
            finish();
            return;
        }

    }

    /**
     * Fills the name, phone and avatar views. A null measurer only shows a toast and leaves the
     * header as laid out, unlike a null order, which closes the screen.
     */
    private void updateUIBaseMeasurer() {

        if (mMeasurer == null) {
            showToast("获取量体师信息失败,请联系客服");
            return;
        }
        //gender: 1男，其他女
        if (mMeasurer.getGender() == 1)
            nameTextView.setText("Mr." + mMeasurer.getMeasurerName());
        else
            nameTextView.setText("Ms." + mMeasurer.getMeasurerName());
        phoneTextView.setText(mMeasurer.getPhoneNo());
        ImageXUtlsLoader.getInstence(mContext).display(mAvatarIV, mMeasurer.getIcon(), R.drawable.default_avatar, R.drawable.default_avatar);

    }

    /**
     * Runs after the store reports EVALUATION_OK_EVENT. It first asks MeasureActionsCreator to
     * query the evaluated order, then shows CommentConfirmDialog, whose listener decides where the
     * user goes next.
     */
    private void updateUIWhenEvaluation() {
        MeasureActionsCreator.get().queryEvaluateOrder(mOrder);
        CommentConfirmDialog commentConfirmDialog = new CommentConfirmDialog(mContext);
        commentConfirmDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener treats a null view as a plain close, while any real view opens the
                // home page first. Both paths finish this screen, so back navigation does not
                // return to the submitted form.
                if(v==null){
                    finish();
                }else {
                    startActivity(new Intent(MeasureComConfirmActivity.this, NewHomePageActivity.class));
                    finish();
                }
            }
        });
        commentConfirmDialog.show();
    }

    /**
     * Sets the title and back action, then adds three popup entries (home page, chat, drawer
     * navigation), each followed by addPopupWindowButtomView, and finally the more-functions icon.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle(getResources().getString(R.string.measure_comconfirm_title));
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();


        MySessionTextView mTextView = new MySessionTextView(this);
        // The chat entry does nothing unless CommonMethodUtils.isLogined reports a logged-in user.
        // This screen stays open in either case, unlike the other two entries, which finish it.
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }

        });
        titleBarWithAnim.addPopupWindowButtomView();


        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target as the home entry, but with the ShowDrawerLayout extra set to true
                // for the home page to read.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    public void onClick(View v) {
        // Tag views toggle their selection, the button submits the evaluation and the phone icon
        // opens the dialer.
        switch (v.getId()){
            case R.id.activity_measure_com_confirm_select_item1_tv:
                setSelectView(mSelect1TV,1);
                break;
            case R.id.activity_measure_com_confirm_select_item2_tv:
                setSelectView(mSelect2TV,2);
                break;
            case R.id.activity_measure_com_confirm_select_item3_tv:
                setSelectView(mSelect3TV,3);
                break;
            case R.id.activity_measure_com_confirm_select_item4_tv:
                setSelectView(mSelect4TV,4);
                break;
            case R.id.activity_measure_com_confirm_select_item5_tv:
                setSelectView(mSelect5TV,5);
                break;
            case R.id.activity_measure_com_confirm_select_item6_tv:
                setSelectView(mSelect6TV,6);
                break;
            case R.id.activity_measure_com_confirm_select_item7_tv:
                setSelectView(mSelect7TV,7);
                break;
            case R.id.activity_measure_com_confirm_select_item8_tv:
                setSelectView(mSelect8TV,8);
                break;
            case R.id.activity_measure_com_confirm_select_item9_tv:
                setSelectView(mSelect9TV,9);
                break;
            case R.id.measure_comconfirm_btn:
                // Guards against the null-order case from onCreate, since finish() there does not
                // stop clicks that arrive before the activity is gone.
                if (mOrder == null) {
                    showToast("数据错误,无法完成操作,请联系客服");
                    return;
                }
                // The rating is truncated to an int, so a bar reading 4.5 is sent as 4. Validation
                // is left to the store, which answers with one of the events handled in onEvent;
                // EVALUATION_COMMIT_INFO_ERR_EVENT is shown as a prompt to give at least a star
                // rating.
                MeasureActionsCreator.get().queryMeasuerEvaluation(mOrder, (int) mRatingBar.getRating(), mSelectEvaluation, mConfirmET.getText().toString());
                break;
            case R.id.measure_comconfirm_call:
                // With no measurer there is no number to dial, so the tap is ignored.
                if (mMeasurer == null) {
                    break;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mMeasurer.getPhoneNo()));
                startActivity(intent);
                break;
        }
    }

    /**
     * Toggles one tag view, keyed by its current text. Selecting adds the text to
     * mSelectEvaluation and applies the black text color and the measure_evaluation_black_solid
     * background. Unselecting removes the text and restores the default color and the gray
     * background. The flag at index position in mViewSelectList records which of the two states
     * the view is in.
     */
    public void setSelectView(TextView selectView,int position){
        int mPadding = DisplayUtil.dip2px(8, WannaApp.getInstance().mScreenDensity);

        // This text is what gets submitted, so it is the label that showSelectTextView set for the
        // current star level.
        String selectValue = selectView.getText().toString();
        if(mViewSelectList.get(position)){
            if(mSelectEvaluation.contains(selectValue)){
                mSelectEvaluation.remove(selectValue);
            }
            selectView.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));
            selectView.setBackgroundResource(R.drawable.white_corner_gray_solid);
            mViewSelectList.set(position,false);
        }else{
            if(!mSelectEvaluation.contains(selectValue)){
                mSelectEvaluation.add(selectValue);
            }
            selectView.setTextColor(getResources().getColor(R.color.black));
            selectView.setBackgroundResource(R.drawable.measure_evaluation_black_solid);
            mViewSelectList.set(position,true);
        }
        // Padding is reapplied after setBackgroundResource because a new background can replace
        // the view's padding with the drawable's own.
        selectView.setPadding(mPadding, mPadding, mPadding, mPadding);
    }

    /**
     * Called for OrderMeasureStore change events while the activity is registered with the
     * Dispatcher; events not listed here are ignored.
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event){
        switch (event.getEvent()) {
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.EVALUATION_OK_EVENT:
                updateUIWhenEvaluation();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.EVALUATION_NG_EVENT:
                showToast("操作失败，请重试！");
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.EVALUATION_HINTS_LIST_DATA_EVENT:
                updateUIBaseHints();
                break;
            // A failed hints load ends the screen after the toast.
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.HINTS_INFO_NG_EVENT:
                showToast("获取评价信息失败");
                finish();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.EVALUATION_COMMIT_INFO_ERR_EVENT:
                showToast("请至少评价星级");
                break;
        }
    }

    /**
     * Only dismisses the loading dialog. The tag texts are read from OrderMeasureStore later, each
     * time the rating changes.
     */
    private void updateUIBaseHints() {
        mLoadingDialog.dismiss();
    }

    /**
     * The float rating is truncated, so 3.5 picks the three-star set, and anything below 1 matches
     * no case and leaves the current tags and hint unchanged. Every matched case clears earlier
     * selections before showing its new set.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch ((int) rating) {
            case 1:
                showSelectOne();
                break;
            case 2:
                showSelectTwo();
                break;
            case 3:
                showSelectThree();
                break;
            case 4:
                showSelectFour();
                break;
            case 5:
                showSelectFive();
                break;
        }

    }

    /**
     * Five stars needs at least six labels, placed into slots 1, 2, 4, 5, 7 and 8. For a list of
     * six, the third label (index 2) lands in the fourth view. With a null or shorter list every
     * tag stays hidden, but the hint is still applied.
     */
    private void showSelectFive() {
        hideAllSelectItem();
        ArrayList< String > select = OrderMeasureStore.get().getEvaluationFiveStarSelect();
        if(select!=null&&select.size()>=6) {
            showSelectTextView(mSelect1TV,select.get(0));
            showSelectTextView(mSelect2TV,select.get(1));
            showSelectTextView(mSelect4TV,select.get(2));
            showSelectTextView(mSelect5TV,select.get(3));
            showSelectTextView(mSelect7TV,select.get(4));
            showSelectTextView(mSelect8TV,select.get(5));
        }

        // A null hint keeps whatever hint the edit text already had, which may be the one from the
        // star level chosen before.
        if(OrderMeasureStore.get().getEvaluationFiveStarHints()!=null){
            mConfirmET.setHint(OrderMeasureStore.get().getEvaluationFiveStarHints());
        }
    }

    /**
     * Four stars needs at least five labels, in slots 1, 2, 4, 5 and 7. As with the other levels,
     * a short list hides every tag and the hint is set independently.
     */
    private void showSelectFour() {
        hideAllSelectItem();
        ArrayList< String > select = OrderMeasureStore.get().getEvaluationFourStarSelect();
        if(select!=null&&select.size()>=5) {
            showSelectTextView(mSelect1TV,select.get(0));
            showSelectTextView(mSelect2TV,select.get(1));
            showSelectTextView(mSelect4TV,select.get(2));
            showSelectTextView(mSelect5TV,select.get(3));
            showSelectTextView(mSelect7TV,select.get(4));
        }

        if(OrderMeasureStore.get().getEvaluationFourStarHints()!=null){
            mConfirmET.setHint(OrderMeasureStore.get().getEvaluationFourStarHints());
        }
    }

    /**
     * Three stars needs at least four labels, in slots 1, 2, 4 and 5.
     */
    private void showSelectThree() {
        hideAllSelectItem();
        ArrayList< String > select = OrderMeasureStore.get().getEvaluationThreeStarSelect();
        if(select!=null&&select.size()>=4) {
            showSelectTextView(mSelect1TV,select.get(0));
            showSelectTextView(mSelect2TV,select.get(1));
            showSelectTextView(mSelect4TV,select.get(2));
            showSelectTextView(mSelect5TV,select.get(3));
        }

        if(OrderMeasureStore.get().getEvaluationThreeStarHints()!=null){
            mConfirmET.setHint(OrderMeasureStore.get().getEvaluationThreeStarHints());
        }
    }

    /**
     * Two stars needs at least six labels, filling slots 1 to 6 in order.
     */
    private void showSelectTwo() {
        hideAllSelectItem();
        ArrayList< String > select = OrderMeasureStore.get().getEvaluationTwoStarSelect();
        if(select!=null&&select.size()>=6) {
            showSelectTextView(mSelect1TV,select.get(0));
            showSelectTextView(mSelect2TV,select.get(1));
            showSelectTextView(mSelect3TV,select.get(2));
            showSelectTextView(mSelect4TV,select.get(3));
            showSelectTextView(mSelect5TV,select.get(4));
            showSelectTextView(mSelect6TV,select.get(5));
        }

        if(OrderMeasureStore.get().getEvaluationTwoStarHints()!=null){
            mConfirmET.setHint(OrderMeasureStore.get().getEvaluationTwoStarHints());
        }
    }

    /**
     * One star needs at least five labels, filling slots 1 to 5 in order.
     */
    private void showSelectOne() {
        hideAllSelectItem();
        ArrayList< String > select = OrderMeasureStore.get().getEvaluationOneStarSelect();
        if(select!=null&&select.size()>=5) {
            showSelectTextView(mSelect1TV,select.get(0));
            showSelectTextView(mSelect2TV,select.get(1));
            showSelectTextView(mSelect3TV,select.get(2));
            showSelectTextView(mSelect4TV,select.get(3));
            showSelectTextView(mSelect5TV,select.get(4));
        }

        if(OrderMeasureStore.get().getEvaluationOneStarHints()!=null){
            mConfirmET.setHint(OrderMeasureStore.get().getEvaluationOneStarHints());
        }
    }

    /**
     * Makes a tag visible with the given label. The padding of 8 dp, converted with the density
     * kept on WannaApp, is the same value setSelectView applies after changing the background.
     */
    private void showSelectTextView(TextView tv, String value) {

        int mPadding = DisplayUtil.dip2px(8, WannaApp.getInstance().mScreenDensity);
        tv.setVisibility(View.VISIBLE);
        tv.setText(value);
        tv.setPadding(mPadding,mPadding,mPadding,mPadding);
    }

    /**
     * Returns every tag to the hidden, unselected, default-styled state. Clearing
     * mSelectEvaluation and the flags here means labels picked under one star level are never
     * submitted with another, and the next tap on any view selects it.
     */
    private void hideAllSelectItem() {
        mSelectEvaluation.clear();
        for (int i = 0; i < mViewSelectList.size(); i++) {
            mViewSelectList.set(i, false);
        }
        mSelect1TV.setVisibility(View.GONE);
        mSelect2TV.setVisibility(View.GONE);
        mSelect3TV.setVisibility(View.GONE);
        mSelect4TV.setVisibility(View.GONE);
        mSelect5TV.setVisibility(View.GONE);
        mSelect6TV.setVisibility(View.GONE);
        mSelect7TV.setVisibility(View.GONE);
        mSelect8TV.setVisibility(View.GONE);
        mSelect9TV.setVisibility(View.GONE);

        mSelect1TV.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));
        mSelect2TV.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));
        mSelect3TV.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));
        mSelect4TV.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));
        mSelect5TV.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));
        mSelect6TV.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));
        mSelect7TV.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));
        mSelect8TV.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));
        mSelect9TV.setTextColor(getResources().getColor(R.color.measure_evaluation_default_select_tv));

        // Resetting the background can change padding, but the views are hidden here, and
        // showSelectTextView sets the padding again when one is shown.
        mSelect1TV.setBackgroundResource(R.drawable.white_corner_gray_solid);
        mSelect2TV.setBackgroundResource(R.drawable.white_corner_gray_solid);
        mSelect3TV.setBackgroundResource(R.drawable.white_corner_gray_solid);
        mSelect4TV.setBackgroundResource(R.drawable.white_corner_gray_solid);
        mSelect5TV.setBackgroundResource(R.drawable.white_corner_gray_solid);
        mSelect6TV.setBackgroundResource(R.drawable.white_corner_gray_solid);
        mSelect7TV.setBackgroundResource(R.drawable.white_corner_gray_solid);
        mSelect8TV.setBackgroundResource(R.drawable.white_corner_gray_solid);
        mSelect9TV.setBackgroundResource(R.drawable.white_corner_gray_solid);
    }
}
