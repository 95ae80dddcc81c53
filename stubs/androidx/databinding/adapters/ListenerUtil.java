// Stand-in for the androidx data-binding adapters (databinding-adapters, not served on Maven Central), written from its callers: ListenerUtil.
package androidx.databinding.adapters;

import android.view.View;

public class ListenerUtil {
    /** Keeps listener on view under listenerResourceId and returns the one kept there before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldValue = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldValue;
    }
}
