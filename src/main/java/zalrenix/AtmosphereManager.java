/*
 * Keeps the recently used background-music and sound-effect lists for live atmosphere audio, each
 * capped at 50 entries and saved as user blobs, plus a list of at most 10 cloned frequent effects.
 * On init it asks the blob database for both lists. The answers come back through onBizResult on
 * the main thread, which rebuilds the lists, their cachePaths entries and the item types.
 * Downloads start per item, are tracked by id in downloadTasks, and are matched back by URL and
 * tag when the download callbacks move to the main thread, where a finished item enters
 * cachePaths. A single lazily created MediaPlayer previews one item at a time under audio focus,
 * and every preview change is posted on the event bus. All state lives in unsynchronized fields,
 * so callers and callbacks are expected on the main thread.
 */
package zalrenix;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;
import com.tencent.radio.videolive.model.SoundItemList;
import com.tencent.radio.videolive.service.AtmosphereDownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the download task listener and the blob query listener, so callbacks from both
 * services land on this one object; the maps and lists below are plain HashMap and ArrayList
 * instances shared by all of them.
 */
@MainThread
public class AtmosphereManager implements AtmosphereDownloadTask.AtmosphereTaskListener, BizResultListener, AccountBizService
{
    private static final String TAG = "AtmosphereManagerService";
    /**
     * Upper bound for bgmList and effectList, enforced by insertItem on additions and by trimList
     * after loading from the database; the frequent list has its own limit of 10 in
     * addFrequentEffect.
     */
    private static final int CACHE_ATMOSPHERE_MAX = 50;
    @Nullable
    public static AtmosphereManager getInstance()
    {
        // Returns null when the context has no such service; init() runs on every call but only
        // queries the database the first time after construction or after releaseInstance reset
        // the flag.
        AtmosphereManager instance = RadioContext.getInstance().getServiceOf(AtmosphereManager.class);
        if (instance != null)
        {
            instance.init();
        }

        return instance;
    }

    public static void releaseInstance()
    {
        AtmosphereManager instance = RadioContext.getInstance().getServiceOf(AtmosphereManager.class);
        if (instance != null)
        {
            // clearAll resets initialized, so the next getInstance queries the database for both
            // lists again.
            instance.clearAll();
        }
    }

    /**
     * Created lazily by trailPlay and released either by stopTrail or by stopTrailRunnable 30
     * seconds after a preview completes; null means no player is held.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Recently used BGM items, most recent first; items loaded from the blob get type 1.
     */
    private final ArrayList<SoundItem> bgmList = new ArrayList<>();
    /**
     * Recently used effects, most recent first; addFrequentEffect puts every item whose type is
     * not 1 here, and loading sets type 0.
     */
    private final ArrayList<SoundItem> effectList = new ArrayList<>();
    /**
     * Clones of items chosen by addFrequentEffect, at most 10, in an order the user can change
     * with swapFrequentEffect; this class never writes it to the blob database.
     */
    private final ArrayList<SoundItem> frequentEffectList = new ArrayList<>();

    // 正在下载的素材的下载任务
    private final Map<String, AtmosphereDownloadTask> downloadTasks = new HashMap<>();
    // 已下载素材的cachePath
    private final Map<String, String> cachePaths = new HashMap<>();
    /**
     * Each receives a fresh copy of frequentEffectList after every change to it.
     */
    private final ArrayList<FrequentListListener> frequentListeners = new ArrayList<>();
    /**
     * Told when an item's download starts, progresses or finishes, and when an item is removed.
     */
    private final ArrayList<SoundItemListener> itemListeners = new ArrayList<>();
    /**
     * Told through notifyCacheChanged when an item enters (true) or leaves (false) the frequent
     * list.
     */
    private final ArrayList<EffectCacheListener> cacheListeners = new ArrayList<>();
    /**
     * One controller per use scene; setController with null stores a null value, which
     * getController reports the same way as an absent scene.
     */
    private final Map<AVAtmosphereManager.AtmosphereUseScene, AtmosphereController> useSceneMap = new HashMap<>();

