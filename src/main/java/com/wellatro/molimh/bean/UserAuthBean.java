/*
 * Holds a single String field, rmbmoney, and no other state.
 */
package com.wellatro.molimh.bean;

public class UserAuthBean {

	public String rmbmoney;

}
