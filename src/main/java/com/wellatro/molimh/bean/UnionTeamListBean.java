/*
 * One member row: uid, nickname, createTime and headimgurl are Strings; gradelm is an int.
 */
package com.wellatro.molimh.bean;

public class UnionTeamListBean {
    public String uid;	
    public int gradelm;
    public String nickname;	
    public String createTime;	
    public String headimgurl;
    
}
