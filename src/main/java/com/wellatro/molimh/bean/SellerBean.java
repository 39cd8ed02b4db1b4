/*
 * Holds one seller's identity and coin totals plus a parallel tj-prefixed set of the same kinds of
 * values. Every field is text, including jpassword and tjjpassword.
 */
package com.wellatro.molimh.bean;

public class SellerBean {
    /**
     * usergoldcoin : 0
     * talGoldcoin : 0.00
     * tjbosuid : memberuserlist_category_id
     * tjheadimgurl :
     * tjusername :
     * tjphone :
     * tjjusername :
     * tjjpassword :
     * tjgoldcoin : 0
     * tjksgoldcoin : 0
     * tjremake :
     */

    public String uid;
    public String headimgurl;
    public String phone;
    public String username;
    public String usergoldcoin;
    public String jusername;
    public String jpassword;
    public String talGoldcoin;
    public String tjbosuid;
    public String tjheadimgurl;
    public String tjusername;
    public String tjphone;
    public String tjjusername;
    public String tjjpassword;
    public String tjgoldcoin;
    public String tjksgoldcoin;
    public String tjremake;
}
