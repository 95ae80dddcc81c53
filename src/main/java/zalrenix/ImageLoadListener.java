package zalrenix;

/**
 * Request listener whose callbacks get the request as a LoadedImage. Progress is not reported.
 */
public abstract class ImageLoadListener implements RequestListener {

    public void onRequestLoaded(LoadedImage image, boolean immediately) {
    }

    public void onRequestFailed(LoadedImage image) {
    }

    public void onRequestCancelled(LoadedImage image) {
    }

    @Override
    public final void onRequestLoaded(ImageRequest request, boolean immediately) {
        onRequestLoaded(new LoadedImage(request), immediately);
    }

    @Override
    public final void onRequestFailed(ImageRequest request) {
        onRequestFailed(new LoadedImage(request));
    }

    @Override
    public final void onRequestCancelled(ImageRequest request) {
        onRequestCancelled(new LoadedImage(request));
    }

    @Override
    public void onRequestProgress(ImageRequest request, float progress) {
    }
}
