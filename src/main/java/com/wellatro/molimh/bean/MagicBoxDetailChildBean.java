/*
 * One product inside a box: name, id, two image paths, a price and an int boxtype.
 */
package com.wellatro.molimh.bean;

public class MagicBoxDetailChildBean {
	public String productname;
	public String productid;
	public String minbigimgpath;
	public String bigimgpath;
	public int boxtype;
	public String unitprice;

}
