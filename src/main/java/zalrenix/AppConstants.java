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

    /**
     * Parses a config value of entries "ip:port:apn" separated by ';'; malformed entries are skipped.
     */
    public static java.util.List<ServerAddress> parseAddresses(String value) {
        java.util.List<ServerAddress> list = new java.util.ArrayList<>();
        if (value == null) {
            return list;
        }
        for (String entry : value.split(";")) {
            String[] parts = entry.trim().split(":");
            if (parts.length < 3) {
                continue;
            }
            try {
                ServerAddress address = new ServerAddress();
                address.ip = parts[0];
                address.port = Integer.parseInt(parts[1]);
                address.apn = Integer.parseInt(parts[2]);
                list.add(address);
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        return list;
    }
}
