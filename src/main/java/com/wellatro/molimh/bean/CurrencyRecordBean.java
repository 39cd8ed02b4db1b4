/*
 * One currency ledger entry with order number, amount, balance, remark, time, symbol and an
 * integer state.
 */
package com.wellatro.molimh.bean;

public class CurrencyRecordBean {
    public String balancemoney;
    public String createtime;
    public String linkname;
    public String orderno;
    public String pyamt;
    public String remark;
    public int state;
    public String symbol;
}
