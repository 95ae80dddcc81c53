/*
 * Builds a cache lookup key from a URL, a cache key type and a loader. Equality and hash combine
 * the type with a nested UrlKey, which compares URL and loader. So the same URL under a different
 * loader or a different type gives a distinct key.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.component.utils.ObjectUtils;

final class ImageCacheKey
{
    final UrlKey source;
    final ImageCache.CacheKeyType cache;

    ImageCacheKey(String url, ImageCache.CacheKeyType cacheKeyType, ImageCache.CacheLoader cacheLoader)
    {
        this.source = new UrlKey(url, cacheLoader);
        this.cache = cacheKeyType;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj instanceof ImageCacheKey)
        {
            ImageCacheKey other = (ImageCacheKey)obj;
            flag = (ObjectUtils.equals(this.cache, other.cache)) && (ObjectUtils.equals(this.source, other.source));
        }
        return flag;
    }

    @Override
    public int hashCode()
    {
        // Uses the 17*31 hash pattern over the same two fields that equals compares, so equal keys
        // always hash alike.
        return (ObjectUtils.hashCode(this.cache) + 527) * 31 + ObjectUtils.hashCode(this.source);
    }

    static final class UrlKey implements Cloneable
    {
        public final String url;
        public final ImageCache.CacheLoader loader;

        private UrlKey(String urlStr, ImageCache.CacheLoader cacheLoader)
        {
            // A null or empty URL fails the precondition check, so every key has a URL.
            Preconditions2.checkArgument(!TextUtils.isEmpty(urlStr));
            this.url = urlStr;
            this.loader = cacheLoader;
        }

        @Override
        public boolean equals(Object obj)
        {
            boolean flag = false;
            if(obj instanceof UrlKey)
            {
                UrlKey urlKey = (UrlKey)obj;
                flag = (ObjectUtils.equals((Object)this.url, (Object)urlKey.url)) && (ObjectUtils.equals(this.loader, urlKey.loader));
            }
            return flag;
        }

        @Override
        public int hashCode()
        {
            // Hashes the URL and loader, the same fields equals compares.
            return (ObjectUtils.hashCode(this.url) + 527) * 31 + ObjectUtils.hashCode(this.loader);
        }
    }
}
