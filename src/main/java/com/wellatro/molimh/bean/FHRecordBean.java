/*
 * One record with a Tremid, time, remark and tipprice value, all as text.
 */
package com.wellatro.molimh.bean;

public class FHRecordBean {
    public String Tremid;
    public String createtime;
    public String remark;
    public String tipprice;
}
