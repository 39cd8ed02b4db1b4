/*
 * Holds two counts as strings and the notisopen and yesisopen integer counters.
 */
package com.wellatro.molimh.bean;

public class FriendsWorkStateBean {
    public String a1number;
    public String a2number;
    public int notisopen;
    public int yesisopen;
}
