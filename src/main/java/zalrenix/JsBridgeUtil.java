package zalrenix;

import android.text.TextUtils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * Answers a web page's call: runs the page's JavaScript callback with the JSON result, on the
 * main thread.
 */
public final class JsBridgeUtil {
    private JsBridgeUtil() {
    }

    public static void send(final WebView webView, String callback, JSONObject result) {
        if (webView == null || TextUtils.isEmpty(callback)) {
            return;
        }
        final String script = callback + "(" + (result == null ? "{}" : result.toString()) + ");";
        MainThreadUtils.runOnMain(() -> webView.evaluateJavascript(script, null));
    }
}
