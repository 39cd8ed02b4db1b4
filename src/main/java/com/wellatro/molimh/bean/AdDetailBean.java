/*
 * Detailed ad record with the same fields as ADBean plus classid, except that it has remake where
 * ADBean has remark.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class AdDetailBean {
    public String classid;
    public String classname;
    public String headimgurl;
    /**
     * Starts as an empty list, so it is non-null until something replaces it.
     */
    public List<String> imgurl = new ArrayList();
    public String likeurl;
    public String linktitle;
    public String nickname;
    public String payordercode;
    public int pnumber;
    public String refreshtime;
    public String remake;
    public String rename;
    public int roof;
    public String uid;
}
