/*
 * Names a group of ImageItem entries; count is a separate field that is not derived from
 * imageList.
 */
package com.wellatro.molimh.bean;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
