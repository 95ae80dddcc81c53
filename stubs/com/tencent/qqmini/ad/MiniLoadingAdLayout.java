// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad;

import android.content.Context;
import android.widget.FrameLayout;
import com.tencent.qqmini.ad.proxyImpl.ILoadingAdListener;

/** Loading-screen ad layout of the mini-program SDK; no ad UI is built here, so setup fails. */
public class MiniLoadingAdLayout extends FrameLayout {
    public interface OnDismissListener {
        void onDismiss(boolean userClick);
    }

    public MiniLoadingAdLayout(Context context) { super(context); }

    public boolean setupUIForSDK(boolean isRealTimeAd, String adJson, String appId, String posId, String reportData, String filePath, ILoadingAdListener listener) {
        return false;
    }

    public void show(OnDismissListener listener) { }
}
