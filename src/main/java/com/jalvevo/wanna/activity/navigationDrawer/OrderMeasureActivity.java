/*
 * Collects a body-measurement appointment (name, gender, phone, region, detailed address and
 * date), validates it, has the user pick a store and posts it as JSON to the member's
 * measure-services endpoint. Control runs from the confirm button to checkAllInfo, which opens the
 * store popup when every check passes. When that popup is dismissed with hasSelectedStore set,
 * confirmReservation sends the request, and on success it opens MeasureListActivity. Region and
 * store choices sit in public static fields that other classes can set, and this class reads them.
 * The chosen date is kept in myYear, myMonth (zero-based) and myDay, which start at today.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DateTimeUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.PhoneNumberFommatter;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.ProvincePopupWindow;
import com.jalvevo.wanna.view.StorePopupWindow;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class OrderMeasureActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.order_size_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.order_measure_date_tv)
    TextView tv_date;
    @BindView(R.id.order_measure_addr_rela)
    RelativeLayout rela_choose_addr;
    @BindView(R.id.tv_order_measure_addr)
    TextView tv_measure_address;

    private StorePopupWindow storePopupWindow;
    private ProvincePopupWindow provincePopupWindow;
    /**
     * The three fields below copy the year, zero-based month and day from this calendar once, when
     * the activity is constructed. The date picker later overwrites them.
     */
    private Calendar calendar = Calendar.getInstance(Locale.CHINESE);
    private int myYear = calendar.get(Calendar.YEAR);
    private int myMonth = calendar.get(Calendar.MONTH);
    private int myDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * This placeholder text doubles as the "no region chosen" marker. The province dismiss
     * listener and checkAllInfo compare against this exact text, and onDestroy resets to it.
     */
    public static String MY_PROVINCE = "请选择您所在的省市区";
    public static String MY_CITY = "";
    public static String MY_DISTRICT = "";
    /**
     * Has no initial value, so it stays null until something sets it, and it is sent as storeId
     * exactly as it is.
     */
    public static String STORE_ID;
    public static String STORE_ADDRESS = "";
    public static String STORE_NAME = "请选择您所在的省市区";
    @BindView(R.id.btn_confirm_reservation)
    Button btn_confirm_reservation;
    @BindView(R.id.order_measure_name_edt)
    EditText order_measure_name_edt;
    @BindView(R.id.order_measure_phone_edt)
    EditText order_measure_phone_edt;
    @BindView(R.id.order_measure_addr_edt)
    EditText order_measure_addr_edt;
    @BindView(R.id.order_measure_date)
    RelativeLayout order_measure_date;
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    /**
     * Starts true and is changed only by the gender radio-group listener. checkAllInfo refuses to
     * continue while it is false.
     */
    private boolean isMale = true;

    /**
     * The store popup's dismiss listener submits only when this is true. confirmReservation clears
     * it, so a later dismissal without a new choice does not submit again.
     */
    public static boolean hasSelectedStore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initTitle and initView because both use the bound view fields.
        setContentView(R.layout.activity_order_measure);

        initTitle();
        initView();
    }

    private void initView() {
        setTitle("预约量体服务");

        rela_choose_addr.setOnClickListener(this);
        btn_confirm_reservation.setOnClickListener(this);
        order_measure_date.setOnClickListener(this);
        //选择门店界面
        storePopupWindow = new StorePopupWindow(this);
        storePopupWindow.setFocusable(true);
        storePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dismissing the store popup is the only path to confirmReservation. Closing it without a
        // selection leaves the form unchanged.
        storePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (hasSelectedStore) {
                    confirmReservation();
                }
            }
        });

        //选择省份地址界面
        provincePopupWindow = new ProvincePopupWindow(this);
        provincePopupWindow.setFocusable(true);
        provincePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        provincePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a province text that differs from the placeholder counts as a choice. The
                // three parts are joined with spaces and trimmed, so province "P", city "C" and
                // district "" show as "P C".
                if (!MY_PROVINCE.equals("请选择您所在的省市区")) {
                    tv_measure_address.setText((MY_PROVINCE + " " + MY_CITY + " " + MY_DISTRICT).trim());
                    tv_measure_address.setTextColor(Color.BLACK);
                } else {
                    tv_measure_address.setText("请选择您所在的省市区");
                    // Restores the grey placeholder look when no region was chosen.
                    tv_measure_address.setTextColor(Color.parseColor("#6d6d6d"));
                }
            }
        });

        //显示日期和星期
        tv_date.setText((myYear + "年" + checkMonthOrDay(myMonth + 1) + "月"
                + checkMonthOrDay(myDay) + "日" + " " + DateTimeUtil.getWeek(myYear + checkMonthOrDay(myMonth + 1) + checkMonthOrDay(myDay))));

        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than rb_male counts as not male, including -1 when the
                // group is cleared.
                if (i == R.id.rb_male) isMale = true;
                else isMale = false;
            }
        });
    }

    /**
     * 确认量体约会
     */
    private void confirmReservation() {
        // Cleared first, so that this submission consumes the store selection.
        hasSelectedStore = false;
        // Disabled to block a second submission while the request is pending. In this method only
        // onFailed enables it again.
        btn_confirm_reservation.setEnabled(false);

        String name = order_measure_name_edt.getText().toString();
        String phoneNo = order_measure_phone_edt.getText().toString();
        // Normalised with the same formatter that checkAllInfo validated against, so the number
        // sent is the one that passed the check.
        phoneNo = PhoneNumberFommatter.NumberFommatter(phoneNo);
        String addressDetailed = order_measure_addr_edt.getText().toString();

        showToast("正在提交量体订单");
        JSONObject object = new JSONObject();
        try {
            object.put("countyXd", MY_DISTRICT);
            object.put("provinceXd", MY_PROVINCE);
            object.put("cityXd", MY_CITY);
            // The detailed address field read above is sent as typed.
            object.put("addressDetailed", addressDetailed);
            // Sent as year-month-day with zero-padded parts, so myMonth 2 and myDay 5 give a value
            // ending in "-03-05".
            object.put("appointTime", (myYear + "-" + checkMonthOrDay(myMonth + 1) + "-" + checkMonthOrDay(myDay)));
            object.put("orderName", name.trim());
            object.put("phoneNo", phoneNo.trim());
            object.put("storeId", STORE_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The path embeds the logged-in member's id taken from UserAccountStore.
        String url = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/exclusiveServices/measureServices";
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, object.toString(), new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                showToast("提交量体订单成功");
                // finish only schedules this activity to close, so the startActivity that follows
                // still runs from this context.
                OrderMeasureActivity.this.finish();
                startActivity(new Intent(mContext, MeasureListActivity.class));
                LogUtil.d(responseInfo.toString());
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                showToast("提交失败，请稍后重试");
                LogUtil.d(msg);
                // Re-enabling the button lets the user retry after a failed submission.
                btn_confirm_reservation.setEnabled(true);
            }
        }, 0L);
    }

    /**
     * Pads values below 10 to two digits: 3 becomes "03" and 12 stays "12".
     */
    private String checkMonthOrDay(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return "" + i;
    }

    /**
     * 选择预约日期
     */
    private void showDatePicker() {

        // The dialog opens on the currently chosen date, and its month is zero-based like myMonth.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int year, int month,
                                  int day) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd:hh:mm");
                try {
                    // The chosen day at 23:59 is compared with the current time, so today stays
                    // selectable while any earlier day is rejected.
                    Date date = sdf.parse(year + "-" + (month + 1) + "-" + day + ":23:59");
                    long time = System.currentTimeMillis();
                    // On rejection the previous date fields and label are kept.
                    if (date.getTime() < time) {
                        showToast("日期非法，请重新选择");
                    } else {
                        myYear = year;
                        myMonth = month;
                        myDay = day;
                        tv_date.setText((year + "年" + checkMonthOrDay(month + 1)
                                + "月" + checkMonthOrDay(day) + "日"
                                + " " + DateTimeUtil.getWeek(year + checkMonthOrDay(month + 1) + checkMonthOrDay(day))));

                    }
                } catch (ParseException e) {
                    // A parse failure is only printed, and the chosen date stays as it was.
                    e.printStackTrace();
                }
            }
        }, myYear, myMonth, myDay);
        mDatePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.order_measure_addr_rela:
                // Both popups are shown at the bottom gravity, anchored to the bottom container
                // view.
                provincePopupWindow.showAtLocation(findViewById(R.id.order_meaasure_bottom), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.order_measure_date:
                showDatePicker();
                break;
            case R.id.btn_confirm_reservation:
                checkAllInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Only when all of them pass
     * does the store popup open, and its dismissal then leads to submission.
     */
    private void checkAllInfo() {
        if (tv_date.getText().toString().trim().equals("")) {
            showToast("请选择预约日期");
            btn_confirm_reservation.setEnabled(true);
        } else if (order_measure_name_edt.getText().toString().trim().equals("")) {
            showToast("姓名不能为空");
            btn_confirm_reservation.setEnabled(true);
        } else if (!isMale) {
            showToast("暂未开放女士量体服务，您可以联系附近门店，我们将尽可能满足您的需求");
        } else if (order_measure_phone_edt.getText().toString().trim().equals("")) {
            showToast("手机号码不能为空");
            btn_confirm_reservation.setEnabled(true);
        } else if (!CommonMethodUtils.isPhone(PhoneNumberFommatter.NumberFommatter(order_measure_phone_edt.getText().toString()))) {
            showToast("请输入正确的手机号");
            btn_confirm_reservation.setEnabled(true);
        } else if (tv_measure_address.getText().toString().trim().equals("请选择您所在的省市区")) {
            showToast("请选择您所在的省市区");
            btn_confirm_reservation.setEnabled(true);
        } else {
            storePopupWindow.showAtLocation(findViewById(R.id.order_meaasure_bottom), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the shared region and store-name statics so that the next instance starts from
        // the placeholder. STORE_ID and hasSelectedStore are not reset here.
        super.onDestroy();
        STORE_NAME = "请选择您所在的省市区";
        MY_PROVINCE = "请选择您所在的省市区";
        MY_CITY = "";
        MY_DISTRICT = "";
    }

    /**
     * Session entry in the title popup menu. onUnreadChanged writes the unread count into it.
     */
    MySessionTextView mTextView;

    private void initTitle() {
        titleBarWithAnim.setTitle("预约量体服务");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets result code 0 before closing, so a caller that started this activity for a
                // result sees that value.
                setResult(0);
                finish();
            }
        });

        //Home Page Button just in PopupWindow
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        //会话按钮设置见后+未读数设置
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat list only for a logged-in user; otherwise the click does nothing
                // here.
                if (CommonMethodUtils.isLogined(mContext))
                    startChatList();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the home page with the ShowDrawerLayout extra set to true, then
                // closes this screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Updates the session entry's count before passing both counts to the base class, whose
        // result is returned.
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }
}
