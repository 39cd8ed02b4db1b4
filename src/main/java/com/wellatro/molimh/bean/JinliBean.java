package com.wellatro.molimh.bean;

/**
 * 进礼bean(.class)
 * 
 *
 */
public class JinliBean {
	public String swnumber;//进租数量
	public String ybnumber;//幸运数量
	public String wynumber;//维护数量
	public String chynumber;//裁员数量
	public String luckynumber;//循环数量
	public String maxrate;//每份最高循环数量
	public String thingprice;//单价
	public String fhmoney;//累计分红
	/**
	 * Times are boxed Long, so they can be null; unboxing an unset one throws
	 * NullPointerException.
	 */
	public Long begintime;//开始时间
	public Long endtime;//到期时间
	public Long createtime;//申请时间
	public int isjstype;//是否进里已完成过(1是0否)
}
