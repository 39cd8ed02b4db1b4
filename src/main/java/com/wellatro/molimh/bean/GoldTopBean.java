/*
 * Ranking payload: a list of TopBean entries plus the current user's coins, profile and row
 * number; the list starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class GoldTopBean {
    public List<TopBean> info = new ArrayList();
    public String usergoldcoin;
    public String userheadimgurl;
    public String usernickname;
    public String userrowNum;
}
