package com.wellatro.molimh.bean;

public class MyJobPackageInfoBeanChildTwo {
	public String rewuname;//任务名称
	public String rewugrade;//任务等级
	public String unitprice;//任务完成单价
	public String xhymoney;//活跃度消耗
	public String huoyuedu;//详情页活跃度
	public String begintime;//开始时间
	public String endtime;//预计结束时间
	/**
	 * The last three fields differ from the history variant, which ends with totals instead.
	 */
	public String reward;//待审核时的完成数A2
	public String dayrwnumber;//当天接取任务
	public String wcnumber;//等待完成的任务
}
