/*
 * Serializable dividend summary that mixes String amounts with double counters; the doubles read
 * 0.0 until set, and a1number, a2number and advnumber have no comment of their own.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class JinliFenhongBean implements Serializable {
	public String fhmoney;//累计循环收益
	public String jzrate;//进租收益率
	public String maxnumber;//最大循环数量
	public String lejmoney;//累计进租金额
	public double fhrate;//累计循环数量
	public String jycoin;//可用金币
	public double fhprogress;//累计裁员数量
	public double a1number;
	public double a2number;
	public double wynumber;//累计维护数量
	public double advnumber;
}
