/*
 * Contract for an outbox of IOutboxTask items: initialize with a context, a string and a
 * UrlCacheQuery, enqueue tasks, cancel tasks a TaskFilter matches for an argument, and expose
 * start, success and failure callbacks.
 */
package zalrenix;

import android.content.Context;

import com.tencent.component.publisher.IOutboxTask;

public abstract interface OutboxManager
{
    public abstract void cancelMatching(TaskFilter paramTaskFilter, Object paramObject);

    public abstract void enqueue(IOutboxTask paramIOutboxTask);

    public abstract OutboxCallback getCallback();

    public abstract void initialize(Context paramContext, String paramString, UrlCacheQuery paramUrlCacheQuery);

    public static abstract interface OutboxCallback
    {
        public abstract void onFailure();

        public abstract void onStart();

        public abstract void onSuccess();
    }
}
