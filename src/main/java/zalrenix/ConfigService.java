package zalrenix;

/**
 * Service of the SDK that hands out its configuration store.
 */
public interface ConfigService {
    ConfigProvider getConfigProvider();

    default ConfigProvider getProvider() {
        return getConfigProvider();
    }

    default ConfigProvider getConfig() {
        return getConfigProvider();
    }
}
