/*
 * Box summary made of five number/tage String pairs, plus a boxlist of MagicBoxDetailChildBean
 * that starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class MagicBoxAllDetail {
	public String boxnumber;
	public String boxtage;
	public String boxycnumber;
	public String boxyctage;
	public String boxxynumber;
	public String boxxytage;
	public String boxzunumber;
	public String boxzuntage;
	public String boptcnumber;
	public String boptctage;
	public List<MagicBoxDetailChildBean> boxlist = new ArrayList<MagicBoxDetailChildBean>();
}
