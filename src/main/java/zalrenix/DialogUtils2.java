package zalrenix;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a dialog to the fragment or activity that shows it: when the host is destroyed the dialog
 * is dismissed, so no window leaks.
 */
public final class DialogUtils2 {
    private DialogUtils2() {
    }

    public static void bindToLifecycle(Dialog dialog, LifecycleOwner owner) {
        if (dialog == null || owner == null) {
            return;
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    public static void bindToFragment(Dialog dialog, LifecycleOwner fragment) {
        bindToLifecycle(dialog, fragment);
    }

    public static void attachToFragment(Dialog dialog, LifecycleOwner fragment) {
        bindToLifecycle(dialog, fragment);
    }

    public static void bindLifecycle(Dialog dialog, LifecycleOwner activity) {
        bindToLifecycle(dialog, activity);
    }

    public static void registerDialog(Dialog dialog, LifecycleOwner activity) {
        bindToLifecycle(dialog, activity);
    }

    /** Binds the dialog to the activity and shows it, unless the activity is already gone. */
    public static void showDialog(Dialog dialog, LifecycleOwner activity) {
        if (dialog == null || activity == null
                || activity.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        bindToLifecycle(dialog, activity);
        dialog.show();
    }
}
