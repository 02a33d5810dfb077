/*
 * Gathers what the payment step needs for one store: the joined shopping cart IDs, the store total
 * and the amount to pay, postage, invoice, payment split, coupons, activity discounts, red packet,
 * discount card and the brand groups of goods. It holds values only and computes no total, so
 * whoever fills it must keep storeTotalPrice, storePayTotalPrice and postage consistent. Money
 * fields start at zero and the invoice starts as an empty InvoiceTitleBean; the remaining
 * references stay null until set.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.homePage.PreferentialBean;
import com.jalvevo.wanna.bean.navigationDrawer.Bonus;
import com.jalvevo.wanna.bean.navigationDrawer.DiscountCardBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * <b>描述：</b> 支付商品信息（多店铺根据店铺分组 相当于一级实体类）
 */
public class PayInfoBean implements Serializable{

	/**
	 * Defaults to 0 and is kept as an int flag rather than a boolean, so values other than 0 and 1
	 * can be stored.
	 */
	private int separateFlag = 0; // 店铺间是否可分

	/**
	 * Example: cart IDs 12 and 34 are stored as the single string 12-34, which splitting on '-'
	 * turns back into the two IDs.
	 */
	private String shoppingCartItemId; //多个购物车id添加一个分隔符'-',
	private BigDecimal storeTotalPrice=BigDecimal.ZERO;//店铺的总额（包含运费）

	/**
	 * Kept separate from storeTotalPrice so the amount due can differ from the full store total;
	 * this class never derives one from the other.
	 */
	private BigDecimal storePayTotalPrice = BigDecimal.ZERO;//店铺需支付的总额（包含运费）

	private BigDecimal postage=BigDecimal.ZERO;//店内成衣的总运费
	private String referrer;
	/**
	 * Created eagerly, so getInvoice() returns an object even before setInvoice is called;
	 * setInvoice(null) replaces it with null.
	 */
	private InvoiceTitleBean invoice = new InvoiceTitleBean();//店铺设置的发票内容
	private PaymentBean payment;//存放支付几种方式的金额
	/**
	 * Holds a single coupon, while preferentialBeanList below can hold several; the two are
	 * independent, and nothing here keeps them in step.
	 */
	private PreferentialBean preferentialBean;//优惠券(单品),一个购物车的优惠只有一个
	private List<PreferentialBean> preferentialBeanList;//同上
	private List<DiscountBean> discount;//活动优惠，可能多个
	private List<OrderBrandGoodsBean> brandList;//多个商品(品牌分组)
	private Bonus redPacket; //款项中的红包
	private DiscountCardBean.DiscountCard discountCard; //款项中的优惠券
	private String orderReceiveTime;//预计收货时间

	 public String getOrderReceiveTime() {
		 return orderReceiveTime;
	 }

	 public void setOrderReceiveTime(String orderReceiveTime) {
		 this.orderReceiveTime = orderReceiveTime;
	 }

	 public String getReferrer() { return referrer;}

	 public void setReferrer(String referrer) {this.referrer = referrer; }

	 public Bonus getRedPacket() {
		 return redPacket;
	 }

	 public void setRedPacket(Bonus redPacket) {
		 this.redPacket = redPacket;
	 }

	 public DiscountCardBean.DiscountCard getDiscountCard() {
		 return discountCard;
	 }

	 public void setDiscountCard(DiscountCardBean.DiscountCard discountCard) {
		 this.discountCard = discountCard;
	 }

	 public BigDecimal getStorePayTotalPrice() {
		 return storePayTotalPrice;
	 }

	 public void setStorePayTotalPrice(BigDecimal storePayTotalPrice) {
		 this.storePayTotalPrice = storePayTotalPrice;
	 }

	 public BigDecimal getPostage() {
		 return postage;
	 }

	 public void setPostage(BigDecimal postage) {
		 this.postage = postage;
	 }

	 public int getSeparateFlag() {
        return separateFlag;
    }

    public void setSeparateFlag(int separateFlag) {
        this.separateFlag = separateFlag;
    }

    public String getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    public void setShoppingCartItemId(String shoppingCartItemId) {
        this.shoppingCartItemId = shoppingCartItemId;
    }

    public BigDecimal getStoreTotalPrice() {
        return storeTotalPrice;
    }

    public void setStoreTotalPrice(BigDecimal storeTotalPrice) {
        this.storeTotalPrice = storeTotalPrice;
    }



    public InvoiceTitleBean getInvoice() {
		return invoice;
	}

	public void setInvoice(InvoiceTitleBean invoice) {
		this.invoice = invoice;
	}

	public PaymentBean getPayment() {
		return payment;
	}

	public void setPayment(PaymentBean payment) {
		this.payment = payment;
	}

	public List<DiscountBean> getDiscount() {
		return discount;
	}

	public void setDiscount(List<DiscountBean> discount) {
		this.discount = discount;
	}

	public List<OrderBrandGoodsBean> getBrandList() {
		return brandList;
	}
	public void setBrandList(List<OrderBrandGoodsBean> brandList) {
		this.brandList = brandList;
	}


	public PreferentialBean getPreferentialBean() {
		return preferentialBean;
	}
	public void setPreferentialBean(PreferentialBean preferential) {
		this.preferentialBean = preferential;
	}

	public List<PreferentialBean> getPreferentialBeanList() {
		return preferentialBeanList;
	}

	public void setPreferentialBeanList(List<PreferentialBean> preferentialBeanList) {
		this.preferentialBeanList = preferentialBeanList;
	}

	/**
	 * Prints every field and nests the toString of the invoice, payment, coupons, discounts and
	 * brand groups, so the output grows with the number of goods.
	 */
	@Override
	public String toString() {
		return "PayInfoBean{" +
				"separateFlag=" + separateFlag +
				", shoppingCartItemId='" + shoppingCartItemId + '\'' +
				", storeTotalPrice=" + storeTotalPrice +
				", storePayTotalPrice=" + storePayTotalPrice +
				", postage=" + postage +
				", referrer='" + referrer + '\'' +
				", invoice=" + invoice +
				", payment=" + payment +
				", preferentialBean=" + preferentialBean +
				", preferentialBeanList=" + preferentialBeanList +
				", discount=" + discount +
				", brandList=" + brandList +
				", redPacket=" + redPacket +
				", discountCard=" + discountCard +
				", orderReceiveTime='" + orderReceiveTime + '\'' +
				'}';
	}
}
