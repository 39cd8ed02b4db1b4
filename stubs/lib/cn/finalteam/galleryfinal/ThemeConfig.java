// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), not served by any registry here: the picker's
// colours. This picker shows no screen of its own, so the colour is only kept.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    private final int titleBarBgColor;

    private ThemeConfig(Builder builder) {
        titleBarBgColor = builder.titleBarBgColor;
    }

    public static class Builder {
        private int titleBarBgColor;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
