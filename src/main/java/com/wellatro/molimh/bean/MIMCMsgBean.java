/*
 * One push message: payload, business type, sender and receiver accounts and uuids, and sequence,
 * all as Strings.
 */
package com.wellatro.molimh.bean;

/**
 * MIMC推送消息实体(.class)
 * 
 * 
 * 
 */
public class MIMCMsgBean {

	public String payload;
	public String bizType;
	public String fromAccount;
	public String toAccount;
	public String sequence;
	public String fromUuid;
	public String toUuid;

}
