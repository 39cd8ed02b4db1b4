/*
 * Serializable income entry; an unset fromtype or state reads 0, which is outside both listed code
 * sets.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 待我审核的任务列表
 * 
 */
public class IncomeDetailBean implements Serializable {
	
	public String orderid;
	public String createtime;
	public String remark;
	public String payment_no;//金额
	public int fromtype;//提问悬赏=1，热力值=2，活跃值=3
	public String confirmbalance;//可用
	public int state;//1审核中，2成功3失败
}
