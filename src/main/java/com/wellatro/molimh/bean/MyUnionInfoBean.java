package com.wellatro.molimh.bean;

/**
 * 我的联盟信息(.class)
 * 
 * 
 */
public class MyUnionInfoBean {
	public String headimgurl;//头像
	public String nickname;//名称
	public String invitationcode;//邀请码
	public String sjuid;//上级uid
	public String sjheadimgurl;//上级头像
	public String sjnickname;//上级名称
	/**
	 * Worked example from the stated formula: 3 new fans today gives 15 (3 * 5).
	 */
	public String daymoney;//当日-新人联盟涨粉收益（当日涨粉 * 5元）
	public String smonthmoney;//上月-新人联盟涨粉收益（上月涨粉 * 5元）
	public String monthmoney;//当月-新人联盟涨粉收益（当月涨粉 * 5元）
	public String totalsize;//总收益余额（总团队人数 * 5元）
	public String endtime;//当前结算时间
	public String jetotalsize;
	/**
	 * gradelm runs from 1, the top level, to 4; the default 0 is none of these.
	 */
	public int gradelm;//1顶级合伙人（39993元）2高级合伙人（19995元）3中级合伙人（5996元）4初级合伙人（3997元）
	public String sjgradelm;//上级合伙人
	/**
	 * At 6 per fan instead of 5, 3 new fans today gives 18.
	 */
	public String zdaymoney;//当日-折扣卡涨粉收益（当日涨粉 * 6元）
	public String zjtotalsize;//折扣卡总收益余额（总团队人数 * 6元）
}
