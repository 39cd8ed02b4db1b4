/*
 * Carries two integer counts, size and usernumber, with no logic.
 */
package com.wellatro.molimh.bean;

public class CheckChildBean {
    public int size;
    public int usernumber;
}
