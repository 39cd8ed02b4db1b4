/*
 * Serializable record linking a user's profile and location to begin and end numbers, an order id,
 * pay time and a Fencheng2 value. Every field is a string, so ranges must be parsed before
 * comparison.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class CityBeann implements Serializable {
    public String BeginOrderid;
    public String Fencheng2;
    public String Paytime;
    public String area;
    public String beginNumber;
    public String city;
    public String endNumber;
    public String headimgurl;
    public String nickname;
    public String province;
    public String uid;
}
