/*
 * begintime and endtime are boxed Longs, so they can be null, unlike the int isstart.
 */
package com.wellatro.molimh.bean;

public class WorkerBean {
    public Long begintime;
    public String id;
    public String time;
    public int isstart;
    public Long endtime;
    public String hourcoin;

}
