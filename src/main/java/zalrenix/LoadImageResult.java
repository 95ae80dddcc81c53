package zalrenix;

/**
 * The request that ImageLoader2 returns for a load; it is ready at once when the image came from
 * the memory cache.
 */
public class LoadImageResult extends ImageRequest {
    LoadImageResult(String url, String cacheKey, RequestListener listener, DisplayOptions options) {
        super(url, cacheKey, listener, options);
    }
}
