/*
 * Pairs a UserShopInfoBean with a CurrencyTradeBean list that starts as an empty ArrayList.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class UserShopBean {
	public UserShopInfoBean info;
	public List<CurrencyTradeBean> list=new ArrayList<>();

}
