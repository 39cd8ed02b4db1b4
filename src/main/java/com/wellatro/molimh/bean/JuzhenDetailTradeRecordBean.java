/*
 * One entry of JuzhenDetailBean.detailedlist, typed by the current_type codes 1 to 4.
 */
package com.wellatro.molimh.bean;

public class JuzhenDetailTradeRecordBean {
	
	public int current_type;//1购买，2幸运购买，3复利，4优惠劵
	public String current_uid;
	public String remake;
	public String createtime;

}
