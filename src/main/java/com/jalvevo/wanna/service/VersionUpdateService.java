/*
 * Each start command is handled on its own. The file goes to the app's external download folder,
 * or to internal files when that folder is unavailable, and is handed to
 * CommonMethodUtils.openApkFile. Every outcome ends with stopSelf for that start's id.
 */
package com.jalvevo.wanna.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Downloads the new version's APK (extras "url" and "version_name") and opens it for installing.
 */
public class VersionUpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        // A null intent, or a missing or empty url, ends this start at once. START_NOT_STICKY
        // means the system does not restart a killed service just to deliver a null intent.
        if (url == null || url.isEmpty()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        if (dir == null) {
            dir = getFilesDir();
        }
        // Embedding version_name gives each version its own file. A missing extra gives the name
        // wanna_null.apk, because concatenating null yields the text null.
        String target = new File(dir, "wanna_" + intent.getStringExtra("version_name") + ".apk").getAbsolutePath();
        Toast.makeText(this, "正在下载新版本", Toast.LENGTH_SHORT).show();
        HttpUtil.downloadFile(url, target, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                CommonMethodUtils.openApkFile(VersionUpdateService.this, responseInfo.result);
                // stopSelf with this start's id does not stop the service if a newer start has
                // arrived since, so a later download keeps running.
                stopSelf(startId);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtil.e("版本下载失败：" + msg);
                Toast.makeText(VersionUpdateService.this, "新版本下载失败", Toast.LENGTH_SHORT).show();
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }
}
