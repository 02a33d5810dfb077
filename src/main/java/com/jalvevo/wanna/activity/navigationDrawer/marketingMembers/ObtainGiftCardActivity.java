/*
 * Shows a gift card's value taken from the launching intent and wires the title bar's back button
 * and popup menu. onCreate sets the layout, then fills the value and the detail button, then
 * builds the title bar. The popup menu leads to the home page, the chat list or the drawer. The
 * session label created in initTitle is shared with onUnreadChanged, which updates its unread
 * count.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.math.BigDecimal;

/**
 * 类名：领取有赠券页面
 */

public class ObtainGiftCardActivity extends BaseActivity {

    @BindView(R.id.obtain_gift_card_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    MySessionTextView mSessionTextView;
    @BindView(R.id.obtain_gift_card_btn_detail)
    Button mBtnDetail;
    @BindView(R.id.obtain_gift_card_tv_card_value)
    TextView mTvCardValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_gift_card);
        initContent();
        initTitle();
    }

    private void initContent() {

        // Without the extra, the value view keeps whatever the layout gives it. The extra must be
        // a decimal string, or the BigDecimal constructor throws.
        if (getIntent().hasExtra("gift_card_value")) {
            String cardValue = getIntent().getStringExtra("gift_card_value");

            BigDecimal b = new BigDecimal(cardValue);
            // Rounds half-up to two places, for example "12.345" becomes 12.35 and "5" becomes
            // 5.00.
            BigDecimal f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP);

            // The text passed on is the yen sign, a line break, a space and the amount, such as
            // "￥\n 12.35".
            CharSequence giftCardValue = DisplayUtil.changeTextSize("￥\n " + f1.toString(),
                    14, true, 0, 1);
            mTvCardValue.setText(giftCardValue);
        }

        mBtnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {//礼品卡详情
                VdsAgent.onClick(this, view);
                // Opens the gift card detail page without passing any extras.
                Intent intent = new Intent(mContext, GiftCardActivity.class);
                startActivity(intent);
            }
        });
    }

    // 标题
    private void initTitle() {
        titleBarWithAnim.setTitle("");
        // 左侧返回按钮
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 0 is RESULT_CANCELED, so the caller sees this screen as cancelled when the user
                // goes back.
                setResult(0);
                finish();
            }
        });
        // 弹出窗口标题栏添加返回主页按钮监听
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
        // onUnreadChanged reads this field without a null check, so it must exist before any
        // unread callback arrives.
        mSessionTextView = new MySessionTextView(this);


        // 弹出窗口标题栏添加对话监听
        titleBarWithAnim.addPopupWindowView(mSessionTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // For users who are not logged in, the chat entry does nothing.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });

        titleBarWithAnim.addPopupWindowButtomView();

        // 弹出窗口标题栏添加抽屉导航监听
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reopens the home page with ShowDrawerLayout set to true and closes this screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });

        // 更多功能按钮
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 15);
    }

    @Override
    protected boolean onUnreadChanged(int total, int customService) {
        // Only the total unread count is shown on the popup label. The customService count is just
        // handed on to the base class, whose return value is kept.
        mSessionTextView.setSessionText(total);
        return super.onUnreadChanged(total, customService);
    }
}
