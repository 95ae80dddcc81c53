package zalrenix;

import com.tencent.app.config.ConfigQua;

/**
 * Supplies fixed application configuration values.
 */
public class RadioAppDelegate extends AppConfig {

    /**
     * Created once per delegate; getConfig always returns this same instance.
     */
    private UrlCacheQuery sessionConfig = new CacheTtlPolicy();

    @Override
    public AppInfo getAppInfo() {
        return new AppInfo(1000243, "NextRadio");
    }

    @Override
    public ConfigQua getConfigQua() {
        return new ConfigQua("V1", "FM", "RDM_T");
    }

    @Override
    public NetworkCommand getNetworkCommand() {
        // Debug builds use the debug service id; every other build uses the release id.
        int serviceId = getApp().isDebug() ? WnsServiceId.DEBUG.getId() : WnsServiceId.RELEASE.getId();
        return new NetworkCommand("RadioService", serviceId);
    }

    @Override
    public UploadSettings getUploadSettings() {
        return new UploadSettings(new OtherUploadConfig(), 0, new UploadReporter());
    }

    @Override
    public OpenPlatformConfig getOpenPlatformConfig() {
        // Built from the values returned by getAppId and getAppSecret.
        return new OpenPlatformConfig(getAppId(), getAppSecret());
    }

    @Override
    protected AttachmentProvider createAttachmentProvider() {
        return new RadioDebugInfo();
    }

    @Override
    protected TaskInfo createTaskInfo() {
        return new RadioNetworkConfig();
    }


    public static RadioAppDelegate getInstance() {
        // Throws ClassCastException if the installed AppConfig is not this class.
        return (RadioAppDelegate) AppConfig.getInstance();
    }

    public final UrlCacheQuery getConfig() {
        return this.sessionConfig;
    }

    public final String getAppId() {
        return "YOUR_WX_APP_ID";
    }

    public final String getAppSecret() {
        return "YOUR_QQ_APP_ID";
    }
}
