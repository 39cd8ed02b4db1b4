/*
 * One friend entry; isopen is 1 for the user's own entry and otherwise reads 0.
 */
package com.wellatro.molimh.bean;

public class MoneyTreeFriendBean {
	public String nickname;
	public String uid;
	public String headimgurl;
	public int isopen;//1是自己
}
