/*
 * Serializable entry with bigimgpath, orderno, boxname and kainumber text, an int notsend and an
 * AttrBean list. Serializing it requires AttrBean to be serializable too.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TihuoBean implements Serializable {

    /**
     * orderno : !5b67f28a2180fac76f73
     * boxname : 售后赔偿110000
     * kainumber : 1
     * attrList : [{"sk":"","typj":false,"boxid":650,"typ":"1","typde":"德系豕王","typm":"21","hfs":"","typzs":"208101","typxh":"4"}]
     * notsend : 1
     */

    public String bigimgpath;
    public String orderno;
    public String boxname;
    public String kainumber;
    public int notsend;
    public List<AttrBean> attrList = new ArrayList<>();


}
