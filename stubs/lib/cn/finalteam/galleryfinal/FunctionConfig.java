// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), not served by any registry here: what a pick may
// do. This picker has no camera, editor, crop, rotation or preview, so only the selection limit counts.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    final int mutiSelectMaxSize;

    private FunctionConfig(Builder builder) {
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
    }

    public static class Builder {
        private int mutiSelectMaxSize = 1;

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean square) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setMutiSelectMaxSize(int size) {
            mutiSelectMaxSize = size;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
