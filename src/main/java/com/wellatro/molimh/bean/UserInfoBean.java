/*
 * Serializable holder for a user profile plus a parallel group of bos-prefixed fields (bosuid,
 * bosnickname, bosheadimgurl, boswechat, bosqqcode, bosPhone). Only vipprogress, sfoff, hyoff and
 * isidnumber are ints; every other field, isbank included, is a String, so flag-like values there
 * stay text.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable{

    public int vipprogress;
    public String bosnickname;
    public String boswechat;
    public String qqcode;
    public String bosuid;
    public String isbank;

    public String bosqqcode;
    public String shareurl;

    public String account;
    public String uid;
    public String mchname;
    public String jchat_username;
    public String wechat;
    public String username;
    public String bosheadimgurl;
    public int sfoff;
    public int hyoff;
    public String nickname;
    public String bosPhone;
    public String phone;
    public String accountName;
    public String idnumber;
    public int isidnumber;
    public String headimgurl;
    public String jchat_boosusername;
    public String uservip;
    public String vipremake;


}
