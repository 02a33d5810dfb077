/*
 * Lists every phone entry from the device contacts, sorted by display name, as a multiple-choice
 * list, and sends the checked numbers one SMS invitation carrying the user's link. Two lists are
 * filled in the same loop, so one list position indexes both the shown row and its cleaned number;
 * invite walks the checked positions against that shared order. The "from" extra decides both the
 * title and which invitation text is sent.
 */
package com.jalvevo.wanna.activity.chat.readcontacts;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机通讯录：勾选联系人，用短信发送邀请（带本人的邀请链接）；"from"="marketingMember" 时为邀请注册
 */
public class ContactActivity extends TitleBarActivity {

    /**
     * Numbers in row order with spaces and hyphens stripped, so "12 3-45" is stored as "12345"
     * while the row still shows the raw form.
     */
    private final List<String> mNumbers = new ArrayList<>();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Any other value, or no extra at all, gives the friends title and the download-style
        // message.
        final boolean marketing = "marketingMember".equals(getIntent().getStringExtra("from"));
        setTitle(marketing ? "邀请注册" : "通讯录好友");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        List<String> rows = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // A null cursor leaves both lists empty, so the list falls back to its empty view.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                // An entry without a number is skipped in both lists together, which keeps their
                // indices aligned.
                if (TextUtils.isEmpty(number)) continue;
                mNumbers.add(number.replace(" ", "").replace("-", ""));
                rows.add(cursor.getString(0) + "\n" + number);
            }
            cursor.close();
        }
        mListView = (ListView) findViewById(R.id.contact_list);
        mListView.setEmptyView(findViewById(R.id.contact_empty));
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        findViewById(R.id.contact_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                invite(marketing);
            }
        });
    }

    private void invite(boolean marketing) {
        StringBuilder to = new StringBuilder();
        // A null array means nothing counts as checked, which ends at the prompt toast below.
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        // Two checked rows yield "111;222", so the uri becomes "smsto:111;222".
        for (int i = 0; i < mNumbers.size(); i++) {
            if (checked != null && checked.get(i)) {
                if (to.length() > 0) to.append(';');
                to.append(mNumbers.get(i));
            }
        }
        if (to.length() == 0) {
            showToast("请选择联系人");
            return;
        }
        String link = InterfaceConstants.BASE_URL + "public/relation/" + UserAccountStore.get().getMemberId();
        String text = marketing ? "我在悦衣APP定制衣服，邀请你一起注册成为会员～ 地址:" + link
                : "朋友圈里就数你穿衣服最讲究～我发现一款超棒的定制APP，第一时间就想到你，快去下载吧! 地址:" + link;
        // SENDTO with the smsto scheme opens a messaging app with the recipients filled in and the
        // text preset through "sms_body".
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
        intent.putExtra("sms_body", text);
        // With no app to handle SMS the start throws; the error becomes a toast instead of a
        // crash.
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showToast("无法发送短信");
        }
    }
}
