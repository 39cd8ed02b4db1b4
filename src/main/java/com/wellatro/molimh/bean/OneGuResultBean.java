/*
 * Serializable draw result shaped like LuckyTreasureResultBean, with msg5 a list of
 * OneGuResultRecordBean that stays null until assigned.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一元夺宝开奖内容(.class)
 * 
 * 
 * 
 */
public class OneGuResultBean implements Serializable {

	public String msg1;//开奖时间
	public String msg2;
	public String msg3;
	public String msg4;
	public List<OneGuResultRecordBean> msg5;//获取记录
}
