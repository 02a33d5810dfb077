/*
 * Shows one designer passed in through the "designer" intent extra: the title, name, head image,
 * background image and description go in a list header, and the designer's suits fill the list
 * rows. onCreate runs three steps in order: initViews binds the header fields, initListener sets
 * up the title bar and list, and initContent fills them from the extra. Tapping a suit row opens
 * its detail screen, and the arrow expands or collapses the description. The share button opens a
 * share popup only for a logged-in user.
 */
package com.jalvevo.wanna.activity.homePage;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.BeautifyLargeDetailActivity;
import com.jalvevo.wanna.adapter.beautyClothing.BeautifyLargeAdapter;
import com.jalvevo.wanna.bean.homePage.DesignerBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CircularImageView;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.XListView;

import java.io.Serializable;

public class DesignerDetailActivity extends TitleBarActivity implements View.OnClickListener, XListView.IXListViewListener{
	@ViewInject(R.id.designer_detail_list)
	private XListView mListView;
	@ViewInject(R.id.designer_detail_iv_head)
	private CircularImageView mIvHead;
	@ViewInject(R.id.designer_detail_tv_name)
	private TextView mTvName;
	@ViewInject(R.id.designer_detail_iv_description_arrow)
	private ImageView mIvArrow;
	@ViewInject(R.id.designer_detail_tv_description)
	private TextView mTvDescription;
	@ViewInject(R.id.designer_detail_bg_layout)
	private LinearLayout mLyBg;
	private boolean mIsExpand = false;
	private DesignerBean mDesigner;
	
	/**
	 * Built in initContent, so it stays null when the activity starts without a "designer" extra.
	 */
	private BeautifyLargeAdapter mLargeAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_designer_detail);
		
		// initViews must run before initContent, which writes to the header fields that only get
		// bound once the header is injected.
		initViews();
		initListener();
		initContent();
	}

	private void initViews() {
		View mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.header_designer_detail, null);
		// Binds the @ViewInject fields that live in the header layout (head image, name, arrow,
		// description, background) to views inside mHeaderView rather than the activity's content
		// view.
		ViewUtils.inject(this, mHeaderView);
		
		mListView.addHeaderView(mHeaderView);
	}

	private void initListener() {
		// A fixed title that initContent overwrites with the designer's name whenever the extra is
		// present.
		setTitle("Karl Lagerfeld");
		setOnLeftClickListener(this);
		setOnRightClickListener(this);
		setRightVisibility(View.VISIBLE);
		setRightImageResource(R.drawable.icon_product_detail_share);
		
		// Pull-to-refresh and load-more are all turned off, so the empty onRefresh and onLoadMore
		// are never needed for paging here.
		mListView.setPullLoadEnable(false);
		mListView.setAutoLoadMore(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		// With pauseOnScroll false and pauseOnFling true, image loading keeps going during a slow
		// drag and pauses only while the list flings.
		mListView.setOnScrollListener(new PauseOnScrollListener(ImageDownloader.getInstance(mContext).getImageLoader(),
				false, true));
	}
	
	private void initContent() {
		if (getIntent().hasExtra("designer")) {
			mDesigner = (DesignerBean) getIntent().getSerializableExtra("designer");
			String name = "";
			// Prefers the English name and falls back to the Chinese name only when the English
			// one is empty, so the title and the header name always match.
			if (CommonMethodUtils.isEmpty(mDesigner.getDesignerNameEn())) {
				name = mDesigner.getDesignerNameCn();
			} else {
				name = mDesigner.getDesignerNameEn();
			}
			setTitle(name);
			mTvName.setText(name);
			if (!CommonMethodUtils.isEmpty(mDesigner.getDesignerUrl())) {
				ImageDownloader.getInstance(mContext).displayImage(mDesigner.getDesignerUrl(), mIvHead,
						WannaApp.getInstance().initOptions(R.drawable.icon_designer_head));
			}
			LogUtil.d("image_url = " + mDesigner.getDesignerBg());
			if (!CommonMethodUtils.isEmpty(mDesigner.getDesignerBg())) {
				ImageXUtlsLoader.getInstence(mContext).display(mLyBg, mDesigner.getDesignerBg(),
						R.drawable.icon_designer_list_bg, R.drawable.icon_designer_list_bg, new BitmapLoadCallBack<LinearLayout>() {
							
							// setBackground needs API 16, which is why this callback carries the
							// Jelly Bean TargetApi annotation.
							@Override
							@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
							public void onLoadCompleted(LinearLayout container, String uri, Bitmap bitmap,
									BitmapDisplayConfig config, BitmapLoadFrom from) {
									mLyBg.setBackground(new BitmapDrawable(mContext.getResources(),bitmap));
							}
							
							// The failure callback does nothing.
							@Override
							public void onLoadFailed(LinearLayout container, String uri, Drawable drawable) {
								
							}
						});
			}
			mTvDescription.setText(mDesigner.getDesignerDesc());
	    	mLargeAdapter = new BeautifyLargeAdapter(mContext, mDesigner.getSuits());
			mListView.setAdapter(mLargeAdapter);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		        	// positions 0 and 1 are the list's header views
		        	if (position > 1) {
		        		Intent mIntent = new Intent(mContext,BeautifyLargeDetailActivity.class);
		        		// Row positions are offset by the two header views, so position 2 maps to
		        		// suit index 0 and position 5 to index 3.
		        		mIntent.putExtra("suit", (Serializable) mDesigner.getSuits().get(position - 2));
		        		startActivity(mIntent);
		        	}
		        }
			});
			mIvArrow.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					// Collapsing clamps the description to two lines and sets the down arrow.
					// Expanding lifts the limit with Integer.MAX_VALUE and sets the up arrow, so
					// every tap flips between the two states.
					if (mIsExpand) {
						mTvDescription.setMaxLines(2);
						mIvArrow.setImageResource(R.drawable.icon_white_down_arrow);
						mIsExpand = false;
					} else {
						mIsExpand = true;
						mTvDescription.setMaxLines(Integer.MAX_VALUE);
						mIvArrow.setImageResource(R.drawable.icon_white_up_arrow);
					}
				}
			
			});
		}
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.actionbar_layout_right:
			// If the user is not logged in, tapping share does nothing. Otherwise the share text
			// joins a fixed sentence with the designer's Chinese name and description, and the
			// head image URL becomes the shared image.
			if (CommonMethodUtils.isLogined(mContext)) {
				SharePopupWindow sharePopupWindow = new SharePopupWindow(this, 0, 
						"推荐一个值得期待的独立设计师，非常棒，做回自己的感觉！" + mDesigner.getDesignerNameCn() + "：" + mDesigner.getDesignerDesc());
				sharePopupWindow.setImgUrl(mDesigner.getDesignerUrl());
				sharePopupWindow.showAtLocation(mListView, Gravity.BOTTOM, 0, 0);
			}
			break;
		case R.id.actionbar_layout_left:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

}
