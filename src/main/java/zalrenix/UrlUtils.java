package zalrenix;

public final class UrlUtils {
    public static boolean isUrl(String url) {
        return url != null && url.length() != 0 && (isHttpUrl(url) || isHttpsUrl(url));
    }

    public static boolean isHttpUrl(String url) {
        return url != null && url.length() > 6 && StringUtils.startsWithIgnoreCase(url, "http://");
    }

    public static boolean isHttpsUrl(String url) {
        return url != null && url.length() > 7 && StringUtils.startsWithIgnoreCase(url, "https://");
    }

    public static boolean isFileUrl(String url) {
        return url != null && url.length() > 6 && StringUtils.startsWithIgnoreCase(url, "file://");
    }
}
