/*
 * Serializable pair of a title and an int status, filled by its two-argument constructor.
 * Declaring that constructor removes Java's default no-argument one.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class PTStatusBean implements Serializable {
    public PTStatusBean(String title, int status) {
        this.title = title;
        this.status = status;
    }

    public String title;
    public int status;
}
