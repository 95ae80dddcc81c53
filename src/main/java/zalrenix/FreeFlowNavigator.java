package zalrenix;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Opens the free-flow test page: the channel URL, on the given host when the URL is a path.
 */
public final class FreeFlowNavigator {
    private FreeFlowNavigator() {
    }

    public static void startTest(Activity activity, String host, String channelUrl) {
        if (activity == null || TextUtils.isEmpty(channelUrl)) {
            Logger.w("FreeFlowNavigator", "no test page to open");
            return;
        }
        String url = channelUrl;
        if (!url.startsWith("http://") && !url.startsWith("https://") && !TextUtils.isEmpty(host)) {
            url = "https://" + host + (url.startsWith("/") ? "" : "/") + url;
        }
        activity.startActivity(RadioIntents.getWebViewIntent(activity, url, false, true, true, null));
    }
}
