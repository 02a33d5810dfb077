/*
 * Holds two lists received together, suits and ordinary goods, and flattens them into one list of
 * GoodInfoCur wrappers so a single sequence can carry both kinds. Each wrapper built by
 * transferToGoodInfoCur holds one item and leaves the other field null.
 */
package com.jalvevo.wanna.bean.struggler;

import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsList implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1657508523531213699L;
	private List<SuitItem> suiteList;
	private List<BeautifyNormalBean> goodsList;

	/**
	 * After transferToGoodInfoCur, exactly one field is non-null; callers tell the kind apart by
	 * which getter returns null.
	 */
	public static class GoodInfoCur implements Serializable {
		private static final long serialVersionUID = -2778313444345643664L;
		private SuitItem suitItem;
		private BeautifyNormalBean goodInfo;

		public SuitItem getSuitItem() {
			return suitItem;
		}

		public void setSuitItem(SuitItem suitItem) {
			this.suitItem = suitItem;
		}

		public BeautifyNormalBean getGoodInfo() {
			return goodInfo;
		}

		public void setGoodInfo(BeautifyNormalBean goodInfo) {
			this.goodInfo = goodInfo;
		}
	}
	
	/**
	 * 将GoodsList转换成List<GoodInfoCur>
	 */
	public List<GoodInfoCur> transferToGoodInfoCur() {

		// Suits come first, then goods, each in its own list's order: 2 suits and 3 goods give 5
		// entries, indices 0–1 suits and 2–4 goods. A null or empty list is skipped, so the result
		// may be empty but is never null.
		List<GoodInfoCur> curs = new ArrayList<GoodInfoCur>();
		if (suiteList != null && suiteList.size() != 0) {
			for (int i = 0; i < suiteList.size(); ++i) {
				GoodInfoCur goodInfoCur = new GoodInfoCur();
				goodInfoCur.setSuitItem(suiteList.get(i));
				curs.add(goodInfoCur);
			}
		}
		if (goodsList != null && goodsList.size() != 0) {
			for (int i = 0; i < goodsList.size(); ++i) {
				GoodInfoCur goodInfoCur = new GoodInfoCur();
				goodInfoCur.setGoodInfo(goodsList.get(i));
				curs.add(goodInfoCur);
			}
		}
		return curs;
	}

	public List<SuitItem> getSuiteList() {
		return suiteList;
	}

	public void setSuiteList(List<SuitItem> suiteList) {
		this.suiteList = suiteList;
	}

	public List<BeautifyNormalBean> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<BeautifyNormalBean> goodsList) {
		this.goodsList = goodsList;
	}

}
