/*
 * Singleton that loads the app's copy texts from a local JSON file with Gson and indexes each
 * entry by its id, so screens can fetch a text by key. Both getters parse lazily: the first call
 * reads Constants.COPYWRITING_PATH + "copywritings.txt", and later calls reuse the cached bean and
 * map. A separate pull-parser routine walks an XML file of keyword elements.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevo.wanna.constants.Constants;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.util.EncodingUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * 
 *类说明：读取json文件 工具类
 */
public class APPDocParser {
	//文案的HashMap，方便直接按照key获取相关的文案
	private HashMap<String, WannaCopyBean> mKeyWord = new HashMap<String, WannaCopyBean>();
	private Context mContext = null;
	/**
	 * Created once, by the first getInstance call, with that call's Context; later contexts are
	 * ignored. Access is not synchronized, so the first call should come from a single thread.
	 */
	private static APPDocParser instance = null;
	
	//从本地读取到文案JSON转换成的实体，没有数据之前这个对象为null
	private WannaCopywritingBean mCopywritings = null;
	
	private APPDocParser(Context context) {
		mContext = context;
	}

	public static APPDocParser getInstance(Context context) {
		if (instance == null) {
			instance = new APPDocParser(context);
		}
		return instance;
	}
	
	//从本地的json文件读取文案转化成实体
	public void parseJSONDoc(String path) throws Exception{
		FileInputStream fin = null;
		try {	
			fin = new FileInputStream(path);  
	        // Sizes the buffer with available(), fills it with one read and decodes the bytes as
	        // UTF-8.
	        int length = fin.available();  
	          
	        byte [] buffer = new byte[length];  
	        fin.read(buffer);       
	        String res = EncodingUtils.getString(buffer, "UTF-8");
	        Log.i("YILI",res);
	        try {
				mCopywritings = new Gson().fromJson(res, WannaCopywritingBean.class);
				//将对应文案的key作为HashMap的key 方便直接取值
				for (int i = 0;i < mCopywritings.getCopywriting().size();i++) {
					// Entries are keyed by mId, so a repeated id replaces the earlier entry and
					// the last one in the array wins. The map is never cleared, so each new parse
					// adds to it.
					mKeyWord.put(mCopywritings.getCopywriting().get(i).getmId(), mCopywritings.getCopywriting().get(i));
				}
			} catch (JsonSyntaxException e) {
				// Malformed JSON leaves mCopywritings null, so the next getter call retries the
				// parse; any other exception goes to the caller.
				mCopywritings = null;
				e.printStackTrace();
			}
		} finally {
			if (fin != null) {
				fin.close();
			}
		}
	}
	
	public WannaCopywritingBean getmCopywritings() {
		if (mCopywritings == null) {
			try {
				// Any parse failure makes this return null rather than a partial bean.
				parseJSONDoc(Constants.COPYWRITING_PATH + "copywritings.txt");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return mCopywritings;
	}
	
	public void parseXMLDoc(String path) throws Exception {
		FileInputStream fin = mContext.openFileInput(path);
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(fin,"UTF-8");
		int eventType = parser.getEventType();
		WannaKeyWord keyword = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch(eventType){
			case XmlPullParser.START_DOCUMENT:
				break;
			case XmlPullParser.START_TAG:
				if ("keyword".equals(parser.getName())) {
					keyword = new WannaKeyWord();
					// The id comes from the keyword tag's first attribute, whatever that attribute
					// is named. The text of a nested name tag becomes the keyword, and name tags
					// outside a keyword are ignored.
					keyword.setId(parser.getAttributeValue(0));
				}
				if (keyword != null) {
					if ("name".equals(parser.getName())) {
						keyword.setKeyWord(parser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if ("keyword".equals(parser.getName())) {
					keyword = null;
				}
				break;
			}
			eventType = parser.next();
		}
	}
	
	public HashMap<String, WannaCopyBean> getKeyWord() {
		// An empty map triggers a fresh read, so a file that parses but holds no entries is read
		// again on every call.
		if (mKeyWord.size() == 0) {
			try {
				parseJSONDoc(Constants.COPYWRITING_PATH + "copywritings.txt");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return mKeyWord;
	}
	
	public static class WannaKeyWord{
		private String id = "";
		private String keyWord = "";

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getKeyWord() {
			return keyWord;
		}

		public void setKeyWord(String keyWord) {
			this.keyWord = keyWord;
		}
	}
	
	/**
	 * 最外层，文案实体对应的JSON文件的json数组的外层
	 */
	public static class WannaCopywritingBean{
		/**
		 * copywriting: [..]
		 */
		private ArrayList<WannaCopyBean> copywriting;

		public ArrayList<WannaCopyBean> getCopywriting() {
			return copywriting;
		}

		public void setCopywriting(ArrayList<WannaCopyBean> copywriting) {
			this.copywriting = copywriting;
		}
		
	}
	
	/**
	 * 文案的实体
	 */
	public static class WannaCopyBean{
		/**
		 * id, name, title, copywrting
		 */
		private String mId;
		/**
		 * Gson's default naming binds JSON keys to these field names, so the file must use mId,
		 * mCopyName, mCopyTitle and mCopyContent as its keys.
		 */
		private String mCopyName;
		private String mCopyTitle;
		private String mCopyContent;
		
		public String getmId() {
			return mId;
		}
		public void setmId(String id) {
			this.mId = id;
		}
		public String getmCopyName() {
			return mCopyName;
		}
		public void setmCopyName(String mCopyName) {
			this.mCopyName = mCopyName;
		}
		public String getmCopyTitle() {
			return mCopyTitle;
		}
		public void setmCopyTitle(String mCopyTitle) {
			this.mCopyTitle = mCopyTitle;
		}
		public String getmCopyContent() {
			return mCopyContent;
		}
		public void setmCopyContent(String mCopyContent) {
			this.mCopyContent = mCopyContent;
		}
	}
}
