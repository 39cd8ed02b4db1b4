/*
 * Serializable title-and-message pair for one recommended home-page topic.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 首页话题推荐(.class)
 * 
 */
public class IssueBean implements Serializable{
	public String title;
	public String msg;
}
