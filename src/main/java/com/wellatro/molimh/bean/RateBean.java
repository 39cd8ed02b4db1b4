/*
 * Holds a single rate value as text, with no parsing here.
 */
package com.wellatro.molimh.bean;

public class RateBean {

    public String hzRate;// 售藤率
}
