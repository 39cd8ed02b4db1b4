package com.wellatro.molimh.bean;

/**
 * 我的包裹收入信息(.class)
 *
 */
public class HistoryJobPackageInfoBeanChildOne {
	/**
	 * All counts and amounts are strings; parse them before doing any arithmetic.
	 */
	public String rwnumber;//任务个数
	public String totalrwnumber;//总任务个数
	public String lmbmoney;//劳动力
	public String hymoney;//活跃度
	public String dayrwnumber;//当日完成任务数
	public String daylmbmonet;//当日劳动力收入
	public String xhymoney;//消耗活跃度
	public String gxmoney;//贡献积分
}
