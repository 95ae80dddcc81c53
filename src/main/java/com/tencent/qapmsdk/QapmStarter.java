/*
 * Starts monitoring plugins once the base context, key and token are set. The first call that gets
 * past those checks enables the default plugin and prepares the plugin manager. Each call that
 * qualifies posts a StartTask to a handler on the work looper, so plugins start on that thread.
 * Later calls are skipped unless forced or some requested flag bit is not yet set in
 * MonitorPlugins.flags.
 */
package com.tencent.qapmsdk;

import android.os.Handler;
import android.text.TextUtils;

import com.tencent.qapmsdk.base.config.ConfigFlags;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.base.monitorplugin.MonitorPlugins;
import com.tencent.qapmsdk.common.thread.ThreadManager;
import com.tencent.qapmsdk.plugin.PluginIds;
import com.tencent.qapmsdk.plugin.PluginManager2;

public class QapmStarter {

    /**
     * Volatile; written only under the QapmStarter.class lock.
     */
    private static volatile boolean initialized = false;

    protected static void activate(int flags, boolean force) {
        if (BaseInfo.context == null || TextUtils.isEmpty(BaseInfo.meta.key)
                || TextUtils.isEmpty(BaseInfo.meta.token)) {
            return;
        }
        synchronized (QapmStarter.class) {
            // Runs again when forced or when not all requested plugins are enabled yet
            if (!initialized || force || ((MonitorPlugins.flags & flags) != flags)) {
                if (!initialized) {
                    // Set before the one-time setup, so the default plugin is enabled and
                    // prepare() runs once per process even when activate() is called again.
                    initialized = true;
                    registerDefaults();
                    PluginManager2.instance.prepare();
                }
                // In pure mode the pureModePlugin bit is ORed into the requested flags.
                postToHandler(SDKConfig.PURE_QAPM ? flags | ConfigFlags.pureModePlugin.flag : flags);
            }
        }
    }

    private static void registerDefaults() {
        PluginManager2.instance.getDispatcher().enable(PluginIds.DEFAULT_PLUGIN);
    }

    private static void postToHandler(int flags) {
        // This also needs meta.id above zero; without it nothing is posted, though initialized may
        // already be true.
        if (BaseInfo.context != null && BaseInfo.meta.id > 0 && !TextUtils.isEmpty(BaseInfo.meta.token)) {
            new Handler(ThreadManager.getWorkLooper()).post(new StartTask(flags));
        }
    }
}
