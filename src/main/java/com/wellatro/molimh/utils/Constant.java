/*
 * Builds the photo picker's theme, resolving the given color resource against the context so the
 * title bar takes the caller's color.
 */
package com.wellatro.molimh.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.finalteam.galleryfinal.ThemeConfig;

public class Constant {

    /**
     * 相册选择器的主题，标题栏用 colorRes
     */
    public static ThemeConfig initThemeConfig(Context context, int colorRes) {
        return new ThemeConfig.Builder()
                .setTitleBarBgColor(ContextCompat.getColor(context, colorRes))
                .build();
    }
}
