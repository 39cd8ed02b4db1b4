/*
 * Record of a redeemed item: product, order number, amount, receiver address and phone, and the
 * delivery company with its tracking number. status is the only integer field; all other fields
 * are text.
 */
package com.wellatro.molimh.bean;

public class ExchangeRecordBean {
    public String address;
    public String area;
    public String bigimgpath;
    public String city;
    public String createtime;
    public String delivery_company;
    public String delivery_sn;
    public String kainumber;
    public String orderno;
    public String paymoney;
    public String phone;
    public String productid;
    public String productname;
    public String province;
    public String receivername;
    public int status;
    public String uid;
}
