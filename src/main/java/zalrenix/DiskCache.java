package zalrenix;

import java.io.File;

/**
 * A simple disk cache abstraction interface.
 *
 * @see FileCache
 */
public interface DiskCache {

    /**
     * Answers the file of a cached entry represented by the specified key.
     *
     * @param key The key.
     * @return The file, or {@code null} if not found.
     */
    File getFile(String key);

    /**
     * Stores the relation between the specified key and file.
     *
     * @param key  The key.
     * @param file The file.
     * @return {@code true} if succeeded, {@code false} otherwise.
     */
    boolean putFile(String key, File file);

    /**
     * Removes the relation by the specified key and also delete the cache file from the disk space.
     *
     * @param key The key.
     */
    void remove(String key);

    /**
     * Trims this cache to the given amount of bytes.
     *
     * @param maxSize The valid range should be large than 0 byte.
     */
    void trimToSize(long maxSize);

    /**
     * Trims this cache so that the entire cache is not used for more than the given amount of
     * time.
     *
     * @param maxAgeInMillis The valid range should be large than 0 millisecond.
     */
    void trimToAge(long maxAgeInMillis);

    /**
     * Clears this cache, also delete all the cached files from the disk space.
     */
    void clear();

    /**
     * Answers the current size of this cache.
     * <p>valid value would be larger than or equal to 0</p>
     *
     * @return the size of total cache.
     * @see #getMaxSize()
     */
    long getSize();

    /**
     * Answers the maximum size of this cache.
     * <p>valid value would be larger than or equal to 0</p>
     *
     * @return The maximum size of this cache.
     */
    long getMaxSize();
}
