package com.wellatro.molimh.bean;

import java.io.Serializable;

//我的红包

public class MyHongbaoBean implements Serializable{
	public String totalprice;
	public String tipprice;
	public String createtime;//订单时间
	public String content;//描述
	public String imgurl;
	public String headimgurl;
	public String nickname;
	public String payment_no;//评论id
	public String remake;
	public String browsen;//浏览量
	public String evaluate;//评论
	public String fabulous;//赞
	/**
	 * istype and fromtype both give 0 a meaning, so an unset field looks like a real state.
	 */
	public int istype;//2已兑换 1兑换中 0提交奖励
	public int fromtype;//任务标识 1为红包0为普通,2为收起评论3是回复
	
}
