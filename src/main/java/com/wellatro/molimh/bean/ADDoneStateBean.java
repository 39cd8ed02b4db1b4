/*
 * Plain holder for four integer counters tied to ad completion state.
 */
package com.wellatro.molimh.bean;

public class ADDoneStateBean {
    public int dwonapp;
    public int dwonapp33;
    public int knumber;
    public int knumber32;
}
