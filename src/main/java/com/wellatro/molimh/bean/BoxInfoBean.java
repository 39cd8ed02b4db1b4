/*
 * Serializable summary of a box order: box name, image path, order number, an int kainumber, and
 * the payment, recovery and baoshi amounts as text.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class BoxInfoBean implements Serializable {
    public String baoshimonney;
    public String bigimgpath;
    public String boxname;
    public String huistype;
    public int kainumber;
    public String orderno;
    public String paymoney;
    public String recoverymoney;
}
