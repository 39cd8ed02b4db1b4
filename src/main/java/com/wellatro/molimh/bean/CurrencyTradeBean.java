/*
 * One trade order for a currency, holding buy, sell, frozen, revoked and surplus amounts with
 * their fees, plus price bounds and the merchant name. Most amounts are strings, but selloutamt,
 * surplusamt, totalamt and unitprice are doubles, so only those can be used in arithmetic without
 * parsing. isailpay, isbank and iswechat are integer flags named for payment methods, and ichm is
 * another integer.
 */
package com.wellatro.molimh.bean;

public class CurrencyTradeBean {
    public String amtcode;
    public String buyamt;
    public String buyfeeamt;
    public String classid;
    public String createtime;
    public String frozenamt;
    public String frozenfeeamt;
    public int ichm;
    public int isailpay;
    public int isbank;
    public int iswechat;
    public String maxprice;
    public String mchname;
    public String minprice;
    public String orderno;
    public String revokeamt;
    public String revokefeeamt;
    public String sellfeeamt;
    public double selloutamt;
    public String shuid;
    public double surplusamt;
    public String surplusfeeamt;
    public String susnuber;
    public String tntnumber;
    public double totalamt;
    public String totalfeeamt;
    public String tratrate;
    public String uid;
    public double unitprice;
}
