/*
 * Holds a list of account entries and a total money value as text; the list starts empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class AccountBean {
    public List<AccountInfoBean> info = new ArrayList();
    public String totalmoney;
}
