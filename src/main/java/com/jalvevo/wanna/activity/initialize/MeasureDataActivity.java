/*
 * Shows one body-measurement record passed in the starting intent: the measurer's name, date,
 * height and weight, followed by twenty values looked up by property code. onCreate inflates the
 * layout and reads the serializable "returnData" extra and its measures list. initView then fills
 * each annotated TextView, using setMeasureData to find the matching code in that list and append
 * " cm". The title bar's left button closes the page through onClick.
 */
package com.jalvevo.wanna.activity.initialize;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.bean.FigureMeasureBean;

import java.util.ArrayList;

/**
 * 量体数据页面
 */
@Instrumented
public class MeasureDataActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.tv_measure_data_name)
    TextView tv_measure_data_name;
    @BindView(R.id.tv_measure_data_date)
    TextView tv_measure_data_date;
    @BindView(R.id.tv_measure_data_height)
    TextView tv_measure_data_height;
    @BindView(R.id.tv_measure_data_weight)
    TextView tv_measure_data_weight;
    @BindView(R.id.tv_measure_data_lw)
    TextView tv_measure_data_lw;
    @BindView(R.id.tv_measure_data_xw)
    TextView tv_measure_data_xw;
    @BindView(R.id.tv_measure_data_fw)
    TextView tv_measure_data_fw;
    @BindView(R.id.tv_measure_data_kyw)
    TextView tv_measure_data_kyw;
    @BindView(R.id.tv_measure_data_zkc)
    TextView tv_measure_data_zkc;
    @BindView(R.id.tv_measure_data_tgw)
    TextView tv_measure_data_tgw;
    @BindView(R.id.tv_measure_data_td)
    TextView tv_measure_data_td;
    @BindView(R.id.tv_measure_data_sbw)
    TextView tv_measure_data_sbw;
    @BindView(R.id.tv_measure_data_zsww)
    TextView tv_measure_data_zsww;
    @BindView(R.id.tv_measure_data_ysww)
    TextView tv_measure_data_ysww;
    @BindView(R.id.tv_measure_data_jk)
    TextView tv_measure_data_jk;
    @BindView(R.id.tv_measure_data_yxc)
    TextView tv_measure_data_yxc;
    @BindView(R.id.tv_measure_data_zxc)
    TextView tv_measure_data_zxc;
    @BindView(R.id.tv_measure_data_qjk)
    TextView tv_measure_data_qjk;
    @BindView(R.id.tv_measure_data_hyjc)
    TextView tv_measure_data_hyjc;
    @BindView(R.id.tv_measure_data_hyc)
    TextView tv_measure_data_hyc;
    @BindView(R.id.tv_measure_data_qyjc)
    TextView tv_measure_data_qyjc;
    @BindView(R.id.tv_measure_data_qyc)
    TextView tv_measure_data_qyc;
    @BindView(R.id.tv_measure_data_ykc)
    TextView tv_measure_data_ykc;
    @BindView(R.id.tv_measure_data_hyg)
    TextView tv_measure_data_hyg;

    private Bundle bundle;
    private int position;
    private FigureMeasureBean.ReturnData returnData;
    private ArrayList<FigureMeasureBean.Measures> measures;
    private FigureMeasureBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_data);
        bundle = getIntent().getExtras();
        // returnData and measures are set only when the extra is present, but initView reads both
        // unconditionally. The page must therefore be started with a "returnData" extra.
        if (getIntent().hasExtra("returnData")) {
            returnData = (FigureMeasureBean.ReturnData) getIntent().getSerializableExtra("returnData");
            measures = returnData.getMeasures();
        }
        initView();
    }

    /**
     * Header lines get a label prefix. Height and weight are shown as given, with no unit added,
     * unlike the coded values below.
     */
    public void initView() {
        // Registers this activity as the title bar's left-button listener, which is how the back
        // press reaches onClick.
        setOnLeftClickListener(this);
        setTitle("量体数据详情");
        tv_measure_data_name.setText("量体人：" + returnData.getMeasurer().getMeasurePerson().getPersonName());
        tv_measure_data_date.setText("量体时间：" + returnData.getMeasurer().getMeasureDate());
        tv_measure_data_height.setText(returnData.getMeasurer().getHeight());
        tv_measure_data_weight.setText(returnData.getMeasurer().getWeight());

        //初始化数据
        setMeasureData(tv_measure_data_lw, "lw");
        // Each call is independent. A code absent from measures leaves that TextView with whatever
        // text the layout gave it.
        setMeasureData(tv_measure_data_xw, "xw");
        setMeasureData(tv_measure_data_fw, "fw");
        setMeasureData(tv_measure_data_kyw, "kyw");
        setMeasureData(tv_measure_data_zkc, "zkc");
        setMeasureData(tv_measure_data_tgw, "tgw");
        setMeasureData(tv_measure_data_td, "td");
        setMeasureData(tv_measure_data_sbw, "sbw");
        setMeasureData(tv_measure_data_zsww, "zsww");
        setMeasureData(tv_measure_data_ysww, "ysww");
        setMeasureData(tv_measure_data_jk, "jk");
        setMeasureData(tv_measure_data_yxc, "yxc");
        setMeasureData(tv_measure_data_zxc, "zxc");
        setMeasureData(tv_measure_data_qjk, "qjk");
        setMeasureData(tv_measure_data_hyjc, "hyjc");
        setMeasureData(tv_measure_data_hyc, "hyc");
        setMeasureData(tv_measure_data_qyjc, "qyjc");
        setMeasureData(tv_measure_data_qyc, "qyc");
        setMeasureData(tv_measure_data_ykc, "ykc");
        setMeasureData(tv_measure_data_hyg, "hyg");
    }

    /**
     * Linear scan over measures that compares each propertyCode with textString by exact,
     * case-sensitive equals. The first match wins and the loop stops, so later duplicates are
     * ignored. Example: with codes xw then lw, where lw's value is 82, searching "lw" sets "82 cm"
     * on the second iteration. No match leaves the view untouched.
     */
    private void setMeasureData(TextView textView, String textString) {
        for (int i = 0; i < measures.size(); i++) {
            FigureMeasureBean.Measures measurse = measures.get(i);
            if ((measurse.getPropertyCode()).equals(textString)) {
                textView.setText(measures.get(i).getValues().getValue() + " cm");
                break;
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The agent receives every click before the view id is examined.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Only the title bar's left button is handled, and it ends the activity. Any other
            // clicked view falls through with no effect.
            case R.id.actionbar_layout_left:
                finish();
                break;
            default:
                break;
        }
    }


}
