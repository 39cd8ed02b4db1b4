/*
 * Serializable order detail: product, amounts, times, delivery info and a receiver address block,
 * all Strings except status.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

//详情

public class MyOrderDetailBean implements Serializable{
	
	public String Product_name;//商品名称
	public String marketprice;//市场价
	public String product_pic;//商品图片
	public String orderId;//订单号
	public String order_Money;//使用倍率
	public String order_Amount;//订单金额
	public String create_time;//创建时间
	public String pay_time;
	public String delivery_company;//快递公司
	public String delivery_sn;//快递单号
	/**
	 * Reads 0 until set, which is neither 1 nor 2.
	 */
	public int status;//1为未支付，2成功提交订单
	
	public String receivername;
	public String province;
	public String city;
	public String area;
	public String phone;
	public String address;
	public String note;
	
}
