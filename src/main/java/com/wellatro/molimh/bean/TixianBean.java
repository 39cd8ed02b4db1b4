/*
 * Holds one entry with an id, imgpath and two amounts as text.
 */
package com.wellatro.molimh.bean;

public class TixianBean {

    public String id;
    public String imgpath;
    public String msmoney;
    public String payrmb;
}
