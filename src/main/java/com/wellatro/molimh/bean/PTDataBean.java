/*
 * Eight public String fields. As the sample with allcount 5 shows, numbers arrive as text and need
 * parsing before arithmetic.
 */
package com.wellatro.molimh.bean;

public class PTDataBean {

    /**
     * allpay : 0
     * allcount : 5
     * allmoney : 0
     * wincount : 0
     * yjmoney : 0
     * createmoney : 0
     * jsmoney : 0
     * groupmoney : 0
     */

    public String allpay;
    public String allcount;
    public String allmoney;
    public String wincount;
    public String yjmoney;
    public String createmoney;
    public String jsmoney;
    public String groupmoney;
}
