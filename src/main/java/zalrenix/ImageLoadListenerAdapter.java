package zalrenix;

/**
 * ImageLoadListener that hands a loaded image to onImageLoaded as an ImageResponse.
 */
public class ImageLoadListenerAdapter extends ImageLoadListener {

    public void onImageLoaded(ImageResponse response, boolean isFromMemCache) {
    }

    @Override
    public void onRequestLoaded(LoadedImage image, boolean immediately) {
        onImageLoaded(new ImageResponse(image.getRequest()), immediately);
    }
}
