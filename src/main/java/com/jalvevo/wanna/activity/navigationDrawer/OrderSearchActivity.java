/*
 * Order search screen with two ways to search, and both open OderSearchResultsActivity and then
 * close this screen. A preset range button sends a negative day count. The search button sends a
 * category code list plus a start and end date, after checking that the start is not after the
 * end. The start and end dates live only as yyyy-MM-dd text in tv_start_time and tv_end_time:
 * initDate seeds them, the two date pickers overwrite them, and startBeforeEnd reads them back.
 * The activity registers with Dispatcher in onCreate and unregisters in onDestroy.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.pickerview.CardBean;
import com.jalvevo.wanna.activity.navigationDrawer.pickerview.OptionsPickerView;
import com.jalvevo.wanna.activity.navigationDrawer.pickerview.TimePickerView;
import com.jalvevo.wanna.activity.navigationDrawer.pickerview.listener.CustomListener;
import com.jalvevo.wanna.dispatcher.Dispatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能说明：订单搜索页
 */
@Instrumented
public class OrderSearchActivity extends BaseActivity implements View.OnClickListener {
    
    @BindView(R.id.iv_back)ImageView iv_back;//返回按钮
    @BindView(R.id.tv_week)TextView tv_week;//最近一周
    @BindView(R.id.tv_one_month)TextView tv_one_month;//最近一个月
    @BindView(R.id.tv_three_month)TextView tv_three_month;//最近三个月
    @BindView(R.id.tv_six_month)TextView tv_six_month;//最近六个月
    @BindView(R.id.tv_category)TextView tv_category;//商品品类
    @BindView(R.id.tv_start_time)TextView tv_start_time;//起始时间
    @BindView(R.id.tv_end_time)TextView tv_end_time;//截止时间
    @BindView(R.id.btn_search_ok)Button btn_search_ok;//搜索
    @BindView(R.id.rl_category)RelativeLayout rl_category;
    @BindView(R.id.rl_start_time)RelativeLayout rl_start_time;
    @BindView(R.id.rl_end_time)RelativeLayout rl_end_time;

    private Date startTime;
    private Date endTime;
    private TimePickerView pvStartTime;//开始时间PickerView
    private TimePickerView pvEndTime;//结束时间PickerView

