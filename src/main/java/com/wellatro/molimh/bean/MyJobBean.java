/*
 * Holds two titles and some int fields; fromtype uses codes 1 to 3.
 */
package com.wellatro.molimh.bean;

/**
 * 家族信息
 * 
 */
public class MyJobBean {
	
	public String title1;
	public String title2;
	public int ab1;
	public int ab2;
	public int fromtype;//1提问悬赏劵2热力值优惠劵3活跃值优惠劵
	public int weiint;
}
