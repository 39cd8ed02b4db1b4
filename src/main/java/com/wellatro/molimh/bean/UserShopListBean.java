/*
 * One order row: amounts and prices are Strings, tratrate is a double, and isbank, ichm, isailpay
 * and iswechat are ints. Fee fields such as frozenfeeamt, revokefeeamt and totalfeeamt sit beside
 * the same-named plain amounts frozenamt, revokeamt and totalamt.
 */
package com.wellatro.molimh.bean;

public class UserShopListBean {
    public int isbank;
    public String selloutamt;
    public String maxprice;
    public String sellfeeamt;
    public String frozenfeeamt;
    public String orderno;
    public String mchname;
    public String surplusfeeamt;
    public String createtime;
    public int ichm;
    public String tntnumber;
    public String revokefeeamt;
    public String frozenamt;
    public String revokeamt;
    public String totalfeeamt;
    public String surplusamt;
    public double tratrate;
    public String totalamt;
    public String minprice;
    public String unitprice;
    public String susnuber;
    public int isailpay;
    public int iswechat;
}
