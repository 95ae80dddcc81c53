// Stand-in for the WNS SDK's WnsGlobal (Tencent, not served): the WNS service's process-wide state: the
// client that logged in, the app's run state (foreground / background / power saving) and its listeners.
package com.tencent.wns.service;

import android.os.SystemClock;

import com.tencent.wns.data.Client;
import com.tencent.wns.data.Const;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WnsGlobal {
    public enum RuntimeState { Foreground, Background, PowerSaving }

    /** Run-state listener. */
    public interface a {
        void a(RuntimeState preState, RuntimeState currentState);
    }

    private static final WnsGlobal INSTANCE = new WnsGlobal();
    private static final long START_TIME = SystemClock.elapsedRealtime();
    private static final List<a> listeners = new CopyOnWriteArrayList<>();
    private static volatile Client client = new Client();
    private static volatile RuntimeState state = RuntimeState.Foreground;
    private static volatile List<String> domains;

    public static WnsGlobal getInstance() { return INSTANCE; }

    public Const.BusinessType getBusinessType() { return client.getBusinessType(); }

    /** The client that the WNS service serves. */
    public static Client a() { return client; }

    public static Client getClient() { return client; }

    public static void a(Client c) {
        if (c != null) {
            client = c;
        }
    }

    public static void a(a listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** The domains whose web tickets wtlogin fetches with each login; null when none were set. */
    public static List<String> b() { return domains; }

    public static void a(List<String> list) { domains = list; }

    public static RuntimeState k() { return state; }

    /** Whether the app runs in the foreground. */
    public static boolean f() { return state == RuntimeState.Foreground; }

    public static boolean isBackground() { return state != RuntimeState.Foreground; }

    public static long getRunningTime() { return SystemClock.elapsedRealtime() - START_TIME; }

    public static void a(RuntimeState newState) {
        RuntimeState pre = state;
        if (newState == null || pre == newState) {
            return;
        }
        state = newState;
        for (a listener : listeners) {
            listener.a(pre, newState);
        }
    }
}
