/*
 * Serializable income summary in which every amount is a String, and each base amount has an _rmb
 * counterpart field.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class IncomeBean implements Serializable{
	public String allmoney;//可用余额累计收益
	public String allmoney_rmb;//可用余额累计收益人名币
	public String balancemoney;//可用余额可提现的
	public String balancemoney_rmb;//可用余额可提现的人名币
	public String getmoney;//可提现人民币金额(元)
	public String getNotmoney;//本月待提现人民币金额(元)
	public String getNotmoney_rmb;
	/**
	 * The _D, _M, _lastD and _lastM variants of getNotmoney also each come with an _rmb pair.
	 */
	public String getNotmoney_D;
	public String getNotmoney_D_rmb;
	public String getNotmoney_M;
	public String getNotmoney_M_rmb;
	public String getNotmoney_lastD;
	public String getNotmoney_lastD_rmb;
	public String getNotmoney_lastM;
	public String getNotmoney_lastM_rmb;
	public String getmoney_rmb;
}
