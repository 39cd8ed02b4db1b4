/*
 * Box overview with balances, one product's name, image and price, and a boxlist of MagicBoxBean
 * that starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class MagicBoxInfoBean {
	public String balance_integral;
	public String balance_hit_integral;
	public String bigimgpath;
	public String productname;
	public String unitprice;
	public List<MagicBoxBean> boxlist = new ArrayList<MagicBoxBean>(); 
}
