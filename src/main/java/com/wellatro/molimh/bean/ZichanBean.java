/*
 * Asset summary that FragmentBoxs parses from the userZichan response and caches in Hawk under
 * "zichan"; it reads the two integral balances and the four stay_ counts. info starts as an empty
 * list; every other field is a String.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class ZichanBean {

    /**
     * volume_integral : 2
     * totalmoney : 0.00
     * balance_integral : 8.00
     * totalcurrentvalue : 0.00
     */

    public List<CurrencyInfoBean> info = new ArrayList<>();
    public String volumeSize;
    public String totalmoney;
    public String balance_integral;
    public String totalcurrentvalue;
    public String balance_hit_integral;
    public String stay_th;
    public String stay_sh;
    public String stay_wc;
    public String stay_hs;

}
