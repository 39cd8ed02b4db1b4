/*
 * Current lucky-draw product view with an image list and two parallel groups of fields, ZuoTian
 * and JinTian, each holding a uid, avatar, nickname and count.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取当前商品信息的实体(.class)
 * 
 * 
 * 
 */
public class LuckyProductInfo {

	public String Trmid;
	/**
	 * Starts empty rather than null.
	 */
	public List<String> imgurl = new ArrayList<String>();
	public String ZuoPrice;
	public String ZuoTianYYGid;
	public String ZuoTianUid;
	public String ZuoTianHeadimgurl;
	public String ZuoTianNickname;
	public String ZuoTianuidshnumer;//昨日个数
	public String jinTianYYGid;
	public String JinTianUid;
	public String JinTianHeadimgurl;
	public String JinTianNickname;
	public String JinTianuidshnumer;//今日个数
	public String jinTianMoney;//今日金额
	public String kajiangtime;//开奖时间
	/**
	 * Reads 0, the not-yet-revealed case, until it is set.
	 */
	public int state;//状态：0 幸运号码未揭晓   1 幸运号码已揭晓  2 已领取
	public String msg1;//未开奖的时候当前日期
}
