// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What the SDK shows when the user closes a mini program. */
public abstract class OnAppCloseAction {
    public interface Action {
        void onAppCloseClicked(Dialog dialog);
    }

    public abstract View getContentView(Context context, Dialog dialog);

    // The dialog settings are kept by the SDK; the stand-in shows no dialog.
    public OnAppCloseAction setWidth(int width) {
        return this;
    }

    public OnAppCloseAction setNegativeButton(String text, int color, DialogInterface.OnClickListener listener, Object icon, Object extra) {
        return this;
    }

    public OnAppCloseAction setPositiveButton(String text, int color, DialogInterface.OnClickListener listener, Object icon, Object extra) {
        return this;
    }

    public OnAppCloseAction setAppCloseAction(Action action, Object extra, int flag) {
        return this;
    }
}
