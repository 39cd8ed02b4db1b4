/*
 * Carries one red-packet list entry as public fields with no logic. It implements Serializable,
 * and every field is a String or an int, so an instance can be serialized as a whole.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 红包大厅列表信息(.class)
 * 
 */
public class HongbaoBean implements Serializable {
	public String uid;
	public String orderno;
	public String shareurl;
	public String sharetitle;
	public String sharetext;
	public String shareimg;
	public String sharecodeurl;
	public int fromtype;//1普通红包2开放红包
	public int opentype;//1已开,2未开抽中了,3未开没抽中
	public String title;
	public String titleb;
	public int isend;
	public int islq;
	public String goldcoin;
	public String createtime;
	public int isoff;
	public String remake;
	public int rnumber;
	public int newren;
	public int jiwen;
}
