/*
 * Installs or updates plugins from a remote store through a singleton service. Both install and
 * update go through scheduleTask, which runs at most one background task per plugin id and returns
 * that same task to repeat callers until it completes. The task asks the Fetcher for the store's
 * item and checks framework compatibility and versions against the PluginManager. It then
 * downloads the package, installs it and reports the outcome through InstallReporter.
 */
package zalrenix;

import android.content.Context;

import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.PluginManager;
import com.tencent.component.plugin.annotation.Service;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Future;

@Service
public class PluginStore {
    private final PluginManager pluginManager;
    private final Context appContext;
    private Fetcher fetcher;
    /**
     * Store-wide fallback for whether an existing plugin is updated. It is used only when neither
     * the caller nor the plugin's own settings decide.
     */
    private boolean updateByDefault = false;

    /**
     * Running tasks keyed by plugin id. The map is guarded by its own monitor, and each task's
     * completion callback removes its entry.
     */
    private final HashMap<String, Task<Boolean>> pendingTasks = new HashMap<String, Task<Boolean>>();

    private PluginStore(Context context) {
        appContext = context.getApplicationContext();
        pluginManager = PluginManager.get(context);
        fetcher = new PluginPackageFetcher(appContext);
    }

    public interface Fetcher {
        /**
         * 可在worker线程中运行
         */
        Future<StoreItem> fetchItem(String id, int localVersion);

        /**
         * 可在worker线程中运行
         */
        Future<File> downloadPlugin(String id, int version, File destDir);
    }

    public static class StoreItem {
        public String id;
        public int version;
        public int minFrameworkVersion;
        public int maxFrameworkVersion;

        @Override
        public String toString() {
            return "StoreItem{" +
                    id + ", " + version +
                    '}';
        }
    }

    /**
     * Works whether or not the plugin is installed; update, below, returns false for a plugin that
     * is not installed.
     */
    public Task<Boolean> install(String id) {
        return install(id, null);
    }

    public Task<Boolean> install(final String id, Boolean updateByDefault) {
        return scheduleTask(id, false, updateByDefault);
    }

    public Task<Boolean> update(String id) {
        return update(id, null);
    }

    public Task<Boolean> update(final String id, Boolean updateByDefault) {
        return scheduleTask(id, true, updateByDefault);
    }

    private Task<Boolean> scheduleTask(final String id, final boolean updateOnly, final Boolean updateByDefault) {
        checkPluginId(id);
        synchronized (pendingTasks) {
            // A pending task for this id is returned unchanged, even if it was started with
            // different updateOnly or updateByDefault values.
            Task<Boolean> task = pendingTasks.get(id);
            if (task == null) {
                task = TaskRunner.getDefault().submit(() -> runInstall(id, updateOnly, updateByDefault));

                pendingTasks.put(id, task);
                // Dropping the entry on completion lets the next request for this id start a fresh
                // task.
                task.onComplete(tr -> {
                    synchronized (pendingTasks) {
                        pendingTasks.remove(id);
                    }
                }, TaskRunner.getDefault());
            }
            return task;
        }
    }

    private StoreItem queryItem(String id) {
        final Fetcher f = fetcher;
        if (f == null) {
            throw new IllegalStateException("Fetcher hasn't been set yet");
        }

        StoreItem item = null;
        PluginInfo pi = pluginManager.getPluginInfo(id);
        // A plugin that is not installed yet is reported to the store as local version 0.
        Future<StoreItem> result = f.fetchItem(id, pi == null ? 0 : pi.version);
        if (result != null) {
            try {
                item = result.get();
            } catch (Exception e) {
                // Restores the interrupt flag that get cleared, then treats the item as missing.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                Logger3.info("PluginStore", "fail to fetch item " + id + ": " + e);
            }
        }
        // Every failure above leaves item null, which isItemValid rejects, so callers get either
        // null or a compatible item.
        return isItemValid(item) ? item : null;
    }

