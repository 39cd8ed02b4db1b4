/*
 * Holds thname with two amounts kept as text.
 */
package com.wellatro.molimh.bean;

public class TakeDiamondFreeBean {
    /**
     * thingmoney : 500
     * thingprice : 0
     * thname : 语音与视频20秒免扣金币权益
     */

    public String thingmoney;
    public String thingprice;
    public String thname;
}
