/*
 * Models the home-page response: a request-base bean whose returnData holds a serializable
 * ResultData with four lists (goods categories, scroll infos, suits and hot items). Every member
 * is a plain getter or setter, so any filling or checking of the lists happens in the code that
 * uses this bean.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.GoosCategory;
import com.jalvevo.wanna.bean.beautyClothing.LargeBeautifyBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class HomePageBeanBase extends RequestBaseBean{
	
	private ResultData returnData;

	public ResultData getReturnData() {
		return returnData;
	}

	public void setReturnData(ResultData returnData) {
		this.returnData = returnData;
	}

	/**
	 * Being Serializable only lets ResultData be written out if every element in its lists is
	 * serializable too, so element types added here must keep that property.
	 */
	public static class ResultData implements Serializable{

		private static final long serialVersionUID = 3750618151914083754L;
		
		/**
		 * 商品大类种类列表
		 */
		private List<GoosCategory> goodsCategory;

		/**
		 * 流行元素列表
		 */
		private List<ScrolllInfoBean> scrollInfos;

		/**
		 * 装束信息列表
		 */
		private List<LargeBeautifyBean> suits;

		public List<LargeBeautifyBean> getSuits() {
			return suits;
		}

		public void setSuits(List<LargeBeautifyBean> suits) {
			this.suits = suits;
		}


		/**
		 * The getters hand back the stored list itself, not a copy, so a caller's changes show up
		 * here; each stays null until its setter runs.
		 */
		public List<BeautifyNormalBean> getHotItems() {
			return hotItems;
		}



		public void setHotItems(List<BeautifyNormalBean> hotItems) {
			this.hotItems = hotItems;
		}



		private List<BeautifyNormalBean> hotItems;






		public List<ScrolllInfoBean> getScrollInfos() {
			return scrollInfos;
		}



		public void setScrollInfos(List<ScrolllInfoBean> scrollInfos) {
			this.scrollInfos = scrollInfos;
		}



		public List<GoosCategory> getGoodsCategory() {
			return goodsCategory;
		}



		public void setGoodsCategory(List<GoosCategory> goodsCategory) {
			this.goodsCategory = goodsCategory;
		}
			
	
	}



}
