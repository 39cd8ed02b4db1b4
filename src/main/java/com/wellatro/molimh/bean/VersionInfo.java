/*
 * Serializable holder for version data: a version string, its note, an apk file name and path,
 * plus android_versoncode and an int qzgx. Unlike the public-field beans, its fields are private
 * behind plain getters and setters. The block comment's sample lists only four of these six keys.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    /*
	 * 
{
"android_verson": "1.0.0.0",
"android_verson_note": "已修复一些已知问题。",
"android_apk": "test.apk",
"android_apk_path": ""
}    
	 */
    private int qzgx;

    /**
     * qzgx is an int with no initializer, so it reads 0 until setQzgx is called.
     */
    public int getQzgx() {
        return qzgx;
    }

    public void setQzgx(int qzgx) {
        this.qzgx = qzgx;
    }

    /**
     * Kept apart from android_verson; both are Strings, so nothing here compares or orders them
     * numerically.
     */
    public String getAndroid_versoncode() {
        return android_versoncode;
    }

    public void setAndroid_versoncode(String android_versoncode) {
        this.android_versoncode = android_versoncode;
    }

    private String android_versoncode;
    private String android_verson;
    private String android_verson_note;
    private String android_apk;
    private String android_apk_path;

    /**
     * Each accessor only reads or writes its field; nothing validates, trims or defaults the
     * values.
     */
    public String getAndroid_apk() {
        return android_apk;
    }

    public void setAndroid_apk(String android_apk) {
        this.android_apk = android_apk;
    }

    public String getAndroid_apk_path() {
        return android_apk_path;
    }

    public void setAndroid_apk_path(String android_apk_path) {
        this.android_apk_path = android_apk_path;
    }

    public String getAndroid_verson() {
        return android_verson;
    }

    public void setAndroid_verson(String android_verson) {
        this.android_verson = android_verson;
    }

    public String getAndroid_verson_note() {
        return android_verson_note;
    }

    public void setAndroid_verson_note(String android_verson_note) {
        this.android_verson_note = android_verson_note;
    }
}
