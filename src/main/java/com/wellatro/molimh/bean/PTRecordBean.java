/*
 * Serializable record with int status codes, product and timing values and two string lists that
 * start empty. isChecked has no key in the sample and starts false, the Java default for boolean.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PTRecordBean implements Serializable {

    /**
     * order_money : 190.00
     * status : 1
     * group_id : B6
     * id : 435
     * pro_cate_id : 2
     * name : 超级拼多多
     * product_pic : 20161118/5b6cc6bb9231853e91b0ee84924dbf91.jpg
     * auto : 0
     * product_id : 2
     */

    public String orderid;
    public String order_money;
    public int status;
    public String group_id;
    public String id;
    public String pro_cate_id;
    public String name;
    public String product_pic;
    public int auto;
    public String product_id;
    public String co;
    public int auto_status;
    public boolean isChecked;
    public String co_js;
    public String statusTxt;
    public String product_name;
    public String co_lq;
    public String sort;
    public String create_time;
    /**
     * begintime is text while endtime and lasttime are long, so comparing start with end needs a
     * parse first.
     */
    public String begintime;
    public long endtime;
    public long lasttime;
    public List<String> piduanList = new ArrayList<>();
    public List<String> proList = new ArrayList<>();

}
