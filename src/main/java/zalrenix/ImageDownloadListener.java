package zalrenix;

/**
 * Progress and outcome of ImageLoader2.downloadImage, which stores an image file without decoding
 * it.
 */
public interface ImageDownloadListener {
    void onDownloadProgress(String imageUrl, long bytesWritten, float percent);

    void onDownloadSucceed(String imageUrl);

    void onDownloadFailed(String imageUrl);
}
