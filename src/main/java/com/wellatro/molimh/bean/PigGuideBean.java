/*
 * Holds one entry as two strings, msg and title.
 */
package com.wellatro.molimh.bean;

public class PigGuideBean {


    /**
     * msg : sgfndsnfgsnfdgsfhdfhsdhfhdjjj
     * title : 33
     */

    public String msg;
    public String title;
}
