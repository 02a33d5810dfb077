/*
 * Shows a version-update prompt with the new version name as the title and the release note
 * rendered as HTML. Confirming hands the download url and version name to VersionUpdateService and
 * closes the dialog. Ignoring, or pressing back, first checks whether the splash screen is the top
 * activity. If it is, ignore continues startup to the home page or the guide screen, and back
 * exits the app. Every constructor overwrites the static updateContext, which all the click
 * handling then uses to start activities and services.
 */
package com.jalvevo.wanna.activity.initialize;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.service.VersionUpdateService;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import java.util.List;

/**
 * 版本更新弹窗
 */
@Instrumented
public class UpdateDialog extends AlertDialog implements View.OnClickListener {

	private TextView tv_dialog_title;
	private TextView tv_dialog_content;
	private Button bn_dialog_confirm;
	private Button bn_dialog_ignore;
	/**
	 * Static, so each new dialog replaces the previous context. The ignore path casts it to
	 * SplashActivity whenever the splash screen is on top.
	 */
	public static Context updateContext;
	private String url = "";
	/** 版本名称 */
	private String newVersion = "";
	/** 更新说明 */
	private String releaseNote = "";
	private ConnectivityManager cm;

	private boolean isWifitrue;
	private boolean isGprstrue;
	/**
	 * When true, the ignore button is hidden, leaving only update or back.
	 */
	private boolean need = false;

	/**
	 * This overload leaves releaseNote at its field initializer.
	 */
	public UpdateDialog(Context context, String url, String ver, boolean isNeed) {
		super(context, R.style.dialog_style_float);
		updateContext = context;
		this.url = url;
		this.newVersion = ver;
		need = isNeed;
	}

	public UpdateDialog(Context context, String url, String newVersion, boolean need, String releaseNote) {
		super(context, R.style.dialog_style_float);
		updateContext = context;
		this.url = url;
		this.newVersion = newVersion;
		this.releaseNote = releaseNote;
		this.need = need;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_dialog);
		tv_dialog_title = (TextView) findViewById(R.id.update_dialog_title);
		tv_dialog_content = (TextView) findViewById(R.id.update_dialog_release_note);
		bn_dialog_confirm = (Button) findViewById(R.id.dialog_bn_confirm);
		bn_dialog_ignore = (Button) findViewById(R.id.dialog_bn_ignore);

		bn_dialog_confirm.setOnClickListener(this);
		bn_dialog_ignore.setOnClickListener(this);

		tv_dialog_title.setText("示例应用新版本：" + newVersion);
		// The release note is parsed as HTML, so tags in the text format the displayed note.
		tv_dialog_content.setText(Html.fromHtml(releaseNote));
		if (need) {
			bn_dialog_ignore.setVisibility(View.GONE);
		}
		// Outside taps do not dismiss the dialog; only the buttons or back close it.
		setCanceledOnTouchOutside(false);
		cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Each flag is true only when that network type reports CONNECTED; a null NetworkInfo
		// gives false.
		isWifitrue = wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
		isGprstrue = mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.dialog_bn_confirm:
			upDateApp();
			break;
		case R.id.dialog_bn_ignore:
			if (isExit()) {
				// The home page is opened only when the stored app_old_version equals the current
				// version and IS_SPLASHED is set. For example, a matching version with IS_SPLASHED
				// still false goes to the guide screen.
				if (SharedPreferenceUtil.getSharedStringData(updateContext, "app_old_version").equals(CommonMethodUtils.getVersion())
						&& SharedPreferenceUtil.getSharedBooleanData(updateContext, Constants.IS_SPLASHED, false)) {
					updateContext.startActivity(new Intent(updateContext, NewHomePageActivity.class));
				} else {
					updateContext.startActivity(new Intent(updateContext, GuideActivity.class));
				}
				// The splash activity is finished so that back from the next screen does not
				// return to it.
				SplashActivity activity = (SplashActivity) updateContext;
				activity.finish();
			}
			// Clears is_show_app_update_dialog on ignore, whether or not startup was continued.
			SharedPreferenceUtil.setSharedBooleanData(updateContext, "is_show_app_update_dialog", false);
			dismiss();
			break;
		default:
			break;
		}

	}

	/**
	 * The extra keys "url" and "version_name" are what the service receives. The dialog closes
	 * right after the service is started.
	 */
	private void upDateApp() {
		Intent intent = new Intent(updateContext, VersionUpdateService.class);
		intent.putExtra("url", url);
		intent.putExtra("version_name", newVersion);
		updateContext.startService(intent);
		dismiss();
	}

	/**
	 * Looks only at the single topmost task from getRunningTasks(1). Returns true when that task's
	 * top activity class name contains "SplashActivity".
	 */
	private boolean isExit() {
		List runningTaskInfos = ((ActivityManager) updateContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) runningTaskInfos.get(0);
		ComponentName componentInfo = runningTaskInfo.topActivity;
		return componentInfo.getClassName().contains("SplashActivity");

	}

	@Override
	public void onBackPressed() {
		// On the splash screen, back exits the whole app through WannaApp. Elsewhere it only
		// dismisses, and super.onBackPressed is never called.
		if (isExit()) {
			WannaApp.getInstance().exit();
		}
		dismiss();
	}
}
