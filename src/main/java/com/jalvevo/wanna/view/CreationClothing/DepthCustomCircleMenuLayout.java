/*
 * Places eight child items on a circle and turns them by drag steps or a decaying fling, paging a
 * longer image list through the ring. Three parallel lists indexed by child position hold each
 * slot's angle, image index and visibility. dispatchTouchEvent either drags one item or turns
 * finger motion into 10-degree steps for rotateButtons, which moves the angles, hides slots in the
 * 180 to 315 degree arc, gives the next image index to a slot leaving it, and requests layout.
 * onLayout then positions each child via DrawMenuItem, which also refreshes its image, click
 * listener and selection overlay.
 */
package com.jalvevo.wanna.view.CreationClothing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.utils.DensityUtil;

import java.util.ArrayList;

public class DepthCustomCircleMenuLayout extends ViewGroup {

	
	/**
	 * Default release speed, in degrees per second, that a rotation gesture must exceed to start a
	 * fling; setFlingableValue replaces it.
	 */
	private static final int FLINGABLE_VALUE = 300;
	/**
	 * 旋转角度容差值，超过这个值则不触发点击。
	 */
	private static final int NOCLICK_VALUE = 3;
	/**
	 * Each ring item is a square whose side is this fraction of mRadius, e.g. 270 px when mRadius
	 * is 1080.
	 */
	private static final float RADIO_DEFAULT_CHILD_DIMENSION = 1 / 4f;
	//默认内边距比例
	private static final float RADIO_PADDING_LAYOUT = 1 / 12f;
	
	/**
	 * itemClick is raised when an item's image is tapped, with that image's index, and
	 * itemDragDone when a dragged item is released, with the dragged slot's image index.
	 */
	public interface OnMenuItemClickListener {
		void itemClick(View view, int pos);

		void itemCenterClick(View view);
		void itemDragDone(int pos);
		void menuDisappear();
	}
	
	/**
	 * 该容器的内边距,无视padding属性，如需边距请用该变量
	 */
	private float mPadding;
	/**
	 * 容器的尺寸
	 */
	public int mRadius;
	/**
	 * 中心child item的默认尺寸比例
	 */
	private float RADIO_DEFAULT_CENTERITEM_DIMENSION = 1/3f;
	
	private ImageView mSelectedIvItem;

	/**
	 * 上一次触摸时的角度
	 */
	private double startAngle;
	/**
	 * 滑动监听时候的临时角度值
	 */
	private float mTmpAngle;
	/**
	 * 触发惯性滚动的最小角速度
	 */
	private int mFlingableValue = FLINGABLE_VALUE;
	/**
	 * 判断是否点击
	 */
	private long mDownTime;
	/**
	 * 自动滚动的Runnable
	 */
	private AutoFlingRunnable mFlingRunnable;
	/**
	 * 手指的临时坐标，横坐标
	 */
	private float mLastX;
	/**
	 * 手指的临时坐标，纵坐标
	 */
	private float mLastY;
	/**
	 * Finger position while an item is dragged; onLayout centres the dragged child on it.
	 */
	private float mDragX;
	private float mDragY;
	/**
	 * 添加的每一个Item的child item资源布局的ID
	 */

	private int mMenuItemLayoutId = R.layout.depth_customization_circle_menu_item;
	/**
	 * Image index selected before the most recent image click, restored by revertSelect;
	 * m_cur_selindex is the current selection, -1 until a click.
	 */
	private int mLastSelectIdx = -1;
	public int m_cur_selindex = -1;
	/**
	 * 菜单的个数
	 */
	private int mMenuItemCount;
	
	/**
	 * 菜单的图标
	 */
	private ArrayList<Bitmap> mItemImgs = new ArrayList<>();
	/**
	 * 每个位置对应的菜单索引
	 */
	private ArrayList<Integer> mMenuIndex = new ArrayList<>();
	/**
	 * 菜单的角度
	 */
	private ArrayList<Double> mMenuAngles = new ArrayList<>();
	/**
	 * 菜单是否可见
	 */
	private ArrayList<Boolean> mMenuVisible = new ArrayList<>();
	
