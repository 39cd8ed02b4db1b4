/*
 * Holds two money figures as text, with notpay and state as ints.
 */
package com.wellatro.molimh.bean;

public class RateTitleBean {

    /**
     * Merkelmoney : 10000000
     * paymoney : 220000
     * notpay : 1
     * state : 1
     */

    public String Merkelmoney;
    public String paymoney;
    public int notpay;
    public int state;
}
