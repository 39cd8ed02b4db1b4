/*
 * Six int counters; the sample above writes their values as quoted strings such as "10".
 */
package com.wellatro.molimh.bean;

/**
 * "totalnumber":"10",
 *         "tltime":"3",
 *         "synumber":"5",
 *         "wcnumber":"3",
 *         "zqtime":"1",
 *         "tlnumber":"2"
 */
public class VideoResultBean {

    public int totalnumber;
    public int tltime;
    public int synumber;
    public int wcnumber;
    public int zqtime;
    public int tlnumber;


}
