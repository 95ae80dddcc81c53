/*
 * Implements every RequestListener callback with an empty body, for callers that need a listener
 * but ignore request events.
 */
package zalrenix;

public class NoOpRequestListener
        implements RequestListener
{
    @Override
    public void onRequestCancelled(ImageRequest request)
    {
    }

    @Override
    public void onRequestFailed(ImageRequest request)
    {
    }

    @Override
    public void onRequestLoaded(ImageRequest request, boolean immediately)
    {
    }

    @Override
    public void onRequestProgress(ImageRequest request, float progress)
    {
    }
}
