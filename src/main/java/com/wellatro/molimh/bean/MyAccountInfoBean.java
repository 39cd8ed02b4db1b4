/*
 * Account record; isbank starts at 0, the first step of its listed progression.
 */
package com.wellatro.molimh.bean;

/**
 * 用户信息(.class)
 * 
 * 
 * 
 */
public class MyAccountInfoBean {
	public String id;
	public String subacctno;
	public int state;
	public int isbank;//0申请1审核中2认证成功(可申请公众号)3绑定成功
}
