/*
 * One account entry: an amount, an rmbprice value and a symbol, all as text.
 */
package com.wellatro.molimh.bean;

public class AccountInfoBean {
    public String amount;
    public String rmbprice;
    public String symbol;
}
