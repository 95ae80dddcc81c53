// Stand-in for the QAPM SDK's PluginManager2 (Tencent, not served): reporting stand-in; "starting" plugins only marks their flags as
// started, no monitor runs or records anything.
package com.tencent.qapmsdk.plugin;

import com.tencent.qapmsdk.base.monitorplugin.MonitorPlugins;

import java.util.HashSet;
import java.util.Set;

public class PluginManager2 {
    public static final PluginManager2 instance = new PluginManager2();

    private final Dispatcher dispatcher = new Dispatcher();

    public static class Dispatcher {
        private final Set<Integer> enabled = new HashSet<>();

        public void enable(int pluginId) {
            enabled.add(pluginId);
        }
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public void prepare() {
    }

    public synchronized void startPlugins(int flags) {
        MonitorPlugins.flags |= flags;
    }

    public void onStarted() {
    }
}
