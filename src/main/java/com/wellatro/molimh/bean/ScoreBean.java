/*
 * Holds integral as text with detail and rule lists, both starting empty.
 */
package com.wellatro.molimh.bean;

import java.util.ArrayList;
import java.util.List;

public class ScoreBean {


    public String integral;
    public List<ScoreDetailBean> list = new ArrayList<>();
    public List<ScoreRuleBean> explain = new ArrayList<>();
}
