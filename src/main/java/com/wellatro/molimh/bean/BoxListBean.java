/*
 * Serializable entry for one item in a box order list. Unlike BoxInfoBean it adds boxtype and
 * productname, and it keeps kainumber as a String.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class BoxListBean implements Serializable {
    public String baoshimonney;
    public String bigimgpath;
    public String boxname;
    public int boxtype;
    public String huistype;
    public String kainumber;
    public String orderno;
    public String paymoney;
    public String productname;
    public String recoverymoney;
}
