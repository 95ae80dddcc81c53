/*
 * Forwards every image request callback to a listener it holds only weakly, so the proxy does not
 * keep that listener alive. Once the listener is collected, each callback is silently dropped.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 弱引用的Listener代理类
 */
public class WeakListenerProxy implements RequestListener {
    private final WeakReference<RequestListener> mDelegate;

    public WeakListenerProxy(@NonNull RequestListener delegate) {
        mDelegate = new WeakReference<RequestListener>(delegate);
    }

    @Override
    public void onRequestCancelled(ImageRequest request) {
        // The reference is read once into a local, so the delegate cannot be cleared between the
        // null check and the call; the other callbacks follow the same pattern.
        RequestListener delegate = mDelegate.get();
        if (delegate != null) {
            delegate.onRequestCancelled(request);
        }
    }


    @Override
    public void onRequestFailed(ImageRequest request) {
        RequestListener delegate = mDelegate.get();
        if (delegate != null) {
            delegate.onRequestFailed(request);
        }
    }


    @Override
    public void onRequestLoaded(ImageRequest request, boolean isCache) {
        RequestListener delegate = mDelegate.get();
        if (delegate != null) {
            delegate.onRequestLoaded(request, isCache);
        }

    }


    @Override
    public void onRequestProgress(ImageRequest request, float progress) {
        RequestListener delegate = mDelegate.get();
        if (delegate != null) {
            delegate.onRequestProgress(request, progress);
        }

    }
}
