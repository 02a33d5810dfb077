/*
 * Holds how one payment is split across online payment, offline balance and gift card, along with
 * the chosen method. When it is read with Jackson, any JSON property without a matching setter is
 * routed to handleUnknown instead of failing.
 */
package com.jalvevo.wanna.bean;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <b>描述：</b> 款项类
 */
public class PaymentBean implements Serializable{

	/**
	 * Starts as an empty string, so getPayMethod() is non-null until it is set to null.
	 */
	private String payMethod = ""; //支付方式
	private BigDecimal payment; //线上
	private BigDecimal balance;//线下

	private BigDecimal giftCard; // 礼品卡的金额

	public BigDecimal getGiftCard() {
		return giftCard;
	}

	public void setGiftCard(BigDecimal giftCard) {
		this.giftCard = giftCard;
	}

	public String getPayMethod() {
		return payMethod;
	}
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	public BigDecimal getPayment() {
		return payment;
	}

	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}

	public BigDecimal getBalance() {
		return balance;
	}
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	@Override
	public String toString() {
		return "PaymentBean{" +
				"payMethod='" + payMethod + '\'' +
				", payment=" + payment +
				", balance=" + balance +
				", giftCard=" + giftCard +
				'}';
	}

	// 反序列化时遇到未知字段只记录日志
	@JsonAnySetter
	public void handleUnknown(String key, Object value) {
		// Jackson calls this once per unrecognized property. For example, a payload field foo with
		// value 1 logs Unknown filed: foo = 1 and is then discarded rather than kept on the bean.
		LogUtil.d("Unknown filed: " + key + " = " + value) ;
	}


}
