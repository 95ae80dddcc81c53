/*
 * Passes playback start and stop events and task results on to registered listeners, and always
 * calls them on the main thread. Each entry point dispatches directly when it is already on the
 * main thread and posts the dispatch to the main looper otherwise. State listeners are held
 * strongly in a set; result listeners are held only through weak references, so a result listener
 * stops receiving once nothing else keeps it alive. One lock guards both collections, for
 * registration and for dispatch.
 */
package zalrenix;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class ListenerDispatcher implements PlaybackListeners.StateListener, PlaybackListeners.TaskListener
{
    /**
     * A set, so adding the same listener twice registers it once.
     */
    private Collection<PlaybackListeners.StateListener> stateListeners = new HashSet();
    /**
     * Holds weak references only. An entry whose listener was collected stays in the list and is
     * skipped during dispatch.
     */
    private volatile Collection<WeakReference<PlaybackListeners.TaskListener>> resultListeners = new ArrayList();
    /**
     * Used to post dispatches onto the main looper when a call arrives from another thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();

    public void addStateListener(PlaybackListeners.StateListener listener)
    {
        synchronized (lock)
        {
            if (listener != null)
            {
                stateListeners.add(listener);
            }
        }
    }

    public void removeStateListener(@NonNull PlaybackListeners.StateListener listener)
    {
        synchronized (lock)
        {
            stateListeners.remove(listener);
        }
    }

    public void addResultListener(PlaybackListeners.TaskListener listener)
    {
        if (listener != null)
        {
            synchronized (lock)
            {
                WeakReference<PlaybackListeners.TaskListener> weakListener = new WeakReference(listener);
                resultListeners.add(weakListener);
            }
        }
    }

    /**
     * Removes only the first entry that points to this listener. A listener that was added twice
     * stays registered once.
     */
    public void removeResultListener(PlaybackListeners.TaskListener listener)
    {
        if (listener != null)
        {
            synchronized (lock)
            {
                Iterator weakListener = resultListeners.iterator();
                do
                {
                    if (!weakListener.hasNext())
                    {
                        break;
                    }
                    WeakReference weakReference = (WeakReference)weakListener.next();
                    if (weakReference.get() != null && weakReference.get() == listener)
                    {
                        weakListener.remove();
                        break;
                    }
                } while (true);
            }
        }
    }

    /**
     * A posted call runs later, so when this is called from a background thread the listeners are
     * notified after it returns.
     */
    @Override
    public void onStart()
    {
        if (isMainThread())
        {
            notifyStart();
        }
        else
        {
            mainHandler.post(() -> {
                notifyStart();
            });
        }
    }

    @Override
    public void onStop()
    {
        if (isMainThread())
        {
            notifyStop();
        }
        else
        {
            mainHandler.post(() -> {
                notifyStop();
            });
        }
    }

    /**
     * Listeners run while the lock is held, so a slow listener delays registration from other
     * threads.
     */
    private void notifyStart()
    {
        synchronized (lock)
        {
            if (stateListeners != null)
            {
                Iterator iterator = stateListeners.iterator();
                while (iterator.hasNext())
                {
                    PlaybackListeners.StateListener listener = (PlaybackListeners.StateListener)iterator.next();
                    listener.onStart();
                }
            }
        }
    }

    private void notifyStop()
    {
        synchronized (lock)
        {
            if (stateListeners != null)
            {
                Iterator iterator = stateListeners.iterator();
                while (iterator.hasNext())
                {
                    PlaybackListeners.StateListener listener = (PlaybackListeners.StateListener)iterator.next();
                    listener.onStop();
                }
            }
        }
    }

    @Override
    public void onResult(BaseTask2 task)
    {
        if (isMainThread())
        {
            notifyResult(task);
        }
        else
        {
            mainHandler.post(() -> {
                notifyResult(task);
            });
        }
    }

    /**
     * Iterates over a copy of the list, so a listener can add or remove result listeners during
     * onResult without disturbing this loop; the lock is reentrant on the same thread. A null task
     * notifies nobody.
     */
    private void notifyResult(BaseTask2 task)
    {
        synchronized (lock)
        {
            if (resultListeners != null && !resultListeners.isEmpty())
            {
                Iterator weakListener = new ArrayList(resultListeners).iterator();
                while (weakListener.hasNext())
                {
                    WeakReference weakReference = (WeakReference)weakListener.next();
                    if (weakReference != null)
                    {
                        PlaybackListeners.TaskListener listener = (PlaybackListeners.TaskListener)weakReference.get();
                        if (listener != null && task != null)
                        {
                            listener.onResult(task);
                        }
                    }
                }
            }
        }
    }

    private boolean isMainThread()
    {
        return MainThreadUtils.isMainThread();
    }
}
