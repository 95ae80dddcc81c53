// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service of the mini-game process that relays data to the host; no mini game runs, so it binds to nothing. */
public class MiniGameRemoteService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
