/*
 * A Serializable, Cloneable record of one personalization choice: name parts, a cost label,
 * several list positions and an appointment string, plus links to embroidery, name tag, handwork,
 * button and lapel eye objects. The position fields all start at -1 and only change through their
 * setters. clone first makes a field-by-field copy and then swaps four of the object links for
 * clones of their own, while the other object links stay shared with the original. equals looks at
 * only four fields, so two beans can be equal while other values such as cost or font position
 * differ.
 */
package com.jalvevo.wanna.bean.individualization;

import com.jalvevo.wanna.bean.ButtonBean;
import com.jalvevo.wanna.bean.Handwork;
import com.jalvevo.wanna.bean.NameTagBean;
import com.jalvevo.wanna.bean.struggler.LapelBean;

import java.io.Serializable;

/**
 * Apart from clone and equals, the members are simple accessors that store and return values
 * without checks.
 */
public class ChargeBean implements Serializable,Cloneable {

	private String firstName = "";////// 名字
	private String secondName = "";///// 尾缀
	private String ThirdName = "";///// 第三个名字
	/**
	 * Starts as a fixed text label rather than a number, and stays that way until setCost replaces
	 * it.
	 */
	private String cost = "免费";////// 费用
	private ButtonBean mButtonBean;
	private String mHandworkCategoryName = "";
	private String mHandWorkColorCode;

	public LapelBean.LapelEyeBean getLapelEyeBean() {
		return mLapelEyeBean;
	}

	public void setLapelEyeBean(LapelBean.LapelEyeBean lapelEyeBean) {
		mLapelEyeBean = lapelEyeBean;
	}

	private LapelBean.LapelEyeBean mLapelEyeBean;

	public HandworkBean.Selection getSelection() {
		return selection;
	}

	public void setSelection(HandworkBean.Selection selection) {
		this.selection = selection;
	}

	public ButtonBean getButtonBean() {
		return mButtonBean;
	}

	public void setButtonBean(ButtonBean mButtonBean) {
		this.mButtonBean = mButtonBean;
	}

	public int getCategoryPosition() {
		return mCategoryPosition;
	}

	public void setCategoryPosition(int categoryPosition) {
		mCategoryPosition = categoryPosition;
	}

	public int getDetailPosition() {
		return mDetailPosition;
	}

	public void setDetailPosition(int detailPosition) {
		mDetailPosition = detailPosition;
	}

	/**
	 * Both positions start at -1 until their setters run, so code that reads them must handle -1
	 * before using them as an index.
	 */
	private int mCategoryPosition = -1;
	private int mDetailPosition = -1;
	private HandworkBean.Selection selection;

	public String getInputContent() {
		return mInputContent;
	}

	public void setInputContent(String inputContent) {
		mInputContent = inputContent;
	}

	private String mInputContent = "";
	public int getFontPosition() {
		return mFontPosition;
	}

	public void setFontPosition(int fontPosition) {
		mFontPosition = fontPosition;
	}

	/**
	 * Starts at -1 in the same way as the other position fields.
	 */
	private int mFontPosition = -1;

	public int getColorPosition() {
		return mColorPosition;
	}

	public void setColorPosition(int colorPosition) {
		mColorPosition = colorPosition;
	}

	public int getProcessPosition() {
		return mProcessPosition;
	}

	public void setProcessPosition(int processPosition) {
		mProcessPosition = processPosition;
	}

	/**
	 * mColorPosition and mProcessPosition are two of the four fields that equals compares.
	 */
	private int mColorPosition= -1;
	private int mProcessPosition= -1;
	private InputBean inputBean;

	public String getOrderProcess() {
		return orderProcess;
	}

	public void setOrderProcess(String orderProcess) {
		this.orderProcess = orderProcess;
	}

	/**
	 * Starts as an empty string, not null, so callers can test it with isEmpty.
	 */
	private String orderProcess = "";/// 预约时间

