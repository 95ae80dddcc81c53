// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** What the SDK shows when the user closes a mini program. */
public abstract class OnAppCloseAction {
    public interface Action {
        void onAppCloseClicked(Dialog dialog);
    }

    public abstract View getContentView(Context context, Dialog dialog);
}
