// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.os.Handler;

/** Host side of the activation web page: the page's events come here. */
public interface IKcActivationInterface {
    interface Callback {
        void loadUrl(String url);
    }

    String getActivationUrl();

    boolean onJsConfirm(String url, String message);

    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);

    void setCallback(Callback callback);

    void setShellCallback(Handler.Callback callback);

    void clearCallback();

    void onDestory();
}
