/*
 * Serializable title and integer status pair. The one constructor takes both, so the class has no
 * no-argument constructor.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class GoodsStatusBean implements Serializable {
    public int status;
    public String title;

    public GoodsStatusBean(String title, int status) {
        this.title = title;
        this.status = status;
    }
}
