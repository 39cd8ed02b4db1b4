/*
 * Describes one button with id, label, type, image and link, plus a groupid with two booleans
 * isFirstGroupId and isLastGroupId, and the qqcode and qqkey strings.
 */
package com.wellatro.molimh.bean;

public class ButtonBean {
    public String btnid;
    public String btntxt;
    public String btntype;
    public int groupid;
    public String imgurl;
    public boolean isFirstGroupId;
    public boolean isLastGroupId;
    public String istype;
    public String linkurl;
    public String qqcode;
    public String qqkey;
    public String type;
}
