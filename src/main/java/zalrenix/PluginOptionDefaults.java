package zalrenix;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of a plugin's "singleTop" manifest option as PluginInfo.Options.launchMode: 0 (standard,
 * a repeated launch stacks a new host) unless the option asks for single-top.
 */
public final class PluginOptionDefaults {
    public static final Map<String, Integer> singleTopValues = new HashMap<String, Integer>();

    static {
        singleTopValues.put("false", 0);
        singleTopValues.put("true", 1);
        singleTopValues.put("singleTop", 1);
    }

    private PluginOptionDefaults() {
    }
}
