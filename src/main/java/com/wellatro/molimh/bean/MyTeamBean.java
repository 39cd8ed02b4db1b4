/*
 * Team view: info, which stays null until set, plus a member list that starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的联盟信息(.class)
 * 
 *
 */
public class MyTeamBean {
	public MyTeamInfoBean info;
	public List<MyTeamListBean> list = new ArrayList<MyTeamListBean>();
}
