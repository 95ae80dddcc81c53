package zalrenix;

/**
 * A simple memory cache abstraction interface.
 *
 * @see MemoryCacheImpl
 */
public interface MemoryCache {

    /**
     * Answers the value associated with the specified key.
     *
     * @param key The key.
     * @return The value, or {@code null} if not found.
     */
    ImageResource get(CacheKey key);

    /**
     * Puts the given key-value pair into this cache.
     *
     * @param key   The key.
     * @param value The value.
     */
    void put(CacheKey key, ImageResource value);

    /**
     * Trims this cache so that the entire cache is not used for more than the given amount of
     * time.
     *
     * @param maxAgeInMillis The valid range should be large than 0 millisecond.
     */
    void trimToAge(long maxAgeInMillis);

    /**
     * Clears this cache.
     */
    void clear();

    /**
     * Answers the current size of this cache.
     *
     * @return The current size of this cache.
     * @see #getMaxSize()
     */
    long getSize();

    /**
     * Answers the maximum size of this cache.
     *
     * @return The maximum size of this cache.
     */
    long getMaxSize();

    /**
     * Presents an interface for matching (not necessary equality) a {@link CacheKey} with specified
     * key.
     *
     * @param <K> The generic type of the key(usually {@link CacheKey}).
     */
    interface KeyMatcher<K> {

        /**
         * Returns if the two keys matches.
         *
         * @param templeKey The temple key, can be thought as a user always given a complete key info.
         * @param tailKey   The tail key, can be thought as the key carried by the candidate possible
         *                  existing resource.
         * @return {@code true} if the two given keys match, {@code false} otherwise.
         */
        boolean matches(K templeKey, K tailKey);
    }

    /**
     * Removes all entries satisfies the specified filter.
     *
     * @param templeKey The temple key from which the entries satisfies the
     *                  filter will be found and removed.
     * @param matcher   The filter for matching entries.
     */
    void removeMatching(CacheKey templeKey, KeyMatcher<CacheKey> matcher);
}
