/*
 * Receives download events keyed by show id and relays each one to the ShowDownloadListener
 * objects registered for that id through MainThreadUtils.runOnMain. Listeners are held through
 * weak references in a per-show SparseArray keyed by their hashCode, all guarded by one lock. Each
 * register or unregister call first prunes references whose listener has been collected and drops
 * shows left with none. Event methods take a shallow copy of a show's array under the lock and
 * dispatch outside it, so registration changes during a dispatch do not alter the copy being
 * walked.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.utils.ObjectUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 转接下载事件，仅关注{@link ShowDownloadListener}接口回调的listener实例
 */
public class RadioDownloadBus implements DownloadEventListener
{

    /**
     * The create override builds the bus through its private constructor; getInstance is the only
     * way outside code reaches it.
     */
    private static final LazySingleton<RadioDownloadBus, ObjectUtils.Null> instanceHolder = new LazySingleton<RadioDownloadBus, ObjectUtils.Null>()
    {

        @Override
        protected RadioDownloadBus create(ObjectUtils.Null param)
        {
            return new RadioDownloadBus();
        }

    };

    /**
     * Show id to that show's listeners, keyed by listener.hashCode; WeakReference values do not
     * keep a listener reachable, so one collected without unregistering is later pruned by
     * cleanupStaleListeners.
     */
    private HashMap<String, SparseArray<WeakReference<ShowDownloadListener>>> listenersByShow;
    /**
     * Monitor for every access to listenersByShow, including the copy taken by getListeners.
     */
    private final byte[] lock = new byte[0];

    private RadioDownloadBus()
    {
        listenersByShow = new HashMap<>();
    }

    public static RadioDownloadBus getInstance()
    {
        return instanceHolder.get(ObjectUtils.a);
    }

    /**
     * An empty showId is rejected with a warning. Registering the same listener for a show again
     * replaces its entry, since the key is its hashCode.
     */
    public void registerListener(String showId, ShowDownloadListener listener)
    {
        // Pruning runs before the id check, so even a rejected call removes collected listeners.
        cleanupStaleListeners();
        boolean hasNullArgs = TextUtils.isEmpty(showId);
        if (hasNullArgs)
        {
            Logger3.warn("Local-BizRadioDownloadBus", "register but showId is null");
            return;
        }

        synchronized (lock)
        {
            SparseArray<WeakReference<ShowDownloadListener>> listeners = listenersByShow.get(showId);
            if (listeners == null)
            {
                listeners = new SparseArray<>();
                listenersByShow.put(showId, listeners);
            }
            listeners.put(listener.hashCode(), new WeakReference<ShowDownloadListener>(listener));
        }
    }

    /**
     * Does nothing for an empty id or a null listener. A show whose array becomes empty stays in
     * the map until the next pruning.
     */
    public void unregisterListener(String showId, ShowDownloadListener listener)
    {
        cleanupStaleListeners();
        synchronized (lock)
        {
            if (!TextUtils.isEmpty(showId) && listener != null)
            {
                SparseArray<WeakReference<ShowDownloadListener>> listeners = listenersByShow.get(showId);
                if (listeners != null)
                {
                    listeners.remove(listener.hashCode());
                }
            }
        }
    }

    /**
     * Removes the listener's hashCode key from every show's array; arrays left empty are dropped
     * on the next pruning.
     */
    public void unregisterFromAll(ShowDownloadListener listener)
    {
        cleanupStaleListeners();
        synchronized (lock)
        {
            Collection<SparseArray<WeakReference<ShowDownloadListener>>> allSets = listenersByShow.values();
            if (!allSets.isEmpty() && listener != null)
            {
                for (SparseArray<WeakReference<ShowDownloadListener>> unregisting : allSets)
                {
                    if (unregisting != null)
                    {
                        unregisting.remove(listener.hashCode());
                    }
                }
            }
        }
    }

