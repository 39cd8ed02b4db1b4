/*
 * Carries a single integer classid and nothing else.
 */
package com.wellatro.molimh.bean;

public class AdClassBean {
    public int classid;
}
