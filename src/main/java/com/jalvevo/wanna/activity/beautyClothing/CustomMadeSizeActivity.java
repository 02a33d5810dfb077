/*
 * Shows a size chart for one garment, read from the server, as a header row above a list, with one
 * tab for each body shape. onCreate runs initContent (reads the intent extras and builds the
 * shared failure dialog), then init (wires the header, list and adapter), then getData (sends the
 * request). On success the response fills shapeSizeBeans, and showView reveals the shape tabs.
 * updateInfo then rebuilds the header cells and points the adapter at the chosen shape. Failures
 * show a dialog whose OK button closes the activity.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.beautyClothing.SizeAdapter;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.beautyClothing.ShapeSizeBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.SizeNameBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定制的"尺码表"页面
 */
@Instrumented
public class CustomMadeSizeActivity extends TitleBarActivity implements View.OnClickListener {

	@BindView(R.id.size_list) ListView size_list;
	@BindView(R.id.head) RelativeLayout mHead;
	@BindView(R.id.normal) Button normal;
	@BindView(R.id.underbelly) Button underbelly;
	@BindView(R.id.potbelly) Button potbelly;
	@BindView(R.id.inverted) Button inverted;
	@BindView(R.id.pb_loading) ProgressBar mProgressBar;
	@BindView(R.id.size_detail_data_webview) MyWebView webView;
	@BindView(R.id.btn_up_to_top) Button btn_up_to_top;
	/**
	 * Indexed 0 to 3 as normal, underbelly, potbelly, inverted; this order must match images and
	 * the bg index that showView computes.
	 */
	private Button[] buttons;
	/**
	 * Screen width; updateInfo gives each header cell one third of it.
	 */
	private int width;
	private SizeAdapter myAdapter;
	/**
	 * Index 0 is the header built from rowNameList, with body shape "tag"; entries from 1 on are
	 * the shapes from valueList, in response order. The adapter gets this same list in init, so
	 * entries added in onSuccessed reach it.
	 */
	private List<ShapeSizeBean> shapeSizeBeans;
	private int[] images = new int[] { R.drawable.normal_selected, R.drawable.underbelly_selected, R.drawable.potbelly_selected, R.drawable.inverted_selected };
	private String type;
	private String url;
	/**
	 * The one failure dialog, created in initContent before any path can show it.
	 */
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_made_size_chart);
		// The header stays hidden until updateInfo has data to fill it.
		findViewById(R.id.head).setVisibility(View.GONE);
		// initContent must come first because it creates dialog and sets type, which getData
		// reads; init must build shapeSizeBeans and the adapter before the response callback adds
		// to them.
		initContent();
		init();
		getData();
	}

	private void initContent() {
		createDialog();
		type = getIntent().getStringExtra("type");
		String goodsID = getIntent().getStringExtra("goods_type_id");
		String categoryID = getIntent().getStringExtra("categoriesID");
		// Needs type plus at least one of the goods id and the category id; for example, type
		// "create" with only categoriesID passes this check.
		if (TextUtils.isEmpty(type) || (TextUtils.isEmpty(goodsID) && TextUtils.isEmpty(categoryID))) {
			if (dialog instanceof AlertDialog) {
				VdsAgent.showDialog(dialog);
			} else {
				dialog.show();
			}
			return;
		}
		setTitle(getIntent().getStringExtra("goods_name"));
		setOnRightClickListener(this);
		setRightImageResource(R.drawable.close_activity);
		setRightVisibility(View.VISIBLE);
		setLeftVisibility(View.GONE);
		
	}

	/**
	 * 初始化webview
	 */
	private void initWebView() {
		// Enables zoom and JavaScript, then loads the help page. The progress bar follows loading,
		// and a load error shows the failure dialog and swaps in the local error page.
		webView.setVerticalScrollbarOverlay(true);
		WebSettings settings = webView.getSettings();
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.requestFocus();
		if (!(webView instanceof View)) {
			webView.loadUrl("http://source.sizechart.example/html/help/chuanyizhushou/help.html");
		} else {
			VdsAgent.loadUrl(webView, "http://source.sizechart.example/html/help/chuanyizhushou/help.html");
		}
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				mProgressBar.setProgress(newProgress);
				if (newProgress == 100) {
					mProgressBar.setVisibility(View.GONE);
				} else {
					mProgressBar.setVisibility(View.VISIBLE);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true means no link is followed, so the view stays on the page it
				// loaded.
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				if (mContext != null) {
					if (dialog instanceof AlertDialog) {
						VdsAgent.showDialog(dialog);
					} else {
						dialog.show();
					}
				}
				if (!(webView instanceof View)) {
					webView.loadUrl("file:///android_asset/networkerror.htm");
				} else {
					VdsAgent.loadUrl(webView, "file:///android_asset/networkerror.htm");
				}
			}

		});
		webView.setOnScrollListener(new MyWebView.OnScrollListener() {
			@Override
			public void onScroll(int l) {
				// With a screen height of 1920, a scroll offset of 1920 shows the up-to-top button
				// and 1919 hides it.
				if (l >= WannaApp.getInstance().mScreenHeight) {
					btn_up_to_top.setVisibility(View.VISIBLE);
				} else {
					btn_up_to_top.setVisibility(View.GONE);
				}
			}

		});
		
		webView.requestFocus();
	}

	private void createDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage("获取网络数据失败");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(DialogInterface dialog, int which) {
				VdsAgent.onClick(this, dialog, which);
				dialog.dismiss();
				finish();
				overridePendingTransition(0, R.anim.dialog_exit);
			}
		});
		dialog = builder.create();
		// Not cancelable, so back cannot dismiss it; the only way out is OK, which closes the
		// activity.
		dialog.setCancelable(false);
	}

	private void init() {
		width = WannaApp.getInstance().mScreenWidth;
		shapeSizeBeans = new ArrayList<ShapeSizeBean>();
		buttons = new Button[4];
		buttons[0] = normal;
		buttons[1] = underbelly;
		buttons[2] = potbelly;
		buttons[3] = inverted;

		mHead.setFocusable(true);
		mHead.setClickable(true);
		// Both the header and the list forward their touches to the header's horizontal scroll
		// view, so the columns move together. Returning false still lets the list handle its own
		// scrolling.
		mHead.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
		size_list.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
		myAdapter = new SizeAdapter(mContext, shapeSizeBeans, (MyHScrollView) mHead.findViewById(R.id.horizontalScrollView1));
		size_list.setAdapter(myAdapter);
	}

	/**
	 * Requires shapeSizeBeans to hold the header plus at least one shape, because index 1 is read
	 * directly; onSuccessed checks this before the first call.
	 */
	private void updateInfo(String type) {

		findViewById(R.id.head).setVisibility(View.VISIBLE);
		int position = getTypePosition(type);
		List<SizeNameBean> list = shapeSizeBeans.get(position).getData();
		final int size = list.size();
		// With a width of 1080, each cell is 360 px, so three columns fit on screen.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((width / 3), LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout layout = (LinearLayout) findViewById(R.id.head).findViewById(R.id.item_list);
		// Clearing first keeps repeated tab switches from stacking duplicate cells.
		layout.removeAllViews();
		for (int i = 0; i < size; i++) { // 第一个表头设置
			TextView text = new TextView(mContext);
			text.setText(list.get(i).getcontent(0));
			text.setGravity(Gravity.CENTER);
			text.setLayoutParams(p);
			text.setTextColor(Color.BLACK);
			int m = (int) text.getTextSize();
			// The size is read in px and written back in px, so 42 px becomes 44 px.
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, m + 2);
			layout.addView(text);
		}

		TextView text = (TextView) findViewById(R.id.head).findViewById(R.id.size_tag);

		// The label text comes from CommonMethodUtils.getFieldValueByName, using the first shape's
		// first key name on the header's first SizeNameBean.
		String desc_temp = (String) CommonMethodUtils.getFieldValueByName(shapeSizeBeans.get(1).getData().get(0).getKeyValue(0), shapeSizeBeans.get(0).getData().get(0));
		text.setText(desc_temp);
		LogUtil.d("text_string--11:" + text.getText().toString());
		text.setLayoutParams(p);
		text.setGravity(Gravity.CENTER);
		mHead.setVisibility(View.VISIBLE);
		// Number of header rows passed to the adapter: 1 normally, 2 when a second row of CN codes
		// is added.
		int keyValue = 1;
		if ("getCnCode".equals(shapeSizeBeans.get(1).getData().get(0).getKeyValue(1))) {
			keyValue = 2;
			LinearLayout layout2 = (LinearLayout) findViewById(R.id.head2).findViewById(R.id.item_list);
			layout2.removeAllViews();
			findViewById(R.id.head2).setVisibility(View.VISIBLE);
			for (int i = 0; i < size; i++) {
				TextView text2 = new TextView(mContext);
				text2.setText(list.get(i).getcontent(1));
				text2.setGravity(Gravity.CENTER);
				text2.setLayoutParams(p);
				text2.setTextColor(Color.BLACK);
				int m = (int) text2.getTextSize();
				text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, m + 2);
				layout2.addView(text2);
			}
			final MyHScrollView scrollView1 = (MyHScrollView) findViewById(R.id.head2).findViewById(R.id.horizontalScrollView1);
			final MyHScrollView headSrcrollView = (MyHScrollView) findViewById(R.id.head).findViewById(R.id.horizontalScrollView1);
			// Scrolling the main header's scroll view also moves the second header row through
			// this listener.
			headSrcrollView.AddOnScrollChangedListener(new SizeAdapter.OnScrollChangedListenerImp(scrollView1));

			TextView text2 = (TextView) findViewById(R.id.head2).findViewById(R.id.size_tag);
			String desc_temp2 = (String) CommonMethodUtils.getFieldValueByName(shapeSizeBeans.get(1).getData().get(0).getKeyValue(1), shapeSizeBeans.get(0).getData().get(0));
			text2.setText(desc_temp2);
			LogUtil.d("text_string--:" + text2.getText().toString());
			LogUtil.d("text_string--tag:" + desc_temp2);
			text2.setLayoutParams(p);
			text2.setGravity(Gravity.CENTER);
		}
		myAdapter.setDataPosition(position, keyValue);
		myAdapter.notifyDataSetChanged();

	}

	private int getTypePosition(String type) {
		int position = 0;
		for (int i = 1; i < shapeSizeBeans.size(); i++) {
			// The search starts at 1 to skip the "tag" header. endsWith matches any body shape
			// ending in type, and no match returns 0, the header entry.
			if (shapeSizeBeans.get(i).getBodyShape().endsWith(type)) {
				position = i;
				break;
			}
		}
		return position;
	}

	private void getData() {

		String goodsID = getIntent().getStringExtra("goods_type_id");
		String categoryID = getIntent().getStringExtra("categoriesID");
		// Only read in the "create" branch.
		GoodsBean beanParcelable = (GoodsBean) getIntent().getSerializableExtra("goodsBean");
		HttpRequest.HttpMethod httpMethod = HttpRequest.HttpMethod.GET;
		JSONObject paramsJsonObject = new JSONObject();
		// "create" POSTs the category id, the design code and the customization positions
		// (converted to a JSON object) to the category endpoint. Otherwise it sends a GET with the
		// goods id appended to the URL and an empty JSON object as the body.
		if ("create".equals(type)) {
			url = InterfaceConstants.SIZE_LIST_BY_CATAGORIES;
			httpMethod = HttpRequest.HttpMethod.POST;
			try {
				paramsJsonObject.put("categoryId", categoryID);
				paramsJsonObject.put("designCode", beanParcelable.getCustomization().getDesign());
				paramsJsonObject.put("customizations", new JSONObject(CommonMethodUtils.mapToJson(beanParcelable.getCustomization().getPositions())));
			} catch (JSONException e) {
				// On a JSONException the request is still sent, with only the fields put before
				// the failure.
				e.printStackTrace();
			}
			LogUtil.d("提交的尺码json = " + paramsJsonObject.toString());
		} else {
			url = InterfaceConstants.SIZE_LIST_BEAUTY + goodsID;
		}
		HttpUtil.sendJsonRequest(httpMethod, url, paramsJsonObject.toString(), new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

			@Override
			public void onSuccessed(ResponseInfo<String> responseInfo) {
				LogUtil.d("接口 尺码表列表：success()" + responseInfo.result);
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result);
					// The response must hold returnData with a valueList array and a rowNameList
					// object; anything else ends in the catch below.
					JSONObject returnObject = jsonObject.getJSONObject("returnData");
					JSONArray jsonArray = returnObject.getJSONArray("valueList");
					Gson gson = new Gson();
					// 添加头
					SizeNameBean ountSizeNameBean = gson.fromJson(returnObject.getString("rowNameList"), SizeNameBean.class);
					ShapeSizeBean shapeSizeBean_ = new ShapeSizeBean();
					List<SizeNameBean> sizeNameBeans_ = new ArrayList<SizeNameBean>();
					sizeNameBeans_.add(ountSizeNameBean);
					shapeSizeBean_.setData(sizeNameBeans_);
					// "tag" marks the header entry; getTypePosition never matches it because its
					// search starts at index 1.
					shapeSizeBean_.setBodyShape("tag");
					shapeSizeBeans.add(shapeSizeBean_);
					int count = jsonArray.length();
					for (int i = 0; i < count; i++) {
						ShapeSizeBean shapeSizeBean = gson.fromJson(jsonArray.get(i).toString(), ShapeSizeBean.class);
						shapeSizeBeans.add(shapeSizeBean);
					}
					// showView runs first so the tabs and the highlight exist. updateInfo runs
					// only when at least one shape followed the header.
					showView();
					if (shapeSizeBeans.size() > 1) {
						updateInfo(shapeSizeBeans.get(1).getBodyShape());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailed(HttpException error, String msg) {

				// isFinishing guards against showing the dialog on an activity that is already
				// closing.
				if (mContext != null && !isFinishing()) {
					if (dialog instanceof AlertDialog) {
						VdsAgent.showDialog(dialog);
					} else {
						dialog.show();
					}
				}
				LogUtil.d("接口 尺码表列表 fail response " + error.getExceptionCode() + ", reason: " + msg);
			}
		}, 0L);

	}

	/**
	 * Walks the shapes from last to index 1 and reveals a tab for each of A, B, C and Y. Because
	 * the walk runs backwards, bg ends at the first known shape in list order. For [tag, B, A], A
	 * sets bg to 0 and then B sets it to 1, so B is highlighted, matching the shape updateInfo
	 * shows. Unknown shapes leave bg at 4, and nothing is highlighted.
	 */
	private void showView() {
		int bg = 4;
		for (int i = shapeSizeBeans.size() - 1; i > 0; i--) {
			if ("A".equals(shapeSizeBeans.get(i).getBodyShape())) {
				setButton(normal);
				bg = 0;
			} else if ("B".equals(shapeSizeBeans.get(i).getBodyShape())) {
				setButton(underbelly);
				bg = 1;
			} else if ("C".equals(shapeSizeBeans.get(i).getBodyShape())) {
				setButton(potbelly);
				bg = 2;
			} else if ("Y".equals(shapeSizeBeans.get(i).getBodyShape())) {
				setButton(inverted);
				bg = 3;
			}
		}
		if (bg != 4) {
			clearViewBackground(buttons[bg], images[bg]);
		}
	}

	class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// 当在列表头 或者 ListView时touch时获取someView的touch事件
			HorizontalScrollView headSrcrollView = (HorizontalScrollView) mHead.findViewById(R.id.horizontalScrollView1);
			headSrcrollView.onTouchEvent(event);
			return false;
		}

	}

	/**
	 * All four tabs are reset before the chosen one is set; in the other order, the reset would
	 * overwrite the highlight.
	 */
	private void clearViewBackground(Button view, int res) {
		normal.setBackgroundResource(R.drawable.normal_unselected);
		underbelly.setBackgroundResource(R.drawable.underbelly_unselected);
		potbelly.setBackgroundResource(R.drawable.potbelly_unselected);
		inverted.setBackgroundResource(R.drawable.inverted_unselected);
		view.setBackgroundResource(res);
	}

	private void setButton(Button button) {
		button.setVisibility(View.VISIBLE);
		button.setClickable(true);
		button.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Each tab rebuilds the header for its letter and then highlights itself. The right
		// action-bar button closes the activity with the exit animation, and up-to-top hides
		// itself and scrolls the web view back to the top.
		switch (v.getId()) {
		case R.id.normal:
			updateInfo("A");
			clearViewBackground(normal, R.drawable.normal_selected);
			break;
		case R.id.underbelly:
			updateInfo("B");
			clearViewBackground(underbelly, R.drawable.underbelly_selected);
			break;
		case R.id.potbelly:
			updateInfo("C");
			clearViewBackground(potbelly, R.drawable.potbelly_selected);
			break;
		case R.id.inverted:
			updateInfo("Y");
			clearViewBackground(inverted, R.drawable.inverted_selected);
			break;
		case R.id.actionbar_layout_right:
			finish();
			overridePendingTransition(0, R.anim.dialog_exit);
			break;
		case R.id.btn_up_to_top:
			btn_up_to_top.setVisibility(View.GONE);
			webView.scrollTo(0, 0);
			break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means holding back closes the activity only once; returning true
		// consumes the key so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(0, R.anim.dialog_exit);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
