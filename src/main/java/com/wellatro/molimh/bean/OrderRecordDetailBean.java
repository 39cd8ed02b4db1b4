/*
 * Public-field detail view of one record with shipping, product and payment text plus workname,
 * workaddress and workpwd. Unlike OrderRecordBean it does not implement Serializable, so passing
 * it to Java serialization throws NotSerializableException.
 */
package com.wellatro.molimh.bean;

public class OrderRecordDetailBean {
    public String orderid;
    public int fromtype;
    public int paytype;
    public String shelvesid;
    public String address;
    public String Paytime;
    public String city;
    public String payordercode;
    public String redtime;
    public String postprice;
    public String sendtime;
    public String totalpostprice;
    public String productimage;
    public String area;
    public String pricemoney;
    public String postname;
    public String province;
    public int state;
    public String postnumber;
    public String productname;
    public String receivername;
    public String createtime;
    public String payprice;
    public String payaccount;
    public String zsybprice;
    public String workname;
    public String workaddress;
    public String workpwd;
}
