/*
 * Bundles the photo upload config, an optional report object and a default upload server, with a
 * server choice stored in shared preferences that overrides the default.
 */
package zalrenix;

import com.tencent.upload.uinterface.IUploadReport;

public class UploadSettings {
    private final PhotoUploadConfig uploadConfig;
    private final int defaultServer;
    private final IUploadReport uploadReport;

    public UploadSettings(PhotoUploadConfig uploadConfig, int defaultServer,
                          IUploadReport report) {
        // A null config fails the precondition, while a null report is accepted.
        Preconditions2.checkArgument(uploadConfig != null, "Invalid upload config");
        this.uploadConfig = uploadConfig;
        this.defaultServer = defaultServer;
        this.uploadReport = report;
    }

    public PhotoUploadConfig getUploadConfig() {
        return uploadConfig;
    }

    public IUploadReport getUploadReport() {
        return uploadReport;
    }

    /**
     * Returns defaultServer until setServerSetting has stored a value, which commit() writes
     * synchronously.
     */
    public int getServerSetting() {
        return AppContext.getInstance().getPreferenceProvider().getPreferences().getInt("Debugupload_server_setting",
                defaultServer);
    }

    public void setServerSetting(int server) {
        AppContext.getInstance().getPreferenceProvider().getPreferences().edit().putInt("Debugupload_server_setting",
                server).commit();
    }
}
