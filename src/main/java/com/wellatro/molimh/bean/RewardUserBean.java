/*
 * Holds a notice with product, box and order fields. noticeMsg packs several values into one
 * string, so reading them means splitting it in the format its comment gives.
 */
package com.wellatro.molimh.bean;

public class RewardUserBean {
    public int notboxtype;//offline线下链接 ,//2,线上链接nohref
    public int notpaytype;//offline线下链接//1,//1游戏//3,游戏定金//5,其他//6普通充值//7商城//2线上钱叉//4钱叉
    public String noticeheadimgur;//他人头像
    public String noticebigimgpath;//offline线下链接 ,//2,线上链接 商品图片

    public String notproductname;
    public String noticeMsg;// 通知信息 （交易号：这是商品名称奖励）splitstr|交易号|名称|奖励
    public String notboxname;
    public String notproductremb;
    public String boxid;
    public String notBoxbigimgpath;

    public String notnickname;
    public String noticeorderno;
    public String notcreatetime;
}
