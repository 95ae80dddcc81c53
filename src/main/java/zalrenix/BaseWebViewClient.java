package zalrenix;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Page client that hands the page's bridge calls ("jsbridge://" urls) to the plugins of its controller.
 */
public class BaseWebViewClient extends WebViewClient {
    protected final WebViewController controller;

    public BaseWebViewClient(WebViewController controller) {
        this.controller = controller;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return controller != null && controller.handleRequest(url);
    }
}
