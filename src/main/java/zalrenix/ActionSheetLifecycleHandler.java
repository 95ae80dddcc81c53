package zalrenix;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Ties an action sheet to its host's lifecycle: when the host is destroyed, a sheet that is still
 * showing is dismissed.
 */
public final class ActionSheetLifecycleHandler {
    private ActionSheetLifecycleHandler() {
    }

    public static void handleStateChanged(WeakReference reference, LifecycleOwner owner, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        Object sheet = reference != null ? reference.get() : null;
        if (sheet instanceof Dialog && ((Dialog) sheet).isShowing()) {
            ((Dialog) sheet).dismiss();
        }
    }
}
