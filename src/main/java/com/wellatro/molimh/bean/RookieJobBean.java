/*
 * Holds four values as ints, each 0 or 1 in the sample.
 */
package com.wellatro.molimh.bean;

public class RookieJobBean {
    /**
     * share : 0
     * authentication : 0
     * xuanshang : 1
     * moneysize : 0
     */

    public int share;
    public int authentication;
    public int xuanshang;
    public int moneysize;
}
