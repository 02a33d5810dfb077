/*
 * Entry screen for the measurement service, where two rows open the booking screen
 * (OrderMeasureActivity) and the measurement record list (MeasureListActivity). initTitle builds
 * an animated title bar whose left button cancels and closes. Its popup menu has three entries:
 * back to the home screen, chat, and the home screen with its drawer. The chat entry shows an
 * unread count that arrives through the onUnreadChanged override.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

/** 量体服务
 */
public class MeasureServiceActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.order_size_titlebar) private TitleBarWithAnim titleBarWithAnim;
    private LinearLayout ll_measure_order;
    private LinearLayout ll_measure_search;
    private MySessionTextView mTextView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_measure);
		initView();
		initTitle();
	}

	private void initView(){
        ll_measure_order = (LinearLayout)findViewById(R.id.ll_order_measure);//预约量体
        ll_measure_search = (LinearLayout)findViewById(R.id.ll_measure_order_detail);//量体记录
        ll_measure_search.setOnClickListener(this);
        ll_measure_order.setOnClickListener(this);
		setTitle("量体服务");
	}
	
	@Override
	public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
		// One intent is built per click; only the two row cases give it a target class and start
		// it.
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.actionbar_layout_left://左上角返回按钮
            finish();
			break;
            case R.id.ll_order_measure://预约量体
                mIntent.setClass(this,OrderMeasureActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_measure_order_detail://量体记录
                mIntent.setClass(this,MeasureListActivity.class);
                startActivity(mIntent);
			default:
				break;
		}
	}

    private void initTitle() {
        titleBarWithAnim.setTitle("量体服务");

        // Sets RESULT_CANCELED so a caller that started this screen for a result sees a cancel.
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        // Each popup entry takes an icon or view, a size value of 20 and a label. Leaving through
        // a popup entry also finishes this screen, so it is not left under the home screen.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                MeasureServiceActivity.this.startActivity(new Intent(mContext, NewHomePageActivity.class));
                MeasureServiceActivity.this.finish();
            }
        });

        // Called between entries: once after the home entry and once after the chat entry.
        titleBarWithAnim.addPopupWindowButtomView();

        // Kept in a field so onUnreadChanged can update its session text after the menu is built.
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Chat opens only for a logged-in user; otherwise the click does nothing here.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });

        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Same as the home entry, but passes ShowDrawerLayout=true to the home screen.
                MeasureServiceActivity.this.startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                MeasureServiceActivity.this.finish();
            }
        });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // mTextView exists once initTitle has run in onCreate. The total unread count is shown on
        // it, and the base class still gets the call.
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }
}
