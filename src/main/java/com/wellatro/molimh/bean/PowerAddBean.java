/*
 * Holds force, remark and token text plus a BtnBean list. hashlist has no initial value, so it
 * starts null.
 */
package com.wellatro.molimh.bean;

import java.util.List;

public class PowerAddBean {
    public String fixedforce;
    public String remark;
    public String tempforce;
    public String dividetoken;
    public List<BtnBean> hashlist;
}
