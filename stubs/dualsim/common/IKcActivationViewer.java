// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.webkit.WebView;

public interface IKcActivationViewer {
    WebView getWebView();

    void startLoad();

    void onDestroy();
}
