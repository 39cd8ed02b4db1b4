/*
 * Detail of one matrix: its dots, its trade records, and its upper and lower level links, held
 * both as Strings and as ints.
 */
package com.wellatro.molimh.bean;

import java.util.List;

public class JuzhenDetailBean {

	public String matrixprice;
	/**
	 * This list and detailedlist both stay null until assigned.
	 */
	public List<JuzhenDetailDotBean> matrlist;
	public List<JuzhenDetailTradeRecordBean> detailedlist;
	public String matsize;
	public String classid;
	public String upper_classid;
	public String lower_classid;
	public int upperclassid;
	public int lowerclassid;
	public int upper_activid;//上级激活状态(预留)
	public int lower_activid;//下级激活状态(预留)
	public String upper_uid;
	public String pid_id;
	public String pid_uid;
	public String pid_name;
	public String matnum;
	
}
