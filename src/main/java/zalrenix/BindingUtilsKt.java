package zalrenix;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapter the gift rank panel uses to stack its avatars from the right: each avatar is
 * pushed left by the end margin it is given (in px).
 */
public final class BindingUtilsKt {
    private BindingUtilsKt() {
    }

    public static void setMargin(View view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.rightMargin = margin;
            marginParams.setMarginEnd(margin);
            view.setLayoutParams(marginParams);
        }
    }
}
