/*
 * Plain mutable holder of cache limits; defaults enable caching with retry, a 60-second timeout, a
 * 1-second interval and a count of 100.
 */
package zalrenix;

/**
 * 管理缓存的边界值
 */
public class CacheSettings {

    public boolean enabled = true;
    public boolean retryOnError = true;

    public int timeoutMs = 60 * 1000;
    public int intervalMs = 1000;

    public int maxCount = 100;
    public double minSpeed = 0;
    public double maxSpeed = 0;
    public double lowWaterMark = 0;
    public double highWaterMark = 0;

}
