/*
 * Display data for one currency: code, class, address, amount, prices, symbol and image path, with
 * an isback int flag.
 */
package com.wellatro.molimh.bean;

public class CurrencyInfoBean {
    public String address;
    public String amount;
    public String amtcode;
    public String classid;
    public String classname;
    public String currentvalue;
    public String imgpath;
    public int isback;
    public String rmbprice;
    public String symbol;
    public String unitprice;
}
