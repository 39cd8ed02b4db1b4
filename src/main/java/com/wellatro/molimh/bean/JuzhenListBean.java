package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 矩阵记录
 * 
 */
public class JuzhenListBean implements Serializable {
	
	public String page_id;
	public String id;
	public String classid;
	public String pid_uid;
	public String pid_name;
	public int state;//状态：1 通过 2待处理3 不通过
	public int pid_id;//伞下人数
	public String remake1;//排除人数（母矩阵）
	public String remake2;//提示信息（1待处理，2已淘汰）
	public String matprice;//矩阵血本
	public String matsize;//矩阵人数
	public String matnum;//矩阵编号
	public String losemoney;//赔偿
	public int isclose;//是否结束1是0否
	/**
	 * This list holds Integer values and may be null. Unboxing a null element throws
	 * NullPointerException.
	 */
	public List<Integer> matrlist;
	public int fy_type;//是否封印状态 1是0否
}
