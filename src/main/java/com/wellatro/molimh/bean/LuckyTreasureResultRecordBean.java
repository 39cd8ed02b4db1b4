/*
 * One record in LuckyTreasureResultBean.msg5, holding a nickname, a number and a creation time.
 */
package com.wellatro.molimh.bean;

public class LuckyTreasureResultRecordBean {

	public String nickname;
	public String number;
	public String Createtime;
}
