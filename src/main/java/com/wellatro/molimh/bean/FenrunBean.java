/*
 * Serializable per-day amount record: a daytime string with tipprice and advmoney as doubles.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class FenrunBean implements Serializable {
    public double advmoney;
    public String daytime;
    public double tipprice;

    public FenrunBean() {
    }

    /**
     * Sets only daytime and tipprice, so advmoney keeps its default of 0.0.
     */
    public FenrunBean(String daytime, double tipprice) {
        this.daytime = daytime;
        this.tipprice = tipprice;
    }
}
