/*
 * Serializable holder of PTRecordBean entries with category, name, begintime and endtime text and
 * a sort value. proList starts empty, not null.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PTSuccessBean implements Serializable {
    public List<PTRecordBean> proList = new ArrayList<>();
    public String pro_cate_id;
    public String co;
    public String name;
    public String begintime;
    public String endtime;
    public String sort;
}
