/*
 * Callback for page messages and for deciding whether a WebView confirm should be handled.
 */
package zalrenix;

import android.webkit.WebView;

public interface WebViewCallback {
    void onPageMessage(String str, String str2);

    boolean shouldHandleConfirm(WebView webView, String str);
}
