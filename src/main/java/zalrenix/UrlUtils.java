/*
 * Offers string helpers for URLs: scheme tests for http, https and file prefixes, trimming with
 * http as the default scheme, copying query parameters into a Bundle, and rewriting the host or a
 * single query parameter. The scheme tests are case-insensitive prefix checks done through
 * StringUtils. replaceHost and putQueryParams work through android.net.Uri, while
 * replaceQueryParam edits the raw string with a regex.
 */
package zalrenix;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /**
     * http 或 https 地址
     */
    public static boolean isNetworkUrl(String url) {
        return isUrl(url);
    }

    /**
     * 去掉首尾空白；没有 scheme 的地址按 http 补全，空串返回原值
     */
    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (trimmed.length() == 0 || trimmed.contains("://")) {
            return trimmed;
        }
        return "http://" + trimmed;
    }

    public static String normalizeUrl(String url) {
        return normalize(url);
    }

    /**
     * 把地址的查询参数（已解码）逐个放入 bundle，同名参数取第一个
     */
    public static void putQueryParams(String url, Bundle bundle) {
        if (TextUtils.isEmpty(url) || bundle == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto:x have no query part, and getQueryParameterNames throws on
        // them.
        if (uri.isOpaque()) {
            return;
        }
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
    }

    public static String getHost(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
    }

    /**
     * 替换地址的主机（可带端口），其余部分不变
     */
    public static String replaceHost(String url, String host) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(host)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // A URL with no authority, such as a relative path, is returned unchanged rather than
        // gaining one.
        if (uri.getEncodedAuthority() == null) {
            return url;
        }
        // host is set as an encoded authority, so a port can ride along, as in "host:8080", and
        // the caller must supply it already encoded.
        return uri.buildUpon().encodedAuthority(host).build().toString();
    }

    /**
     * 查询参数 key 已存在时替换它的值，否则追加
     */
    public static String replaceQueryParam(String url, String key, String value) {
        if (url == null) {
            return null;
        }
        // key is quoted so regex metacharacters in it match literally, and the leading ? or &
        // keeps "id" from matching inside "uid="; only the first occurrence is replaced.
        Matcher m = Pattern.compile("([?&])" + Pattern.quote(key) + "=[^&#]*").matcher(url);
        if (m.find()) {
            // The value goes in as is, without URL encoding; null becomes an empty value.
            return url.substring(0, m.start()) + m.group(1) + key + "=" + (value == null ? "" : value)
                    + url.substring(m.end());
        }
        // A new parameter goes before any fragment: "a?x=1#f" with key y and value 2 gives
        // "a?x=1&y=2#f".
        int hash = url.indexOf('#');
        String base = hash < 0 ? url : url.substring(0, hash);
        String fragment = hash < 0 ? "" : url.substring(hash);
        return base + (base.contains("?") ? "&" : "?") + key + "=" + (value == null ? "" : value) + fragment;
    }

    /**
     * 带上播放鉴权参数 vkey 与 guid
     */
    public static String appendVkey(String url, String vkey, String guid) {
        if (TextUtils.isEmpty(vkey) || TextUtils.isEmpty(guid)) {
            return url;
        }
        // Both must be non-empty, or url is returned unchanged; vkey is set first, then guid.
        return replaceQueryParam(replaceQueryParam(url, "vkey", vkey), "guid", guid);
    }
}
