package zalrenix;

/**
 * Image loader URLs of drawable resources.
 */
public final class ImageUrlUtils {
    private ImageUrlUtils() {
    }

    /** The URL the image loader reads the drawable resId from ("drawable://<id>"). */
    public static String fromResourceId(int resId) {
        return "drawable://" + resId;
    }
}
