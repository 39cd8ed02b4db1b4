/*
 * Record of one purchase with order number, pay time, paid money and several coin totals kept as
 * text. unitprice is a double, and fromtype and iswc are integer flags. Values are stored as
 * received, with no checks.
 */
package com.wellatro.molimh.bean;

public class BuyRecordBean {
    public String bfb;
    public String dcdscoin;
    public String dqdscoin;
    public String dscoin;
    public int fromtype;
    public String hourcoin;
    public int iswc;
    public String orderno;
    public String paymoney;
    public String paynumber;
    public String paytime;
    public String remark;
    public String surpluscoin;
    public String totalcoin;
    public String uid;
    public double unitprice;
    public String ycdscoin;
}
