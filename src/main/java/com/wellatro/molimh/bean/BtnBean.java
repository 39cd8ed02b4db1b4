/*
 * Describes one button: id, label, type, image, link, remark and an integer state.
 */
package com.wellatro.molimh.bean;

public class BtnBean {
    public String btnid;
    public String btntxt;
    public String btntype;
    public String imgurl;
    public String linkurl;
    public String remark;
    public int state;
}
