/*
 * Public fields with counts, luck_username, ids and creation text. has_num and groupworknum are
 * ints while no_num stays text, and piduanList is a single String here, unlike the List of that
 * name in PTRecordBean.
 */
package com.wellatro.molimh.bean;

public class PTUserBean {

    /**
     * id : 36
     * has_num : 2
     * luck_username :
     * status : 1
     * group_id : B6
     * no_num : 88
     * product_id : 2
     * create_time : 2017-04-14 20:37:43
     * groupworknum : 0
     */

    public String piduanList;
    public String id;
    public int has_num;
    public String luck_username;
    public String status;
    public String group_id;
    public String no_num;
    public String product_id;
    public String create_time;
    public String uid;
    public int groupworknum;
}
