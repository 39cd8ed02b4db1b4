/*
 * Groups red-packet entries with a total and per-tier counts and coins, all kept as Strings.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收到的红包信息
 * 
 */
public class HongbaoInfoBean implements Serializable {
	
	/**
	 * Starts empty rather than null, so iterating over it before it is filled is harmless.
	 */
	public List<HongbaoDetailBean> list = new ArrayList<HongbaoDetailBean>();
	public String totalcoin;
	public String A1number;
	public String A2number;
	public String A3number;
	public String A1coin;
	public String A2coin;
	public String A3coin;
	public int islq;
}
