/*
 * Data holder for one ranked entry; every field is a String except isread, an int, so amounts like
 * 1.42 and counts like 500 are kept as text.
 */
package com.wellatro.molimh.bean;

public class TopFriendBean {

    /**
     * timid : 583437491749376000
     * uid : 583126408453120000
     * orderno : P2107080913454024137
     * totalnumber : 500
     * rowNum : 1
     * nickname :
     * headimgurl :
     * isread : 0
     * bonus_money : 1.42
     */

    public String timid;
    public String uid;
    public String orderno;
    public String totalnumber;
    public String rowNum;
    public String nickname;
    public String headimgurl;
    public int isread;
    public String bonus_money;

}
