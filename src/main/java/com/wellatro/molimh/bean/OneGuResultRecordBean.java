package com.wellatro.molimh.bean;

public class OneGuResultRecordBean {

	public String nickname;
	public String number;
	/**
	 * Createtime starts with a capital, as in LuckyTreasureResultRecordBean.
	 */
	public String Createtime;
}
