/*
 * Full detail of one goods order: product, order amounts and times, delivery company and number,
 * and the receiver's address. status is the only numeric field, so every money value is a string
 * and needs parsing before any arithmetic.
 */
package com.wellatro.molimh.bean;

public class GoodsDetailBean {
    public String Product_name;
    public String address;
    public String area;
    public String city;
    public String create_time;
    public String delivery_company;
    public String delivery_sn;
    public String marketprice;
    public String note;
    public String orderId;
    public String order_Amount;
    public String order_Money;
    public String pay_time;
    public String phone;
    public String product_pic;
    public String productid;
    public String province;
    public String receivername;
    public int status;
}
