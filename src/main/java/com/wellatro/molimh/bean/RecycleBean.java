/*
 * Holds kainumber, huistype and three money values, all as text; the sample uses 11 for each
 * amount.
 */
package com.wellatro.molimh.bean;

public class RecycleBean {

    /**
     * kainumber : 3
     * huistype : 20
     * baoshimonney : 11
     * paymoney : 11
     * recoverymoney : 11
     */

    public String kainumber;
    public String huistype;
    public String baoshimonney;
    public String paymoney;
    public String recoverymoney;
}
