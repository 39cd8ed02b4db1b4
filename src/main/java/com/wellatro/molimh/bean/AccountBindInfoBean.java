/*
 * Plain holder for one user's bound bank or collection account details, with every field kept as a
 * string.
 */
package com.wellatro.molimh.bean;

public class AccountBindInfoBean {
    public String bank_branch_name;
    public String bankname;
    public String createtime;
    public String id;
    public String qrcode;
    public String subacctname;
    public String subacctno;
    public String uid;
}
