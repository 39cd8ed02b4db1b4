/*
 * Data holder for one ad listing with poster profile, link, images, counters and order code; its
 * public fields are set directly with no logic.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class ADBean {
    public String classname;
    public String headimgurl;
    /**
     * Starts as an empty list, so it is non-null until something assigns another value.
     */
    public List<String> imgurl = new ArrayList();
    public String likeurl;
    public String linktitle;
    public String nickname;
    public String payordercode;
    public int pnumber;
    public String refreshtime;
    public String remark;
    public String rename;
    public int roof;
    public String uid;
}
