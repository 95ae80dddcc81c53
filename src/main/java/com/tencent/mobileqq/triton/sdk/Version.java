/*
 * Represents a version as a dotted version string plus a timestamp and orders versions by the
 * string first and the timestamp second. The static compareVersion does the string part, and
 * compareTo uses it before breaking ties on the timestamp.
 */
package com.tencent.mobileqq.triton.sdk;

public class Version implements Comparable<Version> {
    String version;
    long timeStamp;

    public Version() {
        this.version = "";
        timeStamp = -1;
    }

    public Version(String version, long timeStamp) {
        this.version = version;
        this.timeStamp = timeStamp;
    }

    /**
     * Returns only a sign that matters, not a size. For example, "1.10" against "1.9" has an equal
     * first part, then part lengths 2 and 1 give a positive result, so 1.10 is greater. "1.2"
     * against "1.2.0" has equal shared parts, so it returns 2 - 3 = -1.
     */
    public static int compareVersion(String v1, String v2) {
        String[] vals1 = v1.split("\\.");
        String[] vals2 = v2.split("\\.");
        int count = Math.min(vals1.length, vals2.length);
        int ret = 0;
        // compare part by part: a longer part is greater, parts of equal length compare as text
        for (int i = 0; i < count; i++) {
            ret = vals1[i].length() - vals2[i].length();
            if (ret != 0) {
                break;
            }
            ret = vals1[i].compareTo(vals2[i]);
            if (ret != 0) {
                break;
            }
        }
        // all shared parts are equal: the version with more parts is greater
        return ret == 0 ? vals1.length - vals2.length : ret;
    }

    /**
     * Equal version strings are ordered by timestamp, so the later timestamp is greater. Any
     * exception, such as split on a null version string, is swallowed and the pair compares as
     * equal (0).
     */
    @Override
    public int compareTo(Version o) {
        int ret = 0;
        try {
            ret = compareVersion(this.version, o.version);
            if (ret == 0) {
                if (timeStamp > o.timeStamp) {
                    ret = 1;
                } else if (timeStamp < o.timeStamp) {
                    ret = -1;
                }
            }
        } catch (Throwable th) {
        }
        return ret;
    }

    public String getVersion() {
        return version;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTimeStamp(long ts) {
        timeStamp = ts;
    }

    @Override
    public String toString() {
        return "Version{" +
                "version='" + version + '\'' +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
