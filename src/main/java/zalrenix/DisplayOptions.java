/*
 * Holds image display settings built through the nested Builder. The constructor copies builder
 * values into a CacheLoader kept as rawOptions and into its own final fields. getRawOptions hands
 * package code that same CacheLoader object rather than a copy. The Builder is generic over its
 * own subclass, so chained setters return the subclass type and subclasses such as
 * DrawableLoader.LoadOptions can add setters to the same chain.
 */
package zalrenix;

import android.graphics.Bitmap;

import com.tencent.component.cache.file.FileCacheService;

public class DisplayOptions
{
    private final FileCacheService fileCache;
    private final ImageCache.CacheLoader rawOptions = new ImageCache.CacheLoader();
    private final boolean memoryCacheEnabled;
    private final boolean diskCacheEnabled;
    private final boolean fadeIn;
    private final DrawableTransformation transformation;
    private final Object tag;

    /**
     * Values are read from the builder once, so the builder can be changed and reused for further
     * instances without touching the final fields of this one.
     */
    protected DisplayOptions(Builder builder)
    {
        this.rawOptions.width = builder.width;
        this.rawOptions.height = builder.height;
        this.rawOptions.memoryCacheEnabled = builder.memoryCacheEnabled;
        this.rawOptions.diskCacheEnabled = builder.diskCacheEnabled;
        this.rawOptions.fadeIn = builder.fadeIn;
        this.rawOptions.retryOnFailure = builder.retryOnFailure;
        this.rawOptions.bitmapConfig = builder.bitmapConfig;
        this.rawOptions.keyGenerator = builder.keyGenerator;
        this.transformation = builder.transformation;
        this.fileCache = builder.fileCache;
        this.memoryCacheEnabled = builder.recycleSource;
        this.diskCacheEnabled = builder.resizeBeforeDecode;
        this.fadeIn = builder.useGpu;
        this.tag = builder.tag;
    }

    /**
     * Package-private access to the same CacheLoader instance; changes made through it are seen by
     * every getter that reads rawOptions.
     */
    final ImageCache.CacheLoader getRawOptions()
    {
        return this.rawOptions;
    }

    public final int getWidth()
    {
        return this.rawOptions.width;
    }

    public final int getHeight()
    {
        return this.rawOptions.height;
    }

    public final boolean shouldDownsample()
    {
        return this.rawOptions.diskCacheEnabled;
    }

    public final boolean isResizeEnabled()
    {
        return this.rawOptions.retryOnFailure;
    }

    public final BitmapTransform getKeyGenerator()
    {
        return this.rawOptions.keyGenerator;
    }

    public final DrawableTransformation getTransformation()
    {
        return this.transformation;
    }

    public final FileCacheService getFileCache()
    {
        return this.fileCache;
    }

    public final boolean isMemoryCacheEnabled()
    {
        return this.memoryCacheEnabled;
    }

    public final boolean isDiskCacheEnabled()
    {
        return this.diskCacheEnabled;
    }

    public final boolean isFadeIn()
    {
        return this.fadeIn;
    }

    public static class Builder<T extends Builder<T>>
    {
        /**
         * Both dimensions stay at -1 until size is called.
         */
        private int width = -1;
        private int height = -1;
        private boolean memoryCacheEnabled = false;
        private boolean diskCacheEnabled = true;
        private boolean fadeIn = true;
        private boolean retryOnFailure = false;
        /**
         * Decoding defaults to RGB_565 unless setBitmapConfig is called.
         */
        private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        private DrawableTransformation transformation;
        private BitmapTransform keyGenerator;
        private FileCacheService fileCache;
        private boolean recycleSource = true;
        private boolean resizeBeforeDecode = false;
        private boolean useGpu = false;
        private Object tag;

        public T size(int width, int height)
        {
            this.width = width;
            this.height = height;
            return self();
        }

        public T setCacheInMemory(boolean cacheInMemory)
        {
            this.memoryCacheEnabled = cacheInMemory;
            return self();
        }

        public T setFadeIn(boolean fadeIn)
        {
            this.fadeIn = fadeIn;
            return self();
        }

        public T setBitmapConfig(Bitmap.Config config)
        {
            this.bitmapConfig = config;
            return self();
        }

        public T setKeyGenerator(BitmapTransform keyGenerator)
        {
            this.keyGenerator = keyGenerator;
            return self();
        }

        public T setTransformation(DrawableTransformation transformation)
        {
            this.transformation = transformation;
            return self();
        }

        public T setRecycleSource(boolean recycleSource)
        {
            this.recycleSource = recycleSource;
            return self();
        }

        /**
         * Each call builds a new instance from the builder's current values, so one builder can
         * produce several options objects.
         */
        public DisplayOptions build()
        {
            return new DisplayOptions(this);
        }

        /**
         * An unchecked cast, correct only when a subclass passes itself as T; the raw-typed
         * LoadOptions gets a plain Builder back and casts it again.
         */
        protected final T self()
        {
            return (T)this;
        }
    }
}
