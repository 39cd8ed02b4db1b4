package com.wellatro.molimh.bean;

/**
 * Matches MyJobPackageInfoBeanChildTwo up to endtime, then ends with totals instead of pending
 * counts.
 */
public class HistoryJobPackageInfoBeanChildTwo {
	public String rewuname;//任务名称
	public String rewugrade;//任务等级
	public String unitprice;//任务完成单价
	public String xhymoney;//活跃度消耗
	public String huoyuedu;//详情页活跃度
	public String begintime;//开始时间
	public String endtime;//预计结束时间
	public String totalwnumber;//完成总数
	public String totallmbmoney;//劳动力总收入
}
