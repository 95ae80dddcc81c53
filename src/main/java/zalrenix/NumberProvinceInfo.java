package zalrenix;

/**
 * Tells the carrier of a phone number or an IMSI (by its MCC-MNC): classify answers 1 for China
 * Unicom, 2 for another known carrier and 0 when unknown.
 */
public final class NumberProvinceInfo {
    static final int UNKNOWN = 0;
    static final int UNICOM = 1;
    static final int MOBILE = 2;
    static final int TELECOM = 3;

    private static final String[] UNICOM_PHONE = {"130", "131", "132", "145", "155", "156", "166", "175", "176", "185", "186"};

    private NumberProvinceInfo() {
    }

    public static int classify(String phoneOrImsi) {
        int carrier = carrierOf(phoneOrImsi);
        return carrier == UNKNOWN ? 0 : carrier == UNICOM ? 1 : 2;
    }

    /** UNICOM, MOBILE, TELECOM or UNKNOWN. */
    static int carrierOf(String s) {
        if (s == null) {
            return UNKNOWN;
        }
        if (s.startsWith("+86")) {
            s = s.substring(3);
        }
        if (s.startsWith("460") && s.length() >= 5) {
            switch (s.substring(3, 5)) {
                case "01": case "06": case "09":
                    return UNICOM;
                case "00": case "02": case "04": case "07": case "08":
                    return MOBILE;
                case "03": case "05": case "11":
                    return TELECOM;
                default:
                    return UNKNOWN;
            }
        }
        if (s.length() == 11 && s.startsWith("1")) {
            for (String p : UNICOM_PHONE) {
                if (s.startsWith(p)) {
                    return UNICOM;
                }
            }
            return MOBILE;
        }
        return UNKNOWN;
    }
}
