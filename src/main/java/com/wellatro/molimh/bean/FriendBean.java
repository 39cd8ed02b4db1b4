/*
 * One friend entry holding the user's profile, the bos-prefixed profile of a linked user, coin and
 * integral values, the uservip text and an activation integer.
 */
package com.wellatro.molimh.bean;

public class FriendBean {
    public int activation;
    public String bosheadimgurl;
    public String bosnickname;
    public String bosuid;
    public String createtime;
    public String goldcoin;
    public String headimgurl;
    public String integral;
    public String jusername;
    public String nickname;
    public String size_a;
    public String size_b;
    public String uid;
    public String uservip;
    public String wx;
}
