/*
 * Combines progress data: jindu as a double, an isdlsp flag, several strings, a list of
 * SuperWorkerBean entries and a Usermake object.
 */
package com.wellatro.molimh.bean;

import java.util.List;

public class FHOreBean {
    public String daynumber;
    public String fhadvmoney;
    public double jindu;
    public String qwsize;
    public int isdlsp;

    /**
     * Has no initializer, so it is null until assigned.
     */
    public List<SuperWorkerBean> userlist;
    public Usermake usermake;
}
