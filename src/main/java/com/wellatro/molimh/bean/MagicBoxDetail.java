/*
 * Full detail of one box: prices, counts, balances and a boxlist of MagicBoxDetailChildBean items,
 * mostly kept as Strings.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class MagicBoxDetail {
	public String boxid;
	public String unitprice;
	public String wunitprice;
	public String boxname;
	public String kainumber;
	public String paymoney;
	public String paymone;
	public String boxnumber;
	public String boxycnumber;
	public String boxxynumber;
	public String boxzunumber;
	public String boptcnumber;
	public String opennumber;
	public String maxmoney;
	public String minmoney;
	public String createtime;
	public String balance_integral;
	public String balance_hit_integral;
	/**
	 * boxfrmtype and boxfiGrade are ints that read 0 until set.
	 */
	public int boxfrmtype;
	public int boxfiGrade;
	/**
	 * Starts empty rather than null.
	 */
	public List<MagicBoxDetailChildBean> boxlist = new ArrayList<MagicBoxDetailChildBean>();
}
