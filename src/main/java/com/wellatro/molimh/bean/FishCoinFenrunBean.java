/*
 * Serializable wrapper around a list of FenrunBean day entries, a state integer and a ybmoney
 * string.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FishCoinFenrunBean implements Serializable {
    public List<FenrunBean> ReateStr = new ArrayList();
    public int state;
    public String ybmoney;
}
