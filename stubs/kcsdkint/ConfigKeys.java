// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

/** Keys of the SDK's preference and config stores; each value is the key's own distinct name. */
public final class ConfigKeys {
    public static final class CloudKeys {
        public static final String CLEAR_PHONE_CACHE = "ConfigKeys.CloudKeys.CLEAR_PHONE_CACHE";
        public static final String DEFAULT_NET_CHANGE_CLEAR_INTERVAL = "ConfigKeys.CloudKeys.DEFAULT_NET_CHANGE_CLEAR_INTERVAL";
        public static final String NET_CHANGE_CLEAR_INTERVAL = "ConfigKeys.CloudKeys.NET_CHANGE_CLEAR_INTERVAL";
        public static final String blockedPrefixes = "ConfigKeys.CloudKeys.blockedPrefixes";
        public static final String errorReportSwitch = "ConfigKeys.CloudKeys.errorReportSwitch";
        public static final String prefixMatchType = "ConfigKeys.CloudKeys.prefixMatchType";
        public static final String primaryCodes = "ConfigKeys.CloudKeys.primaryCodes";
        public static final String reportFieldSwitches = "ConfigKeys.CloudKeys.reportFieldSwitches";
        public static final String reportIntervalHours = "ConfigKeys.CloudKeys.reportIntervalHours";
        public static final String secondaryCodes = "ConfigKeys.CloudKeys.secondaryCodes";
        public static final String statisticsReportSwitch = "ConfigKeys.CloudKeys.statisticsReportSwitch";
    }

    public static final class Common {
        public static final String CMD2071_VALUE0 = "ConfigKeys.Common.CMD2071_VALUE0";
        public static final String CMD2071_VALUE1 = "ConfigKeys.Common.CMD2071_VALUE1";
        public static final String CMD6032_VALUE1 = "ConfigKeys.Common.CMD6032_VALUE1";
        public static final String CMD6032_VALUE2 = "ConfigKeys.Common.CMD6032_VALUE2";
        public static final String CMD6034_VALUE0 = "ConfigKeys.Common.CMD6034_VALUE0";
        public static final String CMD6034_VALUE1 = "ConfigKeys.Common.CMD6034_VALUE1";
        public static final String CMD6039_FLAG0 = "ConfigKeys.Common.CMD6039_FLAG0";
        public static final String CMD6039_FLAG1 = "ConfigKeys.Common.CMD6039_FLAG1";
        public static final String CMD6039_FLAG2 = "ConfigKeys.Common.CMD6039_FLAG2";
        public static final String CMD6039_VALUE5 = "ConfigKeys.Common.CMD6039_VALUE5";
        public static final String CMD6039_VALUE6 = "ConfigKeys.Common.CMD6039_VALUE6";
        public static final String CMD6041_VALUE3 = "ConfigKeys.Common.CMD6041_VALUE3";
        public static final String CMD6041_VALUE4 = "ConfigKeys.Common.CMD6041_VALUE4";
        public static final String CMD6048_VALUE0 = "ConfigKeys.Common.CMD6048_VALUE0";
        public static final String CMD6048_VALUE1 = "ConfigKeys.Common.CMD6048_VALUE1";
        public static final String CMD6048_VALUE2 = "ConfigKeys.Common.CMD6048_VALUE2";
        public static final String CMD6048_VALUE3 = "ConfigKeys.Common.CMD6048_VALUE3";
    }

    public static final class Extended {
        public static final String CMD6200_VALUE1 = "ConfigKeys.Extended.CMD6200_VALUE1";
        public static final String CMD6200_VALUE2 = "ConfigKeys.Extended.CMD6200_VALUE2";
    }

    public static final class Flags {
        public static final String PUSH_A = "ConfigKeys.Flags.PUSH_A";
        public static final String PUSH_B = "ConfigKeys.Flags.PUSH_B";
        public static final String PUSH_C = "ConfigKeys.Flags.PUSH_C";
        public static final String PUSH_D = "ConfigKeys.Flags.PUSH_D";
        public static final String PUSH_TIMEOUT = "ConfigKeys.Flags.PUSH_TIMEOUT";
        public static final String SIM_CHECK_SKIP = "ConfigKeys.Flags.SIM_CHECK_SKIP";
        public static final String SKIP_SIM_CHECK = "ConfigKeys.Flags.SKIP_SIM_CHECK";
    }

