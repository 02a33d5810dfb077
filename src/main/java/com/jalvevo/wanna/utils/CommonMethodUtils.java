/*
 * Gathers the app's static helpers: click throttling, format checks for email, phone, ID and
 * password input, login gating that opens LoginActivity, HTTP loaders that cache creation data in
 * SharedPreferences and report by broadcast, JSON and map conversion, list scroll estimates, zip
 * extraction, pricing and discount math, device and task queries, and payment signing. The
 * creation loaders work as a chain: getCreateAllData stores its response and then calls
 * getCreateCustomization with the same Intent. resolveCreateAllResource and resolveCreateInfo
 * later read those cached strings back. lastClickTime is timing state shared by both
 * isFastDoubleClick overloads. Other shared state lives in SharedPreferences, UserAccountStore and
 * the CustomizationDataBase singleton.
 */
package com.jalvevo.wanna.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.initialize.LoginActivity;
import com.jalvevo.wanna.bean.FigureMeasureBean;
import com.jalvevo.wanna.bean.creationClothing.CreateInfo;
import com.jalvevo.wanna.bean.creationClothing.CreateItems;
import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.CustomizationDataBase;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.view.XListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共方法类
 *
 */
@Instrumented
public class CommonMethodUtils {
	/**
	 * Accepts either exactly 11 digits or an address made of letter and digit runs. At most one
	 * underscore or dot may join them before the at sign, followed by word characters or dots, a
	 * final dot and two or more letters.
	 */
	public static String REGEX_PHONE_EMAIL = "^\\d{11}$|^(([0-9]|[A-Z]|[a-z])+(_|\\.)?([0-9]|[A-Z]|[a-z])+@(\\w|\\.){1,}\\.([A-Z]|[a-z]){2,})$";
	/**
	 * Epoch milliseconds of the last click that either isFastDoubleClick overload accepted. Both
	 * overloads read and write it, so a click accepted by one also throttles the other. It starts
	 * at 0, so the first call is accepted.
	 */
	private static long lastClickTime;


	public static boolean isFastDoubleClick() {
		// A click counts as a double click when less than 800 ms have passed since the last
		// accepted one. A rejected click leaves lastClickTime unchanged, so the window runs from
		// the accepted click. Example: accepted at t=1000, a tap at 1500 returns true, and a tap
		// at 1900 returns false and becomes the new reference.
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (timeD < 800) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	public static boolean isFastDoubleClick(long timeDis) {
		// Same rule as the fixed overload, with the window in milliseconds given by timeDis. A
		// timeDis of 0 accepts every click as long as the clock moves forward.
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (timeD < timeDis) {
			return true;
		}
		lastClickTime = time;
		return false;
	}




	/**
	 * 通过名字获得对象类中的属性
	 * @param fieldName
	 * @param o
	 * @return
	 */
	public static Object getFieldValueByName(String fieldName, Object o) {
		Object value = null;
		try {
			// Looks up a public, parameterless method with exactly this name, not a field, so
			// callers must pass a getter's name. Inherited public methods are found as well. Any
			// failure, including a missing method or an exception thrown by the getter, prints a
			// message and returns null.
			Method method = o.getClass().getMethod(fieldName);
			value = method.invoke(o);
		} catch (Exception e) {
			System.out.println("属性不存在");
			value = null;
		}
		return value;
	}

	/**
	 * 打开apk文件
	 *
	 * @param file
	 */
	public static boolean openApkFile(Context mContext, File file) {
		boolean flag = false;
		// Opens only an existing file whose lowercased path ends in .apk. Otherwise it returns
		// false and starts no activity.
		if (!checkFileEndings(file, ".apk")) {
			return flag;
		} else {
			flag = true;
		}

		Intent intent = new Intent();
		// NEW_TASK lets the install screen start even when mContext is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		Uri data = Uri.fromFile(file);
		intent.setDataAndType(data, "application/vnd.android.package-archive");
		mContext.startActivity(intent);
		return flag;

	}
	/**
	 * 基本功能： 验证文件类型
	 *
	 * @param file
	 * @param fileEndings
	 *            （ ".mp3"，".wma"，...）
	 *            当 file 不等于 null 且存在、fileEndings 长度大于0 且后缀相同即判断成功
	 */
	private static boolean checkFileEndings(File file, String... fileEndings) {
		// A null file, no endings, or a file that does not exist fails at once. The path is
		// lowercased but the endings are not, so endings must be passed in lowercase. A match on
		// any one ending is enough.
		if (file == null || fileEndings == null || fileEndings.length == 0 || !file.exists()) {
			return false;
		}

		for (String fileEnd : fileEndings) {
			if (file.getPath().toLowerCase().endsWith(fileEnd))
				return true;
		}
		return false;
	}
	/**
	 * 判断是不是邮箱
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email){
		boolean flag = false;
		// Null or empty input returns false without running the pattern.
		if(email != null && !"".equals(email)){
			String check = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
			Pattern regex = Pattern.compile(check);//check是提取规则 上述提供的规则
			Matcher matcher = regex.matcher(email);
			flag = matcher.matches();//匹配结果
		}
		return flag;

	}

	/**
	 * 判断是不是手机号码
	 * @param Phone
	 * @return
	 */
	public static boolean isPhone(String Phone){
		boolean flag = false;
		if(Phone != null && !"".equals(Phone)){
			// Checks length only: any non-empty string of 8 or more characters passes, whether or
			// not it is all digits.
			if (Phone.length() < 8){
				flag = false;
			}else {
				flag = true;
			}
		}else {
			flag = false;
		}
		return flag;

	}


	/**
	 * 判断是不是18位身份证号码
	 * @param idNumber
	 * @return
	 */
	public static boolean isIDcard(String idNumber){
		boolean flag = false;
		if(idNumber != null && !"".equals(idNumber)){
			// Checks length only: any string of exactly 18 characters passes.
			if (idNumber.length() != 18){
				flag = false;
			}else {
				flag = true;
			}
		}else {
			flag = false;
		}
		return flag;

	}

	/**
	 * 判断号码是否至少13位
	 * @param Phone
	 * @return
	 */
	public static boolean isPhone13(String Phone){
		boolean flag = false;
		if(Phone != null && !"".equals(Phone)){
			// Passes any string of 13 or more characters, without checking its content.
			if (Phone.length() < 13){
				flag = false;
			}else {
				flag = true;
			}
		}else {
			flag = false;
		}
		return flag;

	}

	/**
	 * 是否包含特殊字符
	 * @param str
	 * @return true:包含  false:不包含
	 */
	public static boolean isContainsSpecialSymbol(String str){
		// Allowed characters are ASCII letters, digits, underscore and CJK U+4E00 to U+9FA5. The
		// result is true when the whole string is not made of these, so an empty string also
		// returns true. A null string throws.
		String regEx = "[a-zA-Z0-9_\\u4e00-\\u9fa5]+";
		 //一个 Pattern是一个正则表达式经编译后的表现模式
		Pattern p = Pattern.compile(regEx);
		//一个 Matcher对象是一个状态机器，它依据 Pattern对象做为匹配模式对字符串展开匹配检查。
		Matcher m = p.matcher(str);
		return !m.matches();
	}

	/**
	 * 检验登陆信息
	 * <p>
	 * 未登录时跳转到登录界面
	 * 
	 * @param context
	 * @return true:已经登陆;false:否则
	 */
	public static boolean checkInfo(Context context) {
		boolean b = true;
		// Login state comes from the boolean preference user_login_status, which defaults to false
		// when absent.
		if (!SharedPreferenceUtil.getSharedBooleanData(context,
				"user_login_status", false)) {// 检测是否登录
			/**
			 * 当前界面没有登录当前跳转到登录界面
			 */
			Intent intent = new Intent();
			intent.setClass(context, LoginActivity.class);
			intent.putExtra("from_tag", 1);
			// context must be an Activity, because the transition call that follows casts it. Any
			// other Context throws ClassCastException after the login screen has already been
			// started.
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.dialog_enter, R.anim.translate_state);

			b = false;
		}

		return b;
	}

