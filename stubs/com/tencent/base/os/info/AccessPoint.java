// Stand-in for the WNS base library's AccessPoint (Tencent, not served): the access point names (APN) the
// library keys its server lists by.
package com.tencent.base.os.info;

public enum AccessPoint {
    NONE("none"), WIFI("wifi"), CMNET("cmnet"), CMWAP("cmwap"), UNINET("uninet"), UNIWAP("uniwap"), CTNET("ctnet"),
    CTWAP("ctwap"), NEVER_HEARD("unknown");

    private final String name;

    AccessPoint(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The access point of an APN name ("cmwap", "3gnet"…); NEVER_HEARD for others. */
    public static AccessPoint forName(String apn) {
        if (apn != null) {
            for (AccessPoint p : values()) {
                if (apn.toLowerCase().startsWith(p.name)) {
                    return p;
                }
            }
        }
        return NEVER_HEARD;
    }
}
