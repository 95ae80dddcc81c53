package zalrenix;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Exif of a picture file for the uploader: the orientation tag's code, or null when the file has no
 * readable Exif.
 */
public final class ExifUtils {

    public static String getExifTagCode(String path) {
        if (path == null) {
            return null;
        }
        try {
            return new ExifInterface(path).getAttribute(ExifInterface.TAG_ORIENTATION);
        } catch (IOException e) {
            return null;
        }
    }
}
