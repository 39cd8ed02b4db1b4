package com.wellatro.molimh.bean;

/**
 * Fields are mapped by exact name, so the duplicated keys in the sample above each fill one field.
 * jbnumber, syxsnumber and isclose do not appear in the sample but still map when sent.
 */
public class UserLookAdBean {

    /**
     * totalnumber : 110.00
     * advswnumber : 10.00
     * zgmknumber : 0.00
     * timeint : 6
     * ktime4 : 6
     * avdnumber : 0.00
     * sygmfnumber : 1.00
     * state : 0  开启返利状态
     * fxstate : 0
     * synumber : 10.00
     * syfxnumber : 0.5760
     * number : 100.00
     * knumber : 96.00
     * knumber32 : 97.60
     * spstate : 0
     * classid : 0
     * fcknumber32 : 3.20
     * spswnumber : 10.00
     * fxnumber : 0.00
     * ktime4pt : 6
     * wcnumber : 0.00
     * sygmnumber : 1.00
     * createtime : 1379235453
     * zyqnumber : 2.32  //建议维持数量
     * sp_endtime : 1582776553
     * syxsfnumber : 88.32
     * yqstate : 1             //是否展示 维持建议
     * zfxnumber : 2.00
     * zxsknumber : 0.00
     * lqnumber : 50.00
     * syfxnumber : 0.5760
     * fcknumberpt : 0.00
     * yqsxstate : 0              //是否展示 首次操作建议
     * yqgmstate : 0 //是补仓天或者购买天 0--已补仓   1--需要补仓
     * knumber : 5.00此参数对应建议补仓购买
     * spnumber : 0.00
     * fcspnumber : 0
     * zgmknumber : 0.00
     * fxnumber : 0.00
     * avdnumber : 13.95 //今日剩余可释放数量
     * lqnumber : 13.00
     */

    public String totalnumber;
    public String advswnumber;
    public String zgmknumber;
    public int timeint;
    public int ktime4;
    public String avdnumber;
    public String sygmfnumber;
    /**
     * state is a string while the similar flags fxstate and spstate are ints, so compare it as
     * text, e.g. "0".
     */
    public String state;
    public int fxstate;
    public String synumber;
    public String syfxnumber;
    public String number;
    public String knumber;
    public String knumber32;
    public int spstate;
    public int classid;
    public String fcknumber32;
    public String spswnumber;
    public String fxnumber;
    public String ktime4pt;
    public String wcnumber;
    public String sygmnumber;
    public long createtime;
    public String zyqnumber;
    public long sp_endtime;
    public String syxsfnumber;
    /**
     * yqstate, yqsxstate and yqgmstate are ints; each reads 0 when absent, the same as an explicit
     * 0.
     */
    public int yqstate;
    public String zfxnumber;
    public String zxsknumber;
    public String lqnumber;

    public String fcknumberpt;
    public int jbnumber;
    public String spnumber;
    public int fcspnumber;

    public String syxsnumber;
    public int yqsxstate;
    public int yqgmstate;

    public String isclose;
}
