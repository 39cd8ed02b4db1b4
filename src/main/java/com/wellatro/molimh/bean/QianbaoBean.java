/*
 * Serializable pair of lists, FenrunBean and JinliFenrunBean entries, each starting empty.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QianbaoBean  implements Serializable{
    public List<FenrunBean> FenrunStr=new ArrayList<>();
    public List<JinliFenrunBean> GoldcoinStr= new ArrayList<>();
}