    private boolean runInstall(String id, boolean updateOnly, Boolean updateByDefault) {
        final Fetcher f = fetcher;
        if (f == null) {
            throw new IllegalStateException("Fetcher hasn't been set yet");
        }

        final boolean succ;
        File pluginFile;

        StoreItem item = queryItem(id);
        if (item == null) {
            InstallReporter.report("store_install", false, "fail to query",
                    "id:" + id, null);
            return false;
        }

        PluginInfo pi = pluginManager.getPluginInfo(id);
        if (updateOnly && pi == null) {
            Logger3.info("PluginStore", "fail to update " + id + " because it hasn't been installed");
            return false;
        }

        // Equal versions count as up to date, so installing a current plugin returns false without
        // downloading anything.
        if (pi != null && !needsUpdate(pi, item)) {
            Logger3.info("PluginStore", "plugin " + id + " is already up to date");
            return false;
        }

        File targetDir = null;
        // Installed plugins that are not built in download into their existing install directory.
        // New and built-in plugins pass null and leave the location to the Fetcher.
        if (pi != null && !pi.isBuiltIn()) {
            targetDir = new File(pi.installPath);
        }

        Exception exp = null;
        Future<File> result = f.downloadPlugin(id, item.version, targetDir);
        if (result != null) {
            try {
                pluginFile = result.get();
            } catch (Exception e) {
                pluginFile = null;
                exp = e;
            }
        } else {
            pluginFile = null;
        }
        // A null future, a failed get or a path that is not a regular file all end here, with any
        // exception attached to the report.
        if (!isUsableFile(pluginFile)) {
            InstallReporter.report("store_install", false, "fail to fetch",
                    "id:" + id, exp);
            return false;
        }
        boolean update = false;
        if (pi != null) {
            // Precedence is the explicit argument, then the plugin's own setting, then the store
            // default. For example, a null argument, a null setting and a store default of false
            // give false. A first install always passes true.
            update = updateByDefault != null ? updateByDefault :
                    pi.settings.updateByDefault != null ? pi.settings.updateByDefault : this.updateByDefault;
        } else {
            update = true;
        }
        succ = pluginManager.installPlugin(pluginFile, update);
        InstallReporter.report("store_install", succ, "install " + (succ ? "succeed" : "failed"),
                "id:" + id, null);
        return succ;
    }

    private boolean isItemValid(StoreItem item) {
        boolean valid = item != null && isValidPluginId(item.id);
        if (valid) {
            int minv = item.minFrameworkVersion;
            int maxv = item.maxFrameworkVersion;
            int v = TaskRunner.frameworkVersion(appContext);
            // A bound of zero or less means no limit. For example, min 3 and max 0 reject
            // framework version 2 and accept version 4.
            if ((minv > 0 && minv > v)
                    || (maxv > 0 && maxv < v)) {
                valid = false;
                Logger3.info("PluginStore", "queried plugin " + item.id
                        + " require framework version: (min:" + minv + ", max:" + maxv
                        + "), but current is " + v);
            }
        }
        return valid;
    }

    private static boolean needsUpdate(PluginInfo pi, StoreItem item) {
        return item.version > pi.version;
    }

    private static void checkPluginId(String id) {
        if (!isValidPluginId(id)) {
            throw new IllegalArgumentException("Illegal plugin id " + id);
        }
    }

    private static boolean isValidPluginId(String id) {
        return PluginManager.isValidPluginId(id);
    }

    private static boolean isUsableFile(File f) {
        return f != null && f.isFile() && f.exists();
    }

    private static volatile PluginStore instance;

    /**
     * Lazily created with double-checked locking on the volatile field. Only the first caller's
     * context is used, reduced to its application context.
     */
    public static PluginStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginStore.class) {
                if (instance == null) {
                    instance = new PluginStore(context);
                }
            }
        }
        return instance;
    }
}
