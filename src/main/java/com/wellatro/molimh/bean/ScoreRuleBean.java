/*
 * Holds one rule line as a single content string.
 */
package com.wellatro.molimh.bean;

public class ScoreRuleBean {
    public String content;

}
