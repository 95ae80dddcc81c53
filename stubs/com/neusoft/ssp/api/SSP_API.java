// Stand-in for the Neusoft SSP car head-unit SDK (not served): plain; no head unit is connected.
package com.neusoft.ssp.api;

import android.util.Log;

/** Link to the car head unit. No head unit is connected: replies are logged and dropped, and no request arrives. */
public abstract class SSP_API {
    private static final String TAG = "SSP_API";
    protected final String appId;
    private volatile boolean working = true;

    protected SSP_API(String appId) { this.appId = appId; }

    protected abstract void onRecvRequest(String appID, String funcID, int flowID, String[] datas);

    protected void replay(String json) {
        if (working) Log.d(TAG, "no head unit connected, reply dropped: " + json);
    }

    protected void clLogCat(String msg) { Log.d(TAG, msg); }

    protected android.content.Context context;

    public void setContext(android.content.Context context) { this.context = context; }

    /** Starts the link under the given head-unit name; with no head unit nothing connects. */
    public void startWork(String mentorName) { working = true; Log.d(TAG, "startWork " + mentorName); }

    public void stopWork() { working = false; }
}
