package zalrenix;

/**
 * The app's image loader as the callers that name it ImageLoader see it; ImageLoader2 is the
 * implementation.
 */
public abstract class ImageLoader {

    /** Starts loading url; the listener is called on the main thread. */
    public abstract LoadImageResult loadImage(String url, RequestListener listener, DisplayOptions options);

    /** Load options with a bitmap processor (kept as the key generator of the display options). */
    public static class ImageLoaderOptions extends DrawableLoader.LoadOptions {
        @Override
        public ImageLoaderOptions setSize(int width, int height) {
            super.setSize(width, height);
            return this;
        }

        public ImageLoaderOptions setProcessor(BitmapTransform processor) {
            setKeyGenerator(processor);
            return this;
        }
    }
}
