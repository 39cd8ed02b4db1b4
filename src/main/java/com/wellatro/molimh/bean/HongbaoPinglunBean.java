/*
 * Serializable record of one red-packet comment; every field is a String except the int iszan,
 * which reads 0 until set.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class HongbaoPinglunBean implements Serializable {
	public String id;
	public String nickname;
	public String headimgurl;
	public String uid;
	public String createtime;
	public String des;
	public int iszan;
	public String tipid;
	public String rowNum;
	public String payment_no;

}
