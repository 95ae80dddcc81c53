// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

/** Keys of the king-card settings. */
public final class KcKeys {
    public static final class ConfigKeys {
        public static final String CLEAR_NETWORK_CHANGE_INTERVAL = "KcKeys.ConfigKeys.CLEAR_NETWORK_CHANGE_INTERVAL";
        public static final String CLOSE_AUTO_CLEAR_CACHE = "KcKeys.ConfigKeys.CLOSE_AUTO_CLEAR_CACHE";
    }

    public static final class PrefKeys {
        public static final String KING_CARD_CHECK_INTERVAL = "KcKeys.PrefKeys.KING_CARD_CHECK_INTERVAL";
        public static final String KING_CARD_CHECK_RETRY_TIMES = "KcKeys.PrefKeys.KING_CARD_CHECK_RETRY_TIMES";
        public static final String MANUALLY_LOGIN_EXPIRED_TIME = "KcKeys.PrefKeys.MANUALLY_LOGIN_EXPIRED_TIME";
        public static final String MANUAL_LOGIN_FIRST = "KcKeys.PrefKeys.MANUAL_LOGIN_FIRST";
    }
}
