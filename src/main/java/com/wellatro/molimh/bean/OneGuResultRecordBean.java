/*
 * Serializable entry of OneGuResultBean.msg5, holding a nickname, a number and a creation time.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class OneGuResultRecordBean implements Serializable {

	public String nickname;
	public String number;
	public String Createtime;
}
