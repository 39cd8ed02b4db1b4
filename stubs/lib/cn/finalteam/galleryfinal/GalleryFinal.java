// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), not served by any registry here. A device's photo
// gallery is not here: a pick hands back the newest image files of the app's external Pictures folder, as
// many as the selection limit allows, or reports failure when that folder holds none.
package cn.finalteam.galleryfinal;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class GalleryFinal {

    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        File dir = coreConfig.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles(f -> f.isFile()
                && f.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|gif|bmp)"));
        List<PhotoInfo> photos = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (int i = 0; i < files.length && i < config.mutiSelectMaxSize; i++) {
                photos.add(new PhotoInfo(files[i].getAbsolutePath()));
            }
        }
        // the answer comes back later on the main thread, as from the picker's screen
        new Handler(Looper.getMainLooper()).post(() -> {
            if (photos.isEmpty()) {
                callback.onHanlderFailure(requestCode, "没有可选的图片");
            } else {
                callback.onHanlderSuccess(requestCode, photos);
            }
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
