/*
 * Four String values, thingprice, totalmoney, txtrate and rmbrate, with no conversion.
 */
package com.wellatro.molimh.bean;

public class UserAccountInfoBean {
    public String thingprice;
    public String totalmoney;
    public String txtrate;
    public String rmbrate;
}
