/*
 * Pairs an id with a tempcoin amount, both kept as text.
 */
package com.wellatro.molimh.bean;

public class ADPigCoinBean {
    public String id;
    public String tempcoin;

    public ADPigCoinBean() {
    }

    /**
     * Stores both values as given, with no parsing or checks.
     */
    public ADPigCoinBean(String id, String tempcoin) {
        this.id = id;
        this.tempcoin = tempcoin;
    }
}
