/*
 * Holds two amounts as text, each 0.00 in the sample.
 */
package com.wellatro.molimh.bean;

public class ReceiveOreBean {
    /**
     * goldcoin : 0.00
     * jiabeiprice : 0.00
     */

    public String goldcoin;
    public String jiabeiprice;
}
