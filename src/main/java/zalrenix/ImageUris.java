package zalrenix;

/**
 * ImageUris is the name some bindings use for ImageUrlUtils.
 */
public final class ImageUris {
    private ImageUris() {
    }

    public static String toUrl(int resId) {
        return ImageUrlUtils.fromResourceId(resId);
    }
}
