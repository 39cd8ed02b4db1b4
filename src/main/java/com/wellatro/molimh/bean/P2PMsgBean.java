/*
 * Holds a page of P2PMessageBean entries with an appId, an int row and timestamp text.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class P2PMsgBean {

    /**
     * row : 17
     * messages : []
     * timestamp : 1532939379730
     */

    public String appId;
    public int row;
    public String timestamp;
    public List<P2PMessageBean> messages = new ArrayList<>();

}
