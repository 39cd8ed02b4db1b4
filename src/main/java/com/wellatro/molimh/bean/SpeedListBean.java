/*
 * Holds one entry as an int rate, remake text and an int maxnumber.
 */
package com.wellatro.molimh.bean;

public class SpeedListBean {

    /**
     * rate : 1
     * remake : 小于10个中介单(1单/包邮)
     * maxnumber : 10
     */

    public int rate;
    public String remake;
    public int maxnumber;
}
