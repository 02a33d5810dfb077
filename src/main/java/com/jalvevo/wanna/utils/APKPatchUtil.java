/*
 * Downloads a patch archive from the server into the app's private files folder, unpacks it into a
 * fresh decompress folder and hands the first entry whose name contains "apatch" to AndFix's
 * PatchManager. All work after the download runs in the success callback. A failed download is
 * only logged, and any error while unpacking or applying is caught here, so nothing reaches the
 * caller.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;

import com.alipay.euler.andfix.patch.PatchManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.jalvevo.wanna.constants.InterfaceConstants;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

public class APKPatchUtil {
	public static void applyPatch(final Context context){
		final String PATH=context.getFilesDir().getAbsolutePath()+"/wannaApp/patch/";
		HttpUtil.downloadFile(InterfaceConstants.GET_PATCH_FILE, PATH+"patch.zip", new RequestCallBack<File>() {

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				try{	
					// The old extraction folder is removed first so that files left by an earlier
					// run cannot be picked up by the filter below.
					File f=new File(PATH+"decompress/");
					if (f.exists()) {
						FileUtil.deleteFile(PATH+"decompress/");
					}
					if(!f.mkdir()&&!f.isDirectory()){
						LogUtil.i("Error");
					}
					CommonMethodUtils.unZipFolder(PATH+"patch.zip", PATH+"decompress/");
					File[] ff = f.listFiles(new FileFilter() {

						@Override
						public boolean accept(File pathname) {
							boolean matches ;
							if(pathname.getName().contains("apatch")){
								matches=true;
							}else{
								LogUtil.i(pathname.getName());
								matches=false;
							}
							return matches;
						}
					});
					// Only the first match is applied, and listFiles returns entries in no set
					// order. The manager is initialised with the installed versionName, and
					// loadPatch runs before addPatch.
					if(ff!=null&&ff.length>0){
						try {
							PatchManager mPatchManager=new PatchManager(context);
							mPatchManager.init(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
							mPatchManager.loadPatch();
							LogUtil.i(ff[0].getPath()+" "+ff[0].getName());
							mPatchManager.addPatch(ff[0].getPath());
							LogUtil.d("apply patch success");
						} catch (IOException e) {
							LogUtil.d("apply patch failed");
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				LogUtil.d("download patch failed "+msg);
			}
		});
	}
}
