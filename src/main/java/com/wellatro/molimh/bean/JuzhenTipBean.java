/*
 * Pricing summary for a matrix as String amounts, plus a service-fee ratio and a String detail
 * list that starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class JuzhenTipBean {
	
	public String unitprice;//一阶单价
	public String totalnumber;//单双数数量
	public String matrixmoney;//矩阵金额
	public String totalprice;//用金币总数
	public String totalmoney;//血本总额
	public String rateint;//服务费比例
	public String remake;
	public int iszsliangshi;//2全部式1是0否
	
	public List<String> detailedlist = new ArrayList<String>();
}
