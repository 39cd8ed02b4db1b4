/*
 * Serializable record of an AvgMoney value and its creation time, both as text.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class AvgPriceBean implements Serializable {
    public String AvgMoney;
    public String createtime;
}
