/*
 * Serializable message; fromtype reads 0 until set, which matches neither listed code.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 消息信息(.class)
 * 
 */
public class MessageBean implements Serializable {

	public String title;
	public String createtime;
	public String imgpath;
	public int fromtype;// 消息状态。1：系统消息，2：通知消息。
	public String msg;

}
