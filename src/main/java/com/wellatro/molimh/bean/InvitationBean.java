package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 邀请人信息(.class)
 * 
 *
 */
public class InvitationBean implements Serializable {
	
	/**
	 * All counts are strings; totalnumber is not computed from the level counts in this class.
	 */
	public String totalnumber;//总收入个数
	public String ulevel1;//一级用户个数
	public String ulevel2;//二级用户个数
	public String ulevel3;//三级用户个数
	public String usersize;//昨日新增用户
}
