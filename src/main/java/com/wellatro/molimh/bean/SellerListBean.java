/*
 * Groups a tjmid SellerBean, a ShenqingBean and a seller list that starts empty; tjmid and
 * shenqing start null.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class SellerListBean {

    public SellerBean tjmid;
    public ShenqingBean shenqing;
    public List<SellerBean> list = new ArrayList<>();
}
