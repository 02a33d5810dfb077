package com.jalvevo.wanna.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.chat.message.LocalContactNotificationMessage;
import com.jalvevo.wanna.activity.chat.qrcodescan.MipcaActivityCapture;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ChatMessageStore;
import com.jalvevo.wanna.utils.LogUtil;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ChatListActivity extends TitleBarActivity {

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Holds the activity only weakly, so queued dot messages never keep a finished activity alive;
     * once it has been collected, messages are dropped.
     */
    static class MyHandler extends Handler {

        WeakReference<TitleBarActivity> activity2WeakReference;
        final static int REFRESH_DOT_VISIBLE  = 10;
        final static int REFRESH_DOT_GONE = 11;

        public MyHandler(TitleBarActivity activity) {
            this.activity2WeakReference = new WeakReference<TitleBarActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity2WeakReference.get() != null) {
                if (msg.what == REFRESH_DOT_VISIBLE) {
                    activity2WeakReference.get().getDefaultActionBar().getUnreadDot().setVisibility(View.VISIBLE);
                } else if (msg.what == REFRESH_DOT_GONE) {
                    activity2WeakReference.get().getDefaultActionBar().getUnreadDot().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Created on the main thread during construction, so every message this handler gets,
     * including ones sent from onEvent, changes the unread dot on the UI thread.
     */
    private MyHandler UIHandler = new MyHandler(this);

    private ViewPager mViewPager;

    private List<Fragment> mList;
    private Button listButton;
    private Button contactsButton;

    private ImageView chatSelector;
    private ImageView contactSelecot;

    private boolean isChatFr;

    private BroadcastReceiver mBroadcastReciver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatlist);
        mViewPager = (ViewPager) findViewById(R.id.viewpager_chat_list_pager);

        listButton = (Button) findViewById(R.id.button_chat_list);
        contactsButton = (Button) findViewById(R.id.button_chat_contacts);

        chatSelector = (ImageView) findViewById(R.id.chat_selector);
        contactSelecot = (ImageView) findViewById(R.id.contact_selector);

        isChatFr = true;
        listButton.setSelected(true);

        chatSelector.requestFocus();

        setTitle("聊天");
        setRightImageResource(R.drawable.add_friend);
        setRightVisibility(View.VISIBLE);
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The right title button depends on the current page: the popup menu on the chat
                // page, the add-contacts screen on the contacts page.
                if (isChatFr) {
                    showPopupWindow(v);
                } else {
                    startActivity(new Intent(getApplicationContext(), AddContactsActivity.class));
                }
            }
        });

        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // The order of the list is the page order. Index 0 is the conversation list and index 1 is
        // the contacts page; onPageSelected, the tab buttons and the casts below all depend on
        // these positions.
        mList = new ArrayList<Fragment>();

        ConversationListFragment mConversationListFragmentr = new ConversationListFragment();
        mList.add(mConversationListFragmentr);

        //add contacts
        mList.add(new DeAdressListFragment());


        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Keeps the title, right icon, isChatFr and tab selection in step when the user swipes
        // instead of tapping a tab.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        setTitle("聊天");
                        setRightImageResource(R.drawable.add_friend);
                        isChatFr = true;
                        listButton.setSelected(true);
                        contactsButton.setSelected(false);
                        chatSelector.requestFocus();
                        break;

                    case 1:
                        setTitle("通讯录");
                        setRightImageResource(R.drawable.add_contacts);
                        isChatFr = false;
                        listButton.setSelected(false);
                        contactsButton.setSelected(true);
                        contactSelecot.requestFocus();
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.d("onPageScrollStateChange state = " + state);
            }
        });

        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listButton.setSelected(true);
                contactsButton.setSelected(false);
                mViewPager.setCurrentItem(0);
            }
        });

        contactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listButton.setSelected(false);
                contactsButton.setSelected(true);
                mViewPager.setCurrentItem(1);
            }
        });

        //create boardcastreciver
        IntentFilter intentFilter = new IntentFilter();
        // Registered here and unregistered in onDestroy. The receiver must stay paired with this
        // lifecycle, or the activity leaks or unregistering fails.
        intentFilter.addAction("action_demo_agree_request");
        if (mBroadcastReciver == null) {
            mBroadcastReciver = new ReceiveMessageBroadcastReciver();
        }
        registerReceiver(mBroadcastReciver, intentFilter);

        Intent intent = getIntent();
        // Called for the launch intent here and for later intents in onNewIntent, so a
        // notification opens the conversation both on a cold start and when this activity is
        // reused.
        distributeIntent(intent, this);
        Dispatcher.get().register(this);

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        distributeIntent(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dot shows only while pending requests exist. Unread counts are cleared on every
        // resume, after the dot state has been read.
        boolean hasRequest = ChatMessageStore.getInstance().getRequests() > 0;
        UIHandler.sendEmptyMessage(hasRequest ? MyHandler.REFRESH_DOT_VISIBLE : MyHandler.REFRESH_DOT_GONE);
        ChatMessageStore.getInstance().clearUnread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReciver != null) {
            unregisterReceiver(mBroadcastReciver);
        }
    }

    private class ReceiveMessageBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_demo_agree_request")) {
                Conversation.ConversationType conversationType = (Conversation.ConversationType) intent.getSerializableExtra("CONVERSATION");
                String targetId = intent.getStringExtra("TARGET_ID");
                if (!TextUtils.isEmpty(targetId) && conversationType != null) {
                    ((ConversationListFragment) mList.get(1)).onEventMainThread(new Event.ConversationRemoveEvent(conversationType, targetId));
                }
            }
        }
    }

    public static void distributeIntent(Intent intent, Context context) {
        String conversationType = intent.getStringExtra("conversationType");
        String targetId = intent.getStringExtra("targetId");
        String title = intent.getStringExtra("title");
        String from = intent.getStringExtra("FROM");

        if (!TextUtils.isEmpty(conversationType) && !TextUtils.isEmpty(targetId)
                && !TextUtils.isEmpty(title)) {
            String uri = "rong://" + context.getApplicationInfo().processName;

            Uri mUri = Uri.parse(uri).buildUpon()
                    .appendPath("conversation")
                    .appendPath(conversationType.toLowerCase())
                    .appendQueryParameter("targetId", targetId)
                    .appendQueryParameter("title", title)
                    .build();

            intent.setData(mUri);
            // Clears the explicit component so the same intent, with its extras, is resolved by
            // its data URI instead of reopening the class it was aimed at.
            intent.setComponent(null);
            context.startActivity(intent);
        }
    }

    /**
     * Serves the fragments already held in mList rather than creating new ones, so getCount and
     * positions follow that list.
     */
    private class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }
    }

    /**
     * A DISCUSSION extra in any result goes to the conversation list at index 0. Separately,
     * result code 2 for request code 0 closes this screen as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Discussion mDiscussion = null;
        if (data != null && data.getExtras() != null) {
            mDiscussion = data.getExtras().getParcelable("DISCUSSION");
        }
        if (mDiscussion != null) {
            ((ConversationListFragment) mList.get(0)).onEventMainThread(mDiscussion);
        }
        if (requestCode == 0) {
            switch (resultCode) {
                case 2:
                    finish();
                    break;
            }
        }
    }


    /**
     * Focusable popup, so it takes key and outside-touch events while shown. The background
     * drawable is set before showing, and the request dot is worked out again each time the popup
     * opens.
     */
    private void showPopupWindow(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.pop_window, null);
        // 设置按钮的点击事件

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView richScan = (TextView) contentView.findViewById(R.id.rich_scan);
        TextView addFriend = (TextView) contentView.findViewById(R.id.add_friend);
        TextView groupChat = (TextView) contentView.findViewById(R.id.group_chat);
        ImageView whiteDot = (ImageView) contentView.findViewById(R.id.popupwindow_request_dot);
        boolean hasRequest = ChatMessageStore.getInstance().getRequests() > 0;
        whiteDot.setVisibility(hasRequest ? View.VISIBLE : View.GONE);


        richScan.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getApplicationContext(), MipcaActivityCapture.class));
                LogUtil.d("ChatListActivity --- richScan");
                popupWindow.dismiss();

            }
        });

        addFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LogUtil.d("ChatListActivity --- addFriend");

                startActivity(new Intent(getApplicationContext(), AddContactsActivity.class));

                popupWindow.dismiss();
            }
        });

        groupChat.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getApplicationContext(), DeFriendListActivity.class));
                LogUtil.d("ChatListActivity --- groupChat");
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.d("mengdd onTouch ");

                return false;
            }
        });

        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_actionbar_default));
        // 设置好参数之后再show
        VdsAgent.showAsDropDown(popupWindow, view);

    }

    /**
     * Delivered through the Dispatcher registration in onCreate and routed through the handler, so
     * the view change runs on the main thread whatever thread posts the event.
     */
    public void onEvent(LocalContactNotificationMessage notificationMessage) {
        UIHandler.sendEmptyMessage(MyHandler.REFRESH_DOT_VISIBLE);
    }


}
