/*
 * Holds one search hit: uid, nickname, headimgurl and phone, all text.
 */
package com.wellatro.molimh.bean;

public class SearchUserBean {

    public String uid;
    public String nickname;
    public String headimgurl;
    public String phone;
}
