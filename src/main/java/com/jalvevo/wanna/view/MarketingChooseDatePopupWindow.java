/*
 * A popup that matches its parent in both sizes and offers either a list of years or a list of
 * months for one year. It reports a tapped row to abstract callbacks as a bare number string and
 * then dismisses. Years run from 2015 up to the year from DateTimeUtil, and months for 2015 start
 * at 11. showMonthByYear rebuilds the month list for the chosen year. Tapping the root view
 * dismisses the popup without a choice.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.MarketingChooseDateAdapter;
import com.jalvevo.wanna.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MarketingChooseDatePopupWindow extends PopupWindow {

    private ListView mListYear;
    private ListView mListMonth;
    private MarketingChooseDateAdapter mYearAdapter;
    private MarketingChooseDateAdapter mMonthAdapter;
    private List<String> mDataYear = new ArrayList<>();
    private List<String> mDataMonth = new ArrayList<>();


    public MarketingChooseDatePopupWindow(Context mContext) {
        initViews(mContext);

    }

    private void initViews(Context mContext) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_marketing_choose_date, null);
        this.setContentView(view);

        // Any tap on the root layout that no child consumes dismisses the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0xB0FFFFFF);
        this.setBackgroundDrawable(dw);

        this.setOutsideTouchable(true);
        this.update();

        // Both adapters are built over the field lists, which are later filled and cleared in
        // place.
        mYearAdapter = new MarketingChooseDateAdapter(mContext, mDataYear);
        mMonthAdapter = new MarketingChooseDateAdapter(mContext, mDataMonth);

        mListYear = (ListView) view.findViewById(R.id.popupwindow_choose_date_year_listview);
        mListMonth = (ListView) view.findViewById(R.id.popupwindow_choose_date_month_listview);

        initYearData();

        mListYear.setAdapter(mYearAdapter);
        mListMonth.setAdapter(mMonthAdapter);

        mListYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Strips the year suffix and spaces, so the row built from 2015 reports "2015".
                onYearSelected(mDataYear.get(position).replace("年", "").trim());
                dismiss();
            }
        });

        mListMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // trim also removes the leading space added to single-digit months, so the row
                // built from 3 reports "3".
                onMonthSelected(mDataMonth.get(position).replace("月", "").trim());
                dismiss();
            }
        });

    }

    private void initYearData() {
        int currentYear = DateTimeUtil.getCurrentYear();
        int currentMonth = DateTimeUtil.getCurrentMonth();
        // When DateTimeUtil reports month 0, the year list stops one year earlier and the first
        // month list is built for that earlier year.
        if (currentMonth == 0) {
            currentYear--;
        }
        for (int i = 2015; i <= currentYear; i++) {
            mDataYear.add(i + "年");
        }

        // With month 0 the year passed here differs from DateTimeUtil's year, so all 12 months are
        // listed; otherwise the months run up to the reported month.
        initMonthDataByYear(currentYear);
    }

    private void initMonthDataByYear(int year) {
        mDataMonth.clear();
        int currentYear = DateTimeUtil.getCurrentYear();
        int currentMonth = DateTimeUtil.getCurrentMonth();
        // Any year other than DateTimeUtil's current year lists months through 12. The current
        // year stops at the reported month, and if that is 0 the loop adds nothing.
        currentMonth = year != currentYear ? 12 : currentMonth;
        int startMonth = 1;
        if (year == 2015) {
            startMonth = 11;
        }
        for (int i = startMonth; i <= currentMonth; i++) {
            // Single-digit months get a leading space before the number, for example 5, so they
            // line up with the two-digit rows.
            if(i<10){
                mDataMonth.add(" " + i + "月");
            }else {
                mDataMonth.add(i + "月");
            }
        }
    }

    public void showYearData() {
        mListYear.setVisibility(View.VISIBLE);
        mListMonth.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches to the month list and rebuilds it for year; for example, 2015 gives only 11 and 12.
     */
    public void showMonthByYear(int year) {
        mListYear.setVisibility(View.INVISIBLE);
        mListMonth.setVisibility(View.VISIBLE);
        initMonthDataByYear(year);
        mMonthAdapter.notifyDataSetChanged();
    }

    /**
     * The year and month arrive as digits without a suffix, and the popup dismisses right after
     * each call.
     */
    public abstract void onYearSelected(String year);

    public abstract void onMonthSelected(String month);
}
