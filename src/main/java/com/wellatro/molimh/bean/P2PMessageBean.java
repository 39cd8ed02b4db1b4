/*
 * Holds one chat message as a sequence string, a nested PayloadBean, from and to accounts and
 * extra text. The no-argument constructor leaves every field null, while the eight-argument one
 * sets them all.
 */
package com.wellatro.molimh.bean;

public class P2PMessageBean {
    /**
     * sequence : 9d6bcdf7a6b2a6ad2986a8a44eb19549
     * payload : {"version":2,"msgId":"2aa950cedfbf948ef7bf0ff08d351b4d","timestamp":1532939322733,"payload":"{\"bodies\":[{\"type\":\"TXT\",\"msg\":\"feshfeebddbendbrndhrndnrndndndhjndnendneuneueueueuneuend\"}]}"}
     * ts : 1532939322742
     * bizType : ChatType
     * extra : ChatType
     * extraMap : {"xm_mc_dt":"{\"bodies\":[{\"type\":\"TXT\",\"msg\":\"feshfeebddbendbrndhrndnrndndndhjndnendneuneueueueuneuend\"}]}"}
     */

    public String sequence;
    public PayloadBean payload;
    /**
     * The timestamp is kept as text here, whereas PayloadBean stores its own as a Long, so
     * comparing the two needs a parse.
     */
    public String ts;
    public String fromAccount;
    public String toAccount;
    public String bizType;
    public String extra;
    public String extraMap;

    public P2PMessageBean() {
    }

    /**
     * Parameters are assigned in declared order with no checks, so null or empty values pass
     * straight through.
     */
    public P2PMessageBean(String sequence, PayloadBean payload, String ts, String fromAccount, String toAccount, String bizType, String extra, String extraMap) {
        this.sequence = sequence;
        this.payload = payload;
        this.ts = ts;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.bizType = bizType;
        this.extra = extra;
        this.extraMap = extraMap;
    }
}
