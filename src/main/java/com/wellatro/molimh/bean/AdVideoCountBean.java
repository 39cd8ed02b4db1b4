/*
 * Holds three integer counters for ad videos: advnumbera1, advnumbera2 and totalnumber.
 */
package com.wellatro.molimh.bean;

public class AdVideoCountBean {
    public int advnumbera1;
    public int advnumbera2;
    public int totalnumber;
}
