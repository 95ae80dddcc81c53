/*
 * Bridges an ActivationDelegate to caller-supplied callbacks. Each non-empty URL the delegate
 * reports goes to the typed Callback through loadUrl and to the shell Handler.Callback as a
 * Message whose obj is the URL. Downloads go to the DownloadHandler singleton, confirm dialogs go
 * to the delegate, and the activation URL comes from ActivationUrlProvider.
 */
package zalrenix;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dualsim.common.IKcActivationInterface;

public final class KcActivationInterfaceImpl implements IKcActivationInterface {
    private ActivationDelegate activationDelegate;
    private Callback callback;
    private Handler.Callback shellCallback;

    public KcActivationInterfaceImpl(Context context) {
        this.activationDelegate = new ActivationDelegate(context, new UrlCallback() {
            @Override
            public final void onUrl(String str) {
                try {
                    // Empty URLs are dropped, as are all URLs while no callback of either kind is
                    // set; when both callbacks are set, both receive the URL.
                    if (TextUtils.isEmpty(str) || (KcActivationInterfaceImpl.this.callback == null && KcActivationInterfaceImpl.this.shellCallback == null)) {
                        return;
                    }
                    if (KcActivationInterfaceImpl.this.callback != null) {
                        KcActivationInterfaceImpl.this.callback.loadUrl(str);
                    }
                    if (KcActivationInterfaceImpl.this.shellCallback != null) {
                        Message message = new Message();
                        message.obj = str;
                        KcActivationInterfaceImpl.this.shellCallback.handleMessage(message);
                    }
                } catch (Throwable th) {
                    ErrorLogger.printError();
                }
            }
        });
    }

    @Override
    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onDownloadStart(String str, String str2, String str3, String str4, long j) {
        // Starts the download with the first and third arguments and always reports the event as
        // handled.
        DownloadHandler.getInstance();
        DownloadHandler.getInstance().startDownload(str, str3);
        return true;
    }

    @Override
    public final void onDestory() {
        if (this.activationDelegate != null) {
            this.activationDelegate.destroy();
        }
    }

    @Override
    public final boolean onJsConfirm(String str, String str2) {
        // Without a delegate the confirm is reported as not handled (false).
        return this.activationDelegate == null ? false : this.activationDelegate.onJsConfirm(str, str2);
    }

    @Override
    public final void clearCallback() {
        // After this, URLs from the delegate are dropped by the null checks in onUrl.
        this.callback = null;
        this.shellCallback = null;
    }

    @Override
    public final String getActivationUrl() {
        return ActivationUrlProvider.getDefaultUrl(false);
    }

    @Override
    public final void setShellCallback(Handler.Callback callback) {
        this.shellCallback = callback;
    }
}
