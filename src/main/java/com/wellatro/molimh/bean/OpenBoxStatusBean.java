/*
 * Serializable label and status code for box states; its only constructor takes both values.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 魔箱状态
 * 
 * 
 */
public class OpenBoxStatusBean implements Serializable {
	
	
	public String title;
	public int status;// 标识（1申请退货，2已退回）
	
	public OpenBoxStatusBean(String title, int status) {
		this.title = title;
		this.status = status;
	}

	
}
