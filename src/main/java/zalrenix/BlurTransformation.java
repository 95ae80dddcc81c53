/*
 * Transforms bitmaps by shrinking them so the shorter side is at most mMaxSize, then blurring the
 * result with mRadius. The cache key combines the simple class name and the radius, e.g.
 * "BlurTransformation_20" for the defaults.
 */
package zalrenix;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class BlurTransformation extends UrlCacheKey {

    private final int mRadius;
    private final int mMaxSize;

    public BlurTransformation() {
        this(20, 100);
    }

    public BlurTransformation(int radius, int maxSize) {
        super(BlurTransformation.class.getSimpleName() + "_" + radius);
        mRadius = radius;
        mMaxSize = maxSize;
    }

    @Override
    public Bitmap process(Bitmap source) {
        // Any scaled copy is an intermediate, so it is recycled once the blur has produced its own
        // bitmap; the caller's source is never recycled here.
        Bitmap scaled = scaleDownIfNeeded(source);
        BitmapBlurrer blurrer = new BitmapBlurrer(scaled);
        Bitmap dst = blurrer.blur(mRadius);
        if (scaled != source) {
            scaled.recycle();
        }
        return dst;
    }

    @NonNull
    private Bitmap scaleDownIfNeeded(Bitmap source) {
        int minSize = Math.min(source.getWidth(), source.getHeight());
        if (minSize > mMaxSize) {
            // Example: 400x300 with max 100 gives ratio 100/300, so the copy is 133x100. If memory
            // runs out, the error is reported and the original is blurred.
            float ratio = mMaxSize / (float) minSize;
            try {
                source = Bitmap.createScaledBitmap(source, (int) (source.getWidth() * ratio),
                        (int) (source.getHeight() * ratio), false);
            } catch (OutOfMemoryError error) {
                CrashReporter2.getInstance().handleThrowable(error);
            }
        }

        return source;
    }
}
