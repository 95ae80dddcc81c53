/*
 * Keeps app configuration as string values grouped into named sections and updates it from local
 * broadcasts. Once register() attaches the receiver to the local broadcast manager, each update
 * broadcast carries a section-to-key-to-value map. That map is written from a one-shot idle
 * handler, after which every registered listener is told. Typed getters read the stored string and
 * parse it, falling back to the caller's default when the key is absent or, for numbers,
 * unparsable. Sections are created on first use by both reads and writes.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;

import com.tencent.component.utils.config.ConfigManager;

import java.util.ArrayList;
import java.util.Map;

public class AppConfigManager {
    private final ConfigManager configManager = new ConfigManager();

    /**
     * The receiver only unpacks the extra; the unchecked cast expects a map of section maps, and a
     * null or empty extra is dropped by applyConfigWhenIdle.
     */
    private final BroadcastReceiver configReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            @SuppressWarnings("unchecked")
            Map<String, Map<String, Object>> configs = (Map<String, Map<String, Object>>) intent
                    .getSerializableExtra("com.tencent.app.constant.AppBroadcastEvent.Config_extra_config");
            applyConfigWhenIdle(configs);
        }
    };

    /**
     * Adds and snapshots lock on the list itself; callbacks run over a copy, so the lock is not
     * held while listener code runs and a listener may register others.
     */
    private final ArrayList<ConfigListener> listeners = new ArrayList<ConfigListener>();

    /**
     * Until this runs, update broadcasts are not received and sections change only through other
     * writes.
     */
    public void register() {
        IntentFilter filter = new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.Config_action_update_config");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(configReceiver, filter);
    }

    public String getString(String section, String key) {
        return getSection(section).getString(key);
    }

    public String getString(String section, String key, String defaultVal) {
        return getSection(section).getString(key, defaultVal);
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so a stored "1" or "yes"
     * yields false, not defaultVal; the default applies only when the key is missing.
     */
    public boolean getBoolean(String section, String key, boolean defaultVal) {
        String value = getString(section, key, null);
        return value != null ? Boolean.parseBoolean(value) : defaultVal;
    }

    /**
     * Example: stored "42" returns 42; stored "abc" or an out-of-range "3000000000" logs two
     * warnings and returns defaultVal; a missing key returns defaultVal without logging.
     */
    public int getInt(String section, String key, int defaultVal) {
        String value = getString(section, key, null);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                logTypeMismatch(key, value, "Integer", defaultVal, ex);
            }
        }
        return defaultVal;
    }

    public long getLong(String section, String key, long defaultVal) {
        String value = getString(section, key, null);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ex) {
                logTypeMismatch(key, value, "Long", defaultVal, ex);
            }
        }
        return defaultVal;
    }

    public float getFloat(String section, String key, float defaultVal) {
        String value = getString(section, key, null);
        if (value != null) {
            try {
                return Float.parseFloat(value);
            } catch (NumberFormatException ex) {
                logTypeMismatch(key, value, "Float", defaultVal, ex);
            }
        }
        return defaultVal;
    }

    // Names the callers use for the getters above
    public String getConfig(String section, String key) {
        return getString(section, key);
    }

    public String getConfig(String section, String key, String defaultVal) {
        return getString(section, key, defaultVal);
    }

    public String getConfigValue(String section, String key, String defaultVal) {
        return getString(section, key, defaultVal);
    }

    public int getConfig(String section, String key, int defaultVal) {
        return getInt(section, key, defaultVal);
    }

    public int getConfigInt(String section, String key, int defaultVal) {
        return getInt(section, key, defaultVal);
    }

    public int getIntConfig(String section, String key, int defaultVal) {
        return getInt(section, key, defaultVal);
    }

    public boolean getBooleanConfig(String section, String key, boolean defaultVal) {
        return getBoolean(section, key, defaultVal);
    }

    public void addConfigListener(ConfigListener listener) {
        addListener(listener);
    }

    public void addListener(ConfigListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Returns null rather than an empty array when nobody is registered, and notifyListeners
     * checks for that.
     */
    private Object[] copyListeners() {
        synchronized (listeners) {
            Object[] ret = null;
            if (listeners.size() > 0) {
                ret = listeners.toArray();
            }
            return ret;
        }
    }

    /**
     * Looks the child up without locking, then again under this object's lock, so two threads
     * creating the same missing section share one child instead of each putting its own. A missing
     * section becomes an empty child, so callers never get null.
     */
    private ConfigManager getSection(String section) {
        ConfigManager config = configManager.getChild(section);
        if (config == null) {
            synchronized (this) {
                config = configManager.getChild(section);
                if (config == null) {
                    config = new ConfigManager();
                    configManager.putChild(section, config);
                }
            }
        }
        return config;
    }

    private void logTypeMismatch(String key, Object rawValue, String requestedType,
                                 Object defaultVal, Exception err) {
        String rawValueType = rawValue.getClass().getName();
        Log.w("AppConfigManager",
                "Key " + key + " expected " + requestedType + " but value was a " + rawValueType
                        + ".  The default value "
                        + defaultVal + " was returned.");
        Log.w("AppConfigManager", "Attempt to cast generated internal exception:", err);
    }

    /**
     * Both branches end with the same one-shot idle handler: returning false from queueIdle
     * removes it after it runs. All values are written before any listener is called, so a
     * listener sees the whole update.
     */
    private void applyConfigWhenIdle(final Map<String, Map<String, Object>> configs) {
        if (configs != null && !configs.isEmpty()) {
            if (MainThreadUtils.isMainThread()) {
                final MessageQueue.IdleHandler handler = new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        applyConfig(configs);
                        notifyListeners();
                        return false;
                    }
                };

                Looper.myQueue().addIdleHandler(handler);
            } else {
                final MessageQueue.IdleHandler handler = new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        applyConfig(configs);
                        notifyListeners();
                        return false;
                    }
                };
                // Posting at the front keeps the registration from waiting behind queued messages;
                // the runnable adds the idle handler to the queue of whichever thread runs it.
                AppContext.getInstance().getMainHandler().postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        Looper.myQueue().addIdleHandler(handler);
                    }
                });
            }
        }
    }

    /**
     * Each value is stored as its toString(), so an Integer 0 under AppConfig/AllowDebugMode
     * becomes "0" and getInt later returns 0. Null section maps, keys and values are skipped. A
     * throw partway through is logged and leaves earlier entries written, and notifyListeners
     * still runs afterwards.
     */
    private void applyConfig(Map<String, Map<String, Object>> configs) {
        try {
            for (Map.Entry<String, Map<String, Object>> entry : configs.entrySet()) {
                String section = entry.getKey();
                Map<String, Object> sectionConfig = entry.getValue();
                if (sectionConfig != null) {
                    for (Map.Entry<String, Object> item : sectionConfig.entrySet()) {
                        String key = item.getKey();
                        Object value = item.getValue();
                        if (key != null && value != null) {
                            getSection(section).putString(key, value.toString());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger3.warn("AppConfigManager", "exception occurs when update config.", e);
        }
    }

    /**
     * Listeners are called on the thread applying the update, in registration order; one
     * registered twice is called twice.
     */
    private void notifyListeners() {
        Object[] listeners = copyListeners();
        if (listeners != null) {
            for (Object obj : listeners) {
                ((ConfigListener) obj).onConfigUpdated(this);
            }
        }
    }

    public interface ConfigListener {
        void onConfigUpdated(AppConfigManager configManager);
    }
}
