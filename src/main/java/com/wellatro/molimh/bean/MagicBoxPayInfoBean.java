/*
 * Payment figures for a box kept as doubles, plus a defaultvolume group (id, name, amounts and
 * type) and an ms_ pair of amounts.
 */
package com.wellatro.molimh.bean;

public class MagicBoxPayInfoBean {
	public String boxname;
	public double rmbunitprice;
	public double unitprice;
	public double payrmb;
	public double paymoney;
	public String defaultvolumeid;
	public String bigimgpath;
	public double defaultvolumefullmoney;
	public double defaultvolumemoney;
	public String defaultvolumename;
	public int defaultfromtype;
	public double ms_defaultvolumefullmoney;
	public double ms_defaultvolumemoney;
}
