/*
 * Pairs one ShopInfoBean, which starts null, with a ShopListBean list that starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopBean {

    public ShopInfoBean info;
    public List<ShopListBean> list = new ArrayList<>();

}
