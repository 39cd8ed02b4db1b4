/*
 * Holds totals and the shengyu count as text, a nickname and headimgurl, and a ReceiverBean list
 * that starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class RewardHBTakeInfoBean {
    /**
     * createTime : 2018-07-12 09:17:05
     * fromtype : 2
     * shengyu : 7
     * zongliang : 20.00
     * totalmoney : 2828
     * linqushuliang : 1
     */

    public String fromtype;
    public String shengyu;
    public String zongliang;
    public String totalmoney;
    public String headimgurl;
    public String linqushuliang;
    public String nickname;
    public String createTime;
    public List<ReceiverBean> list = new ArrayList<>();
}
