package com.wellatro.molimh.bean;

public class TixianDetailBean {
    public String orderno;//订单号
    public String txtreat;//比例
    public String createtime;//时间
    public String tipprice;//实际扣的美币 卖米币可以不时实际
    public String remark;//原因
    public String goldcoinmoney;//卖币成功获取币金额
    public String goldcoin;//购买美币的米币数量
    /**
     * Reads 0 when absent, which is neither listed value.
     */
    public int txclass;//1为提现 2为甩米
}
