/*
 * Daily figures for one currency code; dayzf is the only numeric field.
 */
package com.wellatro.molimh.bean;

public class CurrencyCountBean {
    public String amtcode;
    public String dayc;
    public String dayp;
    public String dayv;
    public double dayzf;
}