    private OptionsPickerView pvCustomOptions;//自定义品类选择器
    /**
     * The list position is the picker index. onOptionsSelect reads the label back by options1, so
     * the list order must match the picker's order.
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search_layout);
        Dispatcher.get().register(this);
        iv_back.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_one_month.setOnClickListener(this);
        tv_three_month.setOnClickListener(this);
        tv_six_month.setOnClickListener(this);
        tv_category.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        btn_search_ok.setOnClickListener(this);
        rl_category.setOnClickListener(this);
        rl_start_time.setOnClickListener(this);
        rl_end_time.setOnClickListener(this);

        // All three pickers are built here in onCreate, before any click can reach onClick and
        // call show on them.
        initDate();
        initStartTimePicker();
        initEndTimePicker();
        initCategoryOptionPicker();
    }

    /**
     * 时间初始化
     * */
    private void initDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date(System.currentTimeMillis());
        tv_end_time.setText(format.format(beginDate));
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // The lenient Calendar rolls a day below 1 into the previous month. For example, on 3
        // March the day becomes 3-7 = -4, which resolves to 24 February in a non-leap year.
        date.set(Calendar.DATE, date.get(Calendar.DATE)-7);
        Date endDate = null;
        try {
            // Formatting and then parsing with the date-only pattern drops the time of day. The
            // string written on the next line is the same either way.
            endDate = format.parse(format.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tv_start_time.setText(format.format(endDate));

    }

    @Override
    public void onClick(View v) {
        // Every case has its own id, and both the row layout and its inner text open the same
        // picker.
        switch (v.getId()){
            case R.id.tv_week:
                // The pressed button is highlighted just before finish closes the screen.
                tv_week.setBackgroundResource(R.drawable.search_order_select);
                tv_week.setTextColor(Color.WHITE);
                Intent intent = new Intent(OrderSearchActivity.this,OderSearchResultsActivity.class);
                // dayNum is passed as a string holding a negative day count. Week, one month,
                // three months and six months map to "-7", "-30", "-90" and "-180".
                intent.putExtra("dayNum","-7");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_one_month:
                tv_one_month.setBackgroundResource(R.drawable.search_order_select);
                tv_one_month.setTextColor(Color.WHITE);
                Intent intent1 = new Intent(OrderSearchActivity.this,OderSearchResultsActivity.class);
                intent1.putExtra("dayNum","-30");
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_three_month:
                tv_three_month.setBackgroundResource(R.drawable.search_order_select);
                tv_three_month.setTextColor(Color.WHITE);
                Intent intent2 = new Intent(OrderSearchActivity.this,OderSearchResultsActivity.class);
                intent2.putExtra("dayNum","-90");

                startActivity(intent2);
                finish();
                break;
            case R.id.tv_six_month:
                tv_six_month.setBackgroundResource(R.drawable.search_order_select);
                tv_six_month.setTextColor(Color.WHITE);
                Intent intent3 = new Intent(OrderSearchActivity.this,OderSearchResultsActivity.class);
                intent3.putExtra("dayNum","-180");
                startActivity(intent3);
                finish();
                break;
            // Custom search works from the displayed text, not from the startTime and endTime
            // fields.
            case R.id.btn_search_ok:
                startBeforeEnd(tv_start_time.getText().toString(),tv_end_time.getText().toString());
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_start_time:
            case R.id.tv_start_time:
                pvStartTime.show();
                break;
            case R.id.rl_end_time:
            case R.id.tv_end_time:
                pvEndTime.show();
                break;
            case R.id.rl_category:
            case R.id.tv_category:
                pvCustomOptions.show();
                break;
        }
    }

    /**
     * Turns the category label shown in tv_category into the comma-separated code list sent as the
     * "category" extra. For example, "单西" becomes "MXF,WXF,TXF". The first label, "全部", becomes an
     * empty string, and a label not listed here is returned unchanged. The labels match the eight
     * entries added to cardItem, so each picker choice has a mapping.
     */
    private String typeConversion(String type){
        /*品类中文转码*/
        if(type.equals("全部")){
            type = "";
        }else if(type.equals("套装")){
            type = "MTZ";
        }else if(type.equals("单西")){
            type = "MXF,WXF,TXF";
        }else if(type.equals("西裤")){
            type = "MXK,WXK,TXK,KXK";
        }else if(type.equals("大衣")){
            type = "WDY,MDY,TDY";
        }else if(type.equals("衬衣")){
            type = "MCY,TCY";
        }else if(type.equals("马甲")){
            type = "MMJ";
        }else if(type.equals("配饰")){
            type = "KFJ,KLD,KLJ,KWJ,MPX";
        }
        return type;
    }

    /**
     * 开始时间不能大于结束时间
     * */
    public void startBeforeEnd(String startTime,String endTime){
        // Parses with the same pattern that initDate and getTime write, so the dates compare by
        // day only.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = format.parse(startTime);
            Date date2 = format.parse(endTime);
            // A start on or before the end passes: equal start and end dates (for example both
            // today) search a one-day range.
            if (!date1.after(date2)) {
                Intent intent = new Intent(OrderSearchActivity.this, OderSearchResultsActivity.class);
                // The extras carry the date strings exactly as displayed, plus the converted
                // category codes.
                intent.putExtra("category",typeConversion(tv_category.getText().toString()));
                intent.putExtra("startTime", tv_start_time.getText().toString());
                intent.putExtra("endTime", tv_end_time.getText().toString());
                startActivity(intent);
                finish();
            } else {
                // On a reversed range the screen stays open with the user's current choices.
                Toast.makeText(OrderSearchActivity.this, "开始日期不能大于结束日期", Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            // If the text cannot be parsed, the stack trace is printed and nothing opens.
            e.printStackTrace();
        }
    }

    /**
     * 开始时间
     * */
    private void initStartTimePicker(){
        // A chosen date is written straight into tv_start_time through getTime. That text is the
        // only place the start date is kept.
        pvStartTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_start_time.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "","")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();
    }

    /**
     * 结束时间
     * */
    private void initEndTimePicker(){
        // Same setup as the start picker, except the selection goes to tv_end_time.
        pvEndTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_end_time.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "","")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();
    }

    /**
     * 品类选择器
     * */
    private void initCategoryOptionPicker(){
        //条件选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem.get(options1).getPickerViewText();
                // The label is stored as shown and turned into codes by typeConversion only when
                // the search runs.
                tv_category.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        // The custom layout supplies its own finish button, which confirms the
                        // selection.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pvCustomOptions is read when the tap arrives, after build has
                                // assigned the field, not while the layout is being created.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();

                            }
                        });

                    }
                })
                .isDialog(false)
                .build();

        //添加品类
        cardItem.add(new CardBean(1, "全部"));
        cardItem.add(new CardBean(2, "套装"));
        cardItem.add(new CardBean(3, "单西"));
        cardItem.add(new CardBean(4, "西裤"));
        cardItem.add(new CardBean(5, "大衣"));
        cardItem.add(new CardBean(6, "衬衣"));
        cardItem.add(new CardBean(7, "马甲"));
        cardItem.add(new CardBean(8, "配饰"));
        // Passes the full list to the picker once all eight entries exist. The picker is built
        // before the list is filled, and this call supplies the entries.
        pvCustomOptions.setPicker(cardItem);

    }

    /**
     * A new formatter is made on each call with the same yyyy-MM-dd pattern that startBeforeEnd
     * parses.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the Dispatcher does not keep this activity
        // after it is destroyed.
        Dispatcher.get().unregister(this);
    }

}
