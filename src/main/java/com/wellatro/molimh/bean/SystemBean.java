/*
 * Serializable item with title, image, link, place, key and button fields. All are Strings except
 * the int tag, whose values its own comment lists.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class SystemBean implements Serializable {
    public String id;
    public String title;
    public String imgurl;
    public String createtime;
    public String des;
    public String linkurl;
    public String isdone;
    public String remak;
    public String area;
    public String province;
    public String city;
    public String isoff;
    public int tag;//1话题 2广告
    public String qqkey;
    public String qqcode;
    public String btnid;
    public String btntxt;
    public String btntype;
    public String androidkey;
    public String phone;
}
