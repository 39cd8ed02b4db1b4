/*
 * Serializable draw result made of four message Strings and a msg5 list of record entries that
 * stays null until assigned.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 幸运夺宝开奖内容(.class)
 * 
 * 
 * 
 */
public class LuckyTreasureResultBean implements Serializable {

	public String msg1;//开奖时间
	public String msg2;
	public String msg3;
	public String msg4;
	public List<LuckyTreasureResultRecordBean> msg5;//获取记录
}
