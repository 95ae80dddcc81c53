package zalrenix;

import android.app.Activity;

import com.tencent.mobileqq.webviewplugin.CustomWebView;

/**
 * 网页插件运行时：插件所在的 WebView 与其 Activity
 */
public class WebViewHost {
    private final CustomWebView webView;
    private final Activity activity;

    public WebViewHost(CustomWebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public CustomWebView getWebView() {
        return webView;
    }

    public Activity getActivity() {
        return activity;
    }
}
