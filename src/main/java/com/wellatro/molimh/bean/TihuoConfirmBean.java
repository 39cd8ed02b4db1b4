/*
 * Serializable holder of huistype, payorderno and payrmb text plus a list of TihuoBean entries.
 * The sample msg is a JSON array whose objects match TihuoBean fields, each with its own attrList.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TihuoConfirmBean implements Serializable {
    /**
     * msg : [{"boxname":"基爪 动漫","kainumber":"1","attrList":[{"typ":"1","typde":"基爪","typm":"21","hfs":"213","typzs":"8101","typxh":"1"}]},{"boxname":"基爪 中楼","kainumber":"1","attrList":[{"typ":"1","typde":"基爪","typm":"21","hfs":"213","typzs":"8101","typxh":"1"}]},{"boxname":"基爪 动漫","kainumber":"1","attrList":[{"typ":"1","typde":"基爪","typm":"21","hfs":"213","typzs":"8101","typxh":"1"}]},{"boxname":"猴登 动漫","kainumber":"1","attrList":[{"typ":"1","typde":"猴登","typm":"61","hfs":"402","typzs":"24120","typxh":"2"}]},{"boxname":"猴登 机械","kainumber":"1","attrList":[{"typ":"1","typde":"猴登","typm":"61","hfs":"402","typzs":"24120","typxh":"2"}]},{"boxname":"猴登 机械","kainumber":"1","attrList":[{"typ":"1","typde":"猴登","typm":"61","hfs":"402","typzs":"24120","typxh":"2"}]}]
     * huistype : 20
     * payorderno : A307c38e8a1d3a2d8a24
     * payrmb : 78.60
     */

    public String huistype;
    public String payorderno;
    public String payrmb;
    /**
     * Starts empty so callers can loop without a null check. Serializing also walks each TihuoBean
     * and its AttrBean list, so all of them must stay serializable.
     */
    public List<TihuoBean> msg = new ArrayList<>();

}
