/*
 * Public-field record of an order line with address, shipping, product and payment values. Only
 * fromtype, paytype, state and presale are ints; every other value is a String.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class OrderRecordBean implements Serializable {
    public String orderid;
    public String address;
    public String Paytime;
    public String city;
    public int fromtype;
    public int paytype;
    public String payordercode;
    public String redtime;
    public String postprice;
    public String sendtime;
    public String totalpostprice;
    public String productimage;
    public String area;
    /**
     * Money values such as pricemoney, payprice and postprice are text, so sums or comparisons
     * need parsing first; plain string comparison would put "10.00" before "9.00" because '1'
     * sorts before '9'.
     */
    public String pricemoney;
    public String postname;
    public String orderno;
    public String province;
    public String code;
    public int state;
    public String postnumber;
    public String productname;
    public String unitprice;
    public String receivername;
    public String amtcode;
    public String createtime;
    public String payprice;
    public String payaccount;
    public int presale;
    public String classid;

    public String payamt;
    public String mchname;
    public String paymoney;
    public String buyuid_mchname;
    public String selluid_mchname;
    public String explain;

}
