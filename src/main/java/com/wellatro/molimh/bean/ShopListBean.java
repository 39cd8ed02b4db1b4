package com.wellatro.molimh.bean;

public class ShopListBean {

    /**
     * jobname : redbean
     * unitprice :
     * browsetimes : 1
     * isreview : false
     * number : 已有66人参与本次任务，当前任务还剩余34人
     * taskid : 1196
     * type : 1
     * createtime : 2018-08-12 03:21:48
     * fromtype : 1
     */

    public String jobtitle;
    public String jobname;
    public String unitprice;
    public String browsetimes;
    /**
     * Text such as "false", not a boolean; compare the string.
     */
    public String isreview;
    /**
     * A full sentence in the sample, not a count.
     */
    public String number;
    public String taskid;
    public String type;
    public String createtime;
    public String headimgurl;
    public int fromtype;

    /**
     * numbera3 : 开单数(本店)
     * numberchsou : 30分钟内极速干单率%
     * numbera5 : 90天流失率%
     * numberrem : 剩余费用（已缴50%）
     * numbera1 : 14单
     * numbera0 : 70.00%
     */

    public String jobdesc;
    public String numbera3;
    public String numberchsou;
    public String numbera5;
    public String numberrem;
    public String numbera1;
    public String numbera0;
    public String reportnum;
    public String reportnumb;

}
