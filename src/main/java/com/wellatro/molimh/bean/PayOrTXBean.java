package com.wellatro.molimh.bean;

/**
 * data arrives as text and needs its own parse after this bean is filled.
 */
public class PayOrTXBean {
    public String type;//交易类型：Pay-支付,WithDraw-提现,SellTnt-Bamt销售,OutTrans-Bamt转出,BuyTnt-购货,ExTnt-Bamt兑换
    public int classtype;//    类型 1-只有提现信息   2-只有取消信息
    public String data;//	    成功返回带有提现或取消信息的json 失败返回:{"msg":"95027"} ;// [1,1,"ic","icmsg"]

}
