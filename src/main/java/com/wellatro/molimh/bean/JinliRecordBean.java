package com.wellatro.molimh.bean;

public class JinliRecordBean {
	public String createtime;//申请时间
	public String goldcoin;//订单金额
	public String sworderno;//商品名称
	/**
	 * opeatype codes run from 1 to 4; the default 0 matches none of them.
	 */
	public int opeatype;//1维护成功的，2为裁员淘汰的 3为循环 4进租
	public String remark;//备注
}
