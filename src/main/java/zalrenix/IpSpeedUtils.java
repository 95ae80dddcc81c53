package zalrenix;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.component.ipdc.IpSpeedStruct;

/**
 * Rewrites media URLs to the server address the IP speed test found fastest.
 */
public final class IpSpeedUtils {
    private IpSpeedUtils() {
    }

    public interface UrlParser {
        String rewriteUrl(IpSpeedStruct ipSpeed, String url);
    }

    /** Puts the tested IP (and port, if any) in place of the URL's host. */
    static final UrlParser HOST_TO_IP = (ipSpeed, url) -> {
        if (ipSpeed == null || TextUtils.isEmpty(ipSpeed.ip) || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getHost())) {
            return url;
        }
        String authority = ipSpeed.ip.indexOf(':') >= 0 ? "[" + ipSpeed.ip + "]" : ipSpeed.ip;
        if (!TextUtils.isEmpty(ipSpeed.port)) {
            authority += ":" + ipSpeed.port;
        } else if (uri.getPort() > 0) {
            authority += ":" + uri.getPort();
        }
        return uri.buildUpon().encodedAuthority(authority).build().toString();
    };

    public static final class UrlParserFactory {
        private UrlParserFactory() {
        }

        /** The parser for a URL of the given type; every type addresses the tested IP directly. */
        public static UrlParser getParser(int type) {
            return HOST_TO_IP;
        }
    }
}
