// Stand-in for the WNS base library's ServiceProvider (Tencent, not served): the mobile operators, told apart by
// the SIM's or network's operator code (MCC+MNC).
package com.tencent.base.os.info;

public enum ServiceProvider {
    NONE("N/A"), CHINA_MOBILE("China Mobile"), CHINA_UNICOM("China Unicom"), CHINA_TELECOM("China Telecom"),
    NEVER_HEARD("Unknown");

    private final String name;

    ServiceProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The operator of an MCC+MNC code as TelephonyManager reports it. */
    public static ServiceProvider fromOperator(String code) {
        if (code == null || code.length() < 5) {
            return NONE;
        }
        switch (code.substring(0, 5)) {
            case "46000": case "46002": case "46004": case "46007": case "46008": return CHINA_MOBILE;
            case "46001": case "46006": case "46009": return CHINA_UNICOM;
            case "46003": case "46005": case "46011": return CHINA_TELECOM;
            default: return NEVER_HEARD;
        }
    }
}
