/*
 * Serializable label and status code; its only constructor needs both, so no no-argument instance
 * can be made.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 我的订单状态
 * 
 */
public class MyOrdersStatusBean  implements Serializable{
	public String title;
	public int status;// 标识（1全部，2待付款，3待发货，4已完成）
	
	public MyOrdersStatusBean(String title, int status) {
		this.title = title;
		this.status = status;
	}

	
}
