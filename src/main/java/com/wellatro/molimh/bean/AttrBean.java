/*
 * Serializable name and value pair for one attribute.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class AttrBean implements Serializable {
    public String at_value;
    public String name;
}
