// Stand-in for the KingCard / TMS dual-SIM SDK's ActivationUrlProvider (Tencent, not served): no activation page is served, so no URL is returned.
package zalrenix;

import kcsdkint.FetchResult;

public final class ActivationUrlProvider {
    public static String getDefaultUrl(boolean flag) {
        return null;
    }

    public static String buildUrl(FetchResult result, boolean flag) {
        return null;
    }

    /** Keeps digits only, dropping a leading 86 country code. */
    public static String normalizePhone(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits;
    }
}
