package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的摇钱树信息(.class)
 * 
 */
public class MoneyTreeBean {
	public String goldcoin;// 已采摘数量
	public String chanchuA1;//产出
	/**
	 * begintime, endtime and dtime are boxed Long and may be null; unboxing an unset one throws.
	 */
	public Long begintime;//开始时间
	public Long endtime;//结束时间
	public String yqgoldcoin;//邀请好友摇一摇浇水数量
	public String shunumber;//金币刷新时间
	public double tempcoin;//浇水总数
	public double secondcoin;//几秒间隔
	public double chanchuA2;//全部数量
	public double userlist_dscoin;//表农当前累计产量
	public double haoyounumber;//帮助自己的好友数量
	public Long dtime;//当前时间
	public int isjasu;//加速是否可以点击1是
	public int isopen;//是否显示免费采摘按键1显示
	public int rlnumber;//摘取数量
	/**
	 * Starts empty, so iteration is safe unless the field is reassigned.
	 */
	public List<WorkerBean> haoyouinfo = new ArrayList<WorkerBean>();
}
