// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.core.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool();

    public static void executeOnNetworkIOThreadPool(Runnable task) { NETWORK_IO.execute(task); }
}
