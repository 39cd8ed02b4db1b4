/*
 * One user entry with profile data and the goldcoin and tipprice values as text.
 */
package com.wellatro.molimh.bean;

public class FenhongRecordBean {
    public String goldcoin;
    public String headimgurl;
    public String nickname;
    public String tipprice;
    public String uid;
}
