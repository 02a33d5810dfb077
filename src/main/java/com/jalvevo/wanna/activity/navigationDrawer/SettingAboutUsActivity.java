/*
 * Shows the About Us screen. The title bar gets a cache-clearing long press, a back action and a
 * popup menu with home, chat, drawer and share entries; the version label is filled locally. One
 * GET request then supplies the introduction page and the QR code image. onCreate sets the layout
 * before initTitle and initView because both use views from it. The request callback writes
 * introduction, url and qrCode, and the share entry later reads qrCode, which stays empty until a
 * response has been parsed.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们
 */
public class SettingAboutUsActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * These annotated fields are assigned by the companion binder class and are unusable before it
	 * has run.
	 */
	@BindView(R.id.about_us_title_layout)
	TitleBarWithAnim titleBarWithAnim;
	/**
	 * 二维码
	 */
	@BindView(R.id.about_us_code)
	ImageView codeImage;
	@BindView(R.id.web_about_us)
	WebView web_about_us;
	private TextView tv_version;
	/**
	 * 简介
	 */
	private String introduction = "";
	/**
	 * url is WEB_BASE_URL followed by the introduction path, and stays empty until the response is
	 * parsed.
	 */
	private String url = "";
	/**
	 * qrCode is the image address from the response and is also handed to the share popup, so
	 * sharing before the response arrives passes an empty string.
	 */
	private String qrCode = "";
	private MySessionTextView mTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_about_us);
		initTitle();
		initView();
	}

	private void initTitle() {
		titleBarWithAnim.setTitle("关于我们");
		titleBarWithAnim.setOnTitleLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// A long press on the title clears the disk and memory caches of ImageDownloader
				// and the cache of ImageXUtlsLoader, then confirms with a toast.
				ImageDownloader.getInstance(mContext).clearDiscCache();
				ImageDownloader.getInstance(mContext).clearMemoryCache();
				ImageXUtlsLoader.getInstence(mContext).clearCache();
				showToast("清除缓存成功");
				return false;
			}
		});
		titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
					 @Override
					 public void onClick(View view) {
						 startActivity(new Intent(mContext, NewHomePageActivity.class));
						 finish();
                     }
					 });
		titleBarWithAnim.addPopupWindowButtomView();
		// Kept in a field so onUnreadChanged can update the count this menu entry shows.
		mTextView = new MySessionTextView(this);
		titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
						 // When the user is not logged in, tapping the chat entry does nothing
						 // here.
						 if(CommonMethodUtils.isLogined(mContext)) {
							 startChatList();
						 }
					 }
				 });
		titleBarWithAnim.addPopupWindowButtomView();
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
					 @Override
					 public void onClick(View view) {
						 // Same target as the return-home entry, but with ShowDrawerLayout set to
						 // true.
						 startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
						 finish();
                     }
				 });
		titleBarWithAnim.addPopupWindowButtomView();

		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_share, 20, "推 荐 分 享", new View.OnClickListener() {
					 @Override
					 public void onClick(View view) {
						 // The popup is built on the first tap and reused on later taps.
						 if(sharePopupWindow==null){
							 sharePopupWindow = new SharePopupWindow(SettingAboutUsActivity.this, 0, "这是一款前所未有的个性化定制神器，更是享有超高性价比的购物神器。赋予你“造物主”的神奇魔力，创造真正属于你的个性品牌。\r\n你的需求，世界响应——欢迎来到#酷特#");
						 }
						 sharePopupWindow.showAtLocation(findViewById(R.id.about_us_bottom), Gravity.BOTTOM, 0, 0);
						 // The image address is set on every tap, so a qrCode that arrived after
						 // the popup was built is still used.
						 sharePopupWindow.setImgUrl(qrCode);
                     }
				 });
		titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
	}
	/**
	 * Null until the share entry is first tapped.
	 */
	private SharePopupWindow sharePopupWindow;

	private void initView() {
		tv_version = (TextView) findViewById(R.id.about_us_version);
		tv_version.setText(CommonMethodUtils.getVersion());
		codeImage.setOnClickListener(this);
		// The request starts only after codeImage has its listener and the version text is set,
		// because the callback writes into codeImage.
		getAboutUsData();
	}

	private void getAboutUsData() {
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.ABOUT_US, "",
				new HttpRequestCallBack(mContext, mLoadingDialog) {
					@Override
					public void onSuccessed(ResponseInfo responseInfo) {
						LogUtil.d("关于我们数据：" + responseInfo.result);
						try {
							// returnData must hold string keys introduction and qrCode. If
							// introduction is present but qrCode is missing, the page still loads,
							// then getString throws and the catch skips the image display.
							JSONObject resultObject = new JSONObject(responseInfo.result.toString());
							introduction = resultObject.getJSONObject("returnData").getString("introduction");
							// For example, an introduction of about.html gives WEB_BASE_URL plus
							// about.html as the page to load.
							url = InterfaceConstants.WEB_BASE_URL + introduction;
							web_about_us.loadUrl(url);
							
							qrCode = resultObject.getJSONObject("returnData").getString("qrCode");
							ImageDownloader.getInstance(mContext).displayImage(qrCode, codeImage, WannaApp.getInstance().initOptions(R.drawable.icon_image_default));

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onFailed(HttpException exception, String reason) {
						// On failure the error is only logged; the web view and QR image keep
						// their initial state.
						LogUtil.e("关于我们数据：" + reason);
					}
				}, 0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			
		default:
			break;
		}
	}

	@Override
	protected boolean onUnreadChanged(int unread, int unreadCustomService) {
		// Chat and customer-service counts are summed for one badge, for example 2 plus 1 shows 3.
		int num = unread+unreadCustomService;
		mTextView.setSessionText(num);
		return super.onUnreadChanged(unread, unreadCustomService);
	}
}
