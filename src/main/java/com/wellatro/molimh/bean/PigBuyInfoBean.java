/*
 * synumber is the only int here, so the sample value 10005 is numeric, while the rest, such as
 * 0.00, stay text.
 */
package com.wellatro.molimh.bean;

public class PigBuyInfoBean {
    /**
     * jinzhuTime : 1
     * paynumberlist : 0
     * zradvmoney : 0.00
     * advTime : 9
     * synumber : 10005
     * lsadvmoney : 0.00
     */

    public String jinzhuTime;
    public String paynumberlist;
    public String zradvmoney;
    public String advTime;
    public int synumber;
    public String lsadvmoney;
}
