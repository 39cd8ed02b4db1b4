package com.wellatro.molimh.view;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * 相册选择器的图片加载器。
 */
public class GlideImageLoader implements ImageLoader {
}
