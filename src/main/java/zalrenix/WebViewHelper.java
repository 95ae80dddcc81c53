package zalrenix;

import com.tencent.smtt.sdk.WebView;

/**
 * 在网页里执行一段 js，不关心返回值；须在主线程调用
 */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    public static void evaluateScript(WebView webView, String script) {
        if (webView == null || script == null) {
            return;
        }
        webView.evaluateJavascript(script, null);
    }
}
