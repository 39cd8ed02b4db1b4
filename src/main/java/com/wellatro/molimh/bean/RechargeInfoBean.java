/*
 * Holds thingprice and remake text, a double rate and a TixianBean list that starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class RechargeInfoBean {
    /**
     * thingprice : 219
     */

    public String thingprice;
    public String remake;
    public double rate;

    public List<TixianBean> list = new ArrayList<>();

}
