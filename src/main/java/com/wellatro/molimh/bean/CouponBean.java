/*
 * Serializable coupon with validity times, an isuse flag and a source type. Amounts appear twice:
 * as strings, and as doubles prefixed ms_ for arithmetic.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {
    public String begintime;
    public String endtime;
    public int fromtype;
    public int isuse;
    public double ms_volumefullmoney;
    public double ms_volumemoney;
    public String volumefullmoney;
    public String volumeid;
    public String volumemoney;
    public String volumename;
    public String volumeremake;
}
