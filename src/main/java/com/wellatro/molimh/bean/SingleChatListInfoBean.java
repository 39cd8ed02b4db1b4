/*
 * Holds one list row: ids, names, headimgurl, userType and extra text, with lastMessage as an
 * MIMCMsgBean that starts null.
 */
package com.wellatro.molimh.bean;

public class SingleChatListInfoBean {

    /**
     * timestamp : 1533012293462
     * userType : 28
     */

    public String timestamp;
    public String id;
    public String name;
    public String nickname;
    public String headimgurl;
    public MIMCMsgBean lastMessage;
    public String userType;
    public String extra;


}
