/*
 * Holds the fields of one push notification as plain strings, each reached through a getter and
 * setter pair with no checks or conversion. Flags such as showDialog and isDelete stay as text, so
 * callers compare string values rather than booleans. When Jackson builds an instance from JSON,
 * each property that matches no setter goes to handleUnknown, which logs the key and drops the
 * value, so extra fields in the payload do not stop deserialization.
 */
package com.jalvevo.wanna.bean;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;

public class PushMessageBean implements Serializable {
	private String notificationTitle;
	private String notificationType;
	private String goodsId;
	private String notificationDetail;
	private String remark;
	private String masterOrderId;
	private String showDialog;
	private String dialogType;

	private String html;

	private String isDelete;
	private String suitId;
	private String activityUrl;

	public String getMasterOrderId() {
		return masterOrderId;
	}

	public void setMasterOrderId(String masterOrderId) {
		this.masterOrderId = masterOrderId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getNotificationTitle() {
		return notificationTitle;
	}

	public void setNotificationTitle(String notificationTitle) {
		this.notificationTitle = notificationTitle;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public String getNotificationDetail() {
		return notificationDetail;
	}

	public void setNotificationDetail(String notificationDetail) {
		this.notificationDetail = notificationDetail;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getModelType() {
		return modelType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	/**
	 * Declared after its accessors; Java allows fields anywhere in the class body, so the position
	 * has no effect on behaviour.
	 */
	private String modelType;

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getSuitId() {
		return suitId;
	}

	public void setSuitId(String suitId) {
		this.suitId = suitId;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public String getDialogType() {
		return dialogType;
	}

	public void setDialogType(String dialogType) {
		this.dialogType = dialogType;
	}

	public String getShowDialog() {
		return showDialog;
	}

	public void setShowDialog(String showDialog) {
		this.showDialog = showDialog;
	}

	public String getSalesPromotionId() {
		return salesPromotionId;
	}

	public void setSalesPromotionId(String salesPromotionId) {
		this.salesPromotionId = salesPromotionId;
	}

	private String salesPromotionId;

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	/**
	 * Jackson calls this once for each JSON property that has no matching setter, passing its name
	 * and parsed value; only the key reaches the log and the value is discarded, and without this
	 * annotation Jackson's default settings would reject such input instead.
	 */
	@JsonAnySetter
	public void handleUnknown(String key, Object value) {
		LogUtil.d("Unknow key " + key);
	}
}
