package zalrenix;

import android.bluetooth.BluetoothProfile;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

/**
 * Device kind checks and the texts of the player's diagnosis report.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isVivo() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("vivo");
    }

    /** A large or extra-large screen. */
    public static boolean isTablet() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPad() {
        return isTablet();
    }

    public static int getActionBarHeight() {
        return ActionBarController.getActionBarHeight();
    }

    public static final class UrlUtils {
        private UrlUtils() {
        }

        /** The address without its query and fragment, as reported for a stream. */
        public static String parseQuery(String url) {
            if (url == null) {
                return null;
            }
            Uri uri = Uri.parse(url);
            return uri.buildUpon().clearQuery().fragment(null).build().toString();
        }

        public static String getNetworkTypeName() {
            switch (NetworkUtils2.getNetworkType(AppContext.getInstance().getApplication())) {
                case NetworkUtils2.TYPE_NONE:
                    return "none";
                case NetworkUtils2.TYPE_WIFI:
                    return "wifi";
                case NetworkUtils2.TYPE_2G:
                    return "2g";
                case NetworkUtils2.TYPE_3G:
                    return "3g";
                case NetworkUtils2.TYPE_4G:
                    return "4g";
                case NetworkUtils2.TYPE_MOBILE_UNKNOWN:
                    return "mobile";
                default:
                    return "unknown";
            }
        }
    }

    public static final class ConnectionState {
        private ConnectionState() {
        }

        /** Name of a BluetoothProfile connection state. */
        public static String getStateName(int state) {
            switch (state) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    return "disconnected";
                case BluetoothProfile.STATE_CONNECTING:
                    return "connecting";
                case BluetoothProfile.STATE_CONNECTED:
                    return "connected";
                case BluetoothProfile.STATE_DISCONNECTING:
                    return "disconnecting";
                default:
                    return "unknown(" + state + ")";
            }
        }
    }
}
