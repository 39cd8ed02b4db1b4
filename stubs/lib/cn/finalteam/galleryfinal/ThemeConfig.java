// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), not served by any registry here: the picker's
// colours. This picker shows no screen of its own, so the colour is not used.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static class Builder {

        public Builder setTitleBarBgColor(int color) {
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
