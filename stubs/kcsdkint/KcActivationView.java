// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import android.content.Context;
import android.webkit.WebView;
import dualsim.common.IKcActivationViewer;

/** Web page for activating the king-card service; no activation service exists here, so it stays blank. */
public class KcActivationView implements IKcActivationViewer {
    private final WebView webView;

    public KcActivationView(Context context) {
        webView = new WebView(context);
    }

    @Override
    public WebView getWebView() { return webView; }

    @Override
    public void startLoad() { webView.loadUrl("about:blank"); }

    @Override
    public void onDestroy() { webView.destroy(); }
}
