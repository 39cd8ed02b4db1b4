/*
 * Holds one past deal: uid, nickname, headimgurl, paytime, currentprice text and Trmid, all
 * Strings.
 */
package com.wellatro.molimh.bean;

public class PastDealsBean {
    /**
     * paytime : null
     * currentprice : 0.00
     * Trmid : 435
     */

    public String uid;
    public String paytime;
    public String currentprice;
    public String nickname;
    public String headimgurl;
    public String Trmid;
}
