/*
 * Holds a plain Context in a bundle-savable view model and returns it from getContext.
 */
package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;

public class BasePayViewModel extends BundleViewModel {
    protected final Context context;

    public BasePayViewModel(@NonNull Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}
