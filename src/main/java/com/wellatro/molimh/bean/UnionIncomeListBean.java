/*
 * One income entry: tipprice, remark and createTime, all plain Strings.
 */
package com.wellatro.molimh.bean;

public class UnionIncomeListBean {
    public String tipprice;
    public String remark;
    public String createTime;

}
