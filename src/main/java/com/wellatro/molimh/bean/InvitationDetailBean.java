/*
 * Serializable record of one invited user; activated stays 0, meaning not activated, until it is
 * set to 1.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class InvitationDetailBean implements Serializable {
	
	public String nickname;
	public String headimgurl;
	public String createtime;
	public int activated;//是否激活1是
	public String fixedforace;//获得积分
	public String shamuber;//手机号
	
}
