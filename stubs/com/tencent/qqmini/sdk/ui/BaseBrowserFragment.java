// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.ui;

import android.app.Activity;
import android.content.Intent;

/** The SDK's in-app browser; it is not present, so the intent is started as a plain activity intent when it names one. */
public class BaseBrowserFragment {
    public static void launch(Activity activity, Intent intent) {
        if (activity != null && intent != null && intent.getComponent() != null) {
            activity.startActivity(intent);
        }
    }
}
