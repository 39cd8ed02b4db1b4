/*
 * Serializable purchase data: order number, box name, balance and amounts as strings, a long
 * endtime and an int localtime.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class GreenStoneBuyBean implements Serializable {
    public String balance_integral;
    public String boxname;
    public long endtime;
    public int localtime;
    public String orderno;
    public String paymoney;
    public String payrmb;
}
