/*
 * Lets the user pick friends from a multi-choice list and, on confirm, opens a private chat,
 * creates a discussion group, or adds the picks to an existing discussion. onCreate reads the
 * launching intent: a "rong" scheme URI supplies the conversation type from its last path segment,
 * an optional discussion id and the current member ids; without one the type is PRIVATE.
 * onViewCreated passes a copy of those member ids to setMultiChoice and wires the buttons.
 * onItemClick installs a count callback that posts the confirm button's enabled state through a
 * Handler bound to this fragment. selectPeopleComplete then picks the action from the conversation
 * type, the picked and existing member counts, and the title.
 */
package com.jalvevo.wanna.activity.chat.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.chat.ChatListActivity;
import com.jalvevo.wanna.activity.chat.RongIMStore;
import com.jalvevo.wanna.activity.chat.adapter.DeFriendListAdapter;
import com.jalvevo.wanna.activity.chat.adapter.DeFriendMultiChoiceAdapter;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.SharePopupWindow;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@SuppressLint("HandlerLeak")
public class DeFriendMultiChoiceFragment extends DeFriendListFragment implements Handler.Callback{


    /**
     * 讨论组ID
     */
    private String discusstionId;

    private Button selectButton;

    private LinearLayout mLinearFinish;

    private Activity mActivity;

    private Button inviteButton;//分享邀请按钮

    private Handler mHandle;//Handle 刷新完成按钮状态

    private LoadingDialog mLoadingDialog = null;

    private RelativeLayout parent;//分享弹出框加载位置
    /**
     * Raw "targetIds" query value; targets holds it split on commas in onViewCreated, and whether
     * it is null switches the count formula used for the confirm button.
     */
    String targetIds = null;
    String[] targets = null;

    /**
     * Message.what value posted by the item-click count callback and handled in handleMessage.
     */
    private static final int HANDLE_UPDATE_CONFIRM_BUTTON = 10001;

    /**
     * Ids already in the conversation, parsed in onCreate; taps on their rows are ignored, and an
     * empty list means confirming creates a new discussion.
     */
    private ArrayList<String> mMemberIds;

    private Conversation.ConversationType mConversationType;

    private String title;

    private String mConfirmFromatString;


    /**
     * Created lazily on the first item click, then set on the adapter again on every click.
     */
    private DeFriendMultiChoiceAdapter.MutilChoiceCallback mCallback;

    /**
     * 设置选择按钮的可用状态
     * @param num 选择人数
     */
    private void selectButtonShowStyle(int num) {
        if (num > 0) {
            selectButton.setEnabled(true);
        } else {
            selectButton.setEnabled(false);
        }
    }

