/*
 * Holds one entry: remark, createtime text, an int fromtype and integral as text.
 */
package com.wellatro.molimh.bean;

public class ScoreDetailBean {
    /**
     * remark : 签到
     * createtime : 2018-04-26 14:23:37
     * fromtype : 1
     * integral : 20
     */

    public String remark;
    public String createtime;
    public int fromtype;
    public String integral;
}
