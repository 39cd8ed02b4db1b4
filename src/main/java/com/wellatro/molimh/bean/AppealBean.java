/*
 * Holds an appeal's id and its text content.
 */
package com.wellatro.molimh.bean;

public class AppealBean {
    public String content;
    public String id;
}
