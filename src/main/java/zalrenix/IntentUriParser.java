/*
 * Turns a URI into an Intent. The intent's action is the URI's last path segment in lower case,
 * and its string extras are the URL-decoded query parameters.
 */
package zalrenix;

import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * 将uri解析成intent
 */
public class IntentUriParser
{
    /**
     * Returns null for a null URI, for a path without a slash, and for any exception thrown while
     * splitting the query. For example, path /a/PlayShow with query showid=7&si=adpos%3D1 gives
     * action playshow and extras showid=7 and si=adpos=1. Pairs like flag, a= or a=b=c do not
     * split into exactly two parts, so they are skipped. Keys are used still encoded.
     */
    public static Intent parseIntentFromUri(Uri uri)
    {
        Intent intent = null;

        if (uri != null)
        {
            String action = lastPathSegment(uri.getPath());
            if (action != null)
            {
                intent = new Intent(action);

                try
                {
                    String query = uri.getEncodedQuery();
                    if (query != null)
                    {
                        String[] paramList = query.split("&");
                        for (String param : paramList)
                        {
                            final String[] keyValue = param.split("=");
                            if (keyValue.length == 2)
                            {
                                final String key = keyValue[0];
                                final String value = decodeParamValue(key, keyValue[1]);

                                intent.putExtra(key, value);
                            }
                        }
                    }
                }
                catch (Throwable ignore)
                {
                    intent = null;
                }
            }
        }

        return intent;
    }

    private static String lastPathSegment(String path)
    {
        String lastSeg = null;

        if (path != null)
        {
            int index = path.lastIndexOf('/');
            if (index >= 0)
            {
                lastSeg = path.substring(index + 1);
            }
        }

        // Locale.US keeps the lower-casing independent of the device locale.
        return lastSeg != null ? lastSeg.toLowerCase(Locale.US) : lastSeg;
    }

    private static String decodeParamValue(String key, String value)
    {
        return  Uri.decode(value);
    }
}