	/**
	 * True while an AutoFlingRunnable is stepping; the next touch-down cancels the fling and is
	 * consumed.
	 */
	private boolean isFling;
	/**
	 * 监听
	 */
	private OnMenuItemClickListener mOnMenuItemClickListener;
	//布局中心的位置
	private int mPointX = 0;
	/**
	 * Centre of the measured area, used by computeCurrentAngle and isTragIn.
	 */
	private int mPointY = 0;
	/**
	 * Vertical offset added to item positions in DrawMenuItem and to the y origin in getAngle and
	 * getQuadrant.
	 */
	private int mYDeta = 0;
	//当前拖动的child的位置
	private int mCur = -1;
	//当前拖动状态
	private boolean mIsDragging = false;
	/**
	 * Next image index to reveal at the 315-degree edge on a positive turn; a negative turn
	 * rewinds it to the index of a slot entering the hidden arc there.
	 */
	public int m_top_in = 0;
	/**
	 * One past the image index to reveal at the 180-degree edge on a negative turn; starting at
	 * -1, nothing is revealed there until a positive turn moves an item past that edge.
	 */
	public int m_left_in = -1;
	/**
	 * Set when an edge has no further image to reveal; rotateButtons then refuses steps that
	 * continue toward that end.
	 */
	public boolean top_in_end = false;
	public boolean left_in_end = false;
	/**
	 * Count steps refused while turning away from an end in the six-or-more branch; the sixth such
	 * step clears the end flag.
	 */
	private int m_key_rotation_top = 0;
	private int m_key_rotation_left = 0;
	/**
	 * Upper bound of the hidden arc: slots at angles from 180 to this value, inclusive, are hidden
	 * by rotateButtons.
	 */
	private int m_StartAngle = 315;
	
	private DensityUtil mDensity;	
	
