/*
 * Serializable summary of matrix and alliance totals. Every field is a String, so any arithmetic
 * on them needs parsing first.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 我的联盟信息(.class)
 * 
 *
 */
public class MyCityBean implements Serializable{

	public String totalnumber;//矩阵总人数
	public String msg1;//矩阵法币
	public String jirnumber;//进租矩阵人数
	public String maichuzhucheng;//售出祝福总额（给自己的）
	public String yongyouzhucheng;//拥有祝福总额（给别人的）
	public String totalmoney;//矩阵总额
	public String remak;
	public String totalhuangzuan;
	public String jirihuangzuan;
	public String msg2;//矩阵金币
}
