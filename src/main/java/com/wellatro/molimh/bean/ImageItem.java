/*
 * Serializable image record with an id, full and thumbnail paths, and a selection flag that starts
 * false.
 */
package com.wellatro.molimh.bean;

import java.io.Serializable;

/**
 * 图片和缩略图信息
 * 
 */
public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;

}
