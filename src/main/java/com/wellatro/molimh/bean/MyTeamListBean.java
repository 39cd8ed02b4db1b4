/*
 * One member of MyTeamBean.list; Authentication is an int that reads 0 until set.
 */
package com.wellatro.molimh.bean;

public class MyTeamListBean {
	public String headimgurl;
	public String nickname;
	public String uid;
	public String username;
	public String phone;
	public String wechat;
	public int Authentication;

}
