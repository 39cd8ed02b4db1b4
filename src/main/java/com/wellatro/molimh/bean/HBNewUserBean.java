/*
 * Serializable entry with a creation time, a goldcoin amount and a remake note.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class HBNewUserBean implements Serializable {
    public String createtime;
    public String goldcoin;
    public String remake;
}
