/*
 * Holds an integer id plus the conprice and txmoney values as strings.
 */
package com.wellatro.molimh.bean;

public class BallListBean {
    public String conprice;
    public int id;
    public String txmoney;
}
