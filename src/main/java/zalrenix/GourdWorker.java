package zalrenix;

import java.io.File;
import java.util.Collection;
import java.util.Map;

import kcsdkint.GourdConfigItem;

/**
 * Stand-in for the card SDK's plugin worker (the SDK is Tencent's and not served): plugins are
 * never fetched, installed or loaded, so every install reports failure and every plugin stays
 * inactive; uninstalling removes the plugin's folder.
 */
public final class GourdWorker {
    private GourdWorker() {
    }

    public static boolean download(GourdConfigItem item, Object store) {
        Logger9.info("GourdWorker", "plugin download refused: " + (item == null ? null : item.gourdId));
        return false;
    }

    public static boolean installFromInner(GourdConfigItem item) {
        return false;
    }

    public static boolean installFromAssets(GourdConfigItem item) {
        return false;
    }

    /** Records the plugin as not running: no plugin code is loaded. */
    public static void activate(GourdConfigItem item, Map<String, Boolean> states) {
        if (item != null && states != null) {
            states.put(String.valueOf(item.gourdId), Boolean.FALSE);
        }
    }

    public static void uninstall(GourdConfigItem item) {
        if (item == null) {
            return;
        }
        File root = LicenceSdkEnv.getAppContext() == null ? null
                : LicenceSdkEnv.getAppContext().getDir("gourd", 0);
        if (root != null) {
            FileUtils2.delete(new File(root, item.getDir()));
        }
    }

    public static void loadAll(Collection<GourdConfigItem> items, Object store, Map<String, Boolean> states) {
        if (items != null) {
            for (GourdConfigItem item : items) {
                activate(item, states);
            }
        }
    }

    /** There is no download queue, so there is nothing to continue or cancel. */
    public static void continueWork() {
    }

    public static void cancelWork() {
    }
}
