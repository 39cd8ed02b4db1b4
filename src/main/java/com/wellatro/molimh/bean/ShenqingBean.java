/*
 * Holds an int istiaojian with rate and size text; ratenumber keeps its percent sign, as in
 * 93.75%.
 */
package com.wellatro.molimh.bean;

public class ShenqingBean {
    /**
     * istiaojian : 1
     * ratenumber : 93.75%
     * usersize : 88
     */

    public int istiaojian;
    public String ratenumber;
    public String usersize;
}
