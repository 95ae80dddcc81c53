package zalrenix;

/**
 * LayoutBindingAdapters is the name some bindings use for LayoutBindingAdapter.
 */
public final class LayoutBindingAdapters extends LayoutBindingAdapter {
    private LayoutBindingAdapters() {
    }
}
