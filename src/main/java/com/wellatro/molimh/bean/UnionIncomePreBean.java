/*
 * One entry of three Strings, readtime, fxmoney and remake, with no logic.
 */
package com.wellatro.molimh.bean;

public class UnionIncomePreBean {
    public String readtime;
    public String fxmoney;
    public String remake;
}