    /**
     * The item being previewed, or null; each change is posted by notifyTrailChanged.
     */
    private SoundItem trailItem;
    /**
     * Built once together with the MediaPlayer; it reads the mediaPlayer field when it runs, so it
     * releases whatever player is current at that moment.
     */
    private Runnable stopTrailRunnable;
    /**
     * Kept so abandonAudioFocus4 passes the same instance the request used, since AudioManager
     * matches focus requests by listener.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Guards init so the two database queries run once; only clearAll sets it back to false.
     */
    private boolean initialized;

    public AtmosphereManager()
    {
        // The constructor already starts the queries, so the init() in getInstance normally does
        // nothing.
        init();
    }

    public void init()
    {
        if (!initialized)
        {
            UserBlobDBService dbService = RadioContext.getInstance().getServiceOf(
                    UserBlobDBService.class);

            if (dbService != null)
            {
                // Both queries answer asynchronously through onBizResult with this as listener;
                // until they do, bgmList and effectList stay empty.
                dbService.queryBlob(BlobType.CACHED_RECENT_USED_ATMOSPHERE_BGM, this);
                dbService.queryBlob(BlobType.CACHED_RECENT_USED_SOUND_EFFECT, this);
            }
            else
            {
                Logger3.error(TAG, "init: cannot get cached data from db");
            }

            // Set even when the database service is missing, so no retry happens until clearAll.
            initialized = true;
        }
    }

    @Override
    public void onAccountChanged(Object account)
    {
        // Casts without a check, so an argument of another type throws ClassCastException; the
        // typed overload does nothing.
        onAccountChanged((AppAccount) account);
    }

    public void onAccountChanged(AppAccount account)
    {
    }

    private void clearAll()
    {
        // Reset first so a later getInstance rebuilds state from the database.
        initialized = false;

        // Releases the player and gives up audio focus before the lists are emptied.
        stopTrail();

        // cacheListeners and useSceneMap are not cleared here, so registered cache listeners and
        // scene controllers outlive the reset.
        bgmList.clear();
        effectList.clear();
        frequentEffectList.clear();
        frequentListeners.clear();
        itemListeners.clear();
        trailItem = null;
        audioFocusListener = null;

        // Pending tasks are removed from the executor before the map is emptied; cached files on
        // disk stay, only the id-to-path map is cleared.
        DownloadTaskManager downloadTaskManager = DownloadTaskManager.startExecutor();
        for (AtmosphereDownloadTask downloadTask : downloadTasks.values())
        {
            downloadTaskManager.removeTask(downloadTask);
        }

        cachePaths.clear();
        downloadTasks.clear();
    }

    public boolean isDownloading(@NonNull SoundItem item)
    {
        // Keyed by id, so any instance with the same id counts as downloading.
        return downloadTasks.containsKey(item.id);
    }

    public boolean isCached(@NonNull SoundItem item)
    {
        return cachePaths.containsKey(item.id);
    }

    public String getCachePath(@NonNull SoundItem item)
    {
        return cachePaths.get(item.id);
    }

    public int getDownloadState(@NonNull SoundItem item)
    {
        // Downloading is checked first: 1 while a task is registered, 2 once a path is cached, 0
        // otherwise.
        return (isDownloading(item)) ? 1 :
                ( (isCached(item)) ? 2 : 0 );
    }

