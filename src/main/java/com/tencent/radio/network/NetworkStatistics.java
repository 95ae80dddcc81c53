/*
 * Process-wide singleton that classifies network quality from two trackers; it is created lazily
 * by LazySingleton and reached only through getInstance. getState asks ConnectivityTracker whether
 * the link was up and SignalTracker whether there was signal in the same time window. It then
 * folds the two answers into one State, and reset clears both trackers together.
 */
package com.tencent.radio.network;

import com.tencent.component.utils.ObjectUtils;

import zalrenix.ConnectivityTracker;
import zalrenix.LazySingleton;
import zalrenix.SignalTracker;

/**
 *
 * 记录网络连接历史数据
 */
public class NetworkStatistics {
    /**
     * 网络状态记录
     */
    public static enum State {
        CONNECTED,      //正常
        WEAK_NETWORK,   //连接正常，但是网络差
        DISCONNECTED    //断网
    }

    private static final LazySingleton<NetworkStatistics, ObjectUtils.Null> instances =
        new LazySingleton<NetworkStatistics, ObjectUtils.Null>() {

            @Override
            public NetworkStatistics create(ObjectUtils.Null param) {
                return new NetworkStatistics();
            }
        };

    private ConnectivityTracker connectivityCounter;
    private SignalTracker signalTracker;

    private NetworkStatistics() {
        connectivityCounter = new ConnectivityTracker();
        signalTracker = new SignalTracker();
    }

    public void reset() {
        connectivityCounter.reset();
        signalTracker.reset();
    }

    public boolean isWeakNetwork() {
        return signalTracker.isWeakNetwork();
    }

    public State getState(long startTime, long endTime) {
        boolean connected = connectivityCounter.isConnectedBetween(startTime, endTime);
        boolean hasSignal = signalTracker.hasSignalBetween(startTime, endTime);
        return combineState(connected, hasSignal);
    }

    private State combineState(boolean connected, boolean hasSignal) {
        // Connectivity decides first: not connected gives DISCONNECTED whatever the signal, and
        // connected without signal gives WEAK_NETWORK.
        return connected ? hasSignal ? State.CONNECTED : State.WEAK_NETWORK : State.DISCONNECTED;
    }

    public static NetworkStatistics getInstance() {
        // create ignores its parameter, so ObjectUtils.NULL is passed.
        return instances.get(ObjectUtils.NULL);
    }
}
