/*
 * Holds one candidate server address with its speed-test results and proxy settings, and lets it
 * move between processes as a Parcelable or be stored through Serializable. parse builds a bare
 * entry from a URL, and writeToParcel and the Parcel constructor move every field in one fixed
 * order. equals and hashCode key an entry on its address (ip, or cdn when ip is empty), its port
 * and its proxy settings. They ignore host, apn, structFinger and every measurement field, so a
 * re-measured entry still matches its earlier copy.
 */
package com.tencent.component.ipdc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import zalrenix.ComponentUtils.UrlUtils;
import zalrenix.DateUtils2;
import zalrenix.LegacyLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IpSpeedStruct implements Parcelable, Serializable, Cloneable {
    private static final String TAG = "IpSpeedStruct";
    private static final long serialVersionUID = 2L;

    public int structFinger;
    public String ip;
    public String host;
    public String port;
    public String apn;
    public String cdn;
    public long spendTime;// 存储测速耗时
    /**
     * Ranking value written by SortStrategy: -50, 0 or 50 from speed, 55 for boosted direct
     * entries, then lowered by penalties; 0 until scored.
     */
    public long score = 0;
    /**
     * Speed-test result read by SortStrategy: -1 and 0 are handled specially, and any other value
     * scores as a reachable entry.
     */
    public long speed = 0;
    public long finishTime = 0;

    public boolean isTencent = false;
    public String reverseProxy;
    public String proxy;
    public int proxyPort;
    /**
     * Starts as an empty map rather than null, so the Parcel constructor can readMap into it.
     */
    public Map<String, String> proxyHeaders = new HashMap<String, String>();

    @Override
    public String toString() {
        // Prints only the size of proxyHeaders, not its entries, and shows finishTime both
        // formatted and as the raw number.
        return "ip:" + ip + ", host:" + host + ", port:" + port + ", apn:" + apn + ", cdn:" + cdn + ", spendTime:"
                + spendTime + ", structFinger:" + structFinger + ", score:" + score + ", speed:" + speed
                + ", finishTime:" + DateUtils2.formatTime(finishTime) + ": " + finishTime
                + ", isTencent:" + isTencent + ",reverseProxy:" + reverseProxy + ",proxy:" + proxy + ":" + proxyPort
                + ",proxyHeaders: " + (proxyHeaders == null ? "null" : proxyHeaders.size());
    }

    /**
     * Sets only ip or cdn, port, structFinger and spendTime, leaving host and apn null. A host
     * that UrlUtils recognises as an IP address goes into ip and any other host name into cdn, so
     * equals and hashCode key the entry on whichever field was filled.
     */
    public static IpSpeedStruct parse(String url) {
        IpSpeedStruct ipSpeedStruct = new IpSpeedStruct();
        String host = UrlUtils.getHostName(url);
        if (UrlUtils.isIpAddress(host)) {
            ipSpeedStruct.ip = host;
        } else {
            ipSpeedStruct.cdn = host;
        }
        ipSpeedStruct.port = UrlUtils.getPort(url);
        ipSpeedStruct.structFinger = 0;
        ipSpeedStruct.spendTime = 0;

        return ipSpeedStruct;
    }

    /**
     * Same layout as toString but limited to identity fields, without measurements or proxy
     * settings.
     */
    public String toInitString() {
        return "ip:" + ip + ", host:" + host + ", port:" + port + ", apn:" + apn + ", cdn:" + cdn + ", structFinger:"
                + structFinger;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null parcel writes nothing.
        if (dest == null) {
            return;
        }

        // This field order is the wire format. The Parcel constructor must read the same types in
        // the same order, or every later field is misread.
        dest.writeString(ip);
        dest.writeString(host);
        dest.writeString(port);
        dest.writeString(apn);
        dest.writeString(cdn);
        dest.writeLong(spendTime);
        dest.writeInt(structFinger);
        dest.writeLong(score);
        dest.writeLong(speed);
        dest.writeLong(finishTime);
        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(isTencent ? 1 : 0);
        dest.writeString(reverseProxy);
        dest.writeString(proxy);
        dest.writeInt(proxyPort);
        dest.writeMap(proxyHeaders);
    }

    public IpSpeedStruct(Parcel source) {
        // With a null parcel the object keeps its defaults: null strings, zero numbers, false and
        // an empty header map.
        if (source == null) {
            return;
        }

        ip = source.readString();
        host = source.readString();
        port = source.readString();
        apn = source.readString();
        cdn = source.readString();
        spendTime = source.readLong();
        structFinger = source.readInt();
        score = source.readLong();
        speed = source.readLong();
        finishTime = source.readLong();
        // Only exactly 1 reads back as true.
        isTencent = source.readInt() == 1 ? true : false;
        reverseProxy = source.readString();
        proxy = source.readString();
        proxyPort = source.readInt();
        // Fills the map created at field initialisation, using this class's loader to resolve the
        // value types.
        source.readMap(proxyHeaders, getClass().getClassLoader());
    }

    public IpSpeedStruct() {
    }

    /**
     * Parcelable factory, where createFromParcel and newArray delegate to the helpers
     * readFromParcel and newArrayOf.
     */
    public static final Parcelable.Creator<IpSpeedStruct> CREATOR = new Parcelable.Creator<IpSpeedStruct>() {
        public IpSpeedStruct readFromParcel(Parcel source) {
            return new IpSpeedStruct(source);
        }

        public IpSpeedStruct[] newArrayOf(int size) {
            return new IpSpeedStruct[size];
        }

        @Override
        public IpSpeedStruct createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public IpSpeedStruct[] newArray(int size) {
            return newArrayOf(size);
        }
    };

    @Override
    public IpSpeedStruct clone() {
        IpSpeedStruct ipSpeedStruct = null;
        try {
            // Object.clone copies each field by value, so the clone holds the same proxyHeaders
            // map instance as this entry, and a header change made through one shows in both.
            ipSpeedStruct = (IpSpeedStruct) super.clone();
        } catch (CloneNotSupportedException e) {
            // On this path the error is logged and null is returned instead of a copy.
            LegacyLogger.error(TAG, e.getMessage());
        }
        return ipSpeedStruct;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;

        if (other == null || !(other instanceof IpSpeedStruct)) {
            return result;
        }

        IpSpeedStruct otherIss = (IpSpeedStruct) other;
        // Both entries must agree on having a non-empty ip; the address key is then ip, otherwise cdn. Two
        // cdn-only entries with equal cdn and port match even with different ip values.
        result = TextUtils.equals(port, otherIss.port) && hasIp() == otherIss.hasIp()
                && (hasIp() ? TextUtils.equals(ip, otherIss.ip) : TextUtils.equals(cdn, otherIss.cdn));
        // The address and port already match, so the proxy settings must now match as well.
        if (result) {
            result = isTencent == otherIss.isTencent
                && TextUtils.equals(reverseProxy, otherIss.reverseProxy)
                && TextUtils.equals(proxy, otherIss.proxy)
                && proxyPort == otherIss.proxyPort;
            if (result) {
                // A null header map matches only a null one. Otherwise Map.equals compares the
                // entries, so two empty maps are equal.
                if (proxyHeaders != null) {
                    result = proxyHeaders.equals(otherIss.proxyHeaders);
                } else {
                    result = otherIss.proxyHeaders == null;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares and picks ip or cdn by the same hasIp rule,
        // so equal entries get equal hashes. Example: two entries with an empty ip and the same
        // cdn and port hash alike whether ip is null or "".
        int result = 17;
        if (hasIp()) {
            result = 31 * result + (ip != null ? ip.hashCode() : 0);
        } else {
            result = 31 * result + (cdn != null ? cdn.hashCode() : 0);
        }
        result = 31 * result + (port != null ? port.hashCode() : 0);
        result = 31 * result + (isTencent ? 1 : 0);
        result = 31 * result + (reverseProxy != null ? reverseProxy.hashCode() : 0);
        result = 31 * result + (proxy != null ? proxy.hashCode() : 0);
        result = 31 * result + proxyPort;
        result = 31 * result + (proxyHeaders != null ? proxyHeaders.hashCode() : 0);
        return result;
    }

    /**
     * An ip of null or "" counts as absent, which makes cdn the address key.
     */
    private boolean hasIp() {
        return !TextUtils.isEmpty(ip);
    }
}