    /**
     * Example of the choice made here: a PRIVATE launch with no members and one pick gives
     * totalNum 1, so a private chat with that friend opens unless the title is "一起创造群", which
     * sends it on to discussion creation; a DISCUSSION launch with at least one pick reaches the
     * discussion branch.
     */
    private void selectPeopleComplete() {
        if (mAdapter == null) {
            return;
        }

        ArrayList<UserInfo> mInfoList = ((DeFriendMultiChoiceAdapter)mAdapter).getChoiceUserInfos();

        int currentNum = mInfoList.size();
        int oldNum = 0;
        if (mMemberIds != null) {
            oldNum = mMemberIds.size();
        }

        // Ten or more picks show a toast and stop here, before any chat is opened or created.
        if (!outOfMaxPrompt(currentNum)) {

            return;
        }

        List<String> selectIdList = new ArrayList<>();

        // totalNum adds existing members, so a launch with one member plus one pick (total 2) goes
        // on to the discussion branch.
        int totalNum = currentNum + oldNum;

        if (currentNum == 0) {
            mActivity.finish();
        } else if (mConversationType != Conversation.ConversationType.DISCUSSION &&
                totalNum <= 1 && !(totalNum == 1 && title.equals("一起创造群"))) {
            // For conversation types other than PRIVATE this branch does nothing and the activity
            // stays open.
            if (mConversationType == Conversation.ConversationType.PRIVATE) {
                RongIM.getInstance().startPrivateChat(mActivity, mInfoList.get(0).getUserId(), mInfoList.get(0).getName());
                mActivity.finish();
            }
        } else {
            StringBuilder titleBuilder = new StringBuilder();

            // Stops silently if the store is missing, since the current user's name is looked up
            // there.
            if (RongIMStore.getInstance() == null) {
                return;
            }
            String userid = UserAccountStore.get().getMemberId();
            UserInfo userInfo = RongIMStore.getInstance().getUserInfoById(userid);

            // Every pick's id is collected, but names are appended only while the title is at most
            // 60 chars, so it can pass 60 by one name: at 58 chars, ",Bob" makes 62 and later
            // names are dropped.
            for (UserInfo userInfoItem : mInfoList) {
                selectIdList.add(userInfoItem.getUserId());
                if (titleBuilder.length() <= 60) {
                    if (titleBuilder.length() > 0 && !TextUtils.isEmpty(userInfoItem.getName())) {
                        titleBuilder.append(",");
                    }
                    titleBuilder.append(userInfoItem.getName());
                }
            }
            // The current user's name goes last, only if the title is still within 60 chars and
            // their info was found.
            if (titleBuilder.length() <= 60 && userInfo != null) {
                titleBuilder.append(",");
                titleBuilder.append(userInfo.getName());
            }

            // No existing members: a new discussion is created from the picks alone, named by the
            // passed title or, if none was passed, by the joined names.
            if (mMemberIds.size() == 0) {
                if (TextUtils.isEmpty(title)) {
                    title = titleBuilder.toString();
                }
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                    Toast.makeText(getActivity(), "创建讨论组失败", Toast.LENGTH_LONG).show();
                    return;
                }
                RongIM.getInstance().getRongIMClient().createDiscussion(title, selectIdList, new RongIMClient.CreateDiscussionCallback() {
                    @Override
                    public void onSuccess(String discussionId) {
                        // For the "一起创造群" title the new id is saved under "discussion_id" and the
                        // chat is opened by an ACTION_VIEW intent that also forwards the
                        // launcher's "FROM" extra when present; other titles use
                        // RongIM.startConversation.
                        if (title.equals("一起创造群")) {
                            SharedPreferenceUtil.setSharedStringData(mActivity,"discussion_id",discussionId);
                            Uri uri = Uri.parse("rong://com.jalvevo.wanna").buildUpon()
                                    .appendPath("conversation")
                                    .appendPath(Conversation.ConversationType.DISCUSSION.
                                            toString().toLowerCase())
                                    .appendQueryParameter("targetId", discussionId)
                                    .appendQueryParameter("title", title)
                                    .build();
                            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.putExtra("conversationType", Conversation.ConversationType.DISCUSSION.getName().toLowerCase());
                            intent.putExtra("targetId", discussionId);
                            intent.putExtra("title", title);
                            String from = mActivity.getIntent().getStringExtra("FROM");
                            if(!(TextUtils.isEmpty(from))){
                                intent.putExtra("FROM",from);
                            }
                            mActivity.startActivity(intent);
                        } else {
                            RongIM.getInstance().startConversation(mActivity, Conversation.ConversationType.DISCUSSION, discussionId, title);
                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Toast.makeText(mActivity, "创建失败，请检查网络状况", Toast.LENGTH_LONG).show();
                        LogUtil.d("ErrorCode:" + e);
                    }
                });

                // Runs right after the create request is sent, without waiting for either
                // callback.
                mActivity.finish();
            } else {//邀请好友加入讨论组
                // Existing members: the loading dialog stays up until the async call reports back,
                // and each callback dismisses it.
                mLoadingDialog = new LoadingDialog(mActivity);
                mLoadingDialog.show();
                // With a discussion id the picks join that discussion; success returns result code
                // 2 to the caller and closes, while failure only dismisses the dialog and leaves
                // the screen open.
                if (!TextUtils.isEmpty(discusstionId)) {
                    RongIM.getInstance().getRongIMClient().addMemberToDiscussion(discusstionId, selectIdList, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            mActivity.setResult(2);
                            mActivity.finish();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    });
                } else {
                    // This local title shadows the field, so the new discussion and the opened
                    // chat are named from the joined names; existing members are added so the
                    // group holds both sets.
                    final String title = titleBuilder.toString();
                    selectIdList.addAll(mMemberIds);
                    RongIM.getInstance().getRongIMClient().createDiscussion(title, selectIdList, new RongIMClient.CreateDiscussionCallback() {
                        @Override
                        public void onSuccess(String s) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            startConversation(s);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            Toast.makeText(mActivity, "创建失败，请检查网络状况", Toast.LENGTH_LONG).show();
                            LogUtil.d("ErrorCode:" + e);
                        }

                        // Opens ChatListActivity explicitly, with the discussion URI as data and
                        // the type, id and title also as extras; its argument is the new
                        // discussion id from onSuccess.
                        private void startConversation(String userId) {
                            Uri uri = Uri.parse("rong://com.jalvevo.wanna").buildUpon()
                                    .appendPath("conversation")
                                    .appendPath(Conversation.ConversationType.DISCUSSION.
                                            toString().toLowerCase())
                                    .appendQueryParameter("targetId", userId)
                                    .appendQueryParameter("title", title)
                                    .build();
                            final Intent intent = new Intent(getContext(), ChatListActivity.class);
                            intent.setData(uri);
                            intent.putExtra("conversationType", Conversation.ConversationType.DISCUSSION.getName().toLowerCase());
                            intent.putExtra("targetId", userId);
                            intent.putExtra("title", title);
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * 判断是否超过最高数量
     * @param currentNum 当前选择人数
     * @return 小于最大数量返回true，否则提示并返回false
     */
    private boolean outOfMaxPrompt(int currentNum) {
        // The limit is exclusive: 9 picks pass, while 10 show the toast and return false.
        int setMaxCount = 10;
        if (currentNum >= setMaxCount) {
            Toast.makeText(mActivity,"最大人数不能超过" + setMaxCount + "人", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        mMemberIds = new ArrayList<>();
        // Relies on mActivity, which is set in onAttach; the fragment lifecycle runs onAttach
        // before onCreate.
        Intent intent = mActivity.getIntent();
        title = intent.getStringExtra("TITLE");
        // A missing TITLE becomes empty, so later equals calls and the isEmpty check in
        // selectPeopleComplete work on a non-null value.
        if (title==null)
            title="";
        if (intent.getData() != null && intent.getData().getScheme().equals("rong")) {
            Uri uri = intent.getData();
            discusstionId = uri.getQueryParameter("discussion_id");
            String members = targetIds = uri.getQueryParameter("targetIds");
            // split treats the delimiter as a regular expression and defaults to a comma, so
            // targetIds "a,b" gives members a and b.
            String delimiter = uri.getQueryParameter("delimiter");
            if (TextUtils.isEmpty(delimiter)) {
                delimiter = ",";
            }
            // The last path segment names the type, so "discussion" becomes DISCUSSION; a segment
            // that matches no constant name makes valueOf throw.
            mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));

            if (!TextUtils.isEmpty(members)) {
                String[] ids = members.split(delimiter);
                for (String id : Arrays.asList(ids)) {
                    mMemberIds.add(id);
                }
            }
        } else {
            mConversationType = Conversation.ConversationType.PRIVATE;
        }
        // The superclass onCreate runs only after the member list and type are set.
        super.onCreate(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called before the superclass onViewCreated, with a new list so later changes to
        // mMemberIds are not shared with it.
        setMultiChoice(true, new ArrayList<>(mMemberIds));
        selectButton = (Button) view.findViewById(R.id.send_message_friend);
        inviteButton = (Button)view.findViewById(R.id.invite_others);
        mLinearFinish = (LinearLayout) view.findViewById(R.id.liner_click);
        parent = (RelativeLayout) view.findViewById(R.id.re1);
        // 完成返回
        mLinearFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        selectButton.setOnClickListener(new View.OnClickListener() {//选择完成
            @Override
            public void onClick(View v) {

                selectPeopleComplete();
            }
        });
        //分享邀请好友按钮监听
        inviteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The share text ends with an address built from the interface base constant and
                // the current member id; the popup opens at the bottom of the re1 layout.
                SharePopupWindow popup = new SharePopupWindow(mActivity, 3,"你干嘛呢，我在悦衣APP定制衣服呢，最相信你的眼光了，快来帮我参考一下～ 地址:"+
                        InterfaceConstants.BASE_URL+"public/relation/"+ UserAccountStore.get().getMemberId());
                popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        });
        // The invite button is shown only for the "一起创造群" title.
        if (title.equals("一起创造群")){
            inviteButton.setVisibility(View.VISIBLE);
        }
        // Initial confirm state: a non-null targetIds enables the button when its comma split has
        // any element ("a,b" gives 2); otherwise the button starts enabled.
        if (targetIds!=null){
            targets = targetIds.split(",");
            selectButtonShowStyle(targets.length);
        }else {
            selectButtonShowStyle(1);
        }
        // Created here, before any item click can post to it; handleMessage then runs on the UI
        // thread's looper.
        mHandle=new Handler(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // Rows carry a DeFriendListAdapter.ViewHolder tag; rows for existing members return early,
        // so they can't be toggled and no callback is set on that tap.
        Object object = view.getTag();
        if (object != null && object instanceof DeFriendListAdapter.ViewHolder) {

            DeFriendListAdapter.ViewHolder holder = (DeFriendListAdapter.ViewHolder) object;
            if (mMemberIds.contains(holder.userId)) {
                return;
            }
            mAdapter.onItemClick(holder.friend.getUserId(), holder.choice);
        }
        if (mCallback == null) {
            mCallback = new DeFriendMultiChoiceAdapter.MutilChoiceCallback() {
                @Override
                public void callback(int currentNum) {
                    // Only counts under the limit update the button, and the posted number
                    // subtracts existing members. With targetIds it also adds the target count: 2
                    // targets, currentNum 3 and 2 members post 3. Without targetIds, currentNum 3
                    // and 2 members post 1.
                    boolean haveChoice = outOfMaxPrompt(currentNum);
                    if (haveChoice){
                            if (targetIds!=null){
                                mHandle.obtainMessage(HANDLE_UPDATE_CONFIRM_BUTTON,targets.length+currentNum-mMemberIds.size()).sendToTarget();
                            }else {
                                mHandle.obtainMessage(HANDLE_UPDATE_CONFIRM_BUTTON,currentNum-mMemberIds.size()).sendToTarget();
                            }

                    }
                }
            };
        }
        // The cast requires the list adapter to be a DeFriendMultiChoiceAdapter.
        DeFriendMultiChoiceAdapter demoAdapter = (DeFriendMultiChoiceAdapter) mAdapter;

        demoAdapter.setCallback(mCallback);
    }


    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The boxed Integer from obtainMessage is unboxed to set the confirm button; returning
        // false lets the Handler's own handleMessage run as well.
        switch (msg.what){
            case HANDLE_UPDATE_CONFIRM_BUTTON:{

                int num = (int) msg.obj;
                selectButtonShowStyle(num);
                break;
            }

        }
        return false;
    }
}
