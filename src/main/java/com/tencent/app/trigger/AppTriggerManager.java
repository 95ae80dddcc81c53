/*
 * Tracks login, network and foreground state and turns their changes into LOGIN, NETWORK and
 * FOREGROUND events for listeners kept per event in mListeners. Until registerListeners runs, the
 * three flags keep their initial values. Once it runs, local broadcasts and the activity tracker
 * feed the flags, and each callback changes a flag only on a real transition before calling the
 * matching update method. Network, foreground and logout updates also resume the timing tracker
 * while the app is in the foreground with network, and pause it otherwise. Dispatch must happen on
 * the main thread.
 */
package com.tencent.app.trigger;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import zalrenix.AppContext;
import zalrenix.ActivityTracker;
import zalrenix.LazySingleton;
import zalrenix.MainThreadUtils;

import java.util.Collection;
import java.util.HashMap;

public final class AppTriggerManager
{
    public enum Event
    {
        LOGIN,
        NETWORK,
        FOREGROUND,
    }

    public interface EventListener
    {
        public void onEvent(Event event);
    }

    /**
     * getInstance passes null to get; createInstance ignores its parameter and builds a new
     * manager.
     */
    private static final LazySingleton<AppTriggerManager, Void> sInstance = new LazySingleton<AppTriggerManager, Void>() {

        @Override
        public AppTriggerManager create(Void param) {
            return createInstance(param);
        }

        protected AppTriggerManager createInstance(Void param) {
            return new AppTriggerManager();
        }
    };

    private boolean mLoggedIn = false;
    /**
     * The network is assumed connected until a state-0 broadcast arrives, while login and
     * foreground start false.
     */
    private boolean mNetworkConnected = true;
    private boolean mInForeground = false;

    /**
     * Keyed by event. The inner map stores each listener as its own value, so a listener appears
     * at most once per event, and dispatch order follows the HashMap rather than the order of
     * registration.
     */
    private HashMap<Event, HashMap<EventListener, EventListener>> mListeners = new HashMap<>();

    private AppTriggerManager()
    {
    }

    public void registerListeners()
    {
        // listen for local broadcast
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                if ("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed".equals(action))
                {
                    // Only state 2 sets the flag true and only state 0 sets it false. A missing
                    // extra (-1) and any other value leave it unchanged.
                    int connState = intent.getIntExtra("com.tencent.app.constant.AppBroadcastEvent.Network_extra_connection_state", -1);
                    if (connState == 2)
                    {
                        if (!mNetworkConnected)
                        {
                            mNetworkConnected = true;
                            updateNetworkState();
                        }
                    }
                    else if (connState == 0)
                    {
                        if (mNetworkConnected)
                        {
                            mNetworkConnected = false;
                            updateNetworkState();
                        }
                    }
                }
                else if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished".equals(action))
                {
                    // Repeated login broadcasts are ignored until a logout clears the flag, so
                    // LOGIN fires once per login.
                    if (!mLoggedIn)
                    {
                        mLoggedIn = true;
                        updateLoginState();
                    }
                }
                else if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished".equals(action))
                {
                    if (mLoggedIn)
                    {
                        mLoggedIn = false;
                        updateLoginState();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed");
        intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
        intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(broadcastReceiver, intentFilter);

        // listen for foreground/background events
        AppContext.getInstance().getActivityTracker().addAppStateListener(new ActivityTracker.AppStateListener() {

            @Override
            public void onAppForeground(Application app)
            {
                // Each flag changes only on a real transition, so duplicate tracker callbacks
                // neither redo the timing update nor re-dispatch.
                if (!mInForeground)
                {
                    mInForeground = true;
                    updateForegroundState();
                }
            }

            @Override
            public void onAppBackground(Application app)
            {
                if (mInForeground)
                {
                    mInForeground = false;
                    updateForegroundState();
                }
            }
        });
    }

    private Collection<EventListener> getListeners(Event event)
    {
        assertUiThread();

        // Returns null rather than an empty collection when nothing is registered for the event;
        // dispatch checks for that.
        HashMap<EventListener, EventListener> map = mListeners.get(event);
        if (null == map)
        {
            return null;
        }
        return map.values();
    }

    private void updateLoginState()
    {
        if (mLoggedIn)
        {
            notifyLogin();
        }
        else
        {
            // Logout dispatches no event; it only restarts the timing tracker when it may run.
            AppContext.getInstance().getTimingTracker().pause();
            updateTaskState();
        }
    }

    private void updateNetworkState()
    {
        // The timing tracker is updated first. NETWORK is sent only when the network comes back
        // while logged in, so a disconnect never dispatches.
        updateTaskState();
        if (mLoggedIn && mNetworkConnected)
        {
            notifyNetwork();
        }
    }

    private void updateForegroundState()
    {
        // Going to the background only pauses the timing tracker; FOREGROUND is dispatched only on
        // entering the foreground.
        updateTaskState();
        if (mInForeground)
        {
            notifyForeground();
        }
    }

    private void updateTaskState()
    {
        // For example, in the foreground with the network off, the tracker stays paused until a
        // state-2 broadcast arrives.
        if (mInForeground && mNetworkConnected)
        {
            // 前台且网络可用，启用任务计时
            AppContext.getInstance().getTimingTracker().resume();

        }
        else
        {
            // 否则停止
            AppContext.getInstance().getTimingTracker().pause();
        }
    }

    private void notifyLogin()
    {
        dispatch(Event.LOGIN);
    }

    private void notifyNetwork()
    {
        dispatch(Event.NETWORK);
    }

    private void notifyForeground()
    {
        dispatch(Event.FOREGROUND);
    }

    /**
     * Listeners run one after another, synchronously, on the calling thread, which getListeners
     * requires to be the main thread.
     */
    private void dispatch(Event event)
    {
        Collection<EventListener> listeners = getListeners(event);
        if (null == listeners)
        {
            return;
        }
        for (EventListener listener : listeners)
        {
            listener.onEvent(event);
        }
    }

    private static void assertUiThread()
    {
        // Throws instead of logging, so a call off the main thread fails at once.
        if (!MainThreadUtils.isMainThread())
        {
            throw new RuntimeException("Called on non-ui thread!");
        }
    }

    public static AppTriggerManager getInstance()
    {
        return sInstance.get(null);
    }
}
