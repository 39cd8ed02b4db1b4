/*
 * Serializable result with three counts as text and a HeaderBean list that starts empty.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayResultBean implements Serializable {

    public String groupworknum;
    public String has_num;
    public String no_num;

    public List<HeaderBean> userList = new ArrayList<>();
}
