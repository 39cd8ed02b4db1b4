/*
 * Holds one row with uid, headimgurl, nickname, createtime and totalmoney, all text.
 */
package com.wellatro.molimh.bean;

public class SuperWorkerBean {

    /**
     * createtime : 2018-07-11 10:42:09
     * totalmoney : 207.60
     */

    public String uid;
    public String headimgurl;
    public String createtime;
    public String totalmoney;
    public String nickname;
}
