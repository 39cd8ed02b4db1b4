/*
 * Serializable entry with oneid, icourl and onetitle, all text; the sample shows icourl empty.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class ProductCategoryBean implements Serializable {
    /**
     * oneid : 0
     * icourl :
     * onetitle : 分类
     */

    public String oneid;
    public String icourl;
    public String onetitle;
}
