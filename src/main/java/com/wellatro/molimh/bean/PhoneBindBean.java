/*
 * Holds one phone value as a String, with no validation or formatting.
 */
package com.wellatro.molimh.bean;

public class PhoneBindBean {

    public String phone;
}
