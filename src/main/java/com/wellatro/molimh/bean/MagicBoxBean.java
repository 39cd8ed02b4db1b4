/*
 * One entry of MagicBoxInfoBean.boxlist. Every field is a String, including imglist, which holds a
 * single value rather than a collection.
 */
package com.wellatro.molimh.bean;

/**
 * 我的魔箱bean(.class)
 * 
 */
public class MagicBoxBean {
	public String unitprice;
	public String boxname;
	public String opennumber;
	public String boxnumber;
	public String boxid;
	public String createtime;
	public String imglist;
	public String boxycnumber;
	public String boxxynumber;
	public String boxzunumber;
	public String boptcnumber;
	public String maxmoney;
	public String minmoney;
	public String bigimgpath;

}
