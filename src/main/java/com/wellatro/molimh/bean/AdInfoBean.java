/*
 * Describes one ad entry: id, title, image, target url, and a source type with its message.
 */
package com.wellatro.molimh.bean;

public class AdInfoBean {
    public String frommsg;
    public int fromtype;
    public String id;
    public String imgurl;
    public String title;
    public String url;
}
