/*
 * Serializable address-book entry; linkdefault is an int flag that starts at 0.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 地址库(.class)
 * 
 */
public class LinkBean implements Serializable {
	
	public String linkname;
	public int linkdefault;
}
