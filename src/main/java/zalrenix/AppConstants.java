package zalrenix;

/**
 * WNS access constants. The access domain names this machine: the WNS service stand-in runs in the
 * app's process, so no outside host is reached.
 */
public final class AppConstants {
    public static final String DOMAIN = "localhost";
    public static final String DEFAULT_HOST = "localhost";
    public static String domain = DOMAIN;
    /**
     * Set by Global.init from the AccDomain the app passes.
     */
    public static volatile String wnsAccDomain = DOMAIN;

    private AppConstants() {
    }
}
