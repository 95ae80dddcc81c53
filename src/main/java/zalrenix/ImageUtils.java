package zalrenix;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image helpers: bounds without decoding pixels, the file path behind a content Uri, and the URL
 * of a drawable resource for the image loader.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The width and height of the image in the stream (outWidth / outHeight; -1 if unknown). */
    public static BitmapFactory.Options decodeBounds(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        return options;
    }

    /** The bounds of the image of source; null when it cannot be opened. */
    public static BitmapFactory.Options getBounds(ImageSource source) {
        InputStream in = null;
        try {
            in = source.openStream();
            return decodeBounds(in);
        } catch (IOException e) {
            Logger.w("ImageUtils", "getBounds " + source + " failed", e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /** The file path of a plain path, a file:// or a media content Uri, or null when it has none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Logger.w("ImageUtils", "getPathFromUri " + uri + " failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** The image loader URL of a drawable resource. */
    public static String resUrl(int resId) {
        return ImageSource.drawableUri(resId);
    }
}
