// Stand-in for the KingCard / TMS dual-SIM SDK's ActivationDelegate (Tencent, not served): the activation page's logic.
// The licence check refuses and no activation page is served, so it hands no URL to the page and handles no confirm.
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

public final class ActivationDelegate {
    private UrlCallback urlCallback;

    public ActivationDelegate(Context context, UrlCallback urlCallback) {
        this.urlCallback = urlCallback;
        String url = ActivationUrlProvider.getDefaultUrl(false);
        if (!TextUtils.isEmpty(url)) {
            urlCallback.onUrl(url);
        }
    }

    /** No activation page is loaded, so a confirm of the page is left to the web view. */
    public boolean onJsConfirm(String url, String message) {
        return false;
    }

    public void destroy() {
        urlCallback = null;
    }
}
