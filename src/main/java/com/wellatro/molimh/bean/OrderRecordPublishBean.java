/*
 * Public-field summary of a published order with min and max price text, int payment flags and
 * amount figures, each held as text beside a matching fee figure.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the computed id and stored
 * serialized copies no longer load.
 */
public class OrderRecordPublishBean implements Serializable {
    public String orderno;
    public String amtcode;
    public String tntnumber;
    public int iswechat;//微信支付：1是  0否
    public int isailpay;//支付宝支付：1是  0否
    public int isbank;//CC支付：1是  0否
    public String createtime;
    public String susnuber;
    public String unitprice;
    public String maxprice;
    public String minprice;
    public int presale;
    public String explain;
    public String mchname;
    public int state;//1：普通交易 2：预售交易
    public String totalamt;
    public String totalfeeamt;
    public String frozenamt;
    public String frozenfeeamt;
    public String revokeamt;
    public String revokefeeamt;
    public String surplusamt;
    public String surplusfeeamt;
    public int ichm;//1是化名 0是否
    public String tratrate;
    public String trnatamt;
    public String trnatfeeamt;
}
