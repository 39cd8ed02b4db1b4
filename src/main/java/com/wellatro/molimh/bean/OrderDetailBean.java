/*
 * Public-field record of one order that names both sides of the trade. Money values are stored as
 * text, and begintime, endtime and createtime are long numbers.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java computes the id from the class shape,
 * and adding or removing a field breaks reading copies serialized before.
 */
public class OrderDetailBean implements Serializable{
    public String orderno;
    public String sellname;
    public String buyname;
    public String jusername;
    public String selluid;
    public String uid;
    public String sellphone;
    public String buyuid;
    public String buyphone;
    public String phone;
    public String amtcode;
    public String remad;
    public String sellpayid;
    public int selltantype;
    public String unitprice;
    public String paytime;
    public String time;
    public String msg;
    public String mchname;
    public int presale;
    public String frozenamt;
    public String paymoney;
    public String explain;
    public long begintime;
    public long endtime;
    public long createtime;
    public int state;
    public String nickname;
    public String username;
}
