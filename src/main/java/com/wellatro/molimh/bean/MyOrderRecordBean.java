package com.wellatro.molimh.bean;

import java.io.Serializable;

//记录

public class MyOrderRecordBean implements Serializable{
	public String product_name;//商品名称
	public String marketprice;//市场价
	public String product_pic;//商品图片
	public String orderId;//订单号
	public String order_Money;//使用倍率
	public String order_Amount;//订单金额
	public String create_time;//创建时间
	public int status;//1为未支付，2成功提交订单
	/**
	 * order_type 0 is both the default and a real code, so an unset value reads as 九宫格.
	 */
	public int order_type;//九宫格为0 进里为1
}
