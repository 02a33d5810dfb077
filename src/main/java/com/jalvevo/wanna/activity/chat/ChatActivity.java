/*
 * Hosts the IM ConversationFragment under a title bar and reads the conversation type, target ids
 * and title from the intent's data URI. For discussions it also wires two work buttons: one for
 * the group creator and one for viewing the shared work. Each resume reloads the discussion from
 * the IM client, which sets the title, the member list and the creator id. For the "一起创造群" group
 * it then picks which button is visible and loads any saved link or customization from shared
 * preferences. New work reaches the screen through the broadcast receiver or through onEvent,
 * which set uriString or customization and mark the viewer icon as noticed. MyHandler also caches
 * member profiles that checkUserInfo fetched from the server.
 */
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
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.RongCloudEvent;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.activity.chat.message.SynergyWorkUriMessage;
import com.jalvevo.wanna.activity.creationClothing.DepthCustomizationActivity;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.activity.creationClothing.SelectMaterialActivity;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.FriendInfoBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ChatMessageStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.UserInfo;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ChatActivity extends TitleBarActivity {

	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private MyBroadcastReciver receiver;
	/**
	 * Holds the activity only through a WeakReference, so queued messages do not keep a finished
	 * activity in memory.
	 */
	private MyHandler handler = new MyHandler(this);
	static class MyHandler extends Handler {
		private WeakReference<ChatActivity> activity;
		public MyHandler(ChatActivity activity) {
			this.activity = new WeakReference<ChatActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// SYNERGYWORKMESSAGE comes from onEvent. What code 0 carries a FriendInfoBean, and
			// checkUserInfo passes this handler to getUserFromServer.
			switch (msg.what) {
				case SYNERGYWORKMESSAGE:
					activity.get().synergyWorkCkdzIv.setImageDrawable(ContextCompat.getDrawable(activity.get(), R.drawable.cooperation_unclicked_noticed));
					break;
				case 0:
					FriendInfoBean friendInfoBean = (FriendInfoBean) msg.obj;
					if (friendInfoBean != null) {
						// A null icon gives a null portrait URI rather than parsing null. The info
						// goes into both caches, and RongIMStore is the one checkUserInfo consults
						// before it fetches.
						UserInfo userInfo = new UserInfo(friendInfoBean.getMemberId(), friendInfoBean.getMemberName(), friendInfoBean.getIcon() == null ? null : Uri.parse(friendInfoBean.getIcon()));
						RongUserInfoManager.getInstance().setUserInfo(userInfo);
						RongIMStore.getInstance().addUserInfo(userInfo);
					}
					break;
			}
		}
	}

	private class MyBroadcastReciver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// mConversationType is set in onCreate before the receiver is registered, so it is
			// non-null here.
			if (intent.getAction().equals("action_synergy_work_uri")
					&& mConversationType.equals(Conversation.ConversationType.DISCUSSION)) {
				// FROM 1 carries a new work URI, and FROM 2 carries a renamed title. Any other
				// value, including the default 0, is ignored.
				int from = intent.getIntExtra("FROM",0);
				String discussionID = intent.getStringExtra("ID");
				// An empty ID counts as meant for this chat. Any other ID must match
				// mDiscussionId, which stays null until refreshDiscussion succeeds.
				if (TextUtils.isEmpty(discussionID) || discussionID.equals(mDiscussionId)) {
					switch (from) {
						case 1:
							synergyWorkCkdzIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.cooperation_unclicked_noticed));
							uriString = intent.getStringExtra("URI");
							break;
						case 2:
							String title = intent.getStringExtra("TITLE");
							setTitle(title);
							if (title.equals("群聊")) {
								synergyWorkCkdzIv.setVisibility(View.GONE);
							}
							// Posts the renamed Discussion on the IM event bus so other listeners
							// see the new name.
							RongContext.getInstance().getEventBus().post(new Discussion(mDiscussionId, title));
							break;
						default:
							break;
					}
				}
			}
		}
	}

	public static final int SYNERGYWORKMESSAGE = 1;
	public static final int DISCUSSIONNOTIFICATION = 2;
	private Conversation.ConversationType mConversationType;
	/**
	 * targetIds is a comma-separated member list rebuilt by refreshDiscussion. When from is empty,
	 * the screen was opened without the FROM extra and the unfinished work is loaded.
	 */
	private String targetId, targetIds, from;
	/**
	 * These hold the content the viewer button opens, and either or both may be null.
	 */
	private String uriString;
	private Discussion mDiscussion;
	private String mDiscussionId;
	private String creatorId;
	/**
	 * synergyWorkIv is the creator's button and synergyWorkCkdzIv is the members' viewer button.
	 */
	private ImageView synergyWorkIv, synergyWorkCkdzIv;
	private UnfinishedWorkInfoBean unfinishedBean;
	private CustomizationBean customization;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		// The data URI is required. Its last path segment names the conversation type, and its
		// query carries the targets and the title.
		Uri uri = getIntent().getData();
		LogUtil.d("Intent has data: " + getIntent().getData());
		targetIds = uri.getQueryParameter("targetIds");
		targetId = uri.getQueryParameter("targetId");
		String title = uri.getQueryParameter("title");
		from = getIntent().getStringExtra("FROM");
		if (TextUtils.isEmpty(from)) {
			getUnfinished();
		}
		// Locale.US keeps the upper-casing independent of device locale, so for example
		// "discussion" always maps to DISCUSSION in valueOf.
		mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));

		synergyWorkIv = (ImageView) findViewById(R.id.synergy_work_iv);
		// ImageView.setAlpha(int) takes 0 to 255, so 200 leaves the button slightly transparent.
		synergyWorkIv.setAlpha(200);
		synergyWorkCkdzIv = (ImageView) findViewById(R.id.synergy_work_ckdz_iv);

		FragmentManager fManager = getSupportFragmentManager();
		FragmentTransaction ft = fManager.beginTransaction();
		Fragment fragment = Fragment.instantiate(this, ConversationFragment.class.getCanonicalName());
		ft.replace(R.id.chat, fragment);
		// Unlike commit, this does not throw if the state was already saved, at the cost of the
		// transaction being lost on restore.
		ft.commitAllowingStateLoss();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_synergy_work_uri");
		receiver = new MyBroadcastReciver();
		registerReceiver(receiver, intentFilter);
		// Customer-service chats get no settings button.
		if (!mConversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
			setRightVisibility(View.VISIBLE);
			setRightText("设置");
			setRightTextVisibility(View.VISIBLE);
			setOnRightClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
							.appendPath("conversationsetting").appendPath(mConversationType.getName())
							.appendQueryParameter("targetId", targetId)
							.appendQueryParameter("targetIds", TextUtils.isEmpty(targetIds) ? targetId : targetIds)
							.build();
					Intent mIntent = new Intent("android.intent.action.VIEW");
					mIntent.setData(uri);
					startActivityForResult(mIntent, 0);
				}
			});
		}
		setOnLeftClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Result code 0 is RESULT_CANCELED.
				setResult(0);
				finish();
			}
		});

		if (title == null || title.equals("")) {
			setTitle("与未知好友聊天");
		} else {
			setTitle(title);
		}
		RongCloudEvent.getInstance().setOtherListener();
		// The two buttons are only wired for discussions, and refreshDiscussion decides which one
		// is visible.
		if (mConversationType.equals(Conversation.ConversationType.DISCUSSION)) {
			synergyWorkIv.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					Intent intent = new Intent();
					// When from is empty, the target screen depends on unfinishedBean. With no
					// bean, it shows a toast and opens FactoryActivity. Stage 1 opens
					// SelectMaterialActivity, and any other stage opens
					// DepthCustomizationActivity. When from is set, finish returns to the caller.
					if (TextUtils.isEmpty(from)) {
						if (unfinishedBean == null) {
							showToast("您还未开始订制，无订制供查看");
							intent.setClass(ChatActivity.this, FactoryActivity.class);
						} else if (unfinishedBean.getStage() == 1) {
							intent.setClass(ChatActivity.this, SelectMaterialActivity.class);
							intent.putExtra("fromCooperation", true);
							// The category and parsed customization come from the first goods item
							// of the order.
							CustomizationStore.get().setCategoryId(unfinishedBean.getOrderInfo().getGoods().get(0).getCustomization().getCategoryId());
							CustomizationCreator.get().parseCooperationInfoAction(unfinishedBean.getOrderInfo().getGoods().get(0).getCustomization());
							intent.putExtra("unfinishedData", unfinishedBean);
						} else {
							intent.setClass(ChatActivity.this, DepthCustomizationActivity.class);
							CustomizationStore.get().setCategoryId(unfinishedBean.getOrderInfo().getGoods().get(0).getCustomization().getCategoryId());
							intent.putExtra("unfinishedData", unfinishedBean);
							CustomizationCreator.get().parseCooperationInfoAction(unfinishedBean.getOrderInfo().getGoods().get(0).getCustomization());
						}
						startActivity(intent);
					} else {
						finish();
					}
				}
			});
			synergyWorkCkdzIv.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Resets the icon to its normal selector, clearing the noticed state set by
					// MyHandler or the receiver.
					synergyWorkCkdzIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.cooperation_button_selector));
					// At least one of the two must be present. An empty uriString is sent as a
					// null photo extra.
					if (uriString == null && customization == null) {
						Toast toast = Toast.makeText(ChatActivity.this, "没有内容可供查看", Toast.LENGTH_LONG);
						VdsAgent.showToast(toast);
					} else {
						Intent intent = new Intent(getApplicationContext(), PhotoActivity.class);
						intent.putExtra("photo", TextUtils.isEmpty(uriString) ? null : Uri.parse(uriString));
						intent.putExtra("customization", customization);
						intent.putExtra("source", "chat");
						startActivity(intent);
					}
				}
			});
		}
	}

	/**
	 * Runs on every resume for discussions, so renames and membership changes are picked up.
	 */
	private void refreshDiscussion() {
		RongIM.getInstance().getRongIMClient().getDiscussion(targetId, new RongIMClient.ResultCallback<Discussion>() {
			@Override
			public void onSuccess(Discussion discussion) {
				String userId = UserAccountStore.get().getMemberId();
				setTitle(discussion.getName());
				mDiscussion = discussion;
				mDiscussionId = mDiscussion.getId();
				creatorId = discussion.getCreatorId();
				// Rebuilt with a trailing comma, so members [a, b] give "a,b,".
				targetIds = "";
				for (String id : discussion.getMemberIdList()) {
					targetIds += id+",";
					checkUserInfo(id,userId);
				}
				// Only this group name shows a work button, and other discussions leave both
				// buttons as they are.
				if (discussion.getName().equals("一起创造群")) {
					if (!TextUtils.isEmpty(creatorId) && creatorId.equals(userId)) {
						// Same reset that onPause performs for the creator.
						SharedPreferenceUtil.setSharedIntData(mContext, discussion.getId(), 0);
						synergyWorkIv.setVisibility(View.VISIBLE);
						synergyWorkCkdzIv.setVisibility(View.GONE);
					} else {
						// The preference keyed by the discussion id holds either a link starting
						// with "http" or customization JSON.
						String json = SharedPreferenceUtil.getSharedStringData(ChatActivity.this, discussion.getId(), null);
						if (json != null) {
							if (json.startsWith("http")) {
								uriString = json;
							} else {
								customization = new Gson().fromJson(json, CustomizationBean.class);
							}
						}
						synergyWorkCkdzIv.setVisibility(View.VISIBLE);
						synergyWorkIv.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onError(final RongIMClient.ErrorCode e) {
				LogUtil.d("get creatorId fail");
				synergyWorkIv.setVisibility(View.GONE);
				synergyWorkCkdzIv.setVisibility(View.GONE);
				// Rewires the right button to explain the failure and leave. NOT_IN_DISCUSSION
				// also removes the conversation locally.
				setOnRightClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						if (e.equals(RongIMClient.ErrorCode.NOT_IN_DISCUSSION)) {
							showToast("您不在讨论组内");
							RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.DISCUSSION, targetId);
						} else {
							showToast("获取讨论组信息失败");
						}
						finish();
					}
				});
			}
		});
	}

	/**
	 * Only members missing from RongIMStore are fetched, and the result comes back through handler
	 * message 0.
	 */
	private void checkUserInfo(String id, String memberId) {
		UserInfo userInfo = RongIMStore.getInstance().getUserInfoById(id);
		if (userInfo == null) {
			DePersonalDetailActivity.getUserFromServer(id,handler,memberId);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// creatorId and mDiscussion are set together in onSuccess, so mDiscussion is non-null
		// whenever creatorId is set.
		if (!TextUtils.isEmpty(creatorId) && creatorId.equals(UserAccountStore.get().getMemberId())) {
			SharedPreferenceUtil.setSharedIntData(mContext, mDiscussion.getId(), 0);
		}
	}

	/**
	 * Connects with the stored IM token first if the IM instance has no client. The discussion id
	 * is carried in the message extra, and the send callbacks do nothing.
	 */
	public static void sendSynergyWorkMessage(String targetId, String uri) {
		if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() == null) {
			RongIM.connect(UserAccountStore.get().getIMToken(), null);
		}
		SynergyWorkUriMessage synergyWorkUriMessage = SynergyWorkUriMessage.obtain(uri);
		synergyWorkUriMessage.setExtra(targetId);
		RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.DISCUSSION, targetId, synergyWorkUriMessage, "", null, new RongIMClient.SendMessageCallback() {
			@Override
			public void onSuccess(Integer integer) {

			}

			@Override
			public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

			}
		});
	}

	/**
	 * Unlike the other overload, this one also sets text "FF", sends the customization as JSON,
	 * and logs send errors.
	 */
	public static void sendSynergyWorkMessage(String targetId, String url, CustomizationBean customization) {
		if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() == null) {
			RongIM.connect(UserAccountStore.get().getIMToken(), null);
		}
		SynergyWorkUriMessage synergyWorkUriMessage = SynergyWorkUriMessage.obtain(url);
		synergyWorkUriMessage.setExtra(targetId);
		synergyWorkUriMessage.setmText("FF");
		synergyWorkUriMessage.setCustomization(new Gson().toJson(customization));
		RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.DISCUSSION, targetId, synergyWorkUriMessage, "", null, new RongIMClient.SendMessageCallback() {
			@Override
			public void onSuccess(Integer integer) {

			}

			@Override
			public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
				LogUtil.d("SynergyWork message send error " + errorCode);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0 is the settings screen. Result 1 returns a new title under
		// UPDATA_DISCUSSION_RESULT, and result 2 closes this chat.
		if (requestCode == 0) {
			switch (resultCode) {
				case 1:
					String title = data.getStringExtra("UPDATA_DISCUSSION_RESULT");
					setTitle(title);
					break;
				case 2:
					finish();
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.mConversationType.equals(Conversation.ConversationType.DISCUSSION)) {
			refreshDiscussion();
		}
		if (TextUtils.isEmpty(from)) {
			getUnfinished();
		}
		// Opening the chat clears the unread count held in ChatMessageStore.
		ChatMessageStore.getInstance().clearUnread();
	}

	@Override
	protected void onDestroy() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		Dispatcher.get().unregister(this);
		super.onDestroy();
	}

	private void getUnfinished() {
		String json = SharedPreferenceUtil.getSharedStringData(this, "UNFINISH");
		// run() is called directly rather than start(), so the parse happens on the calling thread
		// and unfinishedBean is set before this method returns.
		new Thread(new Runnable() {
			@Override
			public void run() {
				unfinishedBean = new Gson().fromJson(json, UnfinishedWorkInfoBean.class);
			}
		}).run();
	}

	/**
	 * Only SYNERGYWORKMESSAGE events are handled. The icon change goes through the handler, which
	 * was created with the activity, while the content fields are updated here directly.
	 */
	public void onEvent(RongIMStore.SynergyMessage message) {
		if (message.getType() == SYNERGYWORKMESSAGE) {
			Message msg = Message.obtain(handler);
			msg.what = SYNERGYWORKMESSAGE;
			msg.sendToTarget();
			uriString = message.getUri();
			customization = message.getCustomization();
		}
	}
}
