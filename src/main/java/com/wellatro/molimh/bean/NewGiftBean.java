package com.wellatro.molimh.bean;

/**
 * 新人领取代金券
 * 
 */
public class NewGiftBean {
	//总额
	public String totalvolumemoney;
	//张数
	public String volumeSize;
	//满送
	public String volumefullmoney;
	//提示语
	public String volumeremake;
}