    /**
     * 添加一个最近使用音效
     *
     * @param item 要添加的音效
     * @return true 表示添加成功，false 表示添加失败（数量满了）
     */
    public boolean addFrequentEffect(@NonNull SoundItem item)
    {
        // The clone goes to the frequent list and its listeners while the original is inserted
        // into a recent list, so later changes to one copy do not show in the other.
        final SoundItem cloneItem = item.clone();

        // At 10 entries nothing is added anywhere and false is returned; there is no id check, so
        // the same item can fill several slots.
        if (frequentEffectList.size() < 10)
        {
            // Type 1 routes to the BGM list and every other type to effects; insertItem moves an
            // existing entry with the same id to the front rather than adding a second one.
            if (item.type == 1)
            {
                insertItem(bgmList, 0 , item);
                saveBlob(BlobType.CACHED_RECENT_USED_ATMOSPHERE_BGM);
            }
            else
            {
                insertItem(effectList, 0, item);
                saveBlob(BlobType.CACHED_RECENT_USED_SOUND_EFFECT);
            }

            frequentEffectList.add(cloneItem);

            notifyCacheChanged(cloneItem, true);
            notifyFrequentListChanged();

            return true;
        }

        return false;
    }

    /**
     * Indices outside 0..size-1 make Collections.swap throw IndexOutOfBoundsException; on an empty
     * list nothing happens and no listener is called.
     */
    public void swapFrequentEffect(int index, int toIndex) throws IndexOutOfBoundsException
    {
        if (!RadioUtil.isCollectionEmpty(frequentEffectList))
        {
            Collections.swap(frequentEffectList, index, toIndex);
            notifyFrequentListChanged();
        }
    }

    public boolean removeFrequentEffect(String id)
    {
        if (!RadioUtil.isCollectionEmpty(frequentEffectList))
        {
            SoundItem removedItem = null;
            // Only the first entry with a matching id is removed; any later duplicates stay.
            Iterator<SoundItem> iterator = frequentEffectList.iterator();
            while (iterator.hasNext())
            {
                SoundItem item = iterator.next();
                if (TextUtils.equals(item.id, id))
                {
                    removedItem = item;
                    iterator.remove();
                    break;
                }
            }

            if (removedItem != null)
            {
                // Listeners get the removed clone first, then the new list.
                notifyCacheChanged(removedItem, false);
                notifyFrequentListChanged();

                return true;
            }
        }

        return false;
    }

    public boolean containsFrequentEffect(String id)
    {
        return findItemById(frequentEffectList, id) != null;
    }

    public void addCacheListener(@NonNull EffectCacheListener listener)
    {
        cacheListeners.add(listener);
    }

    public void removeCacheListener(@NonNull EffectCacheListener listener)
    {
        cacheListeners.remove(listener);
    }

    public void addFrequentListListener(@NonNull FrequentListListener listener)
    {
        frequentListeners.add(listener);
    }

    public void removeFrequentListListener(@NonNull FrequentListListener listener)
    {
        frequentListeners.remove(listener);
    }

    public void addItemListener(@NonNull SoundItemListener listener)
    {
        itemListeners.add(listener);
    }

    public void removeItemListener(@NonNull SoundItemListener listener)
    {
        itemListeners.remove(listener);
    }

    @NonNull
    public List<SoundItem> getBgmList()
    {
        // A shallow copy: the caller may reorder or cut it freely, but the SoundItem objects are
        // the ones held here.
        return (List<SoundItem>) bgmList.clone();
    }

    @NonNull
    public List<SoundItem> getEffectList()
    {
        return (List<SoundItem>) effectList.clone();
    }

    public List<SoundItem> getFrequentEffectList()
    {
        Logger3.info(TAG,"getFrequentlyEffectList: freqListSize=" + RadioUtil.getCollectionSize(frequentEffectList));
        return (frequentEffectList != null) ? (List<SoundItem>) frequentEffectList.clone() : Collections.<SoundItem>emptyList();
    }

    @Nullable
    public SoundItem getBgmItem(String id)
    {
        SoundItem item = findItemById(bgmList , id);
        // Returns a clone so the caller cannot change the stored item; null when the id is absent.
        return (item != null) ? item.clone() : null;
    }

    private DownloadPaths createDownloadPriority()
    {
        return ShowObserverManager.getInstance().getCategoryPaths().getReporter(1000);
    }

