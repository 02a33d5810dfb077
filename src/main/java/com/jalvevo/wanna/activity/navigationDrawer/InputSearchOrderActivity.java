/*
 * Order search entry screen. It shows past searches as tags, takes a typed keyword, and on the
 * keyboard's search action or a tag tap it records the keyword and opens
 * OderSearchResultsActivity. History is kept as one comma-joined string under the
 * shared-preference key "order_search_history". initDate splits that string into tags,
 * searchKeyWord adds new keywords to its front, and the history-clear button empties it. The text
 * watcher only shows or hides the clear-text icon. onCreate binds views before initView and
 * initDate because both use the bound fields.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.beautyClothing.TagAdapter;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索
 */
@Instrumented
public class InputSearchOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search_text)
    EditText searchTv;
    @BindView(R.id.tv_search_close)
    TextView searchClose;
    @BindView(R.id.search_history)
    TagFlowLayout searchHistory;
    @BindView(R.id.iv_search_clear)
    ImageView searchTextClear;
    @BindView(R.id.history_search_clear)
    ImageView searchHistoryClear;
    /**
     * Stays null when no history existed at start, which is why the history-clear branch checks it
     * before use.
     */
    private SearchItemAdapter historyItemAdapter;
    private long textTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_search_order_layout);
        // Must precede initView and initDate, which dereference the bound view fields.
        ButterKnife.bind(this);
        initView();
        initDate();
    }

    private void initDate() {
        // An empty or missing value leaves the tag view without an adapter. Otherwise "coat,shirt"
        // becomes the two tags "coat" and "shirt".
        String sharedStringData = SharedPreferenceUtil.getSharedStringData(mContext, "order_search_history");
        if (!TextUtils.isEmpty(sharedStringData)) {
            String[] items = sharedStringData.split(",");
            historyItemAdapter = new SearchItemAdapter(items);
            searchHistory.setAdapter(historyItemAdapter);
        }
    }

    private void initView() {
        searchTextClear.setOnClickListener(this);
        searchClose.setOnClickListener(this);
        searchHistoryClear.setOnClickListener(this);
        //对输入框输入进行过滤  去掉%
        searchTv.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String content = source.toString();
                String replace = null;
                if (content.contains("%")) {
                    replace = content.replace("%", "");
                }
                return replace;
            }
        }});
        //输入框 搜索点击
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false and fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyWord(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for the setText("") done by the clear icon, so clearing the text
                // hides the icon again.
                textTimer = System.currentTimeMillis();
                getSearchList(s.toString(), textTimer);
            }
        });
    }


    private void getSearchList(String keyword, long timer) {
        // Empty text hides the clear icon; any character shows it.
        if (keyword.length() == 0) {
            searchTextClear.setVisibility(View.GONE);
        } else {
            searchTextClear.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_search_close:
                finish();
                break;
            case R.id.iv_search_clear:
                searchTv.setText("");
                break;
            case R.id.history_search_clear:
                // The stored history is blanked even if no adapter exists. The visible tags are
                // cleared only when the adapter and its list are present.
                SharedPreferenceUtil.setSharedStringData(mContext, "order_search_history", "");
                //清除历史记录
                if (historyItemAdapter != null && historyItemAdapter.getDatas() != null) {
                    historyItemAdapter.getDatas().clear();
                    historyItemAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    //搜索
    private void searchKeyWord(String keyword) {
        String items = SharedPreferenceUtil.getSharedStringData(mContext, "order_search_history");
        // Empty history becomes the keyword alone. Otherwise the keyword is prepended unless the
        // joined string already contains it as a substring: with "shirt,coat", searching "hat"
        // stores "hat,shirt,coat" and searching "coat" stores it unchanged.
        if (TextUtils.isEmpty(items)) {
            items = keyword;
        } else if (!items.contains(keyword)) {
            items = keyword + "," + items;
        }
        SharedPreferenceUtil.setSharedStringData(mContext, "order_search_history", items);
        // The results screen receives a fixed title and the keyword. finish removes this screen,
        // so going back skips it.
        Intent search = new Intent(mContext, OderSearchResultsActivity.class);
        search.putExtra("title", "搜索结果");
        search.putExtra("keyword", keyword);
        startActivity(search);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tag adapter over history strings held in TagAdapter's mDatas. Each tag's click runs the same
     * search path as the keyboard action.
     */
    class SearchItemAdapter extends TagAdapter<String> {

        public SearchItemAdapter(List<String> datas) {
            super(datas);
        }

        public SearchItemAdapter(String[] datas) {
            super(datas);
        }

        /**
         * Wraps the array in an ArrayList so the list supports clear, which the history-clear
         * button calls through getDatas.
         */
        public void setDatas(String[] dates) {
            mDatas = new ArrayList<String>(Arrays.asList(dates));
        }

        @Override
        public List<String> getDatas() {
            return mDatas;
        }

        @Override
        public View getView(ViewGroup parent, int position, final String s) {
            // Each tag is a 14sp grey TextView with 10dp side padding, 35dp tall, 5dp margins and
            // a 10dp bottom margin, on a rounded background, wrapped in a LinearLayout.
            TextView tv = new TextView(mContext);
            tv.setText(s);
            tv.setTextSize(14);
            int value = DisplayUtil.dip2px(10);
            tv.setPadding(value, 0, value, 0);
            tv.setTextColor(Color.rgb(96, 96, 96));
            tv.setGravity(Gravity.CENTER);
            LinearLayout tag = new LinearLayout(mContext);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(35));
            int valueM = DisplayUtil.dip2px(5);
            ll.setMargins(valueM, valueM, valueM, valueM * 2);
            tv.setLayoutParams(ll);
            tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_search_tag_background));
            tag.addView(tv);
            // The listener is on the wrapper, and the tapped text is captured through the final
            // parameter s. Tapping re-runs searchKeyWord, which saves the keyword again and
            // navigates away.
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    searchKeyWord(s);
                }
            });
            // The wrapper's tag holds the inner TextView for code that later receives the wrapper.
            tag.setTag(tv);
            return tag;
        }
    }
}
