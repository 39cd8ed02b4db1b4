/*
 * Serializable settings for one tradable currency: code, class, address, current value, buy and
 * sell limits, and the buyrate, sellrate and trate doubles. The min and max limits are strings, so
 * callers must parse them before comparing amounts against them.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class CurrencyBean implements Serializable {
    public String address;
    public String amount;
    public String amtcode;
    public String buymaxamt;
    public String buymaxmoney;
    public String buyminamt;
    public String buyminmoney;
    public double buyrate;
    public String classid;
    public String classname;
    public String currentvalue;
    public String maxtamt;
    public String mintamt;
    public String sellmaxamt;
    public String sellmaxmoney;
    public String sellminamt;
    public String sellminmoney;
    public double sellrate;
    public String time;
    public double trate;
}
