// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

/** Keys of the SDK's solution cache. */
public final class SdkConstants {
    public static final class ConfigKeys {
        public static final String KEY_CONCH_FIRST_PARAM = "SdkConstants.ConfigKeys.KEY_CONCH_FIRST_PARAM";
        public static final String KEY_CONCH_FOURTH_PARAM = "SdkConstants.ConfigKeys.KEY_CONCH_FOURTH_PARAM";
        public static final String KEY_CONCH_SECOND_PARAM = "SdkConstants.ConfigKeys.KEY_CONCH_SECOND_PARAM";
        public static final String KEY_CONCH_THIRD_PARAM = "SdkConstants.ConfigKeys.KEY_CONCH_THIRD_PARAM";
        public static final String KEY_LAST_FETCH_TIME = "SdkConstants.ConfigKeys.KEY_LAST_FETCH_TIME";
        public static final String KEY_LAST_REPORT_TIME_PREFIX = "SdkConstants.ConfigKeys.KEY_LAST_REPORT_TIME_PREFIX";
    }
}