	/*
	 * 刺绣对象
	 */
	private com.jalvevo.wanna.bean.EmbroideryBean OREmbroidery;
	/*
	 * 姓名牌对象
	 */
	private NameTagBean ORNameTag;
	/*
	 * 手工 对象
	 * 贴布
	 */
	private Handwork ORHandwork;

	public com.jalvevo.wanna.bean.EmbroideryBean getOREmbroidery() {
		return OREmbroidery;
	}

	public void setOREmbroidery(com.jalvevo.wanna.bean.EmbroideryBean oREmbroidery) {
		OREmbroidery = oREmbroidery;
	}

	public NameTagBean getORNameTag() {
		return ORNameTag;
	}

	public void setORNameTag(NameTagBean oRNameTag) {
		ORNameTag = oRNameTag;
	}

	public Handwork getORHandwork() {
		return ORHandwork;
	}

	public void setORHandwork(Handwork oRHandwork) {
		ORHandwork = oRHandwork;
	}

	public String getHandworkCategoryName() {
		return mHandworkCategoryName;
	}

	public void setHandworkCategoryName(String handworkCategoryName) {
		mHandworkCategoryName = handworkCategoryName;
	}

	public String getmHandWorkColorCode() {
		return mHandWorkColorCode;
	}

	public void setmHandWorkColorCode(String mHandWorkColorCode) {
		this.mHandWorkColorCode = mHandWorkColorCode;
	}

	public InputBean getInputBean() {
		return inputBean;
	}

	public void setInputBean(InputBean inputBean) {
		this.inputBean = inputBean;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getSecondName() {
		return secondName;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public String getThirdName() {
		return ThirdName;
	}

	public void setThirdName(String thirdName) {
		ThirdName = thirdName;
	}

	/**
	 * 克隆
	 */
	@Override
	public ChargeBean clone(){
		// Because this class implements Cloneable, super.clone does not throw, so the catch branch
		// is not reached and chargeBean is set before the null checks below.
		ChargeBean chargeBean = null;
		try {
			// Produces a field-by-field copy, so at this point every object field still points to
			// the same instance as the original.
			chargeBean = (ChargeBean) super.clone();
		} catch (CloneNotSupportedException e) {
			System.out.println(e.toString());
		}
		//单独处理对象属性的克隆
		if (chargeBean.OREmbroidery != null){
			chargeBean.OREmbroidery = (com.jalvevo.wanna.bean.EmbroideryBean) OREmbroidery.clone();
		}
		if (chargeBean.ORHandwork != null){
			chargeBean.ORHandwork = (Handwork) ORHandwork.clone();
		}
		if (chargeBean.ORNameTag != null){
			chargeBean.ORNameTag = (NameTagBean) ORNameTag.clone();
		}
		// After this step, changing the copy's button, embroidery, handwork or name tag leaves the
		// original's unchanged.
		if (chargeBean.mButtonBean != null){
			chargeBean.mButtonBean = (ButtonBean) mButtonBean.clone();
		}
		return chargeBean;
	}

	/**
	 * Any object that is not a ChargeBean, null included, gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEqual = false;
		if (obj instanceof ChargeBean) {
			ChargeBean bean = (ChargeBean) obj;
			// Only process position, color position, firstName and secondName take part. For
			// example, two beans with process 2, color 1, firstName "A" and secondName "" are
			// equal even if one has cost "10" and font position 3. The other bean's firstName and
			// secondName must be non-null here, because equals is called on them.
			if (bean.mProcessPosition == mProcessPosition
					&& bean.mColorPosition == mColorPosition
					&& bean.firstName.equals(firstName)
					&& bean.secondName.equals(secondName)) {
				isEqual = true;
			}
		}
		return isEqual;
	}

	/**
	 * A fixed serial version, so serialized forms stay compatible as long as this value stays the
	 * same.
	 */
	private static final long serialVersionUID = 7399305736035431894L;
}
