/*
 * Six String fields: four pintuan-prefixed values plus tdcooin and gocoin.
 */
package com.wellatro.molimh.bean;

public class UserScoreInfoBean {
    public String pintuan;
    public String tdcooin;
    public String pintuansb;
    public String pintuanth;
    public String pintuancg;
    public String gocoin;

}
