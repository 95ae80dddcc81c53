// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppState {
    int APP_STATE_LAUNCH = 1;
    int APP_STATE_SHOW = 2;
    int APP_STATE_HIDE = 3;
    int APP_STATE_CLOSE = 4;
}
