package zalrenix;

/**
 * App ids of the open platforms the app signs in with (WeChat, QQ).
 */
public class OpenConfig {
    private final String wxAppId;
    private final String qqAppId;

    public OpenConfig(String wxAppId, String qqAppId) {
        this.wxAppId = wxAppId;
        this.qqAppId = qqAppId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getQqAppId() {
        return qqAppId;
    }
}
