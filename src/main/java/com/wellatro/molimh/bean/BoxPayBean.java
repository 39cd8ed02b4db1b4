/*
 * Serializable pairing of one box summary with its list of entries; the list starts empty, the
 * summary starts null.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoxPayBean implements Serializable {
    public BoxInfoBean boxinfo;
    public List<BoxListBean> boxlist = new ArrayList();
}