    public void startDownload(@NonNull SoundItem item, String fileName)
    {
        // Here only type 0 counts as a sound effect and every other type as BGM, while
        // addFrequentEffect treats only type 1 as BGM; the tag also decides which list
        // findItemByTag searches when callbacks return.
        String tag = (item.type == 0) ? "SOUND_EFFECT_DOWNLOAD" : "BGM_DOWNLOAD";
        SoundItem originalItem = (TextUtils.equals("BGM_DOWNLOAD", tag))
                                    ? findItemById(bgmList, item.id)
                                    : findItemById(effectList, item.id);

        // Starts only when the id is in the matching recent list and is neither cached nor
        // downloading; otherwise nothing happens and no listener fires.
        if (null != originalItem && !cachePaths.containsKey(originalItem.id) && !downloadTasks.containsKey(originalItem.id))
        {
            // The task is stored on the passed item, while completion later updates the list item
            // found by URL.
            item.downloadTask = AtmosphereDownloadTask.create(fileName, item.url, tag, createDownloadPriority(), this);
            DownloadTaskManager.startExecutor().addTask(item.downloadTask);
            // Registered by id so getDownloadState reports 1 until onDownloadFinished removes the
            // entry.
            downloadTasks.put(item.id, item.downloadTask);

            for (SoundItemListener listener : itemListeners)
            {
                listener.onItemAdded(item.clone());
            }
        }
    }

    /**
     * Puts item at position, moving an older copy with the same id or evicting the tail at the
     * cap; returns true when the list changed.
     */
    private boolean insertItem(@NonNull ArrayList<SoundItem> list, int position, SoundItem item)
    {
        int size = list.size();
        // Returns false without work when an equal item already sits at position; list.add throws
        // if position is greater than the size.
        if (size <= position || !ObjectUtils.equals(list.get(position), item))
        {
            SoundItem oldItem = findItemById(list, item.id);

            // At the cap one entry leaves first: the last one for a new id, the old copy for a
            // known id. Example: 50 items and a new id at 0 evicts index 49, then the add brings
            // the size back to 50. Eviction goes through onItemRemoved, which also drops that
            // entry's cached file, even for the old copy of the item being re-added.
            if (size + 1 > CACHE_ATMOSPHERE_MAX)
            {
                if (oldItem == null)
                {
                    onItemRemoved(list.get(size - 1), true);
                    list.remove(size - 1);
                }
                else
                {
                    onItemRemoved(oldItem, true);
                    list.remove(oldItem);
                }
            }
            else if (oldItem != null)
            {
                // Below the cap an older copy is removed quietly, keeping its cached file and
                // path, so the item just moves to position.
                list.remove(oldItem);
            }

            list.add(position, item);

            return true;
        }

        return false;
    }

