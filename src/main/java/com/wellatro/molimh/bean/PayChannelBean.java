/*
 * Holds one symbol with balancemoney and paymoney, both kept as text.
 */
package com.wellatro.molimh.bean;

public class PayChannelBean {
    /**
     * symbol : MerkelMoney
     * balancemoney : 3071808229.92
     * paymoney : 0.96
     */

    public String symbol;
    public String balancemoney;
    public String paymoney;
}