	public DepthCustomCircleMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = new DensityUtil(context);
		// Layout ignores the standard padding, so it is zeroed here.
		setPadding(0, 0, 0, 0);
		
	}

	/**
	 * Always reports the given sizes, takes the smaller side as mRadius and measures every
	 * non-gone child as an exact square: ring items at a quarter of mRadius and the child with the
	 * centre-item id at a third, e.g. 270 px and 360 px for 1080 by 1200.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int resWidth = 0;
		int resHeight = 0;

		/**
		 * 根据传入的参数，分别获取测量模式和测量值
		 */
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		/**
		 * 如果宽或者高的测量模式非精确值
		 */
		if (widthMode != MeasureSpec.EXACTLY
				|| heightMode != MeasureSpec.EXACTLY) {
			// 主要设置为背景图的高度
			resWidth = getSuggestedMinimumWidth();
			// 如果未设置背景图片，则设置为屏幕宽高的默认值
			resWidth = resWidth == 0 ? getDefaultWidth() : resWidth;

			resHeight = getSuggestedMinimumHeight();
			// 如果未设置背景图片，则设置为屏幕宽高的默认值
			resHeight = resHeight == 0 ? getDefaultWidth() : resHeight;
		} else {
			// 如果都设置为精确值，则直接取小值；
			resWidth = resHeight = Math.min(width, height);
		}

		setMeasuredDimension(width, height);

		// 获得半径
		mRadius = Math.min(width, height);

		mPointX = width / 2;
		mPointY = height / 2;

		/**
		 * 遍历去设置menuItem的大小
		 */
		int count = getChildCount();
		int itemMeasureSize = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
		
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			if (child.getId() == R.id.id_circle_menu_item_center) {
				itemMeasureSize = (int) (mRadius * RADIO_DEFAULT_CENTERITEM_DIMENSION);
			}
			
			int makeMeasureSpec = -1;
			
			makeMeasureSpec = MeasureSpec.makeMeasureSpec(
					itemMeasureSize, MeasureSpec.EXACTLY);
					
			child.measure(makeMeasureSpec, makeMeasureSpec);
			// Reset so only the centre child gets the larger size.
			itemMeasureSize = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
		}
		// 设置内边距
		mPadding = 0;

	}

	public void setOnMenuItemClickListener(
			OnMenuItemClickListener mOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = mOnMenuItemClickListener;
	}

	/**
	 * Runs for each visible slot during layout: redraws the selection overlay on every child, then
	 * shows image index and installs a fresh click listener in place of the previous one; an index
	 * past the image list leaves the view as it was.
	 */
	private void updateImageifNeed(final int child_id, final int index)
	{
		
		if(index < mItemImgs.size()) {
			updateMenuForeGroup(m_cur_selindex);
			
			ImageView iv = (ImageView) getChildAt(child_id).findViewById(
					R.id.id_circle_menu_item_image);

			if (iv != null) {
				iv.setVisibility(View.VISIBLE);
				iv.setImageBitmap(mItemImgs.get(index));
				iv.setOnClickListener(new OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						if (mOnMenuItemClickListener != null) {
							mLastSelectIdx = m_cur_selindex;
							// The new selection is the image index the slot holds when tapped; the
							// old one is kept for revertSelect.
							m_cur_selindex = mMenuIndex.get(child_id);
							mOnMenuItemClickListener.itemClick(v, index);
							updateMenuForeGroup(m_cur_selindex);
						}
					}
				});
			}
		}
	}
	/**
	 * Places child i on a circle centred at (mRadius/2, mRadius/2 + mYDeta) with orbit radius
	 * mRadius/2 - side/2 - mPadding, and applies the slot's visibility; the slot lists need an
	 * entry for every child index.
	 */
	private void DrawMenuItem(int i)
	{
	    
		int layoutRadius = mRadius;
		// 计算menu的布局位置
		View child = getChildAt(i);

		if(!mMenuVisible.get(i))
		{
			child.setVisibility(View.INVISIBLE);
		}
		else
		{
			child.setVisibility(View.VISIBLE);
			updateImageifNeed(i, mMenuIndex.get(i));
		}
		
		int cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);
		float tmp = layoutRadius / 2f - cWidth / 2 - mPadding;
		
		// Example: mRadius 1080 gives side 270 and orbit 405; at 315 degrees cos is 0.707, so left
		// = 540 + round(286.4 - 135) = 691 and top = 540 + mYDeta + round(-286.4 - 135) = 119 +
		// mYDeta, upper right, since screen y grows downward.
		int left = layoutRadius
				/ 2
				+ (int) Math
						.round(tmp
								* Math.cos(Math
										.toRadians(mMenuAngles.get(i).doubleValue())) - 1
								/ 2f * cWidth);

		int centerOffset = layoutRadius / 2;
		
		int top = centerOffset
				+ mYDeta
				+ (int) Math
						.round(tmp
								* Math.sin(Math
										.toRadians(mMenuAngles.get(i).doubleValue())) - 1
								/ 2f * cWidth);
		
		child.layout(left, top, left + cWidth, top + cWidth);
	}
	
	/**
	 * While an item is dragged only that child moves, to a square centred on the finger; the
	 * others keep their last positions until release, when mCur is -1 again and every child is
	 * placed from its angle.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, final int r, final int b) {
		int layoutRadius = mRadius;

		// Laying out the child views
		final int childCount = getChildCount();

		
		int cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);
		if (mCur != -1)
		{
			View child = getChildAt(mCur);
			child.layout((int)(mDragX - cWidth / 2),(int)(mDragY - cWidth / 2), (int)(mDragX + cWidth / 2), (int)(mDragY + cWidth / 2));
		}
		else 
		{
			for (int i = 0; i < childCount; i++) {
				DrawMenuItem(i);
			}
		}

	}
	

	/**
	 * 获取是否在点中位置
	 * 
	 * @return
	 */
	private int getInCircle(float x, float y)
	{
		// Returns the first visible non-centre child whose circle, with the item side as diameter,
		// contains the point, or -1; where DensityUtil reports a width over 1000 px the radius
		// grows by 2 px.
		int childCount = getChildCount();
		int menuRadius = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION) / 2;
		int mx=0;
		int my = 0;
		for (int i = 0; i < childCount; i++)
		{
			View child = getChildAt(i);
			if (child.getId() != R.id.id_circle_menu_item_center && child.getVisibility() == VISIBLE)
			{
				mx = (int) child.getX() + menuRadius;
				my = (int) child.getY() + menuRadius;
				if(mDensity.getwidth()>1000)
				{
					if ((x - mx) * (x - mx) + (y - my) * (y - my) < (menuRadius+2) * (menuRadius+2))
					{
						return i;
					}
				}
				else
				{
					if ((x - mx) * (x - mx) + (y - my) * (y - my) < menuRadius * menuRadius)
					{
						return i;
					}
				}
			}
		}
		return -1;
	}
	/**
	 * 计算触摸点相对于中心点的角度
	 * 
	 * @param xTouch
	 * @param yTouch
	 * @return
	 */
	private float getAngle(float xTouch, float yTouch) {
		// asin limits the result to -90 to 90 degrees, so points mirrored left and right of centre
		// give the same value.
		double x = xTouch - (mRadius / 2d);
		double y = yTouch - (mRadius / 2d) - mYDeta;
		float degree = (float) (Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
		return degree;
	}
	/**
	 * 判断是否是TAG
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	private boolean isTragIn(float x, float y){
		boolean rtn = false;
		// True inside a square of side mRadius/2 around the measured centre, e.g. within 269 px
		// each way when mRadius is 1080.
		if(Math.abs(x - mPointX) < mRadius / 4 && Math.abs(y - mPointY) < mRadius / 4){
			rtn = true;
		}
		return rtn;		
	}
	
	private int computeCurrentAngle(float x, float y){
		// Whole degrees from -180 to 180, negative above centre: acos gives 0 to 180 and the sign
		// comes from y, so a point straight above gives -90; at the centre dist is 0, the result
		// is NaN and the int cast gives 0.
		float dist = (float) Math.sqrt((x - mPointX) * (x - mPointX) + (y - mPointY) * (y - mPointY));
		int degree = (int)(Math.acos((x - mPointX) / dist) * 180 / Math.PI);
		if(y < mPointY){
			degree = -degree;
		}
		return degree;
	}
	/**
	 * 分別在down 和up的时候记录时间，以及触摸的位置，small< 3; and time<400ms
	 * @param event
	 * @return
	 */	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mLastX = x;
			mLastY = y;
			mTmpAngle = 0;
			// A down during a fling only stops it and is consumed, so children see no click.
			if(isFling){
				//当up之后再次down，说明自动滚动还在进行；则停止，且只赋值一次速度为0；在次点击时，因为自动
				//滚动remove掉了，所以点击时不会执行；且reset为false;
				removeCallbacks(mFlingRunnable);
				isFling = false;
				return true;
			}
			// A down within 400 ms of the last accepted down is consumed without refreshing
			// mDownTime, so the window runs from that earlier down.
			if ((System.currentTimeMillis() - mDownTime) < 400){
				return true;
			}
			mDownTime = System.currentTimeMillis();
			// 获得开始的角度
			mCur = getInCircle(x, y);
			if(mCur != -1){
				mIsDragging = true;
			}
			else
				startAngle = computeCurrentAngle(x, y);//小于0，则旋转menu不作拖拽处理
			break;
			
		case MotionEvent.ACTION_MOVE:
			if(mCur != -1)
			{
				mDragX = x;
				mDragY = y;
				requestLayout();
			}
			else
			{
				// Rotation ignores how far the finger moved: each move that changes the
				// whole-degree angle turns the ring exactly 10 degrees that way, and mTmpAngle
				// sums the steps.
				double currentAngle = computeCurrentAngle(x,y);
				//circle menu move, 前进还是后退
				if (currentAngle - startAngle > 0)
				{
					rotateButtons(10);
					mTmpAngle += 10;
				}
				else if (currentAngle - startAngle < 0)
				{
					rotateButtons(-10);
					mTmpAngle -= 10;
				}
				startAngle = currentAngle;
				// 继续记录当前的位置，用于下次计算旋转的角度
				mLastX = x;
				mLastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
			mIsDragging = false;
			if (mCur == -1)
			{
				// 计算，每秒移动的角度
				float anglePerSecond = mTmpAngle * 1000 / (System.currentTimeMillis() - mDownTime);
				if (Math.abs(anglePerSecond) > mFlingableValue && !isFling)
				{
					post(mFlingRunnable = new AutoFlingRunnable(anglePerSecond));
					return true;
				}
	
				// Since steps are 10 degrees, any rotation at all consumes the up, so the image
				// under the finger gets no click.
				if (Math.abs(mTmpAngle) > NOCLICK_VALUE)
				{//如果当前旋转角度超过NOCLICK_VALUE屏蔽点击
					return true;
				}
			}
			else
			{
				// mCur is cleared below before the layout pass runs, so every item, the dragged
				// one included, returns to its slot.
				requestLayout();
				if (mOnMenuItemClickListener != null)
				{
					mOnMenuItemClickListener.itemDragDone(mMenuIndex.get(mCur));
				}
			}
			mCur = -1;
			break;
		}
		// Unconsumed events go on to the children, so image click listeners fire for short taps.
		return super.dispatchTouchEvent(event);
	}
	
	/**
	 * 消费所有触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Claiming every event keeps the rest of the gesture coming to this view even where no
		// child takes the down.
		return true;
	}

	/**
	 * 根据当前位置计算象限
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	private int getQuadrant(float x, float y)
	{
		// Quadrants around the ring centre with screen y downward: 1 upper right, 2 upper left, 3
		// lower left, 4 lower right; points on an axis count as right or below.
		int tmpX = (int) (x - mRadius / 2);
		int tmpY = (int) (y - mRadius / 2) - mYDeta;
		if (tmpX >= 0)
		{
			return tmpY >= 0 ? 4 : 1;
		}
		else
		{
			return tmpY >= 0 ? 3 : 2;
		}
	}

	/**
	 * 添加菜单项图标和文本
	 * 
	 * @param resIds
	 * @param texts
	 */
	public void setMenuItemIconsAndTexts(ArrayList<Bitmap> resIds,
			ArrayList<String> texts)
	{
		// The list is held by reference, so removeAllData later clears the caller's list too;
		// texts is used only by the null test.
		mItemImgs = resIds;
		int mItemImageDiamiter = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
		
		if (resIds == null && texts == null)
		{
			throw new IllegalArgumentException("菜单项文本和图片至少设置其一");
		}
		
		// 初始化mMenuCount
		mMenuItemCount = 8;
		
		if(mItemImgs.size() < mMenuItemCount)
			mMenuItemCount = mItemImgs.size();
		
		// Appends to the slot lists and adds eight more children, so a second call adds eight
		// further entries and children.
		addMenuItems();

	}
	
	public void setMenuItemLayoutId(int id)
	{
		mMenuItemLayoutId = id;
	}

	public void removeAllData() 
	{		
		// Clears the slot lists and the image list but leaves the child views in place.
		if(mItemImgs != null)
			mItemImgs.clear();
		if(mMenuIndex != null)
			mMenuIndex.clear();
		if(mMenuAngles != null)
			mMenuAngles.clear();
		if(mMenuVisible != null)
			mMenuVisible.clear();
	} 

	/**
	 * 根据用户设置的参数，初始化view
	 */
	private void addMenuItems()
	{
		
		/**
		 * 根据用户设置的参数，初始化view
		 */
		LayoutInflater mInflater = LayoutInflater.from(getContext());

		/**
		 * 根据menu item的个数，计算每一个item的位置
		 */
		View view = null;
		// Eight slots 45 degrees apart, from 315 down to 0, all starting hidden; the slots at 270,
		// 225 and 180 start with image index 0 when enough images exist, the rest with their own
		// position.
		final int count = 8;
		for (int i = 0; i < count; i++)
		{
			mMenuAngles.add(315.0 - i * 45.0);
			mMenuVisible.add(false);
			
			if(mMenuAngles.get(i)>=180 && mMenuAngles.get(i)<=270 && i<mItemImgs.size())
			{
				mMenuIndex.add(0);
			}
			else
				mMenuIndex.add(i);
		
			view = mInflater.inflate(mMenuItemLayoutId, this, false);

			ImageView iv = (ImageView) view
					.findViewById(R.id.id_circle_menu_item_image);

			if (iv != null)
			{
				// Only the first mMenuItemCount children get an image here; layout replaces it
				// through updateImageifNeed once rotateButtons assigns indexes.
				if(i<mMenuItemCount)
				{
					iv.setVisibility(View.VISIBLE);
					iv.setImageBitmap(mItemImgs.get(i));
					iv.setOnClickListener(new OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							if (mOnMenuItemClickListener != null) {
							}
						}
					});
				}
				else
				{
					iv.setVisibility(View.INVISIBLE);
				}
			}
			addView(view);
		}
	    
		// Opening spin speed by image count: 400, 800 or 1000 degrees per second for under 6, 6 to
		// 8, and over 8; the positive turn makes rotateButtons reveal images at the 315-degree
		// edge.
		if(mItemImgs.size() < 6)
		{
			autoRotation(400);
		}
		else if(mItemImgs.size() > 8)
		{
			autoRotation(1000);
		}
		else
		{
			autoRotation(800);
		}
	}
	@SuppressWarnings("deprecation")
	private void updateMenuBackGroup(int index)
	{
		// Gives the ring background to every slot holding this image index and clears it on all
		// others; hidden slots also hold 0, so index 0 marks them too.
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) 
		{
			if(mMenuIndex.get(i) == index)
			{
				View child = getChildAt(i);
				ImageView view = (ImageView) child
						.findViewById(R.id.id_circle_menu_item_image);
				view.setBackgroundResource(R.drawable.circle_menu_layout_bg);
			}
			else
			{
				View child = getChildAt(i);
				ImageView view = (ImageView) child
						.findViewById(R.id.id_circle_menu_item_image);
				view.setBackgroundDrawable(null);
			}
		}
	}	

	private void updateMenuForeGroup(int index)
	{
		// Shows the selected overlay on every slot whose image index equals index and hides and
		// clears it elsewhere; with -1, the starting selection, no slot matches.
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) 
		{
			if(mMenuIndex.get(i) == index)
			{
				View child = getChildAt(i);
				ImageView forground_view = (ImageView) child
						.findViewById(R.id.id_circle_menu_item_foreground_image);
				forground_view.setVisibility(View.VISIBLE);
				forground_view.setImageResource(R.drawable.customization_menu_selected);
			}
			else
			{
				View child = getChildAt(i);
				ImageView forground_view = (ImageView) child
						.findViewById(R.id.id_circle_menu_item_foreground_image);
				forground_view.setVisibility(View.GONE);
				forground_view.setImageBitmap(null);
			}
		}
	}
	
	private void updateBorderColor(int index)
	{
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) 
		{
			if(mMenuIndex.get(i) == index)
			{
				View child = getChildAt(i);
				ImageView view = (ImageView) child
						.findViewById(R.id.id_circle_menu_item_image);
			}
			else
			{
				View child = getChildAt(i);
				ImageView view = (ImageView) child
						.findViewById(R.id.id_circle_menu_item_image);
			}
		}
	}	
	/**
	 * Threshold in degrees per second that the release speed must exceed to start a fling.
	 */
	public void setFlingableValue(int flingableValue){
		mFlingableValue = flingableValue;
	}

	public void setPadding(float padding)
	{
		mPadding = padding;
	}
	
	private class AutoFlingRunnable implements Runnable
	{

		private float angelPerSecond;
		public AutoFlingRunnable(float velocity)
		{
			this.angelPerSecond = velocity;
		}

		@Override
		public void run()
		{
			// 如果小于20,则停止
			if ((int) Math.abs(angelPerSecond) < 20)
			{
				isFling = false;
				return;
			}
			isFling = true;
			// 不断旋转菜单，/28为了避免滚动太快
			rotateButtons(angelPerSecond / 28.f);
			// 逐渐减小这个值
			angelPerSecond /= 1.0666f;
			postDelayed(this, 30);
		}
	}
	
	public int getDefaultWidth()
	{
		// Smaller of the screen's width and height in pixels.
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int mDefaultValue = Math.min(outMetrics.widthPixels,
				outMetrics.heightPixels);
		return mDefaultValue;
	}

	/**
	 * 自动滚动
	 */
	private void autoRotation(final int degree)
	{
		// Reuses the fling runner, so degree is a starting speed in degrees per second, not an
		// angle, and a touch cancels it like any fling.
		post(mFlingRunnable = new AutoFlingRunnable(degree));
	}
	
	private void rotateButtons(double rotation)
	{	
		// Positive rotation raises every angle, moving items on screen from right toward bottom;
		// angles wrap into 0 to 360, and slots entering the 180 to 315 arc are hidden with index 0
		// while index-0 slots leaving it take the next image.
		if(mItemImgs != null)
		{
			if(mItemImgs.size() >= 6)
			{
				if(top_in_end)//顶部加载结束了
				{
					if(!(rotation<0))//非顺时针
					{
						top_in_end = true;
						return;
					}
					else//顺时针
					{
						// At the top end positive steps are refused and so are the first five
						// negative ones; the sixth resets the counter, clears the flag and turns,
						// so five drag steps are absorbed.
						if(m_key_rotation_top++ < 5)
						{
							return;
						}
						else
						{
							m_key_rotation_top = 0;
							top_in_end = false;
						}
					}				
				}
				if(left_in_end)//右边加载结束了
				{
					if(rotation>0)//逆时针
					{
						// Mirror of the top end: negative steps are refused along with the first
						// five positive ones, and the sixth clears the flag.
						if(m_key_rotation_left++ < 5)
						{
							return;
						}
						else
						{
							m_key_rotation_left = 0;
							left_in_end = false;
						}
					}
					else
					{
						left_in_end = true;
						return;
					}			
				}
				// 调整每个菜单项的角度
				for (int i = 0; i < mMenuAngles.size(); i++)
				{
					mMenuAngles.set(i, mMenuAngles.get(i) + rotation);
					if(mMenuAngles.get(i) < 0)
					{
						mMenuAngles.set(i, mMenuAngles.get(i) + 360);
					}
					else if(mMenuAngles.get(i) >= 360)
					{
						mMenuAngles.set(i, mMenuAngles.get(i) - 360);
					}

					// True for angles 180 to 315 inclusive, the hidden arc.
					if (!(mMenuAngles.get(i) > m_StartAngle) && !(mMenuAngles.get(i) >= 0 && mMenuAngles.get(i) < 180))
					{

						// Leaving at the 180 edge on a positive turn stores one past the departing
						// index, so a later negative turn shows it first; entering at 315 on a
						// negative turn stores the departing index in m_top_in to be shown on the
						// next positive turn.
						if (rotation > 0)
						{
							if (mMenuIndex.get(i) == 0)
							{
								if (mMenuVisible.get(i))
								{
									m_left_in = 1;
								}
							}
							else if(mMenuIndex.get(i) == -1)
							{
								m_left_in = 0;
							}
							else
							{
								m_left_in = mMenuIndex.get(i) + 1;
							}
						}
						else
						{
							if (mMenuIndex.get(i) != 0)
							{
								m_top_in = mMenuIndex.get(i);
							}
						}
						mMenuIndex.set(i, 0);
						mMenuVisible.set(i, false);
					}
					else
					{
						if(rotation>0)//逆时针
						{
							// Once m_top_in reaches the image count, top_in_end stops further
							// positive turns.
							if(mMenuIndex.get(i)==0 && mMenuAngles.get(i) > m_StartAngle)
							{			
								if(m_top_in < mItemImgs.size())
								{
									if(!mMenuVisible.get(i))
									{
										mMenuIndex.set(i, m_top_in);
										mMenuVisible.set(i, true);
										m_top_in++;
									}
								}
								else
								{
									top_in_end = true;
								}									
							}
						}
						else
						{
							// A negative turn gives the image before m_left_in to an index-0 slot
							// below 180; a visible slot showing image 0 there also meets this
							// test, so with m_left_in at 0 it sets left_in_end.
							if(mMenuIndex.get(i) == 0 && mMenuAngles.get(i) < 180)
							{
								if(m_left_in > 0)
								{
									if(!mMenuVisible.get(i))
									{
										m_left_in--;
										mMenuIndex.set(i, m_left_in);
										mMenuVisible.set(i, true);
									}
								}									
								else
								{
									left_in_end = true;
								}									
							}								
						}
					}
				}
			}
			else if(mItemImgs.size() <6)
			{
				// Turning away from an end clears that end's flag; only further turns toward an end
				// already reached are refused.
				if(rotation<0 && !left_in_end)
				{
					top_in_end = false;
				}
				else if(rotation>0 && !top_in_end)
				{
					left_in_end = false;
				}
				
				// With fewer than six images a flagged end refuses steps at once, with no
				// five-step allowance.
				if((top_in_end && !(rotation<0)) || (left_in_end && !(rotation>0)))//非顺时针
				{
					return;
				}
				// 调整每个菜单项的角度
				for (int i = 0; i < mMenuAngles.size(); i++)
				{
					mMenuAngles.set(i, mMenuAngles.get(i) + rotation);
					if(mMenuAngles.get(i) < 0)
					{
						mMenuAngles.set(i, mMenuAngles.get(i) + 360);
					}
					else if(mMenuAngles.get(i) >= 360)
					{
						mMenuAngles.set(i, mMenuAngles.get(i) - 360);
					}

					if (!(mMenuAngles.get(i) > m_StartAngle) && !(mMenuAngles.get(i) >= 0 && mMenuAngles.get(i) < 180))
					{
						if (rotation > 0)//逆时针
						{
							if (mMenuIndex.get(i) == 0)
							{
								if (mMenuVisible.get(i))
								{
									m_left_in = 1;
								}
							}
							else if(mMenuIndex.get(i) == -1)
							{
								m_left_in = 0;
							}
							else
							{
								m_left_in = mMenuIndex.get(i) + 1;
							}
						}
						else //顺时针
						{
							if (mMenuIndex.get(i) != 0)
							{
								m_top_in = mMenuIndex.get(i);
							}
						}
						//隐藏
						mMenuIndex.set(i, 0);
						mMenuVisible.set(i, false);
					}
					else
					{
						if(rotation>0)//逆时针
						{
							// Here any invisible index-0 slot in the shown arcs takes the next top
							// image on a positive turn, not only one just past 315.
							if(mMenuIndex.get(i)==0)
							{			
								if(m_top_in < mItemImgs.size())
								{
									if(!mMenuVisible.get(i))
									{
										mMenuIndex.set(i, m_top_in);
										mMenuVisible.set(i, true);
										m_top_in++;
									}
								}
								else
								{
									top_in_end = true;
								}									
							}
						}
						else
						{
							if(mMenuIndex.get(i) == 0 && mMenuAngles.get(i) < 180)
							{
								if(m_left_in > 0)
								{
									if(!mMenuVisible.get(i))
									{
										m_left_in--;
										mMenuIndex.set(i, m_left_in);
									}
								}									
								else
								{
									left_in_end = true;
								}									
							}								
						}
					}
				}
			}
			// Layout reapplies visibility, image and position to every child from the updated
			// lists.
			requestLayout();
		}
	}
	
	public void setYDeta(int deta)
	{
		// Takes effect on the next layout; nothing here requests one.
		mYDeta = deta;
	}


	public void revertSelect()
	{
		// Restores the selection saved by the last image click and redraws the overlay; a second
		// call changes nothing more, as mLastSelectIdx stays the same.
		m_cur_selindex = mLastSelectIdx;
		updateMenuForeGroup(m_cur_selindex);		
	}
}
