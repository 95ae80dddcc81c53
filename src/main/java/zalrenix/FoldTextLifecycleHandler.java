package zalrenix;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle steps of the folding text rows: the pre-draw listener that measures a text view for
 * folding is removed when the owner is destroyed, so it does not outlive the page.
 */
public final class FoldTextLifecycleHandler {
    private FoldTextLifecycleHandler() {
    }

    public static void onFoldLifecycleChanged(TextView textView, ViewTreeObserver.OnPreDrawListener listener,
                                              LifecycleOwner owner, Lifecycle.Event event) {
        removeOnDestroy(textView, listener, event);
    }

    public static void onTextLifecycleChanged(TextView textView, ViewTreeObserver.OnPreDrawListener listener,
                                              LifecycleOwner owner, Lifecycle.Event event) {
        removeOnDestroy(textView, listener, event);
    }

    private static void removeOnDestroy(TextView textView, ViewTreeObserver.OnPreDrawListener listener, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && textView != null && listener != null) {
            textView.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }
}
