/*
 * Runnable posted by QapmStarter: it starts the requested plugins on the work thread, then
 * notifies the plugin manager.
 */
package com.tencent.qapmsdk;

import com.tencent.qapmsdk.plugin.PluginManager2;

public class StartTask implements Runnable {

    private int flags = 0;

    StartTask(int flags) {
        this.flags = flags;
    }

    @Override
    public void run() {
        PluginManager2.instance.startPlugins(flags);
        PluginManager2.instance.onStarted();
    }
}