	/**
	 * 判断字符串是否符合密码规则
	 * @param context
	 * @return true 正确
	 */
	public static boolean checkPassword(Context context ,String passWord,int minSize,int maxSize) {
		boolean b = false;
		// A null, empty or whitespace-only password fails first and shows its own message.
		if (CommonMethodUtils.isEmpty(passWord)) {
			Toast toast = Toast.makeText(context, "密码不能为空！", Toast.LENGTH_SHORT);
			// makeText returns a Toast, so this test takes the else branch and VdsAgent shows the
			// toast.
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast(toast);
			}
		} else {
		// The pattern alone limits the password to 6 to 20 letters and digits and rejects
		// all-digit and all-letter strings. minSize appears only in the message. Examples: abc123
		// passes, 123456 and abcdef fail, and abc_12 fails on the underscore.
		String check = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
		java.util.regex.Pattern regex = Pattern
				.compile(check);
		java.util.regex.Matcher matcher = regex.matcher(passWord);
		if (!matcher.matches()) {// 判断密码是否存在非法字符
			Toast toast = Toast.makeText(context, "密码必须是字母和数字组合至少"
					+ minSize + "位!", Toast.LENGTH_SHORT);
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast(toast);
			}
		} else if (passWord.length() > maxSize) {
			// This branch is reached only after the pattern matched, so only a maxSize below 20
			// can trigger it.
			Toast toast = Toast.makeText(context, "密码长度不能超过" + maxSize
					+ "位！", Toast.LENGTH_SHORT);
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast(toast);
			}
		} else {
			b = true;
		}
		}
		return b;
	}

	/**
	 * 读取asset下的文件
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static String getAssetsData(Context context, String fileName)
	{
		String result = null;
		try
		{
			// Treats available() as the full asset length and reads it in one call. Any exception,
			// such as a missing asset, is swallowed and null is returned.
			InputStream is = context.getResources().getAssets().open(fileName);

			int lenght = is.available();
			byte[] buffer = new byte[lenght];
			is.read(buffer);
			is.close();
			// The buffer is decoded as UTF-8.
			result = EncodingUtils.getString(buffer, "UTF-8");

		} catch (Exception e)
		{
		}
		return result;
	}

	/**
	 * 检测字符串是否为空
	 * 
	 * @return
	 */
	public static boolean isEmpty(String str) {
		// Whitespace-only strings count as empty, just like null.
		if (str == null || str.trim().length() == 0)
			return true;
		return false;
	}

	/**
	 * 字符串脱敏处理
	 */
	public static String phoneNumChange(String phone){
		// Masks only a string of exactly 11 digits, keeping the first 3 and last 4, so 12345678901
		// becomes 123****8901. Any other string comes back unchanged, and null throws.
		phone = phone.replaceAll("^(\\d{3})(\\d{4})(\\d{4})$", "$1****$3");

		return phone;
	}

	/**
	 *
	 * @param materialPrice 面料价格
	 * @param materialQuantity 面料数量
	 * @param pricing_coefficient 价格系数
	 * @param processesCost 工艺费用
	 * @return
	 */
	public static int getGoodsPrice(String materialPrice, String materialQuantity, String pricing_coefficient, String processesCost) {
		// The raw cost is (process fee + unit price × quantity) × coefficient. Blank inputs
		// default to 0, 0, 1 and 0, and non-numeric text throws NumberFormatException.
		LogUtil.d("价格：pricing_coefficient = "+pricing_coefficient);
		double mPrice = 0 ;
		double mQuantity = 0;
		double pricing_ceffic = 1;
		double processes_cost = 0;
		double price;
		if (!isEmpty(materialPrice)){
			mPrice = Double.valueOf(materialPrice);
		}
		if (!isEmpty(materialQuantity)){
			mQuantity = Double.valueOf(materialQuantity);
		}
		if (!isEmpty(pricing_coefficient)){
			pricing_ceffic = Double.valueOf(pricing_coefficient);
		}
		if (!isEmpty(processesCost)){
			processes_cost = Double.valueOf(processesCost);
		}
		price = (processes_cost+ mPrice * mQuantity ) *pricing_ceffic;
		// The cost is floored to a multiple of 10, whose remainder mod 10 is 0, so ten is
		// subtracted below. The result is then floored to the hundred and 98 is added. Example:
		// inputs 100, 3, 2, 50 give 700, then 690, then 600 + 98 = 698. A raw 710 becomes 700 and
		// then 798.
		double goodsPrice = Math.floor(Math.floor(price)/10)*10;
		int proUnit = (int) (goodsPrice % 10);
		if (proUnit == 0){
			goodsPrice -= 10;
		}
		price = Math.floor(goodsPrice/100)*100+98;
		int goodsPrice2Int = (int) price;
		// Results of 98 or less are clamped to 98. Example: a raw cost of 95 passes through 90, 80
		// and 0 + 98, and negative costs end here too.
		if (goodsPrice2Int <=98){
			goodsPrice2Int = 98;
		}
		LogUtil.d("价格：price = "+goodsPrice2Int);
		return goodsPrice2Int;
	}

	/**
	 * 检测用户是否登录
	 * 
	 * @return true 已经登录
	 */
	public static boolean isLogined(Context mContext) {
		boolean isLogined = true;
		// A blank member token in UserAccountStore means logged out. The login screen then opens
		// with the same extras and transition as checkInfo, so mContext must be an Activity.
		if (isEmpty(UserAccountStore.get().getMemberToken())) {
			isLogined = false;
			Intent intent = new Intent(mContext, LoginActivity.class);
			intent.putExtra("from_tag", 1);
			mContext.startActivity(intent);
			((Activity) mContext).overridePendingTransition(R.anim.dialog_enter, R.anim.translate_state);
		}

		// The token is read again for the result, so the return value reflects the store at the
		// moment of return.
		return isEmpty(UserAccountStore.get().getMemberToken()) ? false : isLogined;
	}

	/**
	 * 检测用户token是否为空
	 *
	 * @return true 未登录
	 */
	public static boolean isMemberTokenEmpty() {
		return isEmpty(UserAccountStore.get().getMemberToken());
	}

	/**
	 * 获取工艺冲突详情并缓存
	 * 
	 * @param context
	 */
	public static void getConflictData(Context context) {
		// Fire-and-forget GET. The raw response is cached under conflict_detail only when its
		// returnCode is 200. A failure or any other code keeps the earlier cached value.
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET,
				InterfaceConstants.GET_TECHNICAL_CONFICT_DETAILS, "",
				new HttpRequestCallBack<Object>() {
					@Override
					public void onSuccessed(ResponseInfo<Object> info) {
						try {
							if (new JSONObject(info.result.toString()).optInt("returnCode") == 200) {
								SharedPreferenceUtil.setSharedStringData(context,
										"conflict_detail", info.result.toString());
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(HttpException exception, String error) {
					}
				}, 0);
	}

	/**
	 * 获取创建页所需基础数据
	 *
	 * @param mContext
	 * @param isFirst
	 */
	public static void getCreateBaseData(final Context mContext, final boolean isFirst) {
		// One Intent is reused for the result broadcast. Extra flag 1 means the data was stored, 2
		// means a failure on the first load, and 3 means a failure on a later load.
		final Intent intent = new Intent(Constants.ACTION_GETTED_CREATE_DATA);
		// is_loaded_create_data is cleared before the request and set true when data is stored or
		// the request fails. An empty response body leaves it false.
		SharedPreferenceUtil.setSharedBooleanData(mContext, "is_loaded_create_data", false);
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET,
				InterfaceConstants.GET_CREATE_DETAIL_DATA, "",
				new HttpRequestCallBack<Object>() {
					@Override
					public void onSuccessed(ResponseInfo<Object> info) {
						if (!isEmpty(info.result.toString())) {
							SharedPreferenceUtil.setSharedStringData(mContext,
									"crate_factory_base_data", info.result
											.toString());
							SharedPreferenceUtil.setSharedBooleanData(mContext, "is_loaded_create_data", true);
							intent.putExtra("flag", 1);
							mContext.sendBroadcast(intent);
						} else {
							if (isFirst) {

								intent.putExtra("flag", 2);
							} else {
								intent.putExtra("flag", 3);
							}
							mContext.sendBroadcast(intent);
						}
					}

					@Override
					public void onFailed(HttpException exception, String error) {
						SharedPreferenceUtil.setSharedBooleanData(mContext, "is_loaded_create_data", true);
						// A failed request also blanks the cached base data, so readers see
						// nothing rather than the previous copy.
						SharedPreferenceUtil.setSharedStringData(mContext,
								"crate_factory_base_data", "");
						if (isFirst) {
							intent.putExtra("flag", 2);
						} else {
							intent.putExtra("flag", 3);
						}
						mContext.sendBroadcast(intent);
					}
				}, 0);
	}

	/**
	 * 获取创建页所需所有数据
	 *
	 * @param mContext
	 * @param isFirst
	 */
	public static void getCreateAllData(final Context mContext, final boolean isFirst) {
		// A non-empty response is cached under create_all_resourses, then getCreateCustomization
		// runs with the same Intent. Flag 1 is therefore broadcast only after both responses are
		// stored. Failures broadcast 2 or 3, as in getCreateBaseData.
		final Intent intent = new Intent(Constants.ACTION_GETTED_CREATE_DATA);
		SharedPreferenceUtil.setSharedBooleanData(mContext, "is_loaded_create_resourse", false);
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET,
				InterfaceConstants.GET_CREATE_ALL_RESOURSES, "",
				new HttpRequestCallBack<Object>(false) {
					@Override
					public void onSuccessed(ResponseInfo<Object> info) {
						if (!isEmpty(info.result.toString())) {
							SharedPreferenceUtil.setSharedStringData(mContext,
									"create_all_resourses", info.result
											.toString());
							SharedPreferenceUtil.setSharedBooleanData(mContext, "is_loaded_create_resourse", true);
							// getCreateCustomization clears is_loaded_create_resourse again, so
							// the flag becomes true only when the second request finishes.
							getCreateCustomization(mContext, isFirst, intent);
						} else {
							if (isFirst) {

								intent.putExtra("flag", 2);
							} else {
								intent.putExtra("flag", 3);
							}
							mContext.sendBroadcast(intent);
						}
					}

					@Override
					public void onFailed(HttpException exception, String error) {
						SharedPreferenceUtil.setSharedBooleanData(mContext, "is_loaded_create_resourse", true);
						// A failure blanks create_all_resourses. resolveCreateAllResource then
						// returns null, unless the CustomizationDataBase singleton was already
						// initialized.
						SharedPreferenceUtil.setSharedStringData(mContext,
								"create_all_resourses", "");
						if (isFirst) {
							intent.putExtra("flag", 2);
						} else {
							intent.putExtra("flag", 3);
						}
						mContext.sendBroadcast(intent);
					}
				}, 0);
	}

	/**
	 * 获取白坯定制部位和部位下的可定制信息
	 *
	 * @param mContext
	 * @param isFirst
	 * @param intent
	 */
	public static void getCreateCustomization(final Context mContext, final boolean isFirst, final Intent intent) {
		// Shares the is_loaded_create_resourse flag with getCreateAllData. The result stored under
		// create_customization_info is what resolveCreateInfo later parses.
		SharedPreferenceUtil.setSharedBooleanData(mContext, "is_loaded_create_resourse", false);
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET,
				InterfaceConstants.GET_CREATE_CUSTOMIZATION_INFO, "",
				new HttpRequestCallBack<Object>(false) {
					@Override
					public void onSuccessed(ResponseInfo<Object> info) {
						if (!isEmpty(info.result.toString())) {
							SharedPreferenceUtil.setSharedStringData(mContext,
									"create_customization_info", info.result
											.toString());
							SharedPreferenceUtil.setSharedBooleanData(mContext, "is_loaded_create_resourse", true);
							intent.putExtra("flag", 1);
							mContext.sendBroadcast(intent);
						} else {
							if (isFirst) {

								intent.putExtra("flag", 2);
							} else {
								intent.putExtra("flag", 3);
							}
							mContext.sendBroadcast(intent);
						}
					}

					@Override
					public void onFailed(HttpException exception, String error) {
						SharedPreferenceUtil.setSharedBooleanData(mContext, "is_loaded_create_resourse", true);
						// On failure the cached customization info is blanked, which makes
						// resolveCreateInfo return null.
						SharedPreferenceUtil.setSharedStringData(mContext,
								"create_customization_info", "");
						if (isFirst) {
							intent.putExtra("flag", 2);
						} else {
							intent.putExtra("flag", 3);
						}
						mContext.sendBroadcast(intent);
					}
				}, 0);
	}

	public static boolean isIdCard(String text) {
		/* 验证15位或18位身份证号码 */
		final String regx = "[0-9]{17}[xX]";
		final String reg1 = "[0-9]{15}";
		final String regex = "[0-9]{18}";
		return text.matches(regx) || text.matches(reg1) || text.matches(regex);
	}

	/**
	 * 校验银行卡卡号
	 * @param cardId
	 * @return
	 */
	public static boolean checkBankCard(String cardId) {
		// The last character is taken as the check digit and compared with the digit computed from
		// the rest. An empty string throws from substring.
		char bit = getBankCardCheckCode(cardId
				.substring(0, cardId.length() - 1));
		return cardId.charAt(cardId.length() - 1) == bit;
	}

	/**
	 * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
	 * @param nonCheckCodeCardId
	 * @return
	 */
	public static char getBankCardCheckCode(String nonCheckCodeCardId){
		char[] chs = nonCheckCodeCardId.trim().toCharArray();
		int luhmSum = 0;
		// Walks from the rightmost digit, doubling every second digit starting with the rightmost
		// one (the check digit is absent), and adds the two decimal digits of each product.
		// Example: for 7992739871 the sum is 67.
		for(int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
			int k = chs[i] - '0';
			if(j % 2 == 0) {
				k *= 2;
				k = k / 10 + k % 10;
			}
			luhmSum += k;
		}
		// A sum divisible by 10 gives '0'; otherwise the result is the digit that lifts the sum to
		// the next multiple of 10. For a sum of 67 that is 10 - 7 = 3.
		return (luhmSum % 10 == 0) ? '0' : (char)((10 - luhmSum % 10) + '0');
	}

	/**
	 * 格式化银行卡号：1234567890123456789-->1234 5678 9012 3456 789
	 * @return
	 */
	public static String formatBankCardNumber(String bankCardNum) {
		StringBuilder sb = new StringBuilder();
		// Each group of four is followed by a space, and the leftover 0 to 3 characters go last. A
		// 19-character number gives four groups plus 3 characters. A 16-character number ends in a
		// trailing space because its leftover is empty.
		int number = bankCardNum.length() / 4;
		int left = bankCardNum.length() % 4;
		String lastStr = bankCardNum.substring(bankCardNum.length() -
				left, bankCardNum.length());
		for (int i = 0; i < number; i++) {
			String str = bankCardNum.substring(i * 4, (i * 4) + 4);
			sb.append(str + " ");
		}
		sb.append(lastStr);
		LogUtil.d("银行卡格式化============" + sb.toString());
		return sb.toString();
	}

	/**
	 * 对格式化手机号码
	 * @param phoneNum
	 * @return xxx xxxx xxxx
	 */
	public static String formatPhoneNumber(String phoneNum) {
		String phoneNumber = "";
		if(isEmpty(phoneNum)){
			return phoneNumber;
		}else{
			// The formatter's output must have at least 11 characters, or the substrings below
			// throw. Characters after the eleventh are dropped.
			phoneNum = PhoneNumberFommatter.NumberFommatter(phoneNum);
		}
		StringBuilder sb = new StringBuilder();
		// Splits the number 3-4-4, so 12345678901 becomes 123 4567 8901.
		String part1 = phoneNum.substring(0, 3);
		String part2 = phoneNum.substring(3, 7);
		String part3 = phoneNum.substring(7, 11);
		sb.append(part1).append(" ").append(part2).append(" ").append(part3);
		LogUtil.d("手机号格式化============" + sb.toString());
		return sb.toString();
	}

	public static String checkBankCrad(String bankcardId) {
		// Passes the first 7 characters to BankInfo.getNameOfBank with start index 0, so the card
		// number needs at least 7 characters.
		char[] stringarray = bankcardId.substring(0,7).toCharArray();
		String type = BankInfo.getNameOfBank(stringarray, 0);
		LogUtil.d("***********银行名***********" + type);
		return type;
	}

	/**
	 * 是否包含测量数据
	 * @param mContext
	 * @return
	 */
	public static boolean hasMeasureData(Context mContext) {
		boolean hasData = false;
		// True only when the cached figure_measure_data parses to a bean whose returnData is
		// non-null and non-empty. Malformed JSON makes Gson throw.
		String result = SharedPreferenceUtil.getSharedStringData(mContext, "figure_measure_data");
		if (!isEmpty(result)){
			FigureMeasureBean mFactoryModel = new Gson().fromJson(result, FigureMeasureBean.class);
			if (mFactoryModel != null){
				if (mFactoryModel.getReturnData() != null && !mFactoryModel.getReturnData().isEmpty()){
					hasData = true;
				}
			}
		}
		return hasData;
	}

	/**
	 * 将白坯定制可修改部位JSon转化为HashMap
	 * @param modeltypeId
	 * @param categoryId
	 * @param context
	 * @return
	 */
	public static HashMap<String,String> convertJsonToMap(String modeltypeId,String categoryId,Context context) {
		JSONObject customPositionJson = new JSONObject();
		HashMap<String, String> map = new HashMap<String, String>();
		// Needs the cached customization info: if resolveCreateInfo returns null, the next line
		// throws.
		CreateInfo infoBean = resolveCreateInfo(context);
		@SuppressWarnings("unchecked")
		ArrayList<CreateItems> createItems = (ArrayList<CreateItems>) infoBean.getReturnData();
		// The first item matching both modeltypeId and categoryId supplies its customPosition
		// JSON. If nothing matches or the text fails to parse, the initial empty object stays and
		// an empty map is returned.
		for (int i = 0; i<createItems.size();i++){
			if (modeltypeId.equals(createItems.get(i).getModelTypeId()) && categoryId.equals(createItems.get(i).getCategoryId())){
				String customPositionStr = createItems.get(i).getCustomPosition();
				try {
					customPositionJson = new JSONObject(customPositionStr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
		if (customPositionJson != null){
			Iterator<String> iterator = customPositionJson.keys();
			String key = null;
			String value = null;
			try {
				while (iterator.hasNext()) {
					key = iterator.next();
					// getString converts numbers, booleans and nested JSON to their string form.
					value = customPositionJson.getString(key);
					map.put(key, value);

				}
				return map;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Null comes back only when reading a value fails.
		return null;
	}

	/**
	 * 单例推模式，将白坯数据反序列化
	 * @param mContext
	 * @return
	 */
	public static CustomizationAllResource resolveCreateAllResource(Context mContext) {
		//如果没有初始化
		if (!CustomizationDataBase.getInstance().isInitialized()){
			// Parsing happens once per CustomizationDataBase initialization, and later calls
			// return the cached object even if the preference changes. An empty preference returns
			// null without setting the initialized flag, so the next call tries again.
			String allInfo = SharedPreferenceUtil.getSharedStringData(mContext, "create_all_resourses");
			if (isEmpty(allInfo)){
				return null;
			}else {
				// Gson builds the bean first. The raw conflictRelationShip value under returnData
				// is then copied onto it as JSON text.
				CustomizationDataBase.getInstance().setData(new Gson().fromJson(allInfo, CustomizationAllResource.class));
			}
			try {
				JSONObject allInfoJson = new JSONObject(allInfo);
				if (allInfoJson.has("returnData")){
					JSONObject returnInfo = allInfoJson.getJSONObject("returnData");
					if (returnInfo.has("conflictRelationShip")){
						CustomizationDataBase.getInstance().getData().getReturnData()
								.setConflictRelationShipString(returnInfo.get("conflictRelationShip").toString());
					}
				}
			} catch (JSONException e) {
				// If org.json rejects the text, the cached data is dropped but the singleton is
				// still marked initialized. Later calls then return null without reparsing.
				CustomizationDataBase.getInstance().setData(null);
				e.printStackTrace();
			}
			CustomizationDataBase.getInstance().setIsInitialized(true);
		}

		return CustomizationDataBase.getInstance().getData();
	}

	/**
	 * 将白坯定制可修改部位反序列化
	 * @param mContext
	 * @return
	 */
	public static CreateInfo resolveCreateInfo(Context mContext) {
		CreateInfo infoBean = null;
		// Parses afresh on every call from the create_customization_info preference. Blank text
		// gives null.
		String allInfo = SharedPreferenceUtil.getSharedStringData(mContext, "create_customization_info");
		if (isEmpty(allInfo)){
			infoBean = null;
		}else {
			infoBean = new Gson().fromJson(allInfo, CreateInfo.class);
			try {
				JSONObject allInfoJson = new JSONObject(allInfo);
				if (allInfoJson.has("returnData")){
					JSONArray returnInfo = allInfoJson.getJSONArray("returnData");
					// JSON items are paired with the Gson list by index, which relies on the list
					// keeping the JSON array order. Each item's customPositions object is stored
					// on it as JSON text for convertJsonToMap.
					for (int i = 0; i < returnInfo.length(); i++){
						CreateItems createItems = infoBean.getReturnData().get(i);
						JSONObject items = returnInfo.getJSONObject(i);
						if (items.has("customPositions")){
							createItems.setCustomPosition(items.getJSONObject("customPositions").toString());
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Any org.json failure discards the partly filled bean and returns null.
				infoBean = null;
			}
		}

		return infoBean;
	}

	/**
	 * hashMap转换为json格式数据
	 * @param map
	 * @return
	 */
	public static String hashMapToJson(HashMap<String,String> map) {
		StringBuilder strBuilder = new StringBuilder();
		String sPlit = ",";
		String key = null;
		strBuilder.append("{");

		// Keys and values are written between quotes as they are, without escaping, in the map's
		// iteration order. Example: a map of a=1 and b=2 gives {"a":"1","b":"2"}, and an empty map
		// gives {}.
		for (Map.Entry<String, String> entry : map.entrySet()){
			strBuilder.append("\"").append(entry.getKey()).append("\"").append(":")
					.append("\"").append(entry.getValue()).append("\"").append(sPlit);
		}
		key = strBuilder.toString();
		// When the map is non-empty the last comma is the trailing separator, so only that one is
		// cut.
		if (key.lastIndexOf(",") >= 0) {
			key = (String) key.subSequence(0, key.lastIndexOf(","));
		}
		key = key + "}";
		return key;
	}

	/**
	 * map转根据规定字段封装json
	 * @param map
	 * @return
	 */

	public static String mapToJson(Map<String,CustomizationInputDetail> map){
		StringBuilder strBuilder = new StringBuilder();
		String sPlit = ",";
		String key = null;
		strBuilder.append("{");
		// A null map yields {}. Each entry contributes only its value's getCode(), so an entry
		// with a null value throws.
		if (map != null) {
			for (Map.Entry<String, CustomizationInputDetail> entry : map.entrySet()) {
				strBuilder.append("\"").append(entry.getKey()).append("\"").append(":")
						.append("\"").append(entry.getValue().getCode()).append("\"").append(sPlit);
			}
		}
		key = strBuilder.toString();
		if (key.lastIndexOf(",") >= 0) {
			key = (String) key.subSequence(0, key.lastIndexOf(","));
		}
		key = key + "}";
		return key;
	}

	/**
	 * 将Json数据转化为HashMap
	 * @param json
	 * @return
	 */
	public static HashMap<String,String> jsonToHashMap(String json) {
		// Blank input returns null, and so does any parse or read failure. Values are stored in
		// their string form.
		if (isEmpty(json)) {
			return null;
		}else {
			HashMap<String, String> map = new HashMap<String, String>();
			try {
				JSONObject jsonObject = new JSONObject(json);
				Iterator<String> iterator = jsonObject.keys();
				String key = null;
				String value = null;
				try {
					while (iterator.hasNext()) {
						key = iterator.next();
						value = jsonObject.getString(key);
						map.put(key, value);
					}
					return map;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * 根据品类编码获取服装名称
	 * @param categories 品类编码
	 * @return 服装名称，未知品类返回空字符串
	 */
	public static String getClothingNameByCategory(String categories) {
		String name = "";
		// A null category throws from the string switch. Codes with the M, W and T prefixes share
		// one name per garment code, WBQ and WXQ share the skirt name, and unknown codes give an
		// empty string.
		switch (categories) {
			case "MXF":
			case "WXF":
			case "TXF":
				name = "西服";
				break;
			case "MXK":
			case "WXK":
			case "TXK":
				name = "西裤";
				break;
			case "MCY":
			case "WCY":
			case "TCY":
				name = "衬衣";
				break;
			case "MDY":
			case "WDY":
			case "TDY":
				name = "大衣";
				break;
			case "MMJ":
			case "WMJ":
			case "TMJ":
				name = "马甲";
				break;
			case "WBQ":
			case "WXQ":
				name = "裙子";
				break;
			default:
				break;
		}
		return name;
	}

	/**
	 * 获取光标距离顶部的距离
	 * @param listView
	 * @return
	 */
	public static int getListViewScrollY(ListView listView) {
		int scrollY = 0;
		// Estimates the offset by assuming every row is as tall as the first visible child: offset
		// = -top + height × firstVisiblePosition. Example: position 3, height 100 and top -40 give
		// 340. An empty list gives 0.
		View c = listView.getChildAt(0);
		if (c == null) {
			scrollY = 0;
		} else {// 下面意思是children(0)的高度乘以他的索引：getFirstVisiblePosition()  再减去   c.getTop()得到0.
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = c.getTop();
			scrollY = -top+ (c.getHeight() * firstVisiblePosition);
		}
		return scrollY;
	}
	/**
	 * 获取光标距离顶部的距离
	 * @param listView
	 * @return
	 */
	public static int getListViewScrollY(XListView listView) {
		int scrollY = 0;
		// Uses the same formula but measures the child at index 1 instead of 0. With fewer than
		// two children it returns 0.
		View c = listView.getChildAt(1);
		if (c == null) {
			scrollY = 0;
		} else {// 下面意思是children(1)的高度乘以他的索引：getFirstVisiblePosition()  再减去   c.getTop()
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = c.getTop();
			scrollY = -top+ (c.getHeight() * firstVisiblePosition);
		}
		return scrollY;
	}

	/**
	 * 获取光标距离顶部的距离
	 * @param gridView
	 * @return
	 */
	public static int getListViewScrollY(GridView gridView) {
		int scrollY = 0;
		// Applies the same estimate to the grid's first child and its first visible position.
		View c = gridView.getChildAt(0);
		if (c == null) {
			scrollY = 0;
		} else {// 下面意思是children(0)的高度乘以他的索引：getFirstVisiblePosition()  再减去   c.getTop()得到0.
			int firstVisiblePosition = gridView.getFirstVisiblePosition();
			int top = c.getTop();
			scrollY = -top+ (c.getHeight() * firstVisiblePosition);
		}
		return scrollY;
	}

	/**
	 * 获取App版本号
	 * @return version
	 */
	public static String getVersion() {
		// 获取包管理者对象
		try {
			String version = "1.0";
			// Reads this package's versionName through the application instance. Any failure
			// returns the default 1.0.
			PackageManager pm = WannaApp.getInstance().getPackageManager();
			// 获取指定包名的安装信息
			PackageInfo info = pm.getPackageInfo(WannaApp.getInstance()
					.getPackageName(), 0);

			return version = info.versionName;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "1.0";
	}

	public static int getAppIntVersion() {
		int versionCode = 1;
		try {
			// Returns this package's versionCode, or 1 if the package lookup fails.
			PackageInfo packageInfo = WannaApp.getInstance().getPackageManager().getPackageInfo(WannaApp.getInstance().getPackageName(), 0);
			return versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static void unZipFolder(String zipFileString, String outPathString) throws Exception {
		// Entries are written under outPathString in stream order. resolveZipEntry checks each
		// path and throws IOException for any entry that resolves outside the folder, which stops
		// extraction.
		ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
		ZipEntry zipEntry;
		String szName = "";

		while ((zipEntry = inZip.getNextEntry()) != null) {
			szName = zipEntry.getName();

			// Directory entry names end in a separator, which is cut before mkdirs. No parent
			// folders are made for file entries, so each file's folder must already exist or come
			// from an earlier directory entry.
			if (zipEntry.isDirectory()) {
				//获取部件的文件夹名
				szName = szName.substring(0, szName.length() - 1);
				File folder = resolveZipEntry(outPathString, szName);
				folder.mkdirs();
			} else {
				File file = resolveZipEntry(outPathString, szName);
				file.createNewFile();
				// 获取文件的输出流
				FileOutputStream out = new FileOutputStream(file);
				int len;
				// Copies the current entry in 1 KB chunks. read returns -1 at the end of this
				// entry, not at the end of the archive.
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
	}

	private static File resolveZipEntry(String outPathString, String szName) throws IOException {
		// Both paths are made canonical, resolving .. and symbolic links, before they are
		// compared. So an entry ../x under /data/out becomes /data/x and is rejected. Adding the
		// separator to the prefix keeps a sibling such as /data/outside from passing as inside
		// /data/out.
		String basePath = new File(outPathString + File.separator).getCanonicalPath();
		File target = new File(outPathString + File.separator + szName);
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
			throw new IOException("Zip entry is outside of the target dir: " + szName);
		}
		return target;
	}

	/**
	 * VIP用户计算折扣价
	 * @param context
	 * @param oriPrice
	 * @return
	 */
	public static String calculateDiscountPrice(Context context, String oriPrice) {
		// Multiplies the price by the login_info_member_discount preference and rounds half up to
		// 2 decimals: 99.99 × 0.85 = 84.9915 gives 84.99. A blank or non-numeric price or discount
		// throws NumberFormatException.
		BigDecimal oriPriceDecimal = new BigDecimal(oriPrice);
		BigDecimal discountDecimal = new BigDecimal(SharedPreferenceUtil.getSharedStringData(context, "login_info_member_discount"));
		return oriPriceDecimal.multiply(discountDecimal).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}


	/**
	 * 判断是不是Vip
	 * @return true:	Vip
	 *         false:	非Vip
	 */
	public static boolean isVip() {
		boolean flag = false;

		// VIP means the discount factor from UserAccountStore is below 1. A blank factor, or one
		// of 1 or more, means not VIP. calculateDiscountPrice reads its factor from preferences
		// instead.
		String member_discount = UserAccountStore.get().getMemberDiscount();
		if (!isEmpty(member_discount)) {
			BigDecimal big_member_discount = new BigDecimal(member_discount);
			if (big_member_discount.compareTo(BigDecimal.ONE) < 0) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * 判断指定Activity是否处于前台
	 * @param context
	 * @param className
	 * @return
	 */
	public static boolean isForeground(Context context, String className) {
		if (context == null || isEmpty(className))
			return false;

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Compares the fully qualified class name of the top activity in the most recent task. A
		// null context or blank name gives false.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName()))
				return true;
		}

		return false;
	}


	/**
	 * 判断当前应用程序是否在前台
	 * @param context
	 * @return
	 */
	public static boolean isRunningForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(1);
		// get(0) assumes the task list is non-empty and throws otherwise.
		ComponentName cn = tasksInfo.get(0).topActivity;
		String currentPackageName = cn.getPackageName();
		if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) {
			return true;
		}
		return false;
	}

	/**
	 * 获取当前Activity（栈顶Activity）的名字
	 * @param context
	 * @return
	 */
	public static String getCurrentActivityName(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		// 参数为要查询的数量
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager
				.getRunningTasks(1);
		// Returns the top activity's fully qualified class name. An empty task list throws here.
		ActivityManager.RunningTaskInfo runningaTaskInfo = runningTaskInfos.get(0);
		// 获取组件信息
		ComponentName componentInfo = runningaTaskInfo.topActivity;

		// 获取类名,包括包名
		return componentInfo.getClassName();
	}

	/**
	 * bitmap转base64
	 * @param bm bitmap对象
	 * @return base64字符串
	 */
	public static String bitmapToBase64(Bitmap bm, int quality) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bm != null) {
				baos = new ByteArrayOutputStream();
				// Encodes as JPEG with quality 0 to 100, as Bitmap.compress expects. Closing a
				// ByteArrayOutputStream has no effect, so toByteArray still returns the bytes. A
				// null bitmap returns null.
				bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);

				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				// DEFAULT flags add line breaks to the output, which base64ToBitmap's DEFAULT
				// decoding accepts.
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * base64转bitmap
	 * @param base64Data base64字符串
	 * @return bitmap对象
	 */
	public static Bitmap base64ToBitmap(String base64Data) {
		// Invalid Base64 throws IllegalArgumentException. Bytes that are not a decodable image
		// give a null bitmap.
		byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	public static boolean checkPermission(Context context, String permission) {
		boolean result = false;
		// API 23 and above ask the context; older versions ask the PackageManager about this
		// package. Only PERMISSION_GRANTED yields true.
		if (Build.VERSION.SDK_INT >= 23) {
			if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
				result = true;
			} else {
				result = false;
			}
		} else {
			PackageManager pm = context.getPackageManager();
			if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				result = true;
			}
		}
		return result;
	}

	public static String getDeviceInfo(Context context) {
		try{
			JSONObject json = new JSONObject();
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = null;
			// The telephony device id is read only when READ_PHONE_STATE is granted. The fallback
			// order is device id, then Wi-Fi MAC, then ANDROID_ID.
			if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
				device_id = tm.getDeviceId();
			}
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			// The mac key is filled even when device_id ends up as the telephony id.
			json.put("mac", mac);
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}
			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			// The result is a JSON object with mac and device_id. Any exception returns null.
			return json.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/***
	 * 设置协同消息未读
	 * @param coorpUnread
	 */
	public static void setUnreadSynergy(Context ctx,TextView coorpUnread) {
		// The unread count is stored under a key equal to the discussion_id value. With no id the
		// badge is hidden.
		String tencentID = SharedPreferenceUtil.getSharedStringData(ctx,"discussion_id",null);
		if(!TextUtils.isEmpty(tencentID)) {
			int number = SharedPreferenceUtil.getSharedIntData(ctx, tencentID, 0);
			// A count of 0 or less hides the badge and clears its text. Counts 1 to 98 show as
			// they are, and 99 or more show 99, so 150 displays 99.
			if (number <= 0) {
				number = 0;
				coorpUnread.setVisibility(View.GONE);
			} else if (number > 0 && number < 99) {
				coorpUnread.setVisibility(View.VISIBLE);
			} else if (number >= 99) {
				coorpUnread.setVisibility(View.VISIBLE);
				number = 99;
			}
			coorpUnread.setText(number == 0 ? "" : (number + ""));
		} else {
			coorpUnread.setVisibility(View.GONE);
		}
	}

	/**
	 * Try to use external storage, if fail then use internal storage
	 * @param mContext
	 * @param uniqueName	缓存文件目录名
	 * @return
	 */
	public static File getDiskCacheDir(Context mContext,
									   String uniqueName) {
		String cachePath;
		// Uses the external cache when media is mounted or the external storage is built in;
		// otherwise the internal cache. The returned File is not created here.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			cachePath = mContext.getExternalCacheDir().getPath();
		} else {
			cachePath = mContext.getCacheDir().getPath();
		}

		return new File(cachePath + File.separator + uniqueName);
	}

	/***
	 *判断字符串中是否有乱码
	 * @param strName  字符串
	 * @return
	 */
	public static boolean containsMessyCode(String strName) {
		// True when the string contains anything besides ASCII letters, digits, CJK U+4E00 to
		// U+9FA5 and spaces. An empty string also returns true, and null throws.
		String regex ="^[0-9a-zA-Z\u4e00-\u9fa5 ]+$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(strName);
		boolean matches = m.matches();
		return !matches;
	}

	/**
	 * 判断字符串中是否有英文
	 * @param enString
	 * @return 准为包含英文字母
	 */
	public static boolean checkEnString(String enString){
		boolean hasString = false;
		// Stops at the first ASCII letter. Each character is logged before it is tested.
		for (int i = 0; i < enString.length(); i++) {
			LogUtil.d("charAt============="+enString.charAt(i));
			String regEn = "[a-zA-Z]";//英文
			if(String.valueOf(enString.charAt(i)).matches(regEn)){
				LogUtil.d("含有英文字母");
				hasString = true;
				break;
			}
		}
		return hasString;
	}

	/**
	 * 计算字符串长度，中文字符按2计，其他字符按1计
	 * @param cnString  字符串
	 * @return length
	 */
	public static int checkCnString(String cnString){
		int length = 0;
		for (int i = 0; i < cnString.length(); i++) {
			LogUtil.d("charAt============="+cnString.charAt(i));
			String regCn = "[\u4e00-\u9fa5]";//中文
			// Each character in U+4E00 to U+9FA5 adds 2 and any other char adds 1, so ab中 gives 4.
			// A surrogate pair adds 2, one for each half.
			if(String.valueOf(cnString.charAt(i)).matches(regCn)){
				LogUtil.d("是中文");
				length += 2;
			}else {
				length += 1;
			}
		}
		return length;
	}

	/**
	 * 判断范围之内
	 * @param bigDecimal 当前值
	 * @param range 范围("1-100")
	 * @return true 在范围之内
	 */
	public static boolean isPostageInRange(BigDecimal bigDecimal, String range) {
		// Splits the range on '-' into min and max, both included: 50 is in 1-100 and 150 is not.
		// A range without '-' throws ArrayIndexOutOfBoundsException.
		double minRange = Double.valueOf(range.split("-")[0]);
		double maxRange = Double.valueOf(range.split("-")[1]);
		return rangeInDefined(bigDecimal, minRange, maxRange);
	}

	public static boolean rangeInDefined(BigDecimal current, double min, double max)
	{
		// Given min ≤ max, max(min, c) equals min(c, max) exactly when min ≤ c ≤ max. For c=50 in
		// 1..100 both sides are 50. For c=150 they are 150 and 100.
		return Math.max(min, current.doubleValue()) == Math.min(current.doubleValue(), max);
	}

	/***
	 * 为微信支付用的签名
	 * @param apiKey
	 * @param characterEncoding
	 * @param uniteOrderResult
	 * @return
	 */
	public static String getSignToApp(String apiKey,String characterEncoding,PayReq uniteOrderResult) {

		// The TreeMap keeps keys in ascending order, which createSign relies on. The seven payment
		// request fields go in under the lowercase names used in the signature string.
		SortedMap<Object, Object> param = new TreeMap<Object, Object>();
		param.put("appid",uniteOrderResult.appId);
		param.put("noncestr",uniteOrderResult.nonceStr);
		param.put("package",uniteOrderResult.packageValue);
		param.put("partnerid",uniteOrderResult.partnerId);
		param.put("timestamp",uniteOrderResult.timeStamp);
		param.put("prepayid",uniteOrderResult.prepayId);
		param.put("extdata",uniteOrderResult.extData);

		return createSign(characterEncoding, apiKey, param);
	}

	/**
	 * 生成签名
	 * @param characterEncoding
	 * @param AppSecret
	 * @param treeMap
	 * @return
	 */
	public static String createSign(String characterEncoding,String AppSecret,
									SortedMap<Object, Object> treeMap) {
		StringBuilder  sb = new StringBuilder();
		// Keys must be Strings or the cast throws. Entries with null or empty values are skipped,
		// as are the keys sign and key. Each kept pair is written as k=v&, then key= plus the
		// secret is appended. WeiXinPayRelatedUtil.MD5Util.getMD5String hashes that string in the
		// given encoding and the result is uppercased. Example: appid=a and noncestr=n give
		// appid=a&noncestr=n&key=S before hashing.
		Set<Map.Entry<Object, Object>> es = treeMap.entrySet(); // 所有参与传参的参数按照accsii排序（升序）
		Iterator<Map.Entry<Object, Object>> it = es.iterator();
		while (it.hasNext()) {
			Map.Entry<Object, Object> entry = it.next();
			String k = (String) entry.getKey();
			Object v = entry.getValue();
			if (null != v && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
				sb.append(k + "=" + v + "&");
			}
		}
		sb.append("key=" + AppSecret);
		String sign = WeiXinPayRelatedUtil.MD5Util.getMD5String(
				sb.toString(),characterEncoding).toUpperCase();
		return sign;

	}


}
