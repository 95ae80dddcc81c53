package zalrenix;

import android.view.View;

/**
 * Layout set-up of full-screen pages: the root leaves room for the status bar.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static void setupRootView(View rootView) {
        if (rootView != null) {
            StatusBarUtils.applyStatusBarPadding(rootView);
        }
    }
}
