package zalrenix;

/**
 * Converts between drawable resource ids and the string form used for placeholders.
 */
public final class ResourceUtils
{
    public static String getResourceName(int resId)
    {
        return ImageSource.drawableUri(resId);
    }

    public static int getResourceId(String url)
    {
        return ImageSource.drawableId(url);
    }
}
