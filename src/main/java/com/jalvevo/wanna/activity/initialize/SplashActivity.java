/*
 * Launch screen that fires the startup requests and leaves only when two flags are set: the
 * minimum delay has passed, and the update check has answered or timed out. Both timers and the
 * update events call goOn, which acts once, guarded by mGone. goOn shows an update dialog when the
 * server version is newer and not ignored; otherwise it opens the guide on first run or after an
 * upgrade, and the home page in all other cases. finish is overridden so the guided state is
 * stored on leaving. Copywriting and promotion results are saved whenever they arrive, whether or
 * not the screen has already moved on.
 */
package com.jalvevo.wanna.activity.initialize;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.homePage.UpDateInfoBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.FileUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页：检查更新、获取服务器地址、文案、活动页和会员关系，然后进入新手引导或首页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Minimum time the splash stays up, in milliseconds.
     */
    private static final int DELAY = 1500;
    /** 更新检查最长等待时间，超时不再等待 */
    private static final int MAX_WAIT = 5000;

    /**
     * Runs both timers; onDestroy clears it so neither timer fires after the screen is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * mFirstRun is computed in goOn and read again in finish.
     */
    private boolean mDelayPassed, mUpdateChecked, mGone, mFirstRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setNeedBackGesture(false);
        Dispatcher.get().register(this);
        // The store is registered too, so it receives the actions fired below and posts
        // HomePageStoreChange events.
        Dispatcher.get().register(HomePageStore.get());

        HomePageActionsCreator.get().appCheckUpDate();
        HomePageActionsCreator.get().appBaseUrl();
        HomePageActionsCreator.get().getCopyWriting();
        HomePageActionsCreator.get().getPromotion();
        // 会员营销二维码带来的 memberId，登录后绑定关系
        Uri data = getIntent().getData();
        // The member relation is bound only when a member token exists and the launch URI carries
        // a non-empty memberId.
        if (data != null && !CommonMethodUtils.isMemberTokenEmpty()
                && !CommonMethodUtils.isEmpty(data.getQueryParameter("memberId"))) {
            HomePageActionsCreator.get().memberRelation(data.getQueryParameter("memberId"));
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDelayPassed = true;
                goOn();
            }
        }, DELAY);
        // After MAX_WAIT the update check counts as done even without an answer.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mUpdateChecked = true;
                goOn();
            }
        }, MAX_WAIT);
    }

    public void onEvent(HomePageStore.HomePageStoreChange event) {
        switch (event.getEvent()) {
            case HomePageStore.HomePageStoreChange.APP_CHECK_UPDATE_SUCCESS:
            case HomePageStore.HomePageStoreChange.APP_CHECK_UPDATE_FAILED:
                // Success and failure both unblock navigation; goOn then reads whatever update
                // info the store holds.
                mUpdateChecked = true;
                goOn();
                break;
            case HomePageStore.HomePageStoreChange.GET_COPY_WRITING_SUCCESS:
                saveCopyWriting(HomePageStore.get().getCopyWritingResult());
                break;
            case HomePageStore.HomePageStoreChange.GET_PROMOTION_URL_SUCCESS:
                savePromotion(HomePageStore.get().getPromotionUrlResult());
                break;
            case HomePageStore.HomePageStoreChange.MEMBER_RELATION_FAILED:
                LogUtil.d("member relation: " + HomePageStore.get().getMemberRelationFailedReason());
                break;
            default:
                break;
        }
    }

    /** returnData: {versionNo, url}；有新版本文案时下载 */
    private void saveCopyWriting(String result) {
        try {
            JSONObject returnData = new JSONObject(result).optJSONObject("returnData");
            if (returnData == null) {
                return;
            }
            String url = returnData.optString("url");
            String version = returnData.optString("versionNo");
            // Downloads only when the URL is non-empty and versionNo differs from the stored
            // "copywriting_version_no", which defaults to "0".
            if (!CommonMethodUtils.isEmpty(url) && !version.equals(SharedPreferenceUtil.getSharedStringData(mContext, "copywriting_version_no", "0"))) {
                HomePageActionsCreator.get().downLoadCopyWriting(url, version);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** returnData: {url, count}；记录活动页地址和展示次数，下载活动页压缩包 */
    private void savePromotion(String result) {
        try {
            JSONObject returnData = new JSONObject(result).optJSONObject("returnData");
            // A missing returnData stores an empty URL and a count of 0, overwriting the earlier
            // values.
            String url = returnData == null ? "" : returnData.optString("url");
            String oldUrl = SharedPreferenceUtil.getSharedStringData(mContext, "promotion_urls_org");
            SharedPreferenceUtil.setSharedStringData(mContext, "promotion_urls_org", url);
            SharedPreferenceUtil.setSharedIntData(mContext, "promotion_request_count_sum", returnData == null ? 0 : returnData.optInt("count"));
            // Downloads when the URL changed, or when the extracted index.html is missing, even if
            // the URL is unchanged.
            if (!CommonMethodUtils.isEmpty(url) && (!url.equals(oldUrl)
                    || !FileUtil.isFileExist(Constants.WEBVIEW_DECOMPRESS_PATH + "html/index.html"))) {
                HomePageActionsCreator.get().downLoadWebFile(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void goOn() {
        // Later calls, from the second timer or a late event, return here once mGone is set or the
        // activity is finishing.
        if (mGone || !mDelayPassed || !mUpdateChecked || isFinishing()) {
            return;
        }
        mGone = true;
        // First run unless both hold: the stored old version equals the current one, and the
        // splashed flag is set. After an upgrade from 2.0 to 2.1, for example, the stored "2.0"
        // differs, so the guide shows again.
        mFirstRun = !(SharedPreferenceUtil.getSharedStringData(mContext, "app_old_version").equals(CommonMethodUtils.getVersion())
                && SharedPreferenceUtil.getSharedBooleanData(mContext, Constants.IS_SPLASHED, false));
        UpDateInfoBean bean = HomePageStore.get().getUpDateInfoBean();
        if (bean != null && bean.getReturnData() != null) {
            String newVersion = bean.getReturnData().getNewVersion();
            String curVersion = CommonMethodUtils.getVersion();
            // A default APK address built from the new version, replaced by apkUrl when the server
            // sends a non-empty one.
            String url = "http://img.appvendor.example/app/app_v" + newVersion + ".apk";
            if (!CommonMethodUtils.isEmpty(bean.getReturnData().getApkUrl())) {
                url = bean.getReturnData().getApkUrl();
            }
            // The dialog appears only when both versions are present, the new one compares higher,
            // and isIgnore is not "1". isForceUpdate "1" makes the update forced.
            if (newVersion != null && curVersion != null && compareVersion(newVersion, curVersion) > 0
                    && !"1".equals(bean.getReturnData().getIsIgnore())) {
                // 忽略更新时由 UpdateDialog 进入引导页或首页并关闭启动页
                UpdateDialog dialog = new UpdateDialog(this, url, newVersion,
                        "1".equals(bean.getReturnData().getIsForceUpdate()), bean.getReturnData().getReleaseNote());
                VdsAgent.showDialog((Dialog) dialog);
                // Returns without finishing; the dialog then controls where the app goes.
                return;
            }
        }
        startActivity(new Intent(mContext, mFirstRun ? GuideActivity.class : NewHomePageActivity.class));
        finish();
    }

    /** 按点分隔的各段数值比较版本号，非数字段按文本比较 */
    public static int compareVersion(String a, String b) {
        // Compares segment by segment, and a missing segment counts as "0". "1.10" vs "1.9" gives
        // 10 > 9, so the result is positive. "1.2" vs "1.2.0" returns 0. If either segment is not
        // numeric, both are compared as text, so "10" vs "9a" is negative because '1' < '9'.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0", q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(p).compareTo(Long.valueOf(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /** 首次启动（或升级后）离开启动页时记下已引导 */
    @Override
    public void finish() {
        // Only a first run stores the flag and the current version, so the next launch counts as a
        // repeat run.
        if (mFirstRun) {
            SharedPreferenceUtil.setSharedBooleanData(mContext, Constants.IS_SPLASHED, true);
            SharedPreferenceUtil.setSharedStringData(mContext, "app_old_version", CommonMethodUtils.getVersion());
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both pending timers so goOn cannot run after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        Dispatcher.get().unregister(this);
    }
}
