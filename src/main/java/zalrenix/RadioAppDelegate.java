/*
 * Supplies the AppConfig base with the objects it builds the app from. These are a fixed app id
 * and name, a QUA triple, a WNS command whose service id depends on the debug flag, upload
 * settings, open-platform credentials from the two string getters, a debug attachment provider and
 * a downloader task config. Static access goes through the base singleton cast to this class.
 */
package zalrenix;

import com.tencent.app.config.ConfigQua;

public class RadioAppDelegate extends AppConfig {

    /**
     * Created once per instance and returned by getConfig.
     */
    private UrlCacheQuery sessionConfig = new CacheTtlPolicy();

    @Override
    public AppInfo createApp() {
        return new AppInfo(1000243, "NextRadio");
    }

    @Override
    public ConfigQua createQua() {
        return new ConfigQua("V1", "FM", "RDM_T");
    }

    @Override
    public NetworkCommand createWns() {
        // For example, a debug build registers "RadioService" under the DEBUG id, and any other
        // build under the RELEASE id.
        int serviceId = getApp().isDebug() ? WnsServiceId.DEBUG.getId() : WnsServiceId.RELEASE.getId();
        return new NetworkCommand("RadioService", serviceId);
    }

    @Override
    public UploadSettings createUpload() {
        return new UploadSettings(new OtherUploadConfig(), 0, new UploadReporter());
    }

    @Override
    public OpenConfig createOpen() {
        return new OpenConfig(getAppId(), getAppSecret());
    }

    @Override
    protected AttachmentProvider createProgramConfig() {
        return new RadioDebugInfo();
    }

    @Override
    protected TaskInfo createDownloaderConfig() {
        return new RadioNetworkConfig();
    }


    public static RadioAppDelegate getInstance() {
        // Throws ClassCastException if the registered AppConfig is not this subclass.
        return (RadioAppDelegate) AppConfig.getInstance();
    }

    /**
     * App and session switches (debug, strict mode, logging) are read from the app info.
     */
    public final AppInfo getAppConfig() {
        return getApp();
    }

    /**
     * Returns the same object as getAppConfig.
     */
    public final AppInfo getSessionConfig() {
        return getApp();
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
