/*
 * Groups one image as a Bitmap, a local file, a path string and an uploaded URL.
 */
package com.wellatro.molimh.bean;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

public class BitBean implements Serializable {
    public Bitmap bmp;
    public String drr;
    public File file;
    public String uploadImageUrl;
}
