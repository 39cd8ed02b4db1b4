/*
 * Holds one rule's text, ratename, targetmoney and rate, all as Strings.
 */
package com.wellatro.molimh.bean;

public class RuleBean {

    public String id;// 规则编号
    public String title;// 规则名称
    public String remake1;// 规则标题
    public String remake2;
    public String ratename;
    public String targetmoney;
    public String rate;
}
