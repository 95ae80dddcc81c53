package zalrenix;

/**
 * ImageLoaderHelper is the name some bindings use for ImageBindingAdapter.
 */
public final class ImageLoaderHelper extends ImageBindingAdapter {
    private ImageLoaderHelper() {
    }
}
