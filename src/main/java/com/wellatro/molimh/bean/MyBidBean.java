/*
 * Bid record holding user details, current price, pay time, product and order code.
 */
package com.wellatro.molimh.bean;

public class MyBidBean {

	public String nickname;
	public String headimgurl;
	public String currentprice;
	public String uid;
	public String paytime;
	public int isstate;
	public String productid;
	public String payordercode;
	
}
