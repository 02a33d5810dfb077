/*
 * Per-contact settings screen, opened with the contact's id, remark and user info as intent
 * extras, that offers forwarding the contact's card, editing the remark and deleting the friend.
 * Forwarding and editing start other screens for a result, and onActivityResult passes only a
 * result code of 1 from them back to the caller. Deletion asks for confirmation and calls the
 * server's DELETE endpoint. It then updates the cached friend list, broadcasts a refresh and
 * removes the private conversation. The caller sees result 0 on back, 1 when a child screen
 * reported 1, and 2 after a successful delete.
 */
package com.jalvevo.wanna.activity.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class PersonalDetailSettingActivity extends TitleBarActivity implements View.OnClickListener {

    private String userID;
    private String remark;

    @BindView(R.id.send_to_others)
    TextView sendNameCard;
    @BindView(R.id.remark)
    TextView editRemark;
    @BindView(R.id.delete_friend)
    Button deleteFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail_setting);

        setTitle("详细设置");
        setOnLeftClickListener(this);
        sendNameCard.setOnClickListener(this);
        deleteFriend.setOnClickListener(this);

        // Read once here: userID later builds the delete URL and names the conversation to remove,
        // and remark is handed to the edit screen.
        userID = getIntent().getStringExtra("USERID");
        remark = getIntent().getStringExtra("REMARK");

        editRemark.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {        //响应activity的结果
        super.onActivityResult(requestCode, resultCode, data);

        //请求码不一致
        if (requestCode != 0 && requestCode != 1){
            return;
        }
        // Request code 0 comes from the remark editor and 1 from the forward screen; any other
        // code has already returned above. Only result 1 is passed on, with the same data, to this
        // screen's caller before closing, while 0 and 2 leave the screen open.
        switch (resultCode){
            case 0:
                break;
            case 1:
                setResult(1, data);
                finish();
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_layout_left:                //返回上一级
                setResult(0);
                finish();
                break;
            case R.id.send_to_others:                       //转发名片给其他人
                UserInfo userInfo = getIntent().getParcelableExtra("USER");
                Intent intent = new Intent(this, ConversationListActivity.class);
                intent.putExtra("USER", userInfo);
                startActivityForResult(intent, 1);                      //跳转到转发页面并等待结果
                break;
            case R.id.remark:                               //编辑备注
                // Reusing this screen's own intent and retargeting its class carries every
                // incoming extra, such as USERID and USER, to the editor along with the remark;
                // the extras stay readable here afterwards.
                intent = getIntent();
                intent.setClass(this, EditRemarkActivity.class);
                intent.putExtra("REMARK", remark);
                startActivityForResult(intent, 0);          //跳转到编辑页面并等待结果
                break;
            case R.id.delete_friend:                        //删除好友
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("删除好友将会将聊天记录一起删除，继续删除吗？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The path is members/<own member id>/contacts/<friend id>, so member 7
                        // deleting contact 42 sends DELETE to BASE_URL + members/7/contacts/42.
                        String url = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/contacts/" + userID;
                        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.DELETE, url, null, new HttpRequestCallBack<String>() {
                            @Override
                            public void onSuccessed(ResponseInfo<String> responseInfo) {
                                Toast.makeText(PersonalDetailSettingActivity.this, "已成功删除", Toast.LENGTH_LONG).show();
                                //更新好友资料
                                ArrayList<UserInfo> userInfos = RongIMStore.getInstance().getFriends();
                                // The friend is found by id and removed from the cached list,
                                // which is then stored back so later readers of the store no
                                // longer see it.
                                UserInfo friend = RongIMStore.getInstance().getFriendById(userID);
                                userInfos.remove(friend);
                                RongIMStore.getInstance().setFriends(userInfos);
                                //通知好友列表更新并读取最新好友资料
                                Intent intent = new Intent();
                                // The broadcast only carries this action string; listeners for it
                                // are expected to reload the friend list.
                                intent.setAction("action_demo_agree_request");
                                mContext.sendBroadcast(intent);
                                //删除聊天历史
                                RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE, userID);
                                // Result 2 tells the caller the contact is gone; the screen
                                // finishes right after, so nothing here acts on it again.
                                setResult(2);
                                finish();
                            }

                            @Override
                            public void onFailed(HttpException error, String msg) {
                                Toast.makeText(PersonalDetailSettingActivity.this, "删除失败，请重试", Toast.LENGTH_LONG).show();
                                // On failure the screen stays open with its dialog dismissed, so
                                // the user can start the delete again.
                                LogUtil.d("删除失败，" + error.getExceptionCode() + error.getMessage());
                            }
                        }, 0L);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }

}
