/*
 * Abstract BitmapTransform that only passes its id to the superclass constructor.
 */
package zalrenix;

public abstract class UrlCacheKey extends BitmapTransform
{
    public UrlCacheKey(String id)
    {
        super(id);
    }
}
