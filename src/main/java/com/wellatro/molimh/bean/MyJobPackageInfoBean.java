/*
 * Pairs package info, which stays null until set, with a task list that starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的包裹信息
 * 
 *
 */
public class MyJobPackageInfoBean {
	public MyJobPackageInfoBeanChildOne info;//任务包裹基本信息
	public List<MyJobPackageInfoBeanChildTwo> list = new ArrayList<MyJobPackageInfoBeanChildTwo>();//我的任务列表
}
