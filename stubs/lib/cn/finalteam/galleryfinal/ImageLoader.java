// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), not served by any registry here: the app's image
// loader handed to the picker. This picker shows no thumbnails, so it asks nothing of the loader.
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
