/*
 * Holds an order number, a ybnumber string and an integer accounttype.
 */
package com.wellatro.molimh.bean;

public class FishCoinBean {
    public int accounttype;
    public String orderno;
    public String ybnumber;
}
