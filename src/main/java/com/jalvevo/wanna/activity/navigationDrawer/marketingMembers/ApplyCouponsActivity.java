/*
 * Lists coupons a member may apply for, collects the checked ones with a written reason and
 * submits them as JSON. onCreate builds the screen, registers this activity and BonusStore with
 * the Dispatcher, shows the loading dialog and asks BonusActionsCreator for the applicable list.
 * Replies come back as BonusStoreChange events to onEvent, which dismisses the dialog and then
 * fills the list, shows an error toast or shows the success tip. mListData is shared with
 * ApplyCouponsAdapter, whose checked items applyCoupons turns into the request body.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ApplyCouponsAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCoupon;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CouponsCommonTipDialog;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ApplyCouponsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.marketing_apply_coupons_title)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.apply_coupons_list)
    ListView mListCoupons;
    @BindView(R.id.apply_coupons_reason_edit)
    EditText mEditReason;
    @BindView(R.id.marketing_apply_coupnos_btn)
    Button mBtnApply;
    @BindView(R.id.apply_text_reason_coupons)
    TextView mApplyTextReason;

    /**
     * The same list instance goes to the adapter in initContent; updateCouponsList appends to it
     * and notifies the adapter, so it is never replaced.
     */
    private List<ExtremeMemberCoupon> mListData = new ArrayList<>();
    private ApplyCouponsAdapter mAdapter;
    private CouponsCommonTipDialog mTipDialog;
    /**
     * Kept as a field so onUnreadChanged can update the unread count shown on the chat popup
     * entry.
     */
    MySessionTextView mTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitle and initContent use the bound view fields, so they run only after the content
        // view is set.
        setContentView(R.layout.activity_apply_coupons);

        initTitle();
        initContent();
        // Both the activity and BonusStore are registered before the request at the end of
        // onCreate is sent.
        Dispatcher.get().register(this);
        Dispatcher.get().register(BonusStore.get());
        LoadingDialog loadingDialog = mLoadingDialog;
        // Dialog instances are shown through VdsAgent.showDialog and anything else directly; the
        // same pattern is used for every dialog shown here.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        // The answer arrives later as a BonusStoreChange event handled in onEvent.
        BonusActionsCreator.get().getApplyAbleCoupons();
    }

    private void initContent() {
        mBtnApply.setOnClickListener(this);
        mAdapter = new ApplyCouponsAdapter(mContext, mListData);
        mListCoupons.setAdapter(mAdapter);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.marketing_apply_coupnos_btn:
                // A rapid repeat tap is ignored so the request is not sent twice.
                if (CommonMethodUtils.isFastDoubleClick()) {
                    return;
                }
                applyCoupons();

                break;
        }
    }

    /**
     * Builds
     * {"total":"","applyReason":reason,"couponList":[{"couponCategoryId":..,"applyCount":..}]}
     * from items whose isChecked flag is true; two checked items give a two-element couponList.
     */
    private void applyCoupons() {
        JSONArray mApplyArray  = new JSONArray();
        List<ExtremeMemberCoupon> mListDiscounts = mAdapter.getmListData();
        ExtremeMemberCoupon discounts;
        for (int i=0; i <  mListDiscounts.size() ; i++ ){
            discounts = mListDiscounts.get(i);
            if(discounts.getIsChecked())
            {
                JSONObject object = new JSONObject();
                try {
                    object.put("couponCategoryId", discounts.getCouponCategoryId());
                    object.put("applyCount", discounts.getApplyCount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mApplyArray.put(object);
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("total", "");
            // The reason is read through VdsAgent.trackEditTextSilent; there is no emptiness check
            // on it here.
            jsonObject.put("applyReason", VdsAgent.trackEditTextSilent(mEditReason).toString());
            jsonObject.put("couponList", mApplyArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The check runs after the JSON is built: with no checked coupon only a toast appears, and
        // neither a request nor a dialog follows.
        if(mApplyArray.length() == 0){
            showToast("请选择红包类型");
        }else {
            LogUtil.d("apply= " + jsonObject.toString());
            BonusActionsCreator.get().marketingMemberApplyCoupons(jsonObject.toString());
            // The loading dialog shown after sending is dismissed by the next BonusStoreChange
            // event in onEvent.
            LoadingDialog loadingDialog = mLoadingDialog;
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) loadingDialog);
            }
        }
    }




    /**
     * 初始化导航条
     */
    private void initTitle() {
        // Sets the title and adds popup entries for home, chat and drawer navigation, separated by
        // bottom views.
        titleBarWithAnim.setTitle("申请红包");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Starts NewHomePageActivity and finishes this screen.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        // The chat entry does nothing unless the user is logged in.
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the same home screen with the ShowDrawerLayout extra set to true.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });


        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // mTextView is created in initTitle, so this relies on onCreate having run.
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }


    /**
     * Every event dismisses the loading dialog first, even codes not handled below. Code 6 fills
     * the list and 7 shows the success tip; 60 and 70 toast the matching error reason from
     * BonusStore only when it is non-empty.
     */
    public void onEvent(BonusStore.BonusStoreChange event) {
        mLoadingDialog.dismiss();

        switch (event.getEvent()) {
            case 6:
                updateCouponsList();
                break;
            case 60:
                if(!CommonMethodUtils.isEmpty(BonusStore.get().getGetApplyAbleCouponsListErrReason()))
                {
                    showToast(BonusStore.get().getGetApplyAbleCouponsListErrReason());
                }
                break;
            case 7:
                apllyCouponsSucess();
                break;
            case 70:
                if(!CommonMethodUtils.isEmpty(BonusStore.get().getMarketingMemberApplyCouponsErrReason()))
                {
                   showToast(BonusStore.get().getMarketingMemberApplyCouponsErrReason());
                }
                break;
        }
    }

    private void updateCouponsList() {
        ExtremeMemberCouponBean bean = BonusStore.get().getApplyAbleCouponsList();
        // A null coupon list leaves the screen unchanged.
        if (bean.getReturnData().getCouponList() != null) {
            // Items are appended to whatever mListData already holds.
            mListData.addAll(bean.getReturnData().getCouponList());
            mAdapter.notifyDataSetChanged();
            // When nothing can be applied for, the reason label, input and button are hidden and a
            // long toast is centered on screen.
            if (mListData.isEmpty()) {
                mApplyTextReason.setVisibility(View.GONE);
                mEditReason.setVisibility(View.GONE);
                mBtnApply.setVisibility(View.GONE);
                Toast emptyToast = Toast.makeText(this, "没有可申请的红包", Toast.LENGTH_LONG);
                emptyToast.setGravity(Gravity.CENTER, 0, 0);
                VdsAgent.showToast(emptyToast);
            }
        }
    }

    private void apllyCouponsSucess(){
        // The tip dialog is created once and reused on later successes.
        if(mTipDialog == null)
        {
            mTipDialog = new CouponsCommonTipDialog(mContext);
        }
        CouponsCommonTipDialog tipDialog = mTipDialog;
        if (!(tipDialog instanceof Dialog)) {
            tipDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) tipDialog);
        }
        mEditReason.setText("");
        // After 3000 ms the dialog is dismissed and the activity finishes; an earlier dismissal
        // also finishes it through the listener set below.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mTipDialog.dismiss();
                finish();
            }
        }, 3000);
        mTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this activity is unregistered; BonusStore stays registered with the Dispatcher.
        Dispatcher.get().unregister(this);
    }
}
