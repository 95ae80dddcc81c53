/*
 * Static helpers for logging, sending a reply over MyAIDL and running a repeating timer; OfferDate
 * sends its replies through replay.
 */
package com.neusoft.ssp.util;

import android.os.RemoteException;
import android.util.Log;

import com.neusoft.ssp.aidl.MyAIDL;

import java.util.Timer;
import java.util.TimerTask;

public class Tools {
    private static final boolean isLog = true;
    private static Timer sRecordTimer;

    public static void wqiLogCat(String string) {
        if (isLog) {
            Log.v("appdev", string);
        }
    }

    /**
     * Returns true only when myAIDL is non-null and send completes; a null link, a RemoteException
     * or any other exception yields false.
     */
    protected static boolean replay(MyAIDL myAIDL, String string) {
        try {
            Log.v("xy", "replay start.......");
            if (null != myAIDL) {
                Log.v("xy", "myAIDL != null");
                try {
                    myAIDL.send(string);
                    return true;
                } catch (RemoteException e) {
                    Log.v("xy", "myAIDL != null");
                }
            }
            Log.v("xy", "replay end.......");
        } catch (Exception e) {
        } finally {

        }
        return false;
    }

    public void textJsonStr() {
    }

    public static void TimeRecord(Timer timer, TimerTask timerTask) {
        wqiLogCat("TimeRecord");
        if (null != timer) {
            timer.cancel();
        }

        if (null != timerTask) {
            timerTask.cancel();
        }
        if (null != sRecordTimer) {
            sRecordTimer.cancel();
        }
        // Reassigning the parameters is local, so the caller's references are unchanged;
        // sRecordTimer keeps the new timer so the next call can cancel it.
        timer = new Timer();
        sRecordTimer = timer;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                wqiLogCat("task。。。");
            }
        };
        // First run after 1000 ms, then every 1000 ms, until the timer is cancelled.
        timer.schedule(timerTask, 1 * 1000, 1 * 1000);
    }

}
