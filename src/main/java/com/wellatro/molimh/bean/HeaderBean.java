/*
 * Serializable record of a user's uid, avatar URL and creation time.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class HeaderBean implements Serializable {
    public String create_time;
    public String headimgurl;
    public String uid;
}
