/*
 * Pairs a UnionTeamInfoBean with a UnionTeamListBean list that starts as an empty ArrayList.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class UnionTeamBean {
	public UnionTeamInfoBean info;
	public List<UnionTeamListBean> list=new ArrayList<>();

}
