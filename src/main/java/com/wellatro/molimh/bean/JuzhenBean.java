/*
 * Bundles a header with three lists; only list_5 starts empty, and the others stay null until
 * assigned.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class JuzhenBean {
	
	public JuzhenTopBean info;
	public List<JuzhenListBean> list_3;
	public List<JuzhenListBean> list_4;
	public List<String> list_5 = new ArrayList<String>();

	
}
