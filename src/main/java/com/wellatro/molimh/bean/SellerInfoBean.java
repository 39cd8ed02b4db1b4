/*
 * Holds seller details with contact, account and image fields. minNumber and maxNumber are text,
 * and the sample leaves maxNumber empty, so an empty string must be handled before parsing.
 */
package com.wellatro.molimh.bean;

public class SellerInfoBean {

    /**
     * talGoldcoin : 45830.40
     * wechatImg :
     * minNumber : 0.10
     * maxNumber :
     */

    public String uid;
    public String headimgurl;
    public String phone;
    public String username;
    public String jusername;
    public String talGoldcoin;
    public String jpassword;
    public String wechat;
    public String account;
    public String wechatImg;
    public String alipayImg;
    public String minNumber;
    public String maxNumber;


}