    /**
     * Runs at the start of each register and unregister call, never from the event methods.
     */
    private void cleanupStaleListeners()
    {
        synchronized (lock)
        {
            Iterator<SparseArray<WeakReference<ShowDownloadListener>>> iterator = listenersByShow.values().iterator();
            while (iterator.hasNext())
            {
                SparseArray<WeakReference<ShowDownloadListener>> listeners = iterator.next();
                // Walking from the end means a removal only shifts entries already visited. For
                // example, with keys 5, 9 and 12 where 9 is collected, index 2 keeps 12, index 1
                // removes 9, index 0 keeps 5.
                for (int i = listeners.size() - 1; i >= 0; i--)
                {
                    int key = listeners.keyAt(i);
                    ShowDownloadListener value = listeners.get(key).get();
                    if (value == null)
                    {
                        listeners.remove(key);
                    }
                }
                // Removing shows left with no listener keeps the map from holding ids nobody
                // listens to.
                if (listeners.size() == 0)
                {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The speed data is not forwarded; each live listener receives only onPrepare with the id.
     */
    @Override
    public void onDownloadPrepare(String downloadId, IpSpeedStruct ipSpeed)
    {
        SparseArray<WeakReference<ShowDownloadListener>> listeners = getListeners(downloadId);
        if (listeners != null)
        {
            Logger3.info("Local-BizRadioDownloadBus", "onDownloadPrepare, showId = " + downloadId);
            for (int i = 0; i < listeners.size(); i++)
            {
                // A reference whose listener was collected yields null and is skipped here; its
                // entry is removed only by the next register or unregister call.
                final ShowDownloadListener listener = listeners.valueAt(i).get();
                if (listener != null)
                {
                    MainThreadUtils.runOnMain(() -> listener.onPrepare(downloadId));
                }
            }
        }
    }

    /**
     * Not part of DownloadEventListener, so only code holding the bus itself can raise onRun.
     */
    public void onDownloadRun(String downloadId)
    {
        SparseArray<WeakReference<ShowDownloadListener>> listeners = getListeners(downloadId);
        if (listeners != null)
        {
            Logger3.info("Local-BizRadioDownloadBus", "onDownloadRun, showId = " + downloadId);
            for (int i = 0; i < listeners.size(); i++)
            {
                final ShowDownloadListener listener = listeners.valueAt(i).get();
                if (listener != null)
                {
                    MainThreadUtils.runOnMain(() -> listener.onRun(downloadId));
                }
            }
        }
    }

    @Override
    public void onDownloadProgress(String downloadId, long totalSize, long currentSize)
    {
        SparseArray<WeakReference<ShowDownloadListener>> listeners = getListeners(downloadId);
        if (listeners != null)
        {
            // The progress line is logged only when ProbabilityUtil.updateIfChanged returns true
            // for this key and id; listeners are notified on every call regardless.
            if (ProbabilityUtil.updateIfChanged("Local-BizRadioDownloadBusonDownloadProgress", downloadId))
            {
                Logger3.debug("Local-BizRadioDownloadBus", "onDownloadProgress, showId = " + downloadId + ", total = "
                        + totalSize + ", progress = " + currentSize);
            }
            for (int i = 0; i < listeners.size(); i++)
            {
                final ShowDownloadListener listener = listeners.valueAt(i).get();
                if (listener != null)
                {
                    MainThreadUtils.runOnMain(() -> listener.onProgress(downloadId, totalSize, currentSize));
                }
            }
        }
    }

    /**
     * Listeners receive the id and file path; the DownloadResult is not forwarded.
     */
    @Override
    public void onDownloadSuccess(String downloadId, String filePath, DownloadResult downloadResult)
    {
        SparseArray<WeakReference<ShowDownloadListener>> listeners = getListeners(downloadId);
        if (listeners != null)
        {
            Logger3.info("Local-BizRadioDownloadBus", "onDownloadSuccess, showId = " + downloadId + ", filePath"
                    + filePath);
            for (int i = 0; i < listeners.size(); i++)
            {
                final ShowDownloadListener listener = listeners.valueAt(i).get();
                if (listener != null)
                {
                    MainThreadUtils.runOnMain(() -> listener.onSuccess(downloadId, filePath));
                }
            }
        }
    }

    /**
     * The error code and DownloadResult are dropped; listeners receive only the id and the
     * message.
     */
    @Override
    public void onDownloadFailed(String downloadId, int errCode, String info, DownloadResult downloadResult)
    {
        SparseArray<WeakReference<ShowDownloadListener>> listeners = getListeners(downloadId);
        if (listeners != null)
        {
            Logger3.warn("Local-BizRadioDownloadBus", "onDownloadFailed, showId = " + downloadId + ", errorCode = "
                    + errCode + ", msg" + info);

            for (int i = 0; i < listeners.size(); i++)
            {
                final ShowDownloadListener listener = listeners.valueAt(i).get();
                if (listener != null)
                {
                    MainThreadUtils.runOnMain(() -> listener.onFailed(downloadId, info));
                }
            }
        }
    }

    /**
     * The second parameter is logged as the message and passed to onCancel unchanged.
     */
    @Override
    public void onDownloadCancel(String downloadId, String filePath)
    {
        SparseArray<WeakReference<ShowDownloadListener>> listeners = getListeners(downloadId);
        if (listeners != null)
        {
            Logger3.warn("Local-BizRadioDownloadBus", "onDownloadCancel, showId = " + downloadId + ", msg"
                    + filePath);

            for (int i = 0; i < listeners.size(); i++)
            {
                final ShowDownloadListener listener = listeners.valueAt(i).get();
                if (listener != null)
                {
                    MainThreadUtils.runOnMain(() -> listener.onCancel(downloadId, filePath));
                }
            }
        }
    }

    /**
     * Returns null for an empty map, an empty id, or a show with no entries. Otherwise it returns
     * a clone, a shallow copy sharing the same WeakReference objects, so callers can walk it
     * outside the lock while other threads register or unregister.
     */
    private SparseArray<WeakReference<ShowDownloadListener>> getListeners(String showId)
    {
        synchronized (lock)
        {
            if (listenersByShow.isEmpty() || TextUtils.isEmpty(showId))
            {
                return null;
            }
            SparseArray<WeakReference<ShowDownloadListener>> listeners = listenersByShow.get(showId);
            if (listeners == null || listeners.size() == 0)
            {
                return null;
            }
            return listeners.clone();
        }
    }

}
