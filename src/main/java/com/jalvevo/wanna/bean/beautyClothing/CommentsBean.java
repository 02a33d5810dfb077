/*
 * Holds one reviews response: a result code and message, plus a payload that pairs review counts
 * with the list of reviews. Each review can carry follow-up reviews of its own, one level deep.
 * The follow-ups share the review's product and content fields but have no member name or icon.
 * The nested types are non-static inner classes, so each instance is bound to an enclosing
 * CommentsBean, for example outer.new ReturnData().
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.util.List;

public class CommentsBean {

	
	/**
	 * A plain int, so it reads 0 until it is set; nothing in this class gives 0 or any other value
	 * a meaning.
	 */
	private int returnCode;
	private String returnMsg;
	/**
	 * Null until setReturnData is called, so callers must check it before reading the counts or
	 * the review list.
	 */
	private ReturnData returnData;
	
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	public int getReturnCode() {
		return returnCode;
	}
	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}
	public String getReturnMsg() {
		return returnMsg;
	}
	public void setReturnData(ReturnData returnData) {
		this.returnData = returnData;
	}
	public ReturnData getReturnData() {
		return returnData;
	}
	
	public class ReturnData{
		private EvaluationCount evaluationCount;
		/**
		 * The list reference is stored as given, so later changes the caller makes to that list
		 * show through getEvaluationList.
		 */
		private List<EvaluationList> evaluationList;
		public void setEvaluationCount(EvaluationCount evaluationCount) {
			this.evaluationCount = evaluationCount;
		}
		public EvaluationCount getEvaluationCount() {
			return evaluationCount;
		}
		public void setEvaluationList(List<EvaluationList> evaluationList) {
			this.evaluationList = evaluationList;
		}
		public List<EvaluationList> getEvaluationList() {
			return evaluationList;
		}
		
		
	}
	
	/**
	 * Review counts by grade plus an image figure, all ints that default to 0. No method checks
	 * that the grade counts add up to totalEvaluation.
	 */
	public class EvaluationCount{
		private int totalEvaluation;
		private int goodEvaluation;
		private int mediumEvaluation;
		private int badEvaluation;
		private int hasImg;
		public int getTotalEvaluation() {
			return totalEvaluation;
		}
		public void setTotalEvaluation(int totalEvaluation) {
			this.totalEvaluation = totalEvaluation;
		}
		public void setMediumEvaluation(int mediumEvaluation) {
			this.mediumEvaluation = mediumEvaluation;
		}
		public int getMediumEvaluation() {
			return mediumEvaluation;
		}
		public void setBadEvaluation(int badEvaluation) {
			this.badEvaluation = badEvaluation;
		}
		public int getBadEvaluation() {
			return badEvaluation;
		}
		public void setHasImg(int hasImg) {
			this.hasImg = hasImg;
		}
		public int getHasImg() {
			return hasImg;
		}
		public void setGoodEvaluation(int goodEvaluation) {
			this.goodEvaluation = goodEvaluation;
		}
		public int getGoodEvaluation() {
			return goodEvaluation;
		}
		
		
	}
	
	/**
	 * One top-level review. Its fields are declared in three groups between the accessors, which
	 * has no effect on how they behave.
	 */
	public class EvaluationList{
		private List<String> imageUrl;
		/**
		 * Kept as a String rather than a boolean, so any yes or no reading of it is up to the
		 * caller.
		 */
		private String isCustom;
		private String evaluationContent;
		private String memberName;
		public void setMemberName(String memberName) {
			this.memberName = memberName;
		}
		public String getMemberName() {
			return memberName;
		}
		public void setAdditionalEvaluation(List<AdditionalEvaluation> additionalEvaluation) {
			this.additionalEvaluation = additionalEvaluation;
		}
		public List<AdditionalEvaluation> getAdditionalEvaluation() {
			return additionalEvaluation;
		}
		/**
		 * Follow-up reviews attached to this one; AdditionalEvaluation has no such list itself, so
		 * nesting stops at one level.
		 */
		private List<AdditionalEvaluation> additionalEvaluation;
		public void setImageUrl(List<String> imageUrl) {
			this.imageUrl = imageUrl;
		}
		public List<String> getImageUrl() {
			return imageUrl;
		}
		public void setIsCustom(String isCustom) {
			this.isCustom = isCustom;
		}
		public String getIsCustom() {
			return isCustom;
		}
		public void setEvaluationContent(String evaluationContent) {
			this.evaluationContent = evaluationContent;
		}
		public String getEvaluationContent() {
			return evaluationContent;
		}
		public void setMemberIcon(String memberIcon) {
			this.memberIcon = memberIcon;
		}
		public String getMemberIcon() {
			return memberIcon;
		}
		private String memberIcon;
		private String materialCode;
		/**
		 * Grade and time are stored as raw text; this class neither parses nor validates them, so
		 * sorting or comparing by them needs a conversion first.
		 */
		private String evaluationGrade;
		private String evaluationTime;
		private String goodsName;
 		private String goodsIdOrDesignCode;
		public void setMaterialCode(String materialCode) {
			this.materialCode = materialCode;
		}
		public String getMaterialCode() {
			return materialCode;
		}
		public void setEvaluationGrade(String evaluationGrade) {
			this.evaluationGrade = evaluationGrade;
		}
		public String getEvaluationGrade() {
			return evaluationGrade;
		}
		public void setEvaluationTime(String evaluationTime) {
			this.evaluationTime = evaluationTime;
		}
		public String getEvaluationTime() {
			return evaluationTime;
		}
		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}
		public String getGoodsName() {
			return goodsName;
		}
		public void setGoodsIdOrDesignCode(String goodsIdOrDesignCode) {
			this.goodsIdOrDesignCode = goodsIdOrDesignCode;
		}
		public String getGoodsIdOrDesignCode() {
			return goodsIdOrDesignCode;
		}
		
		
		
		
	}
	
	/**
	 * A follow-up under an EvaluationList entry, with the same product, content, grade and time
	 * fields but no member name or icon, so any reviewer details have to come from the parent
	 * entry.
	 */
	public class AdditionalEvaluation {
		/**
		 * Image URLs for this follow-up only; this is null when unset, not an empty list.
		 */
		private List<String> imageUrl;
		private String isCustom;
		private String evaluationContent;
		private String materialCode;
		private String evaluationGrade;
		private String evaluationTime;
		private String goodsName;
 		private String goodsIdOrDesignCode;
		public void setImageUrl(List<String> imageUrl) {
			this.imageUrl = imageUrl;
		}
		public List<String> getImageUrl() {
			return imageUrl;
		}
		public void setIsCustom(String isCustom) {
			this.isCustom = isCustom;
		}
		public String getIsCustom() {
			return isCustom;
		}
		public void setEvaluationContent(String evaluationContent) {
			this.evaluationContent = evaluationContent;
		}
		public String getEvaluationContent() {
			return evaluationContent;
		}
		public void setMaterialCode(String materialCode) {
			this.materialCode = materialCode;
		}
		public String getMaterialCode() {
			return materialCode;
		}
		public void setEvaluationGrade(String evaluationGrade) {
			this.evaluationGrade = evaluationGrade;
		}
		public String getEvaluationGrade() {
			return evaluationGrade;
		}
		public void setEvaluationTime(String evaluationTime) {
			this.evaluationTime = evaluationTime;
		}
		public String getEvaluationTime() {
			return evaluationTime;
		}
		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}
		public String getGoodsName() {
			return goodsName;
		}
		public void setGoodsIdOrDesignCode(String goodsIdOrDesignCode) {
			this.goodsIdOrDesignCode = goodsIdOrDesignCode;
		}
		public String getGoodsIdOrDesignCode() {
			return goodsIdOrDesignCode;
		}
		
	}
}
