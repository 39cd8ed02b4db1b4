/*
 * Serializable entry with uid, amount, time, remark and average text, separate sysnickname and
 * sysheadimgurl fields, and renshu, all as Strings.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class ReceiverBean implements Serializable {
    /**
     * tipprice : 0.17
     * createTime : 2018-07-12 09:17:05
     */

    public String uid;
    public String headimgurl;
    public String tipprice;
    public String nickname;
    public String createTime;
    public String remak;
    public String avePrice;
    public String fromtype;

    public String sysnickname;
    public String sysheadimgurl;

    public String renshu;
}
