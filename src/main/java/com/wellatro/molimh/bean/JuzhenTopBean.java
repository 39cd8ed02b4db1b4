/*
 * Header totals for JuzhenBean, with parallel x3 and x4 fields for count, price, matrix price, id
 * and classid, plus an avatar url and a nickname.
 */
package com.wellatro.molimh.bean;

public class JuzhenTopBean {

	public String totalnumber;	
	public String totalmoney;	
	public String totalprice;
	public String totalx3number;
	public String totalx3price;	
	public String totalx4number;
	public String totalx4price;	
	public String matprice_x3;
	public String matprice_x4;
	public String id_x4;
	public String id_x3;
	public String classid_x3;
	public String classid_x4;
	public String headimgurl;
	public String nickname;
	
}
