/*
 * Receives Umeng push notifications, parses their custom JSON payload into a PushMessageBean and
 * acts on it. Depending on the message, it may wipe the image and WebView caches or replace the
 * downloaded web resource bundle. It then raises an unread flag in shared preferences for the
 * notification type. dispatchPushMessage is static, so a bean built elsewhere can also be passed
 * to it. The download path is asynchronous: HttpUtil fetches the zip, and UnZipFolder unpacks it
 * inside the success callback.
 */
package com.jalvevo.wanna.activity.chat.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.jalvevo.wanna.bean.PushMessageBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.utils.FileUtil;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PushMessageDispatcher extends UmengMessageHandler {


    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        // Umeng's default notification handling runs before the custom payload is processed.
        super.dealWithNotificationMessage(context, msg);
        String custom = msg.custom;
        // 自定义消息的业务处理
        PushMessageBean  pushMessageBean=new  Gson().fromJson(custom, PushMessageBean.class);
        // Notification messages always pass online as true.
        dispatchPushMessage(context,pushMessageBean,true);
    }

    @Override
    public void handleMessage(Context context, UMessage msg) {
        super.handleMessage(context, msg);
        LogUtil.d("handle message");
    }


    /**
     * 分发推送消息，按通知类型记录未读标记，并按 isDelete 清除缓存或下载网页资源
     * @param pushMessageBean 接收的推送信息
     * @return 通知类型为空时返回 -1，否则返回 0
     */
    public static int  dispatchPushMessage(Context context,PushMessageBean  pushMessageBean,boolean  online){
        int result  =-1;
      LogUtil.d("dispatch message");
        // Cache and download actions run only when a notification type is present, and they run
        // before the unread flags are set.
        if(!TextUtils.isEmpty(pushMessageBean.getNotificationType())){
            if("1".equals(pushMessageBean.getIsDelete())){
                    //清除缓存
              clearCache(context);
            }

            // Both checks read the same isDelete field, so a single message either clears the
            // cache or downloads the bundle, never both.
            if("7".equals(pushMessageBean.getIsDelete())){

                DownloadFile(pushMessageBean);

            }

            //分发 系统消息 回复信息 绑定信息 交易信息
            switch (pushMessageBean.getNotificationType()){
                //系统消息
                case "1":{
                    result =0;
                    break;
                }
                //对话信息
                case "8":{
                    result =1;
                    break;
                }
                //绑定信息
                case "9":{
                    result =2;
                    break;
                }
                case "101":{
                    result=4;
                    break;
                }
                //交易信息
                case "10":{
                    result =3;
                    break;
                }
            }
            // Example: type "8" maps to 1 and sets replyMessage to 1. Type "101" maps to 4, which
            // has no case here, so no flag is written. An unknown type keeps -1 and is skipped the
            // same way.
            switch (result){
                case 0:{
                    SharedPreferenceUtil.setSharedIntData(context, "systemMessage", 1);
                    break;
                }
                case 1:{
                    SharedPreferenceUtil.setSharedIntData(context, "replyMessage", 1);
                    break;
                }
                case 2:{
                    SharedPreferenceUtil.setSharedIntData(context, "bindingMessage", 1);
                    break;
                }
                case 3:{
                    SharedPreferenceUtil.setSharedIntData(context, "dealMessage", 1);
                    break;
                }
            }
            // The mapped code is discarded here, so callers see 0 for every non-empty type,
            // including unknown ones.
            result = 0;
        }

        return result;
    }


    /**
     * Clears both image loaders' caches and the WebView cache. WebView.clearCache works per
     * application, so a new throwaway instance is enough, and true also removes the disk files.
     */
    private static void clearCache(Context context) {
        ImageDownloader.getInstance(context).clearDiscCache();
        ImageDownloader.getInstance(context).clearMemoryCache();
        ImageXUtlsLoader.getInstence(context).clearCache();
        WebView wv = new WebView(context) ;
        wv.clearCache(true);

    }


    /**
     * The old save path is deleted before the download starts, so the previous files are gone even
     * if the download later fails.
     */
    private static void  DownloadFile(PushMessageBean  pushMessageBean){
        String URL = pushMessageBean.getActivityUrl();
        FileUtil.deleteFile(Constants.WEBVIEW_SAVE_PATH);
        LogUtil.d("delete file and download zip");

        HttpUtil.downloadFile(URL, Constants.WEBVIEW_SAVE_PATH+"webview_cache.zip", true, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> arg0) {
                //解压资源文件到沙盒中
                LogUtil.d("download zip success");
                try {
                    // Unzip errors are logged and swallowed, so they never reach HttpUtil.
                    UnZipFolder(Constants.WEBVIEW_SAVE_PATH+"webview_cache.zip", Constants.WEBVIEW_DECOMPRESS_PATH);
                } catch (Exception e) {
                    LogUtil.d("Unzip error"+e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {

            }
        });
    }



    /**
     * Extracts every entry of the zip into outPathString in stream order. I/O exceptions propagate
     * to the caller.
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {

        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));

        ZipEntry zipEntry;

        String szName = "";

        // 目标目录的规范路径，用于跳过解压到目录之外的条目
        String outCanonicalPath = new File(outPathString).getCanonicalPath() + File.separator;

        while ((zipEntry = inZip.getNextEntry()) != null) {

            szName = zipEntry.getName();


            // Directory entry names end with a slash, which is cut off before the folder path is
            // built; for example, "css/" becomes outPathString/css.
            if (zipEntry.isDirectory()) {

                //获取部件的文件夹名

                szName = szName.substring(0, szName.length() - 1);

                File folder = new File(outPathString + File.separator + szName);

                // The trailing separator on outCanonicalPath means a sibling folder such as out2
                // does not count as being inside out.
                if (!folder.getCanonicalPath().startsWith(outCanonicalPath)) {
                    continue;
                }

                folder.mkdirs();

            } else {

                // Only directory entries call mkdirs, so a file entry's parent folder must already
                // exist or come from an earlier directory entry.
                File file = new File(outPathString + File.separator + szName);

                if (!file.getCanonicalPath().startsWith(outCanonicalPath)) {
                    continue;
                }

                file.createNewFile();

                // 获取文件的输出流

                FileOutputStream out = new FileOutputStream(file);

                int len;

                // read returns -1 at the end of the current entry, not of the whole zip, so each
                // file receives only its own bytes, copied 1024 at a time.
                byte[] buffer = new byte[1024];

                // 读取（字节）字节到缓冲区

                while ((len = inZip.read(buffer)) != -1) {

                    // 从缓冲区（0）位置写入（字节）字节

                    out.write(buffer, 0, len);

                    out.flush();

                }

                out.close();

            }

        }

        inZip.close();
        LogUtil.d("UnZip success");

    }



}
