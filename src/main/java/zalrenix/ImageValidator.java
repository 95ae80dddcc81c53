package zalrenix;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

/**
 * Checks of downloaded files: that a local file exists, that it decodes as an image, its MD5.
 */
public final class ImageValidator {
    private ImageValidator() {
    }

    /** True for a path or file:// URL of a non-empty file. */
    public static boolean isFileValid(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** True when the file decodes as an image of positive size. */
    public static boolean isValidImage(String path) {
        if (!isFileValid(path)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public static String getFileMd5(File file) {
        return FileUtils.md5(file);
    }
}
