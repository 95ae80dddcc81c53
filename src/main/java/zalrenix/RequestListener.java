/*
 * Callbacks an image request reports on: cancellation, progress, loading with a flag for an
 * immediate result, and failure.
 */
package zalrenix;

public abstract interface RequestListener
{
    public abstract void onRequestCancelled(ImageRequest request);

    public abstract void onRequestProgress(ImageRequest request, float progress);

    public abstract void onRequestLoaded(ImageRequest request, boolean immediately);

    public abstract void onRequestFailed(ImageRequest request);
}
