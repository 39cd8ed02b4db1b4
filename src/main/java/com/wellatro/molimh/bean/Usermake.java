/*
 * Four public String fields, A12 through A15, with no logic.
 */
package com.wellatro.molimh.bean;

public class Usermake {
	public String A12;
	public String A13;
	public String A14;
	public String A15;

}
