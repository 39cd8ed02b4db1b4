package com.wellatro.molimh.bean;

public class StoneTradeRecordBean {

    /**
     * orderno : !0296eb964a350cde3690
     * remark : 极光预售币 ?电脑
     * paymoney : 80.00
     * accounttype : 2
     * opeatype : 2
     * createtime : 2018-07-30 15:46:22
     * order_coin : 10.00
     */

    public String orderno;
    public String remark;
    public String paymoney;
    /**
     * accounttype and opeatype are int and read 0 when absent; amounts such as paymoney are text.
     */
    public int accounttype;
    public int opeatype;
    public String createtime;
    public String order_coin;
}
