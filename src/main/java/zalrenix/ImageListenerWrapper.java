package zalrenix;

/**
 * Passes request events to an ImageLoadListener held weakly, so a pending load does not keep its
 * owner alive.
 */
public class ImageListenerWrapper extends WeakListenerProxy {
    public ImageListenerWrapper(ImageLoadListener listener) {
        super(listener);
    }
}
