package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 魔箱记录列表
 * 
 * 
 * 
 */
public class OpenBoxRecordBean implements Serializable {


	public String boxname;
	public String boxid;
	public String kainumber;
	public String paymoney;
	public String returnmoney;
	public String createtime;// 创建时间
	public String returntime;// 返回时间
	public String productname;// 商品名称
	public String explain;//说明
	public String orderno;
	public String bigimgpath;// 图片
	public int boxtype;//商品等级 0 :白银 1:黄金  2:铂金
	public int boxfrmtype;// 0 普通  1 免费
	public String delivery_company;//快递公司
	public String delivery_sn;//快递单号
	public String uid;
	public String productid;
	public String huistype;//状态描述
	/**
	 * Defaults to false.
	 */
	public boolean isChecked;//是否勾选
	
	

	/**
	 * status and state are separate fields with different codes; don't mix them up.
	 */
	public int status;//申请退货状态（0 默认；1 申请退货；2 同意）
	/**
	 * -1 is a real code, and 0 is both the default and 申请兑换, so an unset state reads as a request.
	 */
	public int state;// 0申请兑换 1兑换已领取 2兑换中 3已退回 4已回收 -1代表状态不可计算
	
	public String phone;//电话
	public String province;//省
	public String city;//市
	public String area;//区
	public String address;//详情地址
}
