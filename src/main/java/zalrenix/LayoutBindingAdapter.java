package zalrenix;

import android.view.View;

/**
 * The names the generated bindings use for the layout adapters of ViewBindings.
 */
public class LayoutBindingAdapter extends ViewBindings {

    public static void setMarginTop(View view, float marginTop) {
        bindMarginTop(view, marginTop);
    }

    public static void setMarginLeft(View view, float marginLeft) {
        bindMarginLeft(view, marginLeft);
    }

    public static void setMarginRight(View view, float marginRight) {
        bindMarginRight(view, marginRight);
    }

    public static void setMarginBottom(View view, float marginBottom) {
        bindMarginBottom(view, marginBottom);
    }

    public static void setSize(View view, float width, float height) {
        bindWidthAndHeight(view, width, height);
    }
}
