/*
 * Read-only location view that LocationCacheManager.saveCache2 turns into a cache entry.
 */
package zalrenix;

public interface LocationInfo
{
    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    int getLocateType();
}
