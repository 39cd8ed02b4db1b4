/*
 * Pairs one info object with a list of child entries. The list starts empty, while info starts
 * null until assigned.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class HistoryJobPackageInfoBean {
    public HistoryJobPackageInfoBeanChildOne info;
    public List<HistoryJobPackageInfoBeanChildTwo> list = new ArrayList();
}
