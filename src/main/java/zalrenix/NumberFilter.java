/*
 * Static checks that decide how an integer code, a phone number or IMSI, or an error code is
 * treated. Each check reads lists from the ConfigService provider and falls back to built-in
 * constants when a list is absent. classifyCode sorts a code into group 1, 2 or 0. isAllowed tests
 * a number or a prefix against configured prefixes. isReportable filters error codes through a
 * '#'-separated exclusion list. maskPhoneNumber hides the middle digits of an 11-character number.
 */
package zalrenix;

import android.text.TextUtils;

import kcsdkint.ConfigKeys;

public final class NumberFilter {
    /**
     * Returns 1 if code is in the primaryCodes list, else 2 if it is in secondaryCodes, else 0.
     * When either list is missing or empty, its built-in constants stand in for it. A non-integer
     * entry throws inside the try, and the catch turns that into 0, even if a later entry would
     * have matched.
     */
    public static int classifyCode(int code) {
        try {
            ConfigProvider provider = ServiceLocator.get(ConfigService.class).getProvider();
            String codes = provider.getString(ConfigKeys.CloudKeys.primaryCodes, null);
            if (!TextUtils.isEmpty(codes)) {
                String[] ls = codes.split(",");
                if (ls != null) {
                    if (ls.length > 0) {
                        for (String c : ls) {
                            // Entries are parsed exactly as split, so "1, 2" fails on " 2" because
                            // parseInt does not trim spaces.
                            if (Integer.parseInt(c) == code) {
                                return 1;
                            }
                        }
                    }
                }
            } else {
                switch (code) {
                    case 90063345:
                    case 90155946:
                    case 90350506:
                    case 90601336:
                    case 90626977:
                        return 1;
                }
            }
            // Reached both when the primary list had no match and when the fallback switch did not
            // return.
            String codes2 = provider.getString(ConfigKeys.CloudKeys.secondaryCodes, null);
            if (TextUtils.isEmpty(codes2)) {
                switch (code) {
                    case 90273612:
                    case 90332243:
                    case 90350781:
                        return 2;
                }
            } else {
                String[] ls2 = codes2.split(",");
                if (ls2 != null) {
                    if (ls2.length > 0) {
                        for (String c2 : ls2) {
                            if (Integer.parseInt(c2) == code) {
                                return 2;
                            }
                        }
                    }
                }
            }
            return 0;
        } catch (Throwable th) {
            return 0;
        }
    }

    /**
     * Returns false to block the input and true to let it through. A blockedPrefixes value of
     * exactly "#off" returns true before the match type is looked at. Match type 0 checks the
     * given phone number or IMSI, match type 1 checks the prefix from DiskSpaceChecker, and any
     * other type returns true.
     */
    public static boolean isAllowed(String phoneOrimsi) {
        ConfigProvider provider = ServiceLocator.get(ConfigService.class).getProvider();
        String values = provider.getString(ConfigKeys.CloudKeys.blockedPrefixes, null);
        int matchType = provider.getInt(ConfigKeys.CloudKeys.prefixMatchType, 0);
        boolean isDenyAll = values != null && "#off".equals(values);
        if (isDenyAll) {
            return true;
        }
        switch (matchType) {
            case 0:
                if (phoneOrimsi != null) {
                    // Inputs that NumberProvinceInfo.classify puts in class 0 or 2 are blocked
                    // whatever the prefix list holds; a null input skips the check and is allowed.
                    int patternCode = NumberProvinceInfo.classify(phoneOrimsi);
                    if (patternCode == 0 || patternCode == 2) {
                        return false;
                    }
                    if (values != null && !TextUtils.isEmpty(phoneOrimsi)) {
                        String[] ls = values.split(",");
                        if (ls != null) {
                            if (ls.length > 0) {
                                for (String l : ls) {
                                    // Plain startsWith match: with values "134,135", the input
                                    // "13512345678" is blocked by "135".
                                    if (phoneOrimsi.startsWith(l)) {
                                        return false;
                                    }
                                }
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                break;
            case 1:
                // An empty prefix skips every check and leads to true.
                String prefix = DiskSpaceChecker.getPrefix(LicenceSdkEnv.getAppContext());
                if (!TextUtils.isEmpty(prefix)) {
                    if (!TextUtils.isEmpty(values)) {
                        String[] ls2 = values.split(",");
                        if (ls2 != null) {
                            if (ls2.length > 0) {
                                for (String l2 : ls2) {
                                    if (prefix.startsWith(l2)) {
                                        return false;
                                    }
                                }
                                break;
                            }
                        } else {
                            break;
                        }
                    } else if (prefix.startsWith("ct") || prefix.startsWith("cm")) {
                        return false;
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Only 11-character input is masked: "12345678901" becomes "123****8901". Null, empty or other
     * lengths come back unchanged.
     */
    public static String maskPhoneNumber(String phoneNumber) {
        return (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) ? phoneNumber : phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
    }

    /**
     * Returns false for -1. With no stored excludedErrorCodes value, eight built-in codes are
     * excluded. The exact value "off" excludes every code. Any other value is split on '#', and a
     * matching entry excludes the code.
     */
    public static boolean isReportable(int errorCode) {
        if (errorCode == -1) {
            return false;
        }
        PhoneGetCache.getInstance();
        String valueTmp = PhoneGetCache.getStorage().getString(ConfigKeys.PrefKeys.excludedErrorCodes, null);
        if (TextUtils.isEmpty(valueTmp) || !"off".equals(valueTmp)) {
            if (TextUtils.isEmpty(valueTmp)) {
                if (errorCode == -20006 || errorCode == -20005 || errorCode == -20013 || errorCode == -20008 || errorCode == -10001 || errorCode == -10002 || errorCode == -10010 || errorCode == -10004) {
                    return false;
                }
            } else {
                String[] errCodes = valueTmp.split("#");
                if (errCodes != null && errCodes.length > 0) {
                    try {
                        for (String code : errCodes) {
                            // A non-numeric entry throws, which ends the scan, so later entries
                            // are not checked and the code counts as reportable; "-20006#-10001"
                            // excludes -10001.
                            if (Integer.parseInt(code) == errorCode) {
                                return false;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
            return true;
        }
        return false;
    }
}
