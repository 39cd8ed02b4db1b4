/*
 * Plain public-field record that, unlike its sibling beans, is not Serializable; its int fields
 * read 0 until set.
 */
package com.wellatro.molimh.bean;

public class HongbaoHallBean {
	
	public String taskid;
	public String number;
	public String paytime;
	public int fromtype;
	public String payment_no;
	public String headimgurl;
	public String nickname;
	public String avePrice;
	public String jobname;
	public int isvp;
}
