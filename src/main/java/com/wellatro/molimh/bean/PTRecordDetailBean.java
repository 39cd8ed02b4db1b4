/*
 * Holds one entry with nickname, uid, headimgurl, order and product ids, create_time text and a
 * long lasttime.
 */
package com.wellatro.molimh.bean;

public class PTRecordDetailBean {


    /**
     * product_id : 4
     * create_time : 2017-04-14 20:37:43
     * lasttime : 1492173463
     */

    public String nickname;
    public String uid;
    public String headimgurl;
    public String orderid;
    public String product_id;
    public String create_time;
    public long lasttime;
}
