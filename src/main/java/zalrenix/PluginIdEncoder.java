package zalrenix;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes a plugin ID safe as the start of a file name ("<encoded id>-<version>.plugin").
 */
public final class PluginIdEncoder {
    private PluginIdEncoder() {
    }

    public static String encode(String pluginId) {
        try {
            return URLEncoder.encode(pluginId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return pluginId;
        }
    }
}
