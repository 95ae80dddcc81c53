/*
 * Turns an incoming intent that carries a URI into an in-app intent and hands it to a subclass.
 * onReceive converts the intent with buildAppIntent and calls handleAppIntent only if that
 * succeeds. The new intent's action is the URI path's last segment in lower case. Each key=value
 * query pair becomes a string extra whose value is URL-decoded. onReceive returns false without
 * calling the subclass when the source intent is null, its data URI is null, no action can be
 * derived, or decoding throws.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 处理应用内链接的handler
 */
public abstract class AppIntentHandler implements IntentReceiver
{
    @Override
    public final boolean onReceive(Context context, Intent intent)
    {
        if (intent != null)
        {
            intent = buildAppIntent(context, intent);
            if (intent != null)
            {
                return handleAppIntent(context, intent);
            }
        }
        return false;
    }

    private static Intent buildAppIntent(Context context, Intent srcIntent)
    {
        Uri uri = srcIntent.getData();
        if (uri == null)
        {
            return null;
        }
        // A path with no '/' gives no action. For example "/a/Open" yields action "open", while a
        // trailing slash as in "/a/" yields an empty action.
        String action = getLastPathSegment(uri.getPath());
        if (action == null)
        {
            return null;
        }
        Intent intent = new Intent(action);
        try
        {
            String encodedQuery = uri.getEncodedQuery();
            if (encodedQuery != null)
            {
                final String[] pairs = encodedQuery.split("&");
                for (String pair : pairs)
                {
                    // Pairs that don't split into exactly two parts are skipped. "a=b=c" gives
                    // three parts, "flag" gives one, and "a=" also gives one because split drops
                    // trailing empty strings.
                    final String[] keyValue = pair.split("=");
                    if (keyValue.length == 2)
                    {
                        intent.putExtra(keyValue[0], decodeParamValue(keyValue[0], keyValue[1]));
                    }
                }
                // The full URI string is stored only when the URI has a query.
                intent.putExtra("Original43545Schema2387593", uri.toString());
            }
        }
        catch (Throwable tr)
        {
            Logger3.error("AppIntentHandler", "fail to decode uri " + uri);
            // Any failure discards the whole intent, so onReceive returns false instead of
            // handling a partly filled one.
            intent = null;
        }
        return intent;
    }

    private static String getLastPathSegment(String path)
    {
        if (path != null)
        {
            final int pos = path.lastIndexOf('/');
            if (pos >= 0)
            {
                path = path.substring(pos + 1);
            }
            else
            {
                path = null;
            }
        }
        return path != null ? path.toLowerCase() : path;
    }

    private static String decodeParamValue(String key, String value)
    {
        return Uri.decode(value);
    }

    /**
     * 处理应用内链接
     *
     * @param context Android Context
     * @param intent 转换后的intent
     * @return 是否成功
     */
    protected abstract boolean handleAppIntent(Context context, Intent intent);
}
