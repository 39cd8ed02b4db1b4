/*
 * Serializable summary with counts and rates kept as text and an AvgPriceBean list. hzRate has no
 * sample key, and AvgList starts empty rather than null.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceFloatBean implements Serializable {
    /**
     * chushoumoney : 1
     * TotalNumber : 211
     * AvgMoney : 1
     * UserNumber : 66
     * ShouGaoRate : 90
     * ChuShouRate : 1
     */

    public String chushoumoney;
    public String TotalNumber;
    public String AvgMoney;
    public String UserNumber;
    public String ShouGaoRate;
    public String ChuShouRate;
    public String hzRate;
    public List<AvgPriceBean> AvgList = new ArrayList<>();
}
