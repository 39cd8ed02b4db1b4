/*
 * Holds one payment option: an integer payid plus counts and amounts as strings.
 */
package com.wellatro.molimh.bean;

public class CapBuyBean {
    public String jznumber;
    public String paycoin;
    public int payid;
    public String paymoney;
    public String paynumber;
}
