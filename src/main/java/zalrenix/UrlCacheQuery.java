/*
 * Looks up a URL's cache type and whether it is cached for a long value.
 */
package zalrenix;

public abstract interface UrlCacheQuery
{
    public abstract int getCacheType(String paramString);

    public abstract boolean isCached(String paramString, long paramLong);
}
