/*
 * Lists the discount cards a marketing member may apply for, lets the user tick entries and type a
 * reason, and submits the application. onCreate builds the title bar menu. It then registers this
 * activity and BonusStore with the Dispatcher and requests the applicable list while the loading
 * dialog shows. Store results come back through onEvent, which dismisses the loading dialog and
 * routes by event code: it refreshes the list, shows the success dialog, or toasts the store's
 * error text. applyDiscounts reads the checked entries from the adapter's list and sends them
 * through BonusActionsCreator.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ApplyDiscountsAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCoupon;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CouponsCommonTipDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ConstantConditions")
public class ApplyDiscountsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.marketing_apply_discounts_title)
    TitleBarWithAnim titleBarWithAnim;
    /**
     * Not bound from the layout: initTitle creates it and places it in the chat popup entry, and
     * onUnreadChanged writes the unread count into it, so it must exist before that callback
     * fires.
     */
    MySessionTextView mTextView;
    @BindView(R.id.apply_discounts_list)
    ListView mListDiscounts;
    @BindView(R.id.apply_discounts_reason_edit)
    EditText mEditReason;
    @BindView(R.id.marketing_apply_discounts_btn)
    Button mBtnApply;
    @BindView(R.id.apply_text_reason)
    TextView mApplyTextReason;

    /**
     * Handed to the adapter at construction; updateDiscountsList appends the store's coupons here
     * and then notifies the adapter.
     */
    private List<ExtremeMemberCoupon> mListData = new ArrayList<>();
    private ApplyDiscountsAdapter mAdapter;
    private CouponsCommonTipDialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_discounts);
        initTitle();
        initContent();
    }

    private void initContent() {
        mBtnApply.setOnClickListener(this);
        mAdapter = new ApplyDiscountsAdapter(mContext,mListData);
        mListDiscounts.setAdapter(mAdapter);

        // Registration comes before the request below so that the store's answer reaches onEvent;
        // onDestroy later unregisters this activity.
        Dispatcher.get().register(this);
        Dispatcher.get().register(BonusStore.get());

        // The dialog stays up until the next BonusStoreChange arrives, because onEvent dismisses
        // it whatever the event code.
        mLoadingDialog.show();
        BonusActionsCreator.get().getApplyAbleDiscounts();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.marketing_apply_discounts_btn:
                // Taps that CommonMethodUtils.isFastDoubleClick reports as a fast repeat are
                // dropped before applyDiscounts is reached.
                if (!CommonMethodUtils.isFastDoubleClick())
                applyDiscounts();
                break;
        }
    }

    /**
     * 申请打折卡
     */
    private void applyDiscounts() {
        // Holds one object per checked card, each with its couponCategoryId and applyCount. For
        // example, with three cards listed and the first and third ticked, couponList gets two
        // objects and the request is sent. With none ticked the array stays empty and only the
        // toast appears.
        JSONArray mApplyArray = new JSONArray();

        List<ExtremeMemberCoupon> mListDiscounts = mAdapter.getmListData();
        for (int i = 0; i < mListDiscounts.size(); i++) {
            ExtremeMemberCoupon discounts = mListDiscounts.get(i);
            if (discounts.getIsChecked()) {
                JSONObject object = new JSONObject();
                try {
                    object.put("couponCategoryId", discounts.getCouponCategoryId());
                    object.put("applyCount",  discounts.getApplyCount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mApplyArray.put(object);
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // The whole body is assembled before the emptiness check, but it is only dispatched
            // when at least one card was checked.
            jsonObject.put("total", "");
            jsonObject.put("applyReason",  mEditReason.getText().toString());
            jsonObject.put("couponList", mApplyArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mApplyArray.length() == 0) {
            showToast("请选择打折卡类型");
        } else {
            LogUtil.d("apply= " + jsonObject.toString());
            BonusActionsCreator.get().marketingMemberApplyDiscounts(jsonObject.toString());
            // Shown after dispatching; onEvent dismisses it on the next store event.
            mLoadingDialog.show();
        }
    }

    private void initTitle() {
        // Back arrow finishes the activity. The popup menu entries are separated by
        // addPopupWindowButtomView calls. They return to NewHomePageActivity, open the chat list
        // only when CommonMethodUtils.isLogined passes, or reopen the home page with
        // ShowDrawerLayout set to true. The home and drawer entries also finish this activity.
        titleBarWithAnim.setTitle("申请打折卡");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(
                                new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int recentUnread, int unreadServiceNum) {
        // Depends on initTitle having created mTextView; the superclass result is returned
        // unchanged.
        mTextView.setSessionText(recentUnread);
        return super.onUnreadChanged(recentUnread, unreadServiceNum);
    }

    public void onEvent(BonusStore.BonusStoreChange event) {
        mLoadingDialog.dismiss();
        // Code 8 loads the list and 9 runs the success handling. 80 and 90 toast the store's error
        // text for the list request and the apply request, and only when that text is not empty.
        // Any other code only dismisses the loading dialog.
        switch (event.getEvent()) {

            //返回 打折卡 列表
            case 8:
                updateDiscountsList();
                break;
            case 9:
                apllyDiscountsSucess();
                break;
            case 80:
                if (!CommonMethodUtils.isEmpty(BonusStore.get().getGetApplyAbleDiscountsListErrReason())) {
                    showToast(BonusStore.get().getGetApplyAbleDiscountsListErrReason());
                }
                break;
            case 90:
                if (!CommonMethodUtils.isEmpty(BonusStore.get().getMarketingMemberApplyDiscountsErrReason())) {
                    showToast(BonusStore.get().getMarketingMemberApplyDiscountsErrReason());
                }
                break;
        }
    }

    private void updateDiscountsList() {
        ExtremeMemberCouponBean bean = BonusStore.get().getApplyAbleDiscountsList();
        // A null coupon list leaves the screen as it was. An empty one hides the reason label,
        // input and apply button and shows a centred long toast instead.
        if (bean.getReturnData().getCouponList() != null) {
            mListData.addAll(bean.getReturnData().getCouponList());
            mAdapter.notifyDataSetChanged();
            if (mListData.isEmpty()) {
                mApplyTextReason.setVisibility(View.GONE);
                mEditReason.setVisibility(View.GONE);
                mBtnApply.setVisibility(View.GONE);
                Toast toast = Toast.makeText(this, "没有可申请的打折卡", Toast.LENGTH_LONG);
                //设置toast显示的位置
                toast.setGravity(Gravity.CENTER, 0, 0);
                //显示
                VdsAgent.showToast(toast);
            }
        }
    }

    private void apllyDiscountsSucess() {
        // Created lazily on the first success and reused afterwards.
        if (mTipDialog == null) {
            mTipDialog = new CouponsCommonTipDialog(mContext);
        }
        mTipDialog.show();
        // The dialog closes either after 3000 ms through the posted Runnable, or earlier when the
        // user dismisses it. Both paths reach the dismiss listener, which calls finish, and the
        // Runnable also calls finish after dismissing.
        mEditReason.setText("");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //执行完毕后dismiss掉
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
        // Runs after the superclass teardown so that no further store events are delivered to this
        // activity.
        Dispatcher.get().unregister(this);
    }
}
