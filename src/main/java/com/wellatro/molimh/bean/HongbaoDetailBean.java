/*
 * Serializable holder of four String fields for one red-packet entry listed in HongbaoInfoBean.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class HongbaoDetailBean implements Serializable {

	public String headimgurl;
	public String nickname;
	public String goldcoin;
	public String createtime;

}
