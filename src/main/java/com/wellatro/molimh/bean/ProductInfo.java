/*
 * Product view with id, price, user and place text, an ExplainMsg object, an int isoff and two
 * lists: productimg strings and BuyerBean entries.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductInfo {

    /**
     * productid : 5
     * city : null
     * productname : CBP
     * province : null
     * Trmid : 9
     * paynumber : 1
     * currentprice : 497238.09
     * shengyutime : 106307
     * nexproductid : 6
     * marketprice : 600000
     * ruleMsg : 点击了解复利分润
     * isoff : 1
     */

    public String productid;
    public String city;
    public String productname;
    public String uid;
    public String headimgurl;
    public String province;
    public String Trmid;
    public String paynumber;
    public String currentprice;
    public String shengyutime;
    public String nexproductid;
    public String marketprice;
    public String nickname;
    public MsgBean ExplainMsg;
    public String ruleMsg;
    public int isoff;
    /**
     * productimg and fixedlist start empty, while ExplainMsg has no initial value and starts null.
     */
    public List<String> productimg = new ArrayList<>();
    public List<BuyerBean> fixedlist = new ArrayList<>();
}
