/*
 * Serializable row. tipprice may carry a suffix, as the sample 0.09m shows, so that suffix must be
 * removed before parsing it as a number.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class RecordBean implements Serializable {

    /**
     * rowNum : 3
     * merkelnumber : 72
     * tipprice : 0.09m
     * remark : 赠送习惯（扣除20％)
     * createtime : 2018-09-12 14:58:19
     */

    public String rowNum;
    public String merkelnumber;
    public String tipprice;
    public String remark;
    public String createtime;
    /**
     * totaltipprice : 9.69
     * createTime : 2018-08-27 14:59:21
     */

    public String totaltipprice;
    /**
     * Distinct from createtime above because Java names are case-sensitive.
     */
    public String createTime;
}
