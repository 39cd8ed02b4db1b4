/*
 * Header held in MyTeamBean.info; all seven fields are Strings, counts included.
 */
package com.wellatro.molimh.bean;

/**
 * 联盟信息(.class)
 * 
 */
public class MyTeamInfoBean {
	
	public String headimgurl;
	public String nickname;
	public String tuijianren;
	public String yingxiongsize;
	public String tuanduisize;
	public String huoyuedusize;
	public String lianmenghuoyuedu;

}
