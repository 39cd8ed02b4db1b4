/*
 * Data holder for a ranked entry that also carries others: it repeats the TopFriendBean fields,
 * adds timidTime, and nests TopFriendBean items in userlist; only isread is an int.
 */
package com.wellatro.molimh.bean;

import java.util.List;

public class TopFriendsBean {

    /**
     * timid : 583437973435774000
     * uid : 583139845580672000
     * orderno : P2107082024096108211
     * totalnumber : 500
     * timidTime : 20210708
     * rowNum : 1
     * nickname :
     * headimgurl :
     * isread : 0
     * bonus_money : 1.42
     * userlist : [{"timid":"583437491749376000","uid":"583126408453120000","orderno":"P2107080913454024137","totalnumber":"500","rowNum":"1","nickname":"","headimgurl":"","isread":0,"bonus_money":"1.42"}]
     */

    public String timid;
    public String uid;
    public String orderno;
    public String totalnumber;
    public String timidTime;
    public String rowNum;
    public String nickname;
    public String headimgurl;
    public int isread;
    public String bonus_money;
    /**
     * Has no initializer, so it stays null until something assigns it.
     */
    public List<TopFriendBean> userlist;

}