    public static final class PrefKeys {
        public static final String CACHE_DATA = "ConfigKeys.PrefKeys.CACHE_DATA";
        public static final String CACHE_EXTRA = "ConfigKeys.PrefKeys.CACHE_EXTRA";
        public static final String CACHE_STATE = "ConfigKeys.PrefKeys.CACHE_STATE";
        public static final String CACHE_TIME = "ConfigKeys.PrefKeys.CACHE_TIME";
        public static final String CMD6032_VALUE0 = "ConfigKeys.PrefKeys.CMD6032_VALUE0";
        public static final String CMD6039_VALUE0 = "ConfigKeys.PrefKeys.CMD6039_VALUE0";
        public static final String CMD6039_VALUE1 = "ConfigKeys.PrefKeys.CMD6039_VALUE1";
        public static final String CMD6039_VALUE2 = "ConfigKeys.PrefKeys.CMD6039_VALUE2";
        public static final String CMD6039_VALUE3 = "ConfigKeys.PrefKeys.CMD6039_VALUE3";
        public static final String CMD6039_VALUE4 = "ConfigKeys.PrefKeys.CMD6039_VALUE4";
        public static final String CMD6040_VALUE0 = "ConfigKeys.PrefKeys.CMD6040_VALUE0";
        public static final String CMD6040_VALUE1 = "ConfigKeys.PrefKeys.CMD6040_VALUE1";
        public static final String CMD6040_VALUE2 = "ConfigKeys.PrefKeys.CMD6040_VALUE2";
        public static final String CMD6040_VALUE3 = "ConfigKeys.PrefKeys.CMD6040_VALUE3";
        public static final String CMD6041_VALUE1 = "ConfigKeys.PrefKeys.CMD6041_VALUE1";
        public static final String CMD6041_VALUE2 = "ConfigKeys.PrefKeys.CMD6041_VALUE2";
        public static final String CMD6200_VALUE0 = "ConfigKeys.PrefKeys.CMD6200_VALUE0";
        public static final String NET_CHANGE_CLEAR_ENABLED = "ConfigKeys.PrefKeys.NET_CHANGE_CLEAR_ENABLED";
        public static final String NET_CHANGE_CLEAR_TIME = "ConfigKeys.PrefKeys.NET_CHANGE_CLEAR_TIME";
        public static final String PREF_CACHE_ENABLED = "ConfigKeys.PrefKeys.PREF_CACHE_ENABLED";
        public static final String PREF_CHECK_FLAG = "ConfigKeys.PrefKeys.PREF_CHECK_FLAG";
        public static final String PREF_CHECK_TIME = "ConfigKeys.PrefKeys.PREF_CHECK_TIME";
        public static final String PREF_DEFAULT_EXPIRE_TIME = "ConfigKeys.PrefKeys.PREF_DEFAULT_EXPIRE_TIME";
        public static final String PREF_ICCID = "ConfigKeys.PrefKeys.PREF_ICCID";
        public static final String PREF_IMSI = "ConfigKeys.PrefKeys.PREF_IMSI";
        public static final String PREF_RESULT_A = "ConfigKeys.PrefKeys.PREF_RESULT_A";
        public static final String PREF_RESULT_B = "ConfigKeys.PrefKeys.PREF_RESULT_B";
        public static final String PREF_RETRY_COUNT = "ConfigKeys.PrefKeys.PREF_RETRY_COUNT";
        public static final String PREF_SELECTED_RESULT = "ConfigKeys.PrefKeys.PREF_SELECTED_RESULT";
        public static final String SIM_SLOT = "ConfigKeys.PrefKeys.SIM_SLOT";
        public static final String cachedImsi = "ConfigKeys.PrefKeys.cachedImsi";
        public static final String cachedPhoneNumber = "ConfigKeys.PrefKeys.cachedPhoneNumber";
        public static final String defaultValidSeconds = "ConfigKeys.PrefKeys.defaultValidSeconds";
        public static final String delayMillis = "ConfigKeys.PrefKeys.delayMillis";
        public static final String enabled = "ConfigKeys.PrefKeys.enabled";
        public static final String errorCount = "ConfigKeys.PrefKeys.errorCount";
        public static final String excludedErrorCodes = "ConfigKeys.PrefKeys.excludedErrorCodes";
        public static final String expireTime = "ConfigKeys.PrefKeys.expireTime";
        public static final String fetchTime = "ConfigKeys.PrefKeys.fetchTime";
        public static final String firstResult = "ConfigKeys.PrefKeys.firstResult";
        public static final String imsi = "ConfigKeys.PrefKeys.imsi";
        public static final String lastReportContent = "ConfigKeys.PrefKeys.lastReportContent";
        public static final String lastReportTime = "ConfigKeys.PrefKeys.lastReportTime";
        public static final String lastResult = "ConfigKeys.PrefKeys.lastResult";
        public static final String operatorCode = "ConfigKeys.PrefKeys.operatorCode";
        public static final String phoneNumber = "ConfigKeys.PrefKeys.phoneNumber";
        public static final String requestType = "ConfigKeys.PrefKeys.requestType";
        public static final String retryInterval = "ConfigKeys.PrefKeys.retryInterval";
        public static final String savedResult = "ConfigKeys.PrefKeys.savedResult";
        public static final String secondResult = "ConfigKeys.PrefKeys.secondResult";
        public static final String timeoutSeconds = "ConfigKeys.PrefKeys.timeoutSeconds";
        public static final String validSeconds = "ConfigKeys.PrefKeys.validSeconds";
    }

    public static final class Prefs {
        public static final String CONFIG_VERSION_KEY = "ConfigKeys.Prefs.CONFIG_VERSION_KEY";
        public static final String DAY_INTERVAL_KEY = "ConfigKeys.Prefs.DAY_INTERVAL_KEY";
        public static final String HALF_DAY_INTERVAL_KEY = "ConfigKeys.Prefs.HALF_DAY_INTERVAL_KEY";
        public static final String LAST_FETCH_TIME_KEY = "ConfigKeys.Prefs.LAST_FETCH_TIME_KEY";
        public static final String PREFERENCE_SUFFIX = "ConfigKeys.Prefs.PREFERENCE_SUFFIX";
        public static final String SOLUTION_KEY_PREFIX = "ConfigKeys.Prefs.SOLUTION_KEY_PREFIX";
        public static final String TIMESTAMP_KEY_PREFIX = "ConfigKeys.Prefs.TIMESTAMP_KEY_PREFIX";
        public static final String WEEK_INTERVAL_KEY = "ConfigKeys.Prefs.WEEK_INTERVAL_KEY";
    }
}
