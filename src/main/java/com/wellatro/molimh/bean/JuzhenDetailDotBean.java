/*
 * One matrix member position; pid_type reads 0 until set, which is outside its listed codes.
 */
package com.wellatro.molimh.bean;

public class JuzhenDetailDotBean {

	public String pid_name;//用户名
	public String pid_uid;//uid
	public int pid_type;//状态(1正常2维护3裁员)
	
}
