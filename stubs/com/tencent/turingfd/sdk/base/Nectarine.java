// Stand-in for the TuringFD SDK's Nectarine (Tencent, not served): the refresh task Nucleus posts to its handler.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class Nectarine implements Runnable {
    private final Nucleus nucleus;
    private final Context context;
    private final boolean foreground;

    public Nectarine(Nucleus nucleus, Context context, boolean foreground) {
        this.nucleus = nucleus;
        this.context = context;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        Nucleus.accessRunRefresh(nucleus, context, foreground);
    }
}
