/*
 * Copies text to the system clipboard and reads text back from it. readClipboardAsync delivers its
 * result by posting a task through MainThreadUtils, optionally after a delay, and the callback may
 * receive null. Reads go through getCachedClip. It reads fresh on each call, or, when cacheEnabled
 * is set, keeps the first non-null clip in a volatile static field shared by all callers.
 */
package zalrenix;

import android.content.ClipData;
import android.content.ClipboardManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class ClipboardUtils
{
    private static AtomicBoolean cacheEnabled;
    private static volatile ClipData cachedClip;

    static
    {
        cachedClip = null;
        cacheEnabled = new AtomicBoolean(false);
    }

    /**
     * Returns false only when the clipboard service is unavailable. Every copied clip gets the
     * same fixed label.
     */
    public static boolean copyToClipboard(CharSequence text)
    {
        ClipboardManager clipboard = (ClipboardManager) AppRuntime.getInstance().getContext().getSystemService("clipboard");
        if (clipboard == null) {
            return false;
        }
        ClipData clip = ClipData.newPlainText("data", text);
        clipboard.setPrimaryClip(clip);

        return true;
    }

    public static void readClipboardAsync(final ResultCallback<CharSequence> callback, long delay)
    {
        final ClipData clip = getCachedClip();
        // When nothing can be read yet and the delay is positive, the clipboard is read again
        // inside the delayed task instead of passing on the null clip. Otherwise the clip already
        // read is delivered straight away.
        if ((clip == null) && (delay > 0L))
        {
            Runnable task = new Runnable()
            {
                public void run()
                {
                    CharSequence text = ClipboardUtils.extractText(ClipboardUtils.getCachedClip());
                    callback.onResult(text);
                }
            };
            MainThreadUtils.postDelayedToMain(task, delay);
            return;
        }
        Runnable task = new Runnable()
        {
            public void run()
            {
                CharSequence text = ClipboardUtils.extractText(clip);
                callback.onResult(text);
            }
        };
        MainThreadUtils.postToMain(task);
    }

    private static ClipData getCachedClip()
    {
        if (cacheEnabled.get())
        {
            if (cachedClip == null) {
                synchronized (ClipboardUtils.class)
                {
                    // Rechecked under the class lock so that concurrent callers read the clipboard
                    // only once. A null read leaves the cache empty, so the next call tries again.
                    if (cachedClip == null) {
                        cachedClip = readClipboard();
                    }
                }
            }
            return cachedClip;
        }
        return readClipboard();
    }

    private static ClipData readClipboard()
    {
        ClipboardManager clipboard = (ClipboardManager) AppRuntime.getInstance().getContext().getSystemService("clipboard");
        if (clipboard == null) {
            return null;
        }
        if (clipboard.hasPrimaryClip()) {
            return clipboard.getPrimaryClip();
        }
        return null;
    }

    /**
     * Only the first item's text is returned. A null clip or a clip with no items gives null.
     */
    private static CharSequence extractText(ClipData clip)
    {
        if ((clip != null) && (clip.getItemCount() > 0))
        {
            ClipData.Item item = clip.getItemAt(0);
            return item.getText();
        }
        return null;
    }
}
