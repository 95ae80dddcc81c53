package zalrenix;

/**
 * Settings of the report SDK for one app: its app id.
 */
public class AppReportConfig
{
    public final int appId;

    public AppReportConfig(int appId)
    {
        this.appId = appId;
    }
}
