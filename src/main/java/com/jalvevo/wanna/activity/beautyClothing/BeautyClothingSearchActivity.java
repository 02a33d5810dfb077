/*
 * Runs a search screen with a text box that shows live keyword suggestions, a tag cloud of hot
 * terms and a tag cloud of past searches. Hot terms first come from a cached comma-separated
 * preference or a built-in default, then an HTTP request refreshes both the cache and the tags.
 * History is another comma-separated preference. Picking a tag or a suggestion, or pressing the
 * keyboard search key, goes through searchKeyWord, which records the term in history, opens
 * ShowByLabelActivity and closes this screen.
 */
package com.jalvevo.wanna.activity.beautyClothing;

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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.beautyClothing.TagAdapter;
import com.jalvevo.wanna.bean.beautyClothing.SearchKeywordBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BeautyClothingSearchActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.search_text)
    EditText searchTv;
    @BindView(R.id.search_close_btn)
    TextView searchClose;
    @BindView(R.id.hot_search)
    TagFlowLayout hotSearch;
    @BindView(R.id.search_history)
    TagFlowLayout searchHistory;
    @BindView(R.id.search_result_layout)
    LinearLayout searchResultLayout;
    @BindView(R.id.search_result_list)
    ListView searchResultListView;
    @BindView(R.id.search_clear_button)
    ImageView searchTextClear;
    @BindView(R.id.history_search_clear)
    ImageView searchHistoryClear;
    private SearchResultAdapter resultAdapter;
    private SearchItemAdapter historyItemAdapter;
    private SearchItemAdapter hotItemAdapter;
    /**
     * Time in milliseconds of the latest text change; getSearchList compares its timer argument
     * against this value.
     */
    private long textTimer;
    /**
     * Fallback hot terms, split on commas like the cached value, used when no hot_items preference
     * is stored.
     */
    public static final String SETUP_HOT_ITEMS = "包贝尔婚礼,清凉夏季,套装A,套装B,套装C";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView touches the view fields, and listeners are registered
        // before initData loads the adapters.
        setContentView(R.layout.activity_beauty_clothing_search);
        initView();
        initData();
        bindData();
    }

    private void bindData() {

    }

    private void initData() {
        // The request is asynchronous. Its callback later replaces hotItemAdapter's data and the
        // cache, while the stored value read below is what is shown until then.
        getHotItem();
        String historyItems = SharedPreferenceUtil.getSharedStringData(mContext, "search_history_items");
        String hotItems = SharedPreferenceUtil.getSharedStringData(mContext, "hot_items");
        LogUtil.e("hot"+hotItems);

        // When the preference is empty no history adapter is created, so historyItemAdapter can
        // stay null; onClick checks for that.
        if (!TextUtils.isEmpty(historyItems)) {
            historyItemAdapter = new SearchItemAdapter(historyItems.split(","));
            searchHistory.setAdapter(historyItemAdapter);
        }

        if(TextUtils.isEmpty(hotItems)){
            hotItems = SETUP_HOT_ITEMS;
        }

        // With the default string this yields five tags, one per comma-separated entry.
        hotItemAdapter = new SearchItemAdapter(hotItems.split(","));
        hotSearch.setAdapter(hotItemAdapter);


        resultAdapter = new SearchResultAdapter();
        searchResultListView.setAdapter(resultAdapter);
    }

    private void initView() {
        searchTextClear.setOnClickListener(this);
        searchClose.setOnClickListener(this);
        searchHistoryClear.setOnClickListener(this);
        // An InputFilter that returns null keeps the inserted text unchanged; otherwise the
        // returned text replaces it, so pasting "a%b" inserts "ab".
        searchTv.setFilters(new InputFilter[]{ new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.toString().contains("%")?source.toString().replace("%",""):null;
            }
        }});//不允许输入%
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stamping the time before the call lets getSearchList tell whether its timer
                // still matches the latest change.
                textTimer = System.currentTimeMillis();
                getSearchList(s.toString(),textTimer);
            }
        });
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to default handling.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                   searchKeyWord(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * History is kept as a comma-separated list with the newest entry first. For example, stored
     * "b,a" with term "c" saves "c,b,a". Term "a" leaves "b,a" unchanged, so a repeated term is
     * not moved to the front.
     */
    private void searchKeyWord(String listItem){
        String addItem;
        String historyItems = SharedPreferenceUtil.getSharedStringData(mContext, "search_history_items");
        if(TextUtils.isEmpty(historyItems)){
            addItem = listItem;
        }else{
            if(Arrays.asList(historyItems.split(",")).contains(listItem)){
                addItem = historyItems;
            }else{
                addItem = listItem + "," + historyItems;
            }
        }
        SharedPreferenceUtil.setSharedStringData(mContext, "search_history_items", addItem);
        Intent intent = new Intent(mContext, ShowByLabelActivity.class);
        intent.putExtra("title", "搜索结果");
        intent.putExtra("keyword", listItem);
        startActivity(intent);
        // This screen closes right after the results screen starts, so it is not left on the back
        // stack.
        finish();
    }

    private void getSearchList(String keyword,long timer){
        // Empty text hides the suggestion panel and the clear button, and no request is sent.
        if(keyword.length()==0){
            searchResultLayout.setVisibility(View.GONE);
            searchTextClear.setVisibility(View.GONE);
        }else{
            searchResultLayout.setVisibility(View.VISIBLE);
            searchTextClear.setVisibility(View.VISIBLE);
            // only the latest input triggers a request
            if(timer==textTimer) {
                // The keyword is appended to the endpoint exactly as typed.
                String url = InterfaceConstants.SEARCH_KEYWORD + keyword;
                HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        SearchKeywordBean bean = new Gson().fromJson(responseString, SearchKeywordBean.class);
                        // A missing or empty suggestion list leaves the previously shown
                        // suggestions in place.
                        if (bean.getReturnData() == null || bean.getReturnData().size() == 0)
                            return;

                        // setDatas swaps the list reference, and notifyDataSetChanged makes the
                        // ListView rebuild its rows from it.
                        resultAdapter.setDatas(bean.getReturnData());
                        resultAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        LogUtil.d("根据词汇获取热门搜索词汇失败:" + failReason);
                    }
                });
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Passes each click to the VdsAgent analytics hook before handling it.
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.search_clear_button:
                // Setting empty text fires afterTextChanged, which hides the suggestion panel and
                // the clear button through getSearchList.
                searchTv.setText("");
                break;
            case R.id.history_search_clear:
                // Clears both the stored history and the tags on screen. The adapter is null when
                // no history existed at load.
                SharedPreferenceUtil.setSharedStringData(mContext, "search_history_items", "");
                if(historyItemAdapter != null && historyItemAdapter.getDatas()!=null) {
                    historyItemAdapter.getDatas().clear();
                    historyItemAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.search_close_btn:
                finish();
                break;
        }
    }

    /**
     * Tag adapter shared by the hot and history clouds. Each tag is a plain string, and clicking
     * one runs the same search as typing it.
     */
    class SearchItemAdapter extends TagAdapter<String>{
        public SearchItemAdapter(List<String> mDatas) {
            super(mDatas);
        }
        public SearchItemAdapter(String[] items) {
            super(items);
        }
        public void setDatas(String[] items){
            // The items are copied into an ArrayList because Arrays.asList returns a fixed-size
            // list, and onClick may later call clear() on the list returned by getDatas.
            mDatas = new ArrayList<String>(Arrays.asList(items));
        }

        @Override
        public List<String> getDatas() {
            return mDatas;
        }

        @Override
        public View getView(ViewGroup parent, int position, String s) {
            // Each tag is gray 14sp text with 10dp side padding and 35dp height. It has 5dp
            // margins (10dp below) on a rounded background and is wrapped in a LinearLayout that
            // receives the click.
            final TextView tv = new TextView(mContext);
            tv.setText(s);
            tv.setTextSize(14);
            int paddings = DisplayUtil.dip2px(10);
            tv.setPadding(paddings,0,paddings,0);
            tv.setTextColor(Color.rgb(96,96,96));
            tv.setGravity(Gravity.CENTER);
            LinearLayout tag = new LinearLayout(mContext);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,DisplayUtil.dip2px(35));
            int margins = DisplayUtil.dip2px(5);
            ll.setMargins(margins,margins,margins,margins*2);
            tv.setLayoutParams(ll);
            tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_search_tag_background));
            tag.addView(tv);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    searchKeyWord(s);
                }
            });
            // The inner TextView is stored as the wrapper's tag.
            tag.setTag(tv);
            return tag;
        }
    }

    /**
     * List adapter for suggestions returned by the keyword endpoint; each row shows the keyword of
     * one ReturnData entry.
     */
    class SearchResultAdapter extends BaseAdapter{
        private List<SearchKeywordBean.ReturnData> datas;

        public SearchResultAdapter() {
            datas = new ArrayList<SearchKeywordBean.ReturnData>();
        }

        public List<SearchKeywordBean.ReturnData> getDatas() {
            return datas;
        }

        public SearchResultAdapter(ArrayList<SearchKeywordBean.ReturnData> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public SearchKeywordBean.ReturnData getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        public void setDatas(List<SearchKeywordBean.ReturnData> returnDatas){
            datas = returnDatas;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new 50dp-high TextView with 50dp left padding is built for every row; the recycled
            // view argument is not reused.
            TextView tv = new TextView(mContext);
            tv.setHeight(DisplayUtil.dip2px(50));
            tv.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(DisplayUtil.dip2px(50),0,0,0);
            tv.setText(datas.get(i).getKeyword());
            tv.setTextColor(Color.rgb(96,96,96));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // datas is read at click time, so the click searches the entry at position i
                    // in whichever list is current then.
                    searchKeyWord(datas.get(i).getKeyword());
                }
            });
            return tv;
        }
    }
    /**
     * Fetches hot terms and turns the returnData JSON array into a comma-separated string by
     * deleting brackets, quotes, braces, the hotWords key, colons and spaces. For example,
     * [{"hotWords":"a b"},{"hotWords":"c"}] becomes "ab,c", so spaces inside terms are dropped
     * too.
     */
    public void getHotItem() {
        HttpClientManager.getRequest(InterfaceConstants.HOT_SERACH_ITEMS, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    JSONArray returnData = jsonObject.getJSONArray("returnData");
                    String hotItems = returnData.toString();
                    hotItems = hotItems.replace("[","").replace("]","")
                            .replace("\"","").replace("{","")
                            .replace("}","").replace("hotWords", "")
                            .replace(":","").replace(" ","");
                    // Cached so the next onCreate can show these terms before its own request
                    // returns.
                    SharedPreferenceUtil.setSharedStringData(mContext,
                            "hot_items", hotItems);
                    hotItemAdapter.setDatas(hotItems.split(","));
                    hotItemAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.d("getHotSearchItem error: " + failReason);
            }
        });
    }
}
