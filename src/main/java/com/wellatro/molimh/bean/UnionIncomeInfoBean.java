/*
 * Holds two money amounts, bmcmoney and totalmoney, both kept as Strings.
 */
package com.wellatro.molimh.bean;

public class UnionIncomeInfoBean {

    /**
     * bmcmoney : 7.74
     * totalmoney : 0.00
     */

    public String bmcmoney;
    public String totalmoney;

}
