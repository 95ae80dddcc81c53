/*
 * Holds a cookie string, three byte flags isRefresh, hasMore and noUpdate, debugModeInfo, an int
 * messageLevel, message, appCookies and a String-to-String map mapExt as a JCE struct tagged 0 to
 * 8. writeTo writes the three bytes and messageLevel unconditionally and each string or the map
 * only when non-null. readFrom reads the same tags, each optional, and relies on the cache_mapExt
 * sample built in the static block to decode tag 8 as a map of strings.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CommonInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    static int cache_messageLevel;

    static Map<String, String> cache_mapExt;

    /**
     * Strings start empty, the three bytes and messageLevel start at 0, and mapExt starts null.
     */
    public CommonInfo() {
    }

    public CommonInfo(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Each overload sets one more field in tag order; the rest keep their defaults.
     */
    public CommonInfo(String cookie, byte isRefresh) {
        this.cookie = cookie;
        this.isRefresh = isRefresh;
    }

    public CommonInfo(String cookie, byte isRefresh, byte hasMore) {
        this.cookie = cookie;
        this.isRefresh = isRefresh;
        this.hasMore = hasMore;
    }

    public CommonInfo(String cookie, byte isRefresh, byte hasMore, byte noUpdate) {
        this.cookie = cookie;
        this.isRefresh = isRefresh;
        this.hasMore = hasMore;
        this.noUpdate = noUpdate;
    }

    public CommonInfo(String cookie, byte isRefresh, byte hasMore, byte noUpdate, String debugModeInfo) {
        this.cookie = cookie;
        this.isRefresh = isRefresh;
        this.hasMore = hasMore;
        this.noUpdate = noUpdate;
        this.debugModeInfo = debugModeInfo;
    }

    public CommonInfo(String cookie, byte isRefresh, byte hasMore, byte noUpdate, String debugModeInfo, int messageLevel) {
        this.cookie = cookie;
        this.isRefresh = isRefresh;
        this.hasMore = hasMore;
        this.noUpdate = noUpdate;
        this.debugModeInfo = debugModeInfo;
        this.messageLevel = messageLevel;
    }

    public CommonInfo(String cookie, byte isRefresh, byte hasMore, byte noUpdate, String debugModeInfo, int messageLevel, String message) {
        this.cookie = cookie;
        this.isRefresh = isRefresh;
        this.hasMore = hasMore;
        this.noUpdate = noUpdate;
        this.debugModeInfo = debugModeInfo;
        this.messageLevel = messageLevel;
        this.message = message;
    }

    public CommonInfo(String cookie, byte isRefresh, byte hasMore, byte noUpdate, String debugModeInfo, int messageLevel, String message, String appCookies) {
        this.cookie = cookie;
        this.isRefresh = isRefresh;
        this.hasMore = hasMore;
        this.noUpdate = noUpdate;
        this.debugModeInfo = debugModeInfo;
        this.messageLevel = messageLevel;
        this.message = message;
        this.appCookies = appCookies;
    }

    /**
     * The map is stored by reference, so later changes to the caller's map show up in what writeTo
     * emits.
     */
    public CommonInfo(String cookie, byte isRefresh, byte hasMore, byte noUpdate, String debugModeInfo, int messageLevel, String message, String appCookies, Map<String, String> mapExt) {
        this.cookie = cookie;
        this.isRefresh = isRefresh;
        this.hasMore = hasMore;
        this.noUpdate = noUpdate;
        this.debugModeInfo = debugModeInfo;
        this.messageLevel = messageLevel;
        this.message = message;
        this.appCookies = appCookies;
        this.mapExt = mapExt;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String cookie = this.cookie;
        if (cookie != null) {
            jceOutputStream.write(cookie, 0);
        }
        // The byte flags have no null state, so tags 1 to 3 are always present. Example: a default
        // CommonInfo writes an empty cookie at tag 0, three zero bytes at tags 1 to 3, empty
        // strings at tags 4, 6 and 7, 0 at tag 5, and omits tag 8 because mapExt is null.
        jceOutputStream.write(this.isRefresh, 1);
        jceOutputStream.write(this.hasMore, 2);
        jceOutputStream.write(this.noUpdate, 3);
        String debugModeInfo = this.debugModeInfo;
        if (debugModeInfo != null) {
            jceOutputStream.write(debugModeInfo, 4);
        }
        jceOutputStream.write(this.messageLevel, 5);
        String message = this.message;
        if (message != null) {
            jceOutputStream.write(message, 6);
        }
        String appCookies = this.appCookies;
        if (appCookies != null) {
            jceOutputStream.write(appCookies, 7);
        }
        // mapExt defaults to null, so tag 8 is written only once a map has been assigned.
        Map<String, String> map = this.mapExt;
        if (map != null) {
            jceOutputStream.write(map, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.cookie = jceInputStream.readString(0, false);
        // Each byte flag and messageLevel passes its current value as the default for a missing
        // tag.
        this.isRefresh = jceInputStream.read(this.isRefresh, 1, false);
        this.hasMore = jceInputStream.read(this.hasMore, 2, false);
        this.noUpdate = jceInputStream.read(this.noUpdate, 3, false);
        this.debugModeInfo = jceInputStream.readString(4, false);
        this.messageLevel = jceInputStream.read(this.messageLevel, 5, false);
        this.message = jceInputStream.readString(6, false);
        this.appCookies = jceInputStream.readString(7, false);
        // The stream builds the map from the String key and value types of the cache_mapExt
        // sample; the result is cast to Map.
        this.mapExt = (Map) jceInputStream.read(cache_mapExt, 8, false);
    }

    @Nullable
    public String cookie = "";

    public byte isRefresh = 0;

    public byte hasMore = 0;

    public byte noUpdate = 0;

    @Nullable
    public String debugModeInfo = "";

    public int messageLevel = 0;

    @Nullable
    public String message = "";

    @Nullable
    public String appCookies = "";

    @Nullable
    public Map<String, String> mapExt = null;

    static {
        // Builds a one-entry HashMap as the type sample for tag 8; the entry gives the sample a
        // key and a value, both String, which is how it conveys the map's types to the reader.
        HashMap hashMap = new HashMap();
        cache_mapExt = hashMap;
        hashMap.put("", "");
    }
}