    public boolean removeBgm(@NonNull String id)
    {
        SoundItem oldItem = findItemById(bgmList, id);
        if (oldItem != null)
        {
            bgmList.remove(oldItem);
            // The list removal comes first so the BGM blob saved inside onItemRemoved no longer
            // holds the item.
            onItemRemoved(oldItem, true);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Cached items lose their map entry and have their file deleted; items still downloading have
     * their task removed from the executor; items in neither state only get their fields cleared.
     */
    private void onItemRemoved(SoundItem item, boolean log)
    {
        if (isCached(item))
        {
            String filePath = cachePaths.remove(item.id);
            if (!TextUtils.isEmpty(filePath))
            {
                // File deletion runs on the IO executor, using the path captured before the map
                // entry disappeared.
                RadioContext.getInstance().getIoExecutor().execute(() -> {
                    FileUtils2.delete(new File(filePath));
                });
            }
        }
        else if (isDownloading(item))
        {
            DownloadTaskManager.startExecutor().removeTask(downloadTasks.remove(item.id));
        }

        item.downloadTask = null;
        item.cachePath = null;
        // Always saves the BGM list, whichever list the item came from.
        saveBlob(BlobType.CACHED_RECENT_USED_ATMOSPHERE_BGM);
        for (SoundItemListener listener : itemListeners)
        {
            listener.onItemRemoved(item, log);
        }
    }

    private void notifyCacheChanged(SoundItem item, boolean cached)
    {
        for (EffectCacheListener listener : cacheListeners)
        {
            listener.onCacheChanged(item, cached);
        }
    }

    private void notifyFrequentListChanged()
    {
        // One snapshot, detached from frequentEffectList, is shared by every listener in this
        // round.
        List<SoundItem> effectList = (frequentEffectList == null) ? Collections.<SoundItem>emptyList() : (List<SoundItem>) frequentEffectList.clone();

        Logger3.info(TAG,"notifyFrequentlyEffectListChanged: size=" + effectList.size());
        for (FrequentListListener listener : frequentListeners)
        {
            listener.onFrequentListChanged(effectList);
        }
    }

    @Nullable
    private static SoundItem findItemByUrl(@NonNull ArrayList<SoundItem> list, @NonNull String url)
    {
        // Linear scan returning the first match; TextUtils.equals treats two nulls as equal.
        SoundItem soundItem = null;
        Iterator<SoundItem> iterator = list.iterator();
        while (iterator.hasNext())
        {
            SoundItem tmp = iterator.next();
            if (TextUtils.equals(url, tmp.url))
            {
                soundItem = tmp;
                break;
            }
        }
        return soundItem;
    }

    @Nullable
    private static SoundItem findItemById(@NonNull ArrayList<SoundItem> list, @NonNull String id)
    {
        // Same first-match scan by id; a null id matches an item whose id is null.
        SoundItem soundItem = null;
        Iterator<SoundItem> iterator = list.iterator();
        while (iterator.hasNext())
        {
            SoundItem tmp = iterator.next();
            if (TextUtils.equals(id, tmp.id))
            {
                soundItem = tmp;
                break;
            }
        }
        return soundItem;
    }

    /**
     * Saves a shallow copy of the list for the given type; any other type leaves itemList null and
     * deletes that blob instead. Without the database service nothing is saved.
     */
    private void saveBlob(BlobType type)
    {
        SoundItemList itemList = null;

        if (type == BlobType.CACHED_RECENT_USED_ATMOSPHERE_BGM)
        {
            itemList = new SoundItemList((ArrayList<SoundItem>) bgmList.clone());
        }
        else if (type == BlobType.CACHED_RECENT_USED_SOUND_EFFECT)
        {
            itemList = new SoundItemList((ArrayList<SoundItem>) effectList.clone());
        }

        UserBlobDBService dbService = RadioContext.getInstance().getServiceOf(
                UserBlobDBService.class);
        if (dbService != null)
        {
            if (null != itemList)
            {
                dbService.saveBlob(type, itemList);
            }
            else
            {
                dbService.deleteBlob(type);
            }
        }
    }

    @Override
    public void onBizResult(BizResult result)
    {
        // Only results with id 28001 are handled; all others return without touching state.
        if (result.getId() != 28001)
        {
            return;
        }

        // The result may arrive on another thread, so the lists are rebuilt on the main thread.
        MainThreadUtils.runOnMain(() -> {
            BlobDAO dao = (BlobDAO) result.getData();

            // A failed or empty result leaves the current lists unchanged and only logs the
            // message.
            if (result.getSucceed() && dao != null && dao.blob != null && ((SoundItemList) dao.blob).itemList != null)
            {
                // The blob's id is compared with the enum names to tell which list it holds.
                if (TextUtils.equals(dao.id, BlobType.CACHED_RECENT_USED_ATMOSPHERE_BGM.name()))
                {
                    bgmList.clear();
                    bgmList.addAll(((SoundItemList) dao.blob).itemList);
                    // Paths are registered before trimming, so entries cut by trimList keep their
                    // id in cachePaths.
                    loadCachePaths(bgmList);
                    trimList(bgmList, CACHE_ATMOSPHERE_MAX);
                    // The type is forced from the list the item was loaded into, so startDownload
                    // and findItemByTag route it back to that same list.
                    setItemType(bgmList, 1);
                    Logger3.info(TAG,"onBizResult: getCachedAtmosphere");
                }
                else if (TextUtils.equals(dao.id, BlobType.CACHED_RECENT_USED_SOUND_EFFECT.name()))
                {
                    effectList.clear();
                    effectList.addAll(((SoundItemList) dao.blob).itemList);
                    loadCachePaths(effectList);
                    trimList(effectList, CACHE_ATMOSPHERE_MAX);
                    setItemType(effectList, 0);
                    Logger3.info(TAG,"onBizResult: get FrequentEffect ItemList");
                }

                if (((SoundItemList) dao.blob).itemList == null)
                {
                    ((SoundItemList) dao.blob).itemList = new ArrayList<>();
                }
            }
            else
            {
                Logger3.error(TAG, "onBizResult: getCachedEffectFailed msg=" + result.getResultMsg());
            }
        });
    }

    /**
     * Drops entries from the tail, the least recently used end, until at most size remain; a list
     * already within size is untouched.
     */
    private void trimList(@NonNull ArrayList<SoundItem> list, int size)
    {
        int totalSize = list.size();
        while (totalSize > size)
        {
            list.remove(totalSize - 1);
            totalSize--;
        }
    }

    /**
     * Only non-empty paths are registered; a later item with the same id overwrites an earlier
     * one.
     */
    private void loadCachePaths(@NonNull ArrayList<SoundItem> list)
    {
        for (SoundItem item : list)
        {
            if (!TextUtils.isEmpty(item.cachePath))
            {
                cachePaths.put(item.id, item.cachePath);
            }
        }
    }

    private void setItemType(@NonNull ArrayList<SoundItem> list, int type)
    {
        Iterator<SoundItem> iterator = list.iterator();
        while (iterator.hasNext())
        {
            SoundItem item = iterator.next();
            item.type = type;
        }
    }

    /**
     * Finds the list item by URL and tag, because the download callbacks carry the URL key, not an
     * id; when no item matches, nothing is updated.
     */
    private void onDownloadFinished(String url, String filePath, boolean success, String tag)
    {
        SoundItem item = findItemByTag(url, tag);
        if (item != null)
        {
            if (success)
            {
                item.cachePath = filePath;
                item.downloadTask = null;
            }
            else
            {
                item.cachePath = null;
                item.downloadTask = null;
            }

            // Unregistered on both outcomes, so the download state leaves 1.
            downloadTasks.remove(item.id);

            if (success)
            {
                cachePaths.put(item.id, item.cachePath);

                // Only success changes saved state, writing the list that matches the item type.
                saveBlob((item.type == 1) ? BlobType.CACHED_RECENT_USED_ATMOSPHERE_BGM : BlobType.CACHED_RECENT_USED_SOUND_EFFECT);
            }

            for (SoundItemListener listener : itemListeners)
            {
                listener.onItemDownloadFinished(item, success);
            }

            // A failed or cancelled download also drops the item from the frequent list; since
            // that list holds clones, List.remove matches through SoundItem.equals.
            if (!success)
            {
                if (frequentEffectList.remove(item))
                {
                    notifyFrequentListChanged();
                }
            }
        }
    }

    @Nullable
    private SoundItem findItemByTag(String key, String tag)
    {
        return TextUtils.equals("BGM_DOWNLOAD", tag) ?
                findItemByUrl(bgmList, key) :
                findItemByUrl(effectList, key);
    }

    @Override
    public void onProgress(String key, long total, long progress, String tag)
    {
        // Runs on the main thread; the long sizes are narrowed to int on the item, while listeners
        // still receive the long values.
        MainThreadUtils.runOnMain(() -> {
            SoundItem item = findItemByTag(key, tag);
            if (item != null)
            {
                if (item.totalSize != total)
                {
                    item.totalSize = (int) total;
                }
                item.downloadProgress = (int) progress;
                for (SoundItemListener listener : itemListeners)
                {
                    listener.onItemProgress(item, total, progress);
                }
            }
        });
    }

    /**
     * Left empty; the finishing work happens in onSuccess, onFailed and onCancel.
     */
    @Override
    public void onComplete()
    {
    }

    @Override
    public void onSuccess(String key, String path, String tag)
    {
        // The update is posted to the main thread, so the log line below may run before it.
        MainThreadUtils.runOnMain(() -> {
            onDownloadFinished(key, path, true, tag);
        });
        Logger3.debug(TAG, "onDownloadSuccess() called with: url = [" + key + "], filePath = [" + path + "]");
    }

    @Override
    public void onFailed(String key, String msg, String tag)
    {
        MainThreadUtils.runOnMain(() -> {
            onDownloadFinished(key, null, false, tag);
        });
        Logger3.debug(TAG, "onDownloadFailed() called with: url = [" + key + "], msg = [" + msg + "], tag = [" + tag + "]");
    }

    @Override
    public void onCancel(String key, String msg, String tag)
    {
        // Cancellation takes the same path as a failure.
        MainThreadUtils.runOnMain(() -> {
            onDownloadFinished(key, null, false, tag);
        });
        Logger3.debug(TAG, "onDownloadCancel() called with: url = [" + key + "], msg = [" + msg + "], tag = [" + tag + "]");
    }

    /**
     * Returns true when the preview could not be set up (empty path or an IOException from
     * setDataSource) and false once preparation has started; playback itself begins in the
     * prepared callback.
     */
    public boolean trailPlay(@NonNull SoundItem item, String filePath)
    {
        boolean result = true;

        if (TextUtils.isEmpty(filePath))
        {
            Logger3.warn(TAG, "trailPlay fail, path is null");
            trailItem = null;
            notifyTrailChanged();
        }
        else
        {
            // The player and both callbacks are created together, so stopTrailRunnable exists
            // whenever mediaPlayer does here.
            if (mediaPlayer == null)
            {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                });
                // After a preview ends, the release is scheduled 30 * 1000 ms later; a trailPlay
                // call inside that window cancels it and reuses the player.
                mediaPlayer.setOnCompletionListener(mp -> {
                    trailItem = null;
                    notifyTrailChanged();
                    MainThreadUtils.postDelayedToMain(stopTrailRunnable, 30 * 1000);
                    abandonAudioFocus4();
                });
                stopTrailRunnable = () -> {
                    trailItem = null;
                    notifyTrailChanged();
                    if (mediaPlayer != null)
                    {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                };
            }

            // The pending release is cancelled first; otherwise it could free the player during
            // the new preview.
            MainThreadUtils.removeFromMain(stopTrailRunnable);
            // reset() returns the player to the idle state that setDataSource requires, whether it
            // was playing, finished or unused.
            mediaPlayer.reset();
            try
            {
                mediaPlayer.setDataSource(filePath);
            }
            catch (IOException e)
            {
                trailItem = null;
                notifyTrailChanged();
                Logger3.warn(TAG, "trailPlay fail, e = " + e.toString());
                // result is still true here, which reports failure to the caller.
                return result;
            }
            // trailItem is set and focus is requested right away, before the prepared callback
            // starts the audio.
            mediaPlayer.prepareAsync();
            trailItem = item;
            notifyTrailChanged();
            requestAudioFocus4();
            result = false;
        }

        return result;
    }

    public void stopTrail()
    {
        // Without a player this skips the release but still clears trailItem, posts the change and
        // gives up focus if a listener exists.
        if (mediaPlayer != null)
        {
            MainThreadUtils.removeFromMain(stopTrailRunnable);
            mediaPlayer.release();
            mediaPlayer = null;
        }

        trailItem = null;
        notifyTrailChanged();
        abandonAudioFocus4();
    }

    @Nullable
    public SoundItem getTrailItem()
    {
        return trailItem;
    }

    private void requestAudioFocus4()
    {
        if (audioFocusListener == null)
        {
            // Every kind of focus loss, including transient and duckable loss, stops the preview
            // completely rather than pausing or lowering the volume.
            audioFocusListener = focusChange -> {
                switch (focusChange)
                {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    stopTrail();
                    break;
                }
            };
        }

        AudioManager am = (AudioManager) RadioContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Requests lasting focus on the music stream; the returned result is not checked.
        am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private void abandonAudioFocus4()
    {
        // Before any request there is no listener to pass back; after abandoning, the listener is
        // kept and reused by later requests.
        if (audioFocusListener != null)
        {
            AudioManager am = (AudioManager) RadioContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(audioFocusListener);
        }
    }

    private void notifyTrailChanged()
    {
        // Posts the current trailItem, null when nothing is previewing, tagged with the TRAIL_PLAY
        // scene.
        EventBus.getInstance().postNormal(new RadioEventModels.AtmosphereHolder.AtmosphereData(trailItem, AVAtmosphereManager.AtmosphereUseScene.TRAIL_PLAY));
    }

    @Nullable
    public AtmosphereController getController(@NonNull AVAtmosphereManager.AtmosphereUseScene scene)
    {
        return useSceneMap.get(scene);
    }

    public void setController(@NonNull AVAtmosphereManager.AtmosphereUseScene scene, @Nullable AtmosphereController controller)
    {
        useSceneMap.put(scene, controller);
    }

    public void removeController(@NonNull AVAtmosphereManager.AtmosphereUseScene scene)
    {
        useSceneMap.remove(scene);
    }

    @Nullable
    public static AtmosphereController getControllerForScene(@NonNull AVAtmosphereManager.AtmosphereUseScene scene)
    {
        // Goes through getInstance, which also runs init on first use; returns null when either
        // the service or the scene's controller is missing.
        AtmosphereManager instance = AtmosphereManager.getInstance();
        return (instance != null) ? instance.getController(scene) : null;
    }

    /**
     * Told when an item enters (true) or leaves (false) the frequent list; the item is the stored
     * clone.
     */
    public interface EffectCacheListener
    {
        void onCacheChanged(@NonNull SoundItem item, boolean cache);
    }

    public interface FrequentListListener
    {
        /**
         * The list passed is a snapshot copy shared by every listener of that round.
         */
        void onFrequentListChanged(List<SoundItem> list);
    }

    public interface SoundItemListener
    {
        /**
         * Receives a clone of the item whose download just started.
         */
        void onItemAdded(@NonNull SoundItem item);

        /**
         * Each call in this class passes true for log.
         */
        void onItemRemoved(@NonNull SoundItem item, boolean log);

        /**
         * total and progress arrive as longs even though the item keeps int copies.
         */
        void onItemProgress(@NonNull SoundItem item, long total, long progress);

        /**
         * Receives the list item itself, not a clone, after its cachePath and download task fields
         * are updated.
         */
        void onItemDownloadFinished(@NonNull SoundItem item, boolean success);
    }

    /**
     * Playback control for one use scene, stored with setController and found again with
     * getController or getControllerForScene.
     */
    public interface AtmosphereController
    {
        interface ControllerListener
        {
            void onStopped(@NonNull AtmosphereController controller, @NonNull SoundItem item);

            void onPosition(@NonNull AtmosphereController controller, @NonNull SoundItem item, long position);

            void onProgress(@NonNull AtmosphereController controller, @NonNull SoundItem item, long progress, long buffer);

            void onEnded(@NonNull AtmosphereController controller, @NonNull SoundItem item);
        }

        boolean play(@NonNull SoundItem item);

        boolean queue(@NonNull SoundItem item);

        boolean isPlaying();

        boolean pause();

        boolean resume();

        @Nullable
        SoundItem getCurrentItem();

        @Nullable
        SoundItem getNextItem();

        long getPosition();

        long getDuration();

        long getTotalDuration();

        long getBufferedPosition();

        /**
         * Volume is expected between 0.0 and 1.0, as the FloatRange annotation states.
         */
        void setVolume(@FloatRange(from = 0.0D, to = 1.0D) float volume);

        float getVolume();

        void addListener(@NonNull ControllerListener listener);

        void removeListener(@NonNull ControllerListener listener);
    }
}
