/*
 * Serializable lucky-treasure product record with price, id, category, image url, creation time
 * and name, all Strings.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 幸运夺宝图片(.class)
 * 
 * 
 * 
 */
public class LuckyTreasureProductBean implements Serializable{
	public String Trmid;
	public String Price;
	public String id;
	public String classification;
	public String imgurl;
	public String createTime;
	public String productname;
}
