/*
 * One article entry with id, title, course, content and creation time.
 */
package com.wellatro.molimh.bean;

public class CollegeBean {
    public String content;
    public String course;
    public String createtime;
    public String id;
    public String title;
}
