package zalrenix;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Chrome client that takes bridge calls sent through prompt() ("jsbridge://" messages) and hands
 * them to the plugins of its controller; any other prompt is shown as usual.
 */
public class BaseChromeClient extends WebChromeClient {
    protected final WebViewController controller;

    public BaseChromeClient(WebViewController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (controller != null && controller.handleRequest(message)) {
            result.confirm();
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
