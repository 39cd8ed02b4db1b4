/*
 * Holds token details as six strings, including expires, sub_timeout and seq.
 */
package com.wellatro.molimh.bean;

public class PushTokenBean {

    public String expires;
    public String token;
    public String sub_timeout;
    public String seq;
    public String cname;
    public String type;
}
