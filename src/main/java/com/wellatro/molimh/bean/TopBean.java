/*
 * Holds one row: rowNum, uid, headimgurl, nickname and goldcoin, all text.
 */
package com.wellatro.molimh.bean;

public class TopBean {


    /**
     * rowNum : 1
     * goldcoin : 1200.00
     */

    public String rowNum;
    public String uid;
    public String headimgurl;
    public String nickname;
    public String goldcoin;
}
