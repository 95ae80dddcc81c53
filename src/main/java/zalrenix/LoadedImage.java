package zalrenix;

import android.graphics.drawable.Drawable;

/**
 * The outcome of one image request as ImageLoadListener reports it.
 */
public class LoadedImage {
    private final ImageRequest request;

    public LoadedImage(ImageRequest request) {
        this.request = request;
    }

    public ImageRequest getRequest() {
        return request;
    }

    public Drawable getDrawable() {
        return request.getDrawable();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getRequestUrl() {
        return request.getUrl();
    }

    public int getErrorCode() {
        return request.getErrorCode();
    }
}
