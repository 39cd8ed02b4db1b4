/*
 * Public-field record with an orderno, counts, flags and money values. Ints such as weiint, iswcps
 * and isdaywanchen sit beside text amounts, and amounts may be negative, as jrtipprice is -49.20
 * in the sample.
 */
package com.wellatro.molimh.bean;

public class PigFHBean {
    /**
     * weiint : 0
     * orderno : !B652baf2e45ad722d79f
     * advTime : 9
     * iswcps : 1
     * jrtipprice : -49.20
     * dayintt : 8
     * zradvmoney : 0.00
     * jznumber : 1
     * taljznumber : 1
     * anumber : 5
     * isdaywanchen : 0
     * talmoney : 49.20
     * classtype : 2
     * lsadvmoney : 0.00
     * zrtipprice : -102.00
     */

    public int weiint;
    public String orderno;
    public String advTime;
    public int iswcps;
    public String jrtipprice;
    public int dayintt;
    public String zradvmoney;
    public String jznumber;
    public String taljznumber;
    public int anumber;
    public int isdaywanchen;
    public String talmoney;
    public int classtype;
    public String lsadvmoney;
    /**
     * remake, talzrjznumber and fhmoney have no key in the sample above.
     */
    public String remake;
    public String zrtipprice;
    public String talzrjznumber;
    public String fhmoney;

}
