package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * In the sample, totalcount and surpluscount are null and groupwork_price is empty; check both
 * null and empty before parsing. Prices are text.
 */
public class ProductBean implements Serializable {
    /**
     * productid : 43
     * productname : php商城功能测试
     * oneid : 4
     * onetitle : 其他
     * marketprice : 10.00
     * supperprice : 333
     * unitprice : 28.33
     * totalcount : null
     * salercount : 0
     * surpluscount : null
     * groupwork : 1
     * groupwork_price :
     * groupworknum : 5
     * discountprice : 0.00
     */

    public String productid;
    public String productname;
    public String oneid;
    public String onetitle;
    public String bigimgpath;
    public String marketprice;
    public String supperprice;
    public String unitprice;
    public String totalcount;
    public String salercount;
    public String surpluscount;
    public String groupwork;
    public String groupwork_price;
    public String groupworknum;
    public String discountprice;
}
