/*
 * Seven String fields: the totals jetotalsize, zjtotalsize and totalsize, plus four sj-prefixed
 * fields.
 */
package com.wellatro.molimh.bean;

public class UnionTeamInfoBean {
    public String jetotalsize;
    public String zjtotalsize;
    public String sjuid;
    public String sjgradelm;
    public String sjheadimgurl;
    public String sjnickname;
    public String totalsize;

}
