/*
 * Holds remake text which, per the sample, is itself JSON and needs a second parse.
 */
package com.wellatro.molimh.bean;

public class TXTipBean {
    /**
     * remake : {"remake":"聊天可赚钱，不聊天就......\n\n注意：在聊之前请先实名认证，否则您的余额被品鉴费扣除后不足[品鉴费],将会被冻结","Merkel":false}
     */

    public String remake;
}
