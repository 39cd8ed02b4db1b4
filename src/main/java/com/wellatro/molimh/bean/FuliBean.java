/*
 * Box listing with name, image, per-tier counts, price bounds, open count, paid money and unit
 * price, all as strings.
 */
package com.wellatro.molimh.bean;

import java.util.List;

public class FuliBean {
    public String bigimgpath;
    public String boptcnumber;
    public String boxid;
    public String boxname;
    public String boxnumber;
    public String boxxynumber;
    public String boxycnumber;
    public String boxzunumber;
    public String createtime;
    /**
     * Has no initializer, so it is null until assigned.
     */
    public List<ProductBean> imglist;
    public String maxmoney;
    public String minmoney;
    public String opennumber;
    public String paymoney;
    public String textstr;
    public String unitprice;
}
