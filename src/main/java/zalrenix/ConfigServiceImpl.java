package zalrenix;

/**
 * ConfigService over one preference file of the SDK's application context.
 */
public class ConfigServiceImpl implements ConfigService {
    private ConfigProvider provider;

    @Override
    public synchronized ConfigProvider getConfigProvider() {
        if (provider == null) {
            provider = new ConfigProvider(LicenceSdkEnv.getAppContext(), "kc_sdk_config");
        }
        return provider;
    }
}
