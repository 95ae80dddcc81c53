package zalrenix;

/**
 * 网页插件的登记信息：插件类、名字、JS 命名空间说明（如 "mqq.qzone.* API"）与版本
 */
public class PluginInfo {
    public final Class<?> pluginClass;
    public final String name;
    public final String description;
    public final String version;

    public PluginInfo(Class<?> pluginClass, String name, String version) {
        this(pluginClass, name, null, version);
    }

    public PluginInfo(Class<?> pluginClass, String name, String description, String version) {
        this.pluginClass = pluginClass;
        this.name = name;
        this.description = description;
        this.version = version;
    }
}
