package com.wellatro.molimh.bean;

/**
 * fxmoney and targetmoney are doubles. The other amounts stay strings and must be parsed before
 * any arithmetic or comparison.
 */
public class UnionIncomeBean {

    /**
     * isreads : 1
     * fxid : 316790246097614848
     * usernumber : 71.00
     * nextname : 晋级到“第年奖励”
     * ratename : 提升对其他人进行邀请下级领美金22美金总等级最低达到性关系

     * ulevel1money : 62.00
     * ulevel2money : 71.00
     * fxmoney : 1.00
     * talfxmoney : 1.00
     * title1 : 单日新增下级数（人）
     * title : 单日享累积创造的下级\U1f4b0
     * createtime : 20101019
     * targetmoney : 230.00
     */

    public int isreads;
    public String fxid;
    public String usernumber;
    public String nextname;
    public String ratename;

    public String ulevel1money;
    public String ulevel2money;
    public double fxmoney;
    public String talfxmoney;
    public String title1;
    public String title;
    public String createtime;
    public double targetmoney;


}
