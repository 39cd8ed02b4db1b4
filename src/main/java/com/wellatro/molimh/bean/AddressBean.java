/*
 * Shipping address record with receiver, phone, region parts and an isdefault int flag. It is
 * Serializable, so it can be written to an object stream or put into an Intent extra.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String address;
    public String area;
    public String city;
    public String id;
    public int isdefault;
    public String phone;
    public String province;
    public String receivername;
}
