package zalrenix;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the web plugins that every page gets; register(Class) adds such a plugin class once for
 * the whole process, and each WebViewController creates its own instance of every registered class.
 */
public class WebPluginRegistry extends BasePlugin {
    private static final List<Class<? extends BasePlugin>> registered = new ArrayList<>();

    public static void register(Class<? extends BasePlugin> pluginClass) {
        synchronized (registered) {
            if (pluginClass != null && !registered.contains(pluginClass)) {
                registered.add(pluginClass);
            }
        }
    }

    static List<Class<? extends BasePlugin>> getRegistered() {
        synchronized (registered) {
            return new ArrayList<>(registered);
        }
    }
}
