package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class MsgBean {

	public String btntype;//1一个按键0两个按键
	public String title;//标题
	public String msg1;//申请人
	public String msg2;//申请时间
	public String msg3;//申请金额
	public String msg4;//全部金额
	public String msg5;//服务费
	public String msg6;//最终金额
	public String state;//审核状态
	public String linkurl;
	/**
	 * This is a raw List, so elements come out as Object and must be cast. It starts empty.
	 */
	public List remak = new ArrayList();
}
