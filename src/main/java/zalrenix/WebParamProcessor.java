/*
 * Copies a URL's query parameters into a Bundle as decoded string pairs, using the text between
 * the first "?" and the first "#".
 */
package zalrenix;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class WebParamProcessor {
    public static String extractQuery(String urlStr) {
        String query = null;
        if (!TextUtils.isEmpty(urlStr)) {
            int queryStart = urlStr.indexOf("?");
            // The result is null when there is no "?" or when "?" is the last character.
            if (!(queryStart == -1 || queryStart == urlStr.length() - 1)) {
                queryStart++;
                int queryEnd = urlStr.indexOf("#");
                if (queryEnd == -1) {
                    queryEnd = urlStr.length();
                }
                // A "#" at or before the query start gives null; for example, "a#b?c" yields
                // nothing.
                if (queryStart < queryEnd) {
                    query = urlStr.substring(queryStart, queryEnd);
                }
            }
        }
        return query;
    }

    public static void putQueryParams(String urlStr, Bundle outBundle) {
        if (!TextUtils.isEmpty(urlStr) && outBundle != null) {
            String query = extractQuery(urlStr);
            if (!TextUtils.isEmpty(query)) {
                for (String kv : query.split("&")) {
                    String[] ele = kv.split("=");
                    // Pairs without exactly one "=" are skipped, such as "flag", "a=" or "a=b=c".
                    // A later duplicate key overwrites an earlier one, so "x?a=1&b=%20" stores a
                    // as "1" and b as a single space.
                    if (ele.length == 2) {
                        outBundle.putString(Uri.decode(ele[0]), Uri.decode(ele[1]));
                    }
                }
            }
        }
    }
}
