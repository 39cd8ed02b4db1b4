/*
 * Shop summary: String totals and fxtime, ints ichm, isphone and isidnumber, and a double
 * totaltratrate.
 */
package com.wellatro.molimh.bean;

public class UserShopInfoBean {
    public String totaltntnumber;
    public int ichm;
    public int isphone;
    public double totaltratrate;
    public int isidnumber;
    public String totalsusnuber;
    public String fxtime;
}
