/*
 * Response wrapper holding a numeric code, a string data payload and a message.
 */
package com.wellatro.molimh.bean;

public class AllMsgBean {
    public int code;
    public String data;
    public String msg;
}
