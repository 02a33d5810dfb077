/*
 * Lets the signed-in member look up another member by phone number and open that member's detail
 * screen. onCreate inflates the layout, then initView binds the views and initData pre-fills the
 * field from the "NUMBER" extra and attaches the listeners. Pressing the search button sends a GET
 * request, parses the JSON reply into one SearchContacts, and shows it as the only row of the
 * list. Tapping that row starts DePersonalDetailActivity for a result. A result code of 1003 from
 * it makes this screen set 1002 as its own result.
 */
package com.jalvevo.wanna.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.chat.adapter.DeSearchFriendAdapter;
import com.jalvevo.wanna.activity.chat.pojo.SearchContacts;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class DeSearchFriendActivity extends TitleBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private LoadingDialog mDialog;
    private EditText mEtSearch;
    private Button mBtSearch;
    private ListView mListSearch;
    private DeSearchFriendAdapter adapter;

    /**
     * After each successful search this holds exactly one entry, and list positions index straight
     * into it; it is empty until the first success.
     */
    private List<SearchContacts> mResultList;

    private LinearLayout backLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData writes to the EditText and attaches
        // listeners to views that initView looks up.
        setContentView(setContentViewResId());
        initView();
        initData();
    }

    /**
     * Subclasses can override this to reuse the activity with another layout, which must still
     * contain the three view ids used in initView.
     */
    protected int setContentViewResId() {
        return R.layout.de_ac_search;
    }

    protected void initView() {

        mEtSearch = (EditText) findViewById(R.id.de_ui_search);
        mBtSearch = (Button) findViewById(R.id.de_search);
        mListSearch = (ListView) findViewById(R.id.de_search_list);
        mResultList = new ArrayList<>();
        mDialog = new LoadingDialog(this);
        setTitle("搜索好友");

        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    protected void initData() {
        // The extra is optional; when it is null or empty, the search field stays blank.
        String number = getIntent().getStringExtra("NUMBER");
        if (!TextUtils.isEmpty(number)) {
            mEtSearch.setText(number);
        }
        mBtSearch.setOnClickListener(this);
        mListSearch.setOnItemClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        if (v.equals(mBtSearch)) {
            // The typed text is placed as the last path segment, after the signed-in member's id,
            // e.g. id 7 and text 138 give BASE_URL + "members/7/phoneNo/138".
            String search = VdsAgent.trackEditTextSilent(mEtSearch).toString();
            String memberPhoneNoUrl = InterfaceConstants.BASE_URL + "members/" +
                    UserAccountStore.get().getMemberId() + "/phoneNo/" + search;
            HttpUtil.sendRequest(
                    HttpRequest.HttpMethod.GET,
                    memberPhoneNoUrl,
                    null, new HttpRequestCallBack<Object>() {
                        @Override
                        public void onSuccessed(
                                ResponseInfo<Object> responseInfo) {
                            LogUtil.d("验证接口：" + responseInfo.result);
                            Gson gson = new Gson();
                            // The callback is typed Object, so the body is cast to String before
                            // Gson maps it onto SearchContacts.
                            SearchContacts searchContacts = gson.fromJson((String) responseInfo.result, SearchContacts.class);
                            // Clearing before adding makes each new hit replace the previous one,
                            // and a fresh adapter is built over the list each time.
                            mResultList.clear();
                            mResultList.add(searchContacts);
                            adapter = new DeSearchFriendAdapter(mResultList, DeSearchFriendActivity.this);
                            mListSearch.setAdapter(adapter);
                        }

                        @Override
                        public void onFailed(HttpException exception,
                                             String reason) {
                            // On failure the list keeps whatever the last successful search put in
                            // it.
                            VdsAgent.showToast(Toast.makeText(DeSearchFriendActivity.this, "未能查找到用户，请检查号码是否正确", Toast.LENGTH_LONG));
                            LogUtil.d("验证接口：onFailed()");
                        }
                    }, 0L);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked; only the 1003 result code matters. The activity stays
        // open, and 1002 reaches its caller when it later finishes.
        if (resultCode == 1003) {
            Intent intent = new Intent();
            setResult(1002, intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        Intent in = new Intent(DeSearchFriendActivity.this,
                DePersonalDetailActivity.class);
        // All three extras come from the tapped entry's return data; SEARCH_PORTRAIT carries the
        // phone number field.
        in.putExtra("USERID", mResultList.get(position).getReturnData().getMemberId());
        in.putExtra("SEARCH_USERNAME", mResultList.get(position).getReturnData().getMemberName());
        in.putExtra("SEARCH_PORTRAIT", mResultList.get(position).getReturnData().getPhoneNo());
        startActivityForResult(in, 1002);
    }
}
