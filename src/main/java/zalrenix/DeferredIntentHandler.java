/*
 * Extends IntentDispatcher with helpers that wrap a URL or URI in an ACTION_VIEW intent and
 * dispatch it. It also keeps a single pending-intent slot for later dispatch. setPendingIntent
 * stores a clone and replaces any earlier one. dispatchPendingIntent dispatches that intent and
 * then clears the slot. Both methods throw unless called on the main thread.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 支持延迟处理Intent的IntentDispatcher
 */
public class DeferredIntentHandler extends IntentDispatcher
{
    private Intent pendingIntent;

    /**
     * 打开某个url
     *
     * @param context Android Context
     * @param url url地址
     */
    public boolean openUrl(Context context, String url)
    {
        // A null or empty URL returns false without dispatching anything.
        return TextUtils.isEmpty(url) ? false : openUri(context, Uri.parse(url));
    }

    /**
     * 打开某个uri
     *
     * @param context Android Context
     * @param uri uri地址
     */
    public boolean openUri(Context context, Uri uri)
    {
        return uri == null ? false : dispatch(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public boolean dispatch(Context context, Intent intent)
    {
        return super.dispatch(context, intent);
    }

    /**
     * 设置待分发的intent
     *
     * @param intent 待分发的intent
     */
    public void setPendingIntent(Intent intent)
    {
        checkMainThread();
        // Intents without a data string are ignored and leave any earlier pending intent in place.
        if (intent == null || TextUtils.isEmpty(intent.getDataString()))
        {
            return;
        }
        // Stores a clone, so later changes the caller makes to its own intent don't alter the
        // stored one.
        this.pendingIntent = (Intent) intent.clone();
    }

    /**
     * 分发延迟处理的intent
     *
     * @param context  Android Context
     */
    public void dispatchPendingIntent(Context context)
    {
        checkMainThread();
        if (pendingIntent != null)
        {
            dispatch(context, pendingIntent);
            // Cleared whatever dispatch returns, so a second call does nothing.
            pendingIntent = null;
        }
    }

    private void checkMainThread()
    {
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            throw new RuntimeException("Should not be called beyond main thread!");
        }
    }
}
