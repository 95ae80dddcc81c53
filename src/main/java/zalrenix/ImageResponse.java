package zalrenix;

/**
 * A loaded image as ImageLoadListenerAdapter.onImageLoaded receives it.
 */
public class ImageResponse extends LoadedImage {
    public ImageResponse(ImageRequest request) {
        super(request);
    }
}
