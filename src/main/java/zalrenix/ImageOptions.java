package zalrenix;

/**
 * Display options with the network rules of a load: whether the network may be used, whether a
 * thumbnail is enough, and whether the load goes before others.
 */
public class ImageOptions extends DisplayOptions {
    private final boolean networkAllowed;
    private final boolean thumbnailOnly;
    private final boolean highPriority;

    public ImageOptions() {
        this(new Builder());
    }

    protected ImageOptions(Builder<?> builder) {
        super(builder);
        this.networkAllowed = builder.networkAllowed;
        this.thumbnailOnly = builder.thumbnailOnly;
        this.highPriority = builder.highPriority;
    }

    public boolean isNetworkAllowed() {
        return networkAllowed;
    }

    public boolean isThumbnailOnly() {
        return thumbnailOnly;
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public static class Builder<T extends Builder<T>> extends DisplayOptions.Builder<T> {
        private boolean networkAllowed = true;
        private boolean thumbnailOnly;
        private boolean highPriority;

        public T setProcessor(BitmapTransform processor) {
            return setKeyGenerator(processor);
        }

        public T setAllowNetwork(boolean allowed) {
            this.networkAllowed = allowed;
            return self();
        }

        public T setThumbnailOnly(boolean thumbnailOnly) {
            this.thumbnailOnly = thumbnailOnly;
            return self();
        }

        public T setHighPriority(boolean highPriority) {
            this.highPriority = highPriority;
            return self();
        }

        @Override
        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }

    /** Loader options where caching can be turned off. */
    public static class LoadOptions extends DrawableLoader.LoadOptions {
        public LoadOptions setCacheable(boolean cacheable) {
            setCacheInMemory(cacheable);
            return this;
        }
    }
}
