package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class VipUpdateBean {

    /**
     * topyj : 0.44
     * ratetitle : [{"rateyj":444,"ratejd":"7"},{"rateyj":555,"ratejd":"70"},{"rateyj":111,"ratejd":"100"}]
     * typeb : 0
     * grade : 2
     * typea : 0
     * topid : 033735651577
     */

    public String imgurl;
    public String endtime;
    public int istype;      //判断是否可以升级  0可以 1不可以 2降级 3保级 4降级保级
    /**
     * Starts empty. The sample's topyj, typea, typeb and topid have no matching field here, so
     * they are not kept.
     */
    public List<RateTitleBean> ratetitle = new ArrayList<>();
    public int grade;


}
