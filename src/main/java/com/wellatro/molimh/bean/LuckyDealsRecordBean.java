package com.wellatro.molimh.bean;

/**
 * 幸运守护记录(.class)
 * 
 * 
 * 
 */
public class LuckyDealsRecordBean {
	public String nickname;
	public String headimgurl;
	public String number;//金币数量
	public String unitPrice;//单价
	public String trmid;
	public String createTime;//创建时间
	public String productPrice;//商品价格
	public String numberprice;//金币单价
	public String luckynum;//幸运守护者数量
}
