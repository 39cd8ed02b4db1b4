/*
 * Carries a message's version, msgId, timestamp and body. payload is raw JSON text, so its bodies
 * can only be read after parsing it again.
 */
package com.wellatro.molimh.bean;

public class PayloadBean {
    /**
     * version : 2
     * msgId : 2aa950cedfbf948ef7bf0ff08d351b4d
     * timestamp : 1532939322733
     * payload : {"bodies":[{"type":"TXT","msg":"feshfeebddbendbrndhrndnrndndndhjndnendneuneueueueuneuend"}]}
     */

    public int version;
    public String msgId;
    /**
     * Boxed Long, so it may be null, and unboxing a null into a long throws NullPointerException.
     */
    public Long timestamp;
    public String payload;

    public PayloadBean() {
    }

    public PayloadBean(int version, String msgId, Long timestamp, String payload) {
        this.version = version;
        this.msgId = msgId;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
