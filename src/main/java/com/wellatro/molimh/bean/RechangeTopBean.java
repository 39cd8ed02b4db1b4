/*
 * Holds one row with rowNum, user fields and counts. reatnumber and sendnumber carry ready-made
 * sentences in the sample, so they are shown as text rather than computed.
 */
package com.wellatro.molimh.bean;

public class RechangeTopBean {

    /**
     * rowNum : 4
     * reatnumber : 输了2次，5.40%
     * shanumber : 10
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
