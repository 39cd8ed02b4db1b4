/*
 * One buyer entry with profile, province and city, pay time, current price and an isbidders
 * integer flag.
 */
package com.wellatro.molimh.bean;

public class BuyerBean {
    public String city;
    public String currentprice;
    public String headimgurl;
    public int isbidders;
    public String nickname;
    public String paytime;
    public String province;
    public String uid;
}
