package zalrenix;

/**
 * Compression quality (0..1) for an uploaded picture of the given type, from the "PhotoUpload"
 * setting "PictureQuality_<type>"; 0.8 when unset or not a number.
 */
public final class PictureQualityUtils {

    public static float getPictureQuality(String type) {
        String value = AppContext.getInstance().getConfigManager().getString("PhotoUpload", "PictureQuality_" + type, null);
        try {
            return value == null ? 0.8f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0.8f;
        }
    }
}
