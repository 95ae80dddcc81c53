/*
 * Keeps one time-stamped location fix as a table row, unique per locateType, with latitude and
 * longitude stored as whole millionths of a degree. Callers use isExpired and isAccuracyWithin to
 * decide whether a stored fix is still usable.
 */
package com.tencent.radio.lbs.cache;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import zalrenix.DateUtils2;
import zalrenix.LocationInfo;

/**
 * 时效性的lbs数据，以经纬度、精度、当前手机时间戳为存储项。
 */
@Table
public class LocationCache
{
    public int latitude = 0;  // 纬度
    public int longitude = 0;// 经度
    public int altitude = 0;//海拔所在地的高度信息
    public long timestamp; // 本地时间
    public float accuracy;         // 精度
    public int gpsType;             // GPS坐标类型

    @Column(unique = true)
    public String locateType;

    public LocationCache()
    {
    }

    public LocationCache(LocationInfo locationInfo, long timestamp, float accuracy, int gpsType, String locateType)
    {
        if (locationInfo != null)
        {
            // Degrees are scaled by one million and rounded by adding 0.5 and truncating:
            // 22.5431234 gives 22543123.4 + 0.5, which becomes 22543123.
            this.latitude = (int) (locationInfo.getLatitude() * 1e6 + 0.5);
            this.longitude = (int) (locationInfo.getLongitude() * 1e6 + 0.5);
            this.altitude = (int) locationInfo.getAltitude();

        }
        this.timestamp = timestamp;
        this.accuracy = accuracy;
        this.gpsType = gpsType;
        this.locateType = locateType;
    }

    public boolean isExpired(long maxCacheAge)
    {
        // A negative maxCacheAge turns expiry off. With a limit of 60000 ms, a fix 61000 ms old is
        // expired.
        return maxCacheAge >= 0 && (System.currentTimeMillis() - timestamp) > maxCacheAge;
    }

    public boolean isAccuracyWithin(float maxAccuracy)
    {
        // A limit of zero or less accepts any accuracy.
        return maxAccuracy <= 0 || this.accuracy <= maxAccuracy;
    }

    @Override
    public String toString()
    {
        return "latitude = " + latitude + ", longitude = " + longitude + ", time = " + DateUtils2.formatDate(timestamp);
    }
}
