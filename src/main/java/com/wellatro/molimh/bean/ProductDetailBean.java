/*
 * Serializable product record with prices, texts, counts and two lists. Most values are Strings;
 * iscollage, has_num and auto_status are ints, and attrList carries AttrBean entries.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization also writes the piduanList and attrList elements, so HeaderBean and AttrBean
 * must be serializable too, or writing throws NotSerializableException. With no serialVersionUID,
 * any field change also breaks previously stored copies.
 */
public class ProductDetailBean implements Serializable {
    /**
     * productid : 1
     * productname : 超级拼多多
     * oneid : 2
     * onetitle : 全部分类
     * album_pics :
     * sub_title :
     * unitprice : 1.00
     * detail_html :
     * product_sn :
     * iscollage :
     * collagemsg : 20（万股数） x 0.01（每股价格单价） = 200 （金额）
     * note : 20
     * win_num :
     * unit :
     * keywords : 拼多多
     * marketprice : 1.00
     * not_red_packet : 20
     * discountprice : 0.00
     * detail_desc :
     * detail_title :
     * promotion_price : 0
     * description :
     * user_win_num : 0
     * not_win_num : 28
     * has_num : 20
     * auto_status : 0
     * supperprice : 0.00
     * attrList : [{"hei":1428,"wsd":1000,"wdu":1428,"wdm":"binghe4"},{"wsd":1000,"wdu":1428,"wdm":"binghe4"},{"wsd":1000,"hei":857,"wdu":1428,"wdm":"binghe3"},{"wsd":1000,"wdu":1428,"wdm":"binghe3"},{"wsd":1000,"hei":857,"wdu":1428,"wdm":"binghe"},{"wsd":1000,"wdu":1428,"wdm":"binghe"},{"wsd":1000,"hei":857,"wdu":1428,"wdm":"jinchong2"},{"wsd":1000,"wdu":1428,"wdm":"jinchong2"},{"wsd":1000,"hei":857,"wdu":1428,"wdm":"huochong2"},{"wsd":1000,"wdu":1428,"wdm":"huochong2"}]
     * groupwork : 0
     * suerccsize : 20
     * groupwork_price : 0.00
     * feight_template_id : 12
     * groupworknum : 0
     * sale : 0
     */

    public String productid;
    public String productname;
    public String oneid;
    public String onetitle;
    public String bigimgpath;
    public String album_pics;
    public String sub_title;
    public String unitprice;
    public String detail_html;
    public String product_sn;
    public int iscollage;
    public String collagemsg;
    public String note;
    public String win_num;
    public String unit;
    public String keywords;
    public String marketprice;
    public String not_red_packet;
    public String discountprice;
    public String detail_desc;
    public String detail_title;
    public String promotion_price;
    public String description;
    public String user_win_num;
    public String not_win_num;
    /**
     * has_num is an int but not_win_num and win_num are text, so comparing counts needs a parse;
     * the sample has has_num 20 and not_win_num 28.
     */
    public int has_num;
    public int auto_status;
    public String supperprice;
    public String groupwork;
    public String suerccsize;
    public String groupwork_price;
    public String feight_template_id;
    public String groupworknum;
    public String sale;
    public String stock;
    public String boxid;
    public String boxunitprice;
    /**
     * Both lists start empty, so a newly built instance can be iterated without a null check,
     * though code that assigns them can still set null.
     */
    public List<HeaderBean> piduanList = new ArrayList<>();
    public List<AttrBean> attrList = new ArrayList<>();

}
