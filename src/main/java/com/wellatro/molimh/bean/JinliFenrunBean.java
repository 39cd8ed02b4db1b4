/*
 * Serializable pair of a day and that day's earnings, both kept as Strings.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class JinliFenrunBean implements Serializable{
	public String daytime;//当日日期
	public String goldcoin;//当日收益
}
