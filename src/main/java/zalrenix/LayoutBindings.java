package zalrenix;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout adapter taking pixels as they are.
 */
public final class LayoutBindings {
    private LayoutBindings() {
    }

    public static void bindMarginLeftPx(View view, int marginLeft) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = marginLeft;
            view.setLayoutParams(params);
        }
    }
}
