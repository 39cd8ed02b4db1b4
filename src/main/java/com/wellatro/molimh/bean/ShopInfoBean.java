/*
 * Holds one shop's user fields and figures, all as Strings. The sample mixes whole values like
 * 99397 with decimals like 9.29, so parsing needs a decimal type.
 */
package com.wellatro.molimh.bean;

public class ShopInfoBean {
    /**
     * gradevip : 16
     * timeint : 138
     * tasksize : 99397
     * ztasksize : 9.29
     * ensureprice : 3906
     * shensusize : 170
     * toususize : 2302
     */

    public String uid;
    public String headimgurl;
    public String nickname;
    public String gradevip;
    public String timeint;
    public String tasksize;
    public String ztasksize;
    public String ensureprice;
    public String shensusize;
    public String toususize;
    public String gxtipprice;
}
