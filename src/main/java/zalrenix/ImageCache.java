package zalrenix;

import android.graphics.Bitmap;

import com.tencent.component.utils.ObjectUtils;

/**
 * Types of the image caches: which cache a key addresses, and the decode settings that make two
 * loads of one URL distinct entries.
 */
public final class ImageCache {
    private ImageCache() {
    }

    public enum CacheKeyType {
        MEMORY, DISK
    }

    /** Decode settings of one load; part of the cache key, so equal settings share an entry. */
    public static final class CacheLoader {
        public int width = -1;
        public int height = -1;
        public boolean memoryCacheEnabled;
        public boolean diskCacheEnabled = true;
        public boolean fadeIn = true;
        public boolean retryOnFailure;
        public Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        public BitmapTransform keyGenerator;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CacheLoader)) {
                return false;
            }
            CacheLoader o = (CacheLoader) obj;
            return width == o.width && height == o.height && memoryCacheEnabled == o.memoryCacheEnabled
                    && diskCacheEnabled == o.diskCacheEnabled && fadeIn == o.fadeIn
                    && retryOnFailure == o.retryOnFailure && bitmapConfig == o.bitmapConfig
                    && ObjectUtils.equals(keyGenerator, o.keyGenerator);
        }

        @Override
        public int hashCode() {
            int h = 17;
            h = h * 31 + width;
            h = h * 31 + height;
            h = h * 31 + (memoryCacheEnabled ? 1 : 0);
            h = h * 31 + (diskCacheEnabled ? 1 : 0);
            h = h * 31 + (fadeIn ? 1 : 0);
            h = h * 31 + (retryOnFailure ? 1 : 0);
            h = h * 31 + ObjectUtils.hashCode(bitmapConfig);
            return h * 31 + ObjectUtils.hashCode(keyGenerator);
        }
    }
}
