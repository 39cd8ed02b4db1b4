package com.wellatro.molimh.bean;

/**
 * One row of HongbaoInfoBean.list; goldcoin is a string, so parse it before summing.
 */
public class HongbaoDetailBean {

	public String headimgurl;
	public String nickname;
	public String goldcoin;
	public String createtime;

}
