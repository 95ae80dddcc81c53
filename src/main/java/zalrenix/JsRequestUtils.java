package zalrenix;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Helpers of the web page bridge: the JSON argument of a call, and whether a call's API package
 * is the app's own ("radio", e.g. radio.pay), which the radio plugin serves.
 */
public final class JsRequestUtils {
    private static final String RADIO_PACKAGE = "radio";

    private JsRequestUtils() {
    }

    public static JSONObject parseArgs(String... args) {
        return JsonArgs.parse(args);
    }

    public static boolean isAllowedPkg(String pkgName) {
        return !TextUtils.isEmpty(pkgName)
                && (pkgName.equals(RADIO_PACKAGE) || pkgName.startsWith(RADIO_PACKAGE + "."));
    }
}
