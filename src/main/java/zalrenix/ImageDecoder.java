package zalrenix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding of an ImageSource for the image tasks: bounds, EXIF, sample size and the decode itself.
 * Failures to open the source give null.
 */
public final class ImageDecoder {
    private ImageDecoder() {
    }

    /** EXIF of a file source; other sources and unreadable files give null. */
    public static ExifInterface readExif(ImageSource source) {
        if (!(source instanceof ImageSource.FileSource)) {
            return null;
        }
        try {
            return new ExifInterface(source.getUri());
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        return BitmapDecoder.decodeFile(path, options);
    }

    public static Bitmap decodeByteArray(byte[] data, BitmapFactory.Options options) {
        return data == null ? null : BitmapDecoder.decodeByteArray(data, options);
    }

    public static Bitmap decodeStream(ImageSource source, BitmapFactory.Options options) throws IOException {
        InputStream in = source.openStream();
        try {
            return BitmapDecoder.decodeStream(in, options);
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /** Bounds of the given encoded bytes (e.g. an EXIF thumbnail of the source); null when there are none. */
    public static BitmapFactory.Options decodeBounds(ImageSource source, byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapDecoder.readBoundsFromBytes(data, options);
        return options.outWidth > 0 && options.outHeight > 0 ? options : null;
    }

    /** Bounds of the full image of the source; null when it can't be read. */
    public static BitmapFactory.Options readBounds(ImageSource source) {
        InputStream in = null;
        try {
            in = source.openStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapDecoder.readBounds(in, options);
            return options.outWidth > 0 && options.outHeight > 0 ? options : null;
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * Largest power of two that keeps the image at least reqWidth x reqHeight (a target of 0 or less
     * is not a limit); with allowSmaller the next power is taken once the image would exceed the target
     * by more than maxRatio (when above 1). maxPixels above 0 raises the size until the pixels fit.
     */
    public static int computeSampleSize(BitmapFactory.Options bounds, int reqWidth, int reqHeight,
                                        boolean allowSmaller, float maxRatio, long maxPixels) {
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        int sample = 1;
        if (reqWidth > 0 || reqHeight > 0) {
            while ((reqWidth <= 0 || width / (sample * 2) >= reqWidth)
                    && (reqHeight <= 0 || height / (sample * 2) >= reqHeight)) {
                sample *= 2;
            }
            if (allowSmaller && maxRatio > 1f
                    && (reqWidth <= 0 || width / sample > reqWidth * maxRatio)
                    && (reqHeight <= 0 || height / sample > reqHeight * maxRatio)) {
                sample *= 2;
            }
        }
        if (maxPixels > 0) {
            while ((long) (width / sample) * (height / sample) > maxPixels) {
                sample *= 2;
            }
        }
        return sample;
    }
}
