/*
 * Same fields as RechangeTopBean. reatnumber and shanumber hold full sentences, and rowNum is
 * text, so numeric ordering needs a parse.
 */
package com.wellatro.molimh.bean;

public class RechargeTopBean {

    /**
     * rowNum : 1
     * reatnumber : 支出0次，翻身概率0.00%
     * shanumber : 已累计赚取139M币
     * ulevelsize : 0
     * sendnumber : 推荐0个Merkel会员
     */

    public String rowNum;
    public String uid;
    public String headimgurl;
    public String nickname;
    public String reatnumber;
    public String shanumber;
    public String ulevelsize;
    public String sendnumber;
    public String createTime;
}
