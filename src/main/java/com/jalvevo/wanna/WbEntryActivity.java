/*
 * Receives the Weibo client's share result, shows a toast for success, cancel or failure, and
 * closes. On success it also asks for the red-packet bonus tied to the banner that was shared.
 */
package com.jalvevo.wanna;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.UserAccountStore;

@Instrumented
public class WbEntryActivity extends Activity implements IWeiboHandler.Response{
	    /**
	     * 微博分享
	     */
	    private IWeiboShareAPI mWeiboShareAPI = null;
	    
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        // 创建微博 SDK 接口实例
	        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
	        // 注册第三方应用到微博客户端中
	        mWeiboShareAPI.registerApp();
	        // 接收微博客户端返回的数据
	        mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
	    }

	    @Override
	    @Instrumented
		protected void onNewIntent(Intent intent) {
			// Passes the intent to the analytics agent before normal handling.
			VdsAgent.onNewIntent(this, intent);
			super.onNewIntent(intent);
	        // A result delivered to an already running instance arrives here and goes through the
	        // same API object.
	        mWeiboShareAPI.handleWeiboResponse(intent, this);
		}

		@Override
	    public void onResponse(BaseResponse baseResp) {
	        if (baseResp != null) {
	            // Codes other than 0, 1 and 2 show nothing but still reach finish.
	            switch (baseResp.errCode) {
	            case 0: // 成功
	                VdsAgent.showToast(Toast.makeText(this, "分享成功", Toast.LENGTH_LONG));
					// The member and banner ids come from the store singletons at the moment the
					// success arrives.
					BonusActionsCreator.get().querySharedBannerRedPacket(UserAccountStore.get().getMemberId(), BonusStore.get().getSharedBannerId());
	                break;
	            case 1: // 取消
	                VdsAgent.showToast(Toast.makeText(this, "分享取消", Toast.LENGTH_LONG));
	                break;
	            case 2: // 失败
	                VdsAgent.showToast(Toast.makeText(this,
	                        "分享失败" + "Error Message: " + baseResp.errMsg,
	                        Toast.LENGTH_LONG));
	                break;
	            }
	        }
	        // Runs for every response, null included, so this activity never stays on screen.
	        finish();
	    }

    }
