/*
 * Runs the automatic download of subscribed-album updates. A periodic timer and Wi-Fi reconnects
 * schedule a debounced check, and on a worker thread that check asks the SubscribeUpdateRequester
 * service for updates; the 9002 reply is merged into albumList. downloadAlbums then strips shows
 * already queued and the playing album, trims the batch to the space limit, stops the oldest
 * completed records to make room, queues each remaining show and empties the list. Download
 * callbacks collect finished albums, and once category 2 has nothing downloading after being busy
 * they post one summary notification.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.GetSubscribeUpdatedRsp;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.WorkerThread;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.ShowHistoryBiz;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AlbumListManager
        implements BizResultListener, DownloadingListener, PlaybackListeners.TaskListener, Runnable
{
    /**
     * Supplies the instance returned by getInstance; create ignores its parameter.
     */
    private static final LazySingleton<AlbumListManager, ObjectUtils.Null> sHolder =
            new LazySingleton<AlbumListManager, ObjectUtils.Null>()
            {
                @Override
                protected AlbumListManager create(ObjectUtils.Null p)
                {
                    return new AlbumListManager();
                }
            };

    /**
     * Runs mCheckRunnable after a delay; scheduleCheck always removes the pending post first, so
     * at most one check is waiting at a time.
     */
    private MessageHandler mHandler = new MessageHandler();
    /**
     * Set once registerDownloadListener has added this object as a record listener, so later calls
     * from downloadAlbums do not add it again.
     */
    private boolean mHasDownloadListener;
    /**
     * Albums waiting to be queued for download. mergeAlbums and prepareAlbumList may replace the
     * list object, and downloadAlbums and stop empty it, so a reference taken earlier may no
     * longer be the live list.
     */
    public ArrayList<AlbumInfo> albumList = new ArrayList<>();
    /**
     * Maps album id to album name for albums with at least one show finished since the last
     * notification. onResult fills it and onStatsChanged reads and clears it, both inside blocks
     * synchronized on mDownloadLock.
     */
    @GuardedBy("mDownloadedAlbumLock")
    private HashMap<String, String> mDownloadedAlbums = new HashMap<>();
    // 用来同步 mDownloadedAlbums 的读写
    private final Object mDownloadLock = new Object();
    /**
     * True from the moment category-2 downloads are seen running until the summary notification
     * has been sent, so a notification goes out only after a busy period.
     */
    private AtomicBoolean mNotifyPending = new AtomicBoolean(false);
    /**
     * Read once in the constructor; start multiplies it by 1000 for the timer.
     */
    private int mRefreshInterval;

    public static AlbumListManager getInstance()
    {
        return sHolder.get(ObjectUtils.sNull);
    }

    private AlbumListManager()
    {
        // 获取刷新间隔，单位是秒
        mRefreshInterval = AppContext.getInstance().getConfigManager().getInt("RadioDownload", "SubscribeDownloadRefreshInterval", 3600);
        LogUtil.info("SubScribeEngine", "start SubScribeEngine, timing check duration is " + mRefreshInterval);
    }

    public void register()
    {
        // 注册订阅专辑下载任务起停通知
        DownloadManager2.getInstance().addRecordListener(this);

        // 注册任务过程中的状态通知，用来发送"订阅专辑下载成功"的通知消息
        DownloadManager2.getInstance().getRecoverer().registerListener(this, true);
    }

    public void start()
    {
        // The timer first calls run after one full interval and then once every interval; with the
        // default 3600 s both values are 3,600,000 ms.
        AppContext.getInstance().getTimingTracker().schedulePeriodic(this, mRefreshInterval * 1000, mRefreshInterval * 1000);

        // 启动时把上次下载时间置0，以便触发一次最近收听的检测
        SubscribeDownloadConfig.getInstance().setLastDownloadTime(0);
        scheduleCheck();
    }

    /**
     * Drops pending albums and cancels both the periodic timer and any waiting check; the
     * listeners added by register remain in place.
     */
    public void stop()
    {
        if (albumList != null)
        {
            albumList.clear();
        }

        AppContext.getInstance().getTimingTracker().removeCallbacks(this);
        mHandler.removeCallbacks(mCheckRunnable);
    }

    /**
     * Acts only on Wi-Fi and only when albums are still pending from an earlier reply; with an
     * empty list no check is scheduled here. It passes isWifi false because the Wi-Fi test was
     * just made, and each show is still checked again by isWifiAvailable.
     */
    public void onNetworkConnected()
    {
        if (NetworkUtils.isWifiNetwork(RadioContext.getInstance().getContext()))
        {
            if (!albumList.isEmpty())
            {
                // 有缓存的数据先下载
                downloadAlbums(false);
                scheduleCheck();
            }
        }
    }

    /**
     * Timer callback; it does not check directly but goes through the 20 s debounce in
     * scheduleCheck.
     */
    @Override
    public void run()
    {
        LogUtil.info("SubScribeEngine", "TimingUtils arrived");
        scheduleCheck();
    }

    /**
     * Debounces checks: each call cancels the waiting one and restarts the 20 s delay, so a burst
     * of calls leads to one check 20 s after the last call.
     */
    private void scheduleCheck()
    {
        // 在20秒后执行检测下载
        long delayPeriod = 20000L;
        LogUtil.info("SubScribeEngine", "delay to checkToUpdateSubScribeRecord..." + delayPeriod);
        mHandler.removeCallbacks(mCheckRunnable);
        mHandler.postDelayed(mCheckRunnable, delayPeriod);
    }

    /**
     * Runs on mHandler. It needs a logged-in user, Wi-Fi, the requester service and the
     * auto-subscribe setting for the current uid; if any is missing nothing is requested and the
     * last download time stays unchanged.
     */
    private Runnable mCheckRunnable = () -> {
        if (!RadioContext.getInstance().getAccountContext().isLogin())
        {
            LogUtil.info("SubScribeEngine", "update subscribe fail, anonymous user");
            return;
        }

        final SubscribeUpdateRequester requester = getUpdateRequester();
        final boolean isAutoDownLoadSubScribeAlbum = SettingService.isAutoSubscribeEnabled(RadioContext.getInstance().getAccountContext().getUid());
        LogUtil.info("SubScribeEngine", "checkToUpdateSubscribe: isAutoSubscribeEnabled=" + isAutoDownLoadSubScribeAlbum);

        if (isWifiAvailable() && requester != null && isAutoDownLoadSubScribeAlbum)
        {
            // The history scan and the request run on the worker executor, off the handler's
            // thread; the last download time is written right after requestUpdate returns, not
            // when the reply arrives.
            RadioContext.getInstance().getWorkerExecutor().submit(() -> {
                // is time to check to subcribe new record?
                HashMap<String, String> recentListenMap = null;
                // The recent-listen map is attached only once the refresh interval has passed
                // since the last request; otherwise null is sent.
                if (SubscribeDownloadConfig.getInstance().isRecentDownloadDue())
                {
                    recentListenMap = buildRecentListenMap();
                    LogUtil.info("SubScribeEngine", "request recentListen num="
                            + (recentListenMap == null ? 0 : recentListenMap.size()));
                }

                requester.requestUpdate(AlbumListManager.this, recentListenMap);
                SubscribeDownloadConfig.getInstance().setLastDownloadTime(TimeCheckManager.getInstance().getServerTimeMillis());
                LogUtil.info("SubScribeEngine", "request SubScribe-record package...");
            });
        }
    };

    /**
     * Picks up to 20 albums from the play history, one show per album: the history is sorted with
     * the entry comparator and the first entry seen for each container id wins. Entries lacking a
     * show id or container id are skipped. For example, 50 entries spread over 25 albums yield the
     * first 20 distinct albums, while 30 entries over 5 albums yield 5. Returns null for an empty
     * history, but an empty map if every entry is skipped.
     */
    @WorkerThread
    private static HashMap<String, String> buildRecentListenMap()
    {
        Collection<ShowHistoryBiz.HistoryEntry> showList = PlayControllerImpl.getInstance().getShowHistory();
        if (RadioUtil.isCollectionEmpty(showList))
        {
            return null;
        }
        // Sorting works on a copy, so the collection returned by the play controller is not
        // reordered.
        ArrayList<ShowHistoryBiz.HistoryEntry> sortShowList = new ArrayList<ShowHistoryBiz.HistoryEntry>(showList.size());
        sortShowList.addAll(showList);

        Collections.sort(sortShowList, ShowHistoryBiz.HistoryEntry.COMPARATOR);

        // 历史收听专辑记录不需要太多，只要一定数量即可。Map是无序的，上面的sortShowList则是有序的
        final int totalNum = showList.size();
        final int expectedRecentNum = Math.min(totalNum, 20);
        int totalAlbumCount = 0;

        HashMap<String, String> result = new HashMap<String, String>();
        // Stops at the end of the history or once expectedRecentNum distinct albums are stored,
        // whichever comes first.
        for (int i = 0; (i < totalNum) && (totalAlbumCount < expectedRecentNum); i++)
        {
            ShowHistoryBiz.HistoryEntry entry = sortShowList.get(i);
            if (entry == null || TextUtils.isEmpty(entry.showID) || TextUtils.isEmpty(entry.containerId))
            {
                continue;
            }

            // ignore for objects have the same containerId
            if (result.containsKey(entry.containerId))
            {
                continue;
            }
            totalAlbumCount++;
            result.put(entry.containerId, entry.showID);
        }
        return result;
    }

    /**
     * Returns false and logs the current network info when the device is not on Wi-Fi; a null info
     * is logged as null.
     */
    private boolean isWifiAvailable()
    {
        if (!NetworkUtils.isWifiNetwork(AppContext.getInstance().getContext()))
        {
            NetworkInfo netInfo = NetworkUtils.getNetworkInfo(AppContext.getInstance().getContext());
            LogUtil.warn("SubScribeEngine", "download unAvailable, is not in wifi, " + (netInfo == null ?
                    null :
                    netInfo.toString()));

            return false;
        }
        return true;
    }

    /**
     * Only the 9002 reply is handled, which is the id SubscribeUpdateRequester gives its request.
     * A successful reply with a non-empty recentlyAlbums list goes to addAlbumsAndDownload on the
     * app executor with isWifi true, so nothing is queued off Wi-Fi; empty and failed replies are
     * only logged.
     */
    @Override
    public void onBizResult(BizResult bizResult)
    {
        if (bizResult == null)
        {
            return;
        }

        switch (bizResult.getId())
        {
            case 9002:
                if (bizResult.getSucceed())
                {
                    GetSubscribeUpdatedRsp resp = (GetSubscribeUpdatedRsp) bizResult.getData();
                    if (resp != null && !RadioUtil.isCollectionEmpty(resp.recentlyAlbums))
                    {
                        // This local list shadows the field of the same name; the lambda works on
                        // the reply's list.
                        final ArrayList<AlbumInfo> albumList = resp.recentlyAlbums;
                        AppContext.getInstance().getExecutor().execute(() -> {
                            addAlbumsAndDownload(albumList, true);
                        });
                        LogUtil.info("SubScribeEngine", "onBizResult success.");
                    }
                    else
                    {
                        LogUtil.info("SubScribeEngine", "onBizResult success, but response is empty. retMsg = "
                                + bizResult.getResultMsg() + ", retCode =" + bizResult.getResultCode());
                    }
                }

                else
                {
                    LogUtil.warn("SubScribeEngine", "onBizResult fail, retMsg = " + bizResult.getResultMsg()
                            + ", retCode =" + bizResult.getResultCode());
                }
                break;

            default:
                break;
        }
    }

    /**
     * When nothing is pending, the reply's list object itself becomes albumList, so later removals
     * in downloadAlbums change that list. Otherwise the new albums are appended, and an album sent
     * twice is kept twice.
     */
    private void mergeAlbums(ArrayList<AlbumInfo> albums)
    {
        if (albums != null)
        {
            if (albumList.isEmpty())
            {
                albumList = albums;
            }
            else
            {
                albumList.addAll(albums);
            }
        }
    }

    /**
     * Synchronized on this, like downloadAlbums, so merging a batch and working through it happen
     * with no pass from onResult or onNetworkConnected in between.
     */
    public synchronized void addAlbumsAndDownload(ArrayList<AlbumInfo> albums, boolean isWifi)
    {
        mergeAlbums(albums);
        downloadAlbums(isWifi);
    }

    /**
     * With isWifi true it does nothing off Wi-Fi and leaves albumList for a later call. Otherwise
     * it trims the list, queues each valid show as a category-2 record and finally clears
     * albumList, so shows skipped along the way are not retried from this list. If Wi-Fi drops
     * inside an album, the rest of that album is skipped and the next album hits the same check.
     */
    private synchronized void downloadAlbums(boolean isWifi)
    {
        if (albumList.isEmpty())
        {
            LogUtil.warn("SubScribeEngine", "onBizResult, showMap is empty, i don't being in lied..");
            return;
        }
        if (isWifi && !NetworkUtils.isWifiNetwork(RadioContext.getInstance().getContext()))
        {
            return;
        }

        // Trimming must happen before queuing, because deleteOldShows sizes its deletions from the
        // trimmed list.
        prepareAlbumList();

        // 加入下载队列
        Iterator<AlbumInfo> ite = albumList.iterator();
        while (ite.hasNext())
        {
            AlbumInfo album = ite.next();
            // Albums left with no shows, for example by removeDownloadedShows or by a trim that
            // fitted none of their shows, are dropped here.
            if (RadioUtil.isCollectionEmpty(album.allShowList))
            {
                ite.remove();
                LogUtil.warn("SubScribeEngine", "onBizResult, showList is null");
                continue;
            }
            LogUtil.info("SubScribeEngine", "onBizResult, showlist size = " + album.allShowList.size());

            for (Show show : album.allShowList)
            {
                if (!IpAddressUtils.isShowValid(show))
                {
                    LogUtil.warn("SubScribeEngine", "onBizResult, show is unVaild");
                    continue;
                }

                ShowInfo info = new ShowInfo();
                info.album = album.album;
                info.show = show;
                // Wi-Fi is checked again for every show, so losing it partway through the pass
                // stops queuing at once.
                if (isWifiAvailable())
                {
                    LogUtil.info("SubScribeEngine", "addTask to download");

                    // 注册下载完成以后的回调
                    registerDownloadListener();

                    // 添加到下载队列
                    final ShowRecordEntity recordEntity = DownloadManager2.getInstance().createShowRecord(info, 2);
                    // Both a show record and an album record are needed; if either creation
                    // returns null the show is skipped.
                    final AlbumRecordEntity albumRecordMeta = DownloadManager2.getInstance().createAlbumRecord(info);
                    if (recordEntity != null && albumRecordMeta != null)
                    {
                        ShowObserverManager.getInstance().addRecordTask(recordEntity, albumRecordMeta);
                    }
                }
                else
                {
                    LogUtil.warn("SubScribeEngine", "onBizResult, sorry, download unavailable becouse of above reasons");
                    break;
                }
            }
        }

        // Cleared even when queuing stopped early, so the list only ever holds a batch not yet
        // worked through.
        albumList.clear();
    }

    /**
     * Order matters. Shows already known to the download manager go first, so the size checks
     * count only new audio. Then the album now playing is removed and the remainder is cut to the
     * space limit. Last, deleteOldShows frees space for exactly that remainder while sparing the
     * playing show.
     */
    private void prepareAlbumList()
    {
        removeDownloadedShows(albumList);

        // The current program is read once and used both to drop its album here and to protect its
        // show in deleteOldShows.
        final IProgram cp = PlayControllerImpl.getInstance().getPlayProgram();
        if (cp != null)
        {
            final String albumId = cp.getContainerID();
            if (!TextUtils.isEmpty(albumId))
            {
                AlbumCollectionHelper.removeAlbumsById(albumList, albumId);
                LogUtil.info("SubScribeEngine", "adjustToFixSpaceLimit: removePlaying album=" + albumId);
            }
        }

        // 按空间限制裁剪待下载的专辑
        albumList = reduceAlbumIfLimit(albumList);

        // 删除旧节目以腾出空间
        deleteOldShows(albumList, cp);
    }

    /**
     * Removes from each album the shows whose ids appear among the restorable records, then
     * removes albums this leaves empty. Albums that are null or already empty are skipped here,
     * and with no restorable records the list is untouched.
     */
    private void removeDownloadedShows(ArrayList<AlbumInfo> albumList)
    {
        List<ShowRecordMeta> restorables = DownloadManager2.getInstance().getRestorableRecords();
        if (RadioUtil.isCollectionEmpty(restorables))
        {
            return;
        }

        HashSet<String> allIds = new HashSet<String>();
        for (ShowRecordMeta meta : restorables)
        {
            if (meta == null)
            {
                continue;
            }
            String showId = meta.showId;
            if (!TextUtils.isEmpty(showId))
            {
                allIds.add(showId);
            }
        }

        Iterator<AlbumInfo> iterator = albumList.iterator();
        while (iterator.hasNext())
        {
            AlbumInfo album = iterator.next();
            if (album == null || RadioUtil.isCollectionEmpty(album.allShowList))
            {
                continue;
            }

            Iterator<Show> showIterator = album.allShowList.iterator();
            while (showIterator.hasNext())
            {
                Show show = showIterator.next();
                if (show == null)
                {
                    continue;
                }
                if (allIds.contains(show.showID))
                {
                    showIterator.remove();
                    LogUtil.info("SubScribeEngine", "deleteRecordThatAlreadyInDownloadQueue: " + describeShow(show));
                }
            }

            if (RadioUtil.isCollectionEmpty(album.allShowList))
            {
                iterator.remove();
            }
        }
    }

    /**
     * 同一批更新的专辑中，如果所有节目的音频文件大小超出存储限制，则删除部分节目
     */
    private static ArrayList<AlbumInfo> reduceAlbumIfLimit(ArrayList<AlbumInfo> allAlbums)
    {
        // If the whole batch is below the limit it is returned as is. Otherwise albums are taken
        // in order, and an album is kept whole while the running total stays below the limit. An
        // album that does not fit is replaced by a copy holding its leading shows that fit,
        // stopping at the first that does not, and later albums are still tried. Example with
        // limit 100: albums of 40 and 50 are kept (total 90), and a third with shows of 5, 5 and
        // 20 becomes a copy with one show (total 95).
        long preDownloadSize = DownloadRecordUtils.getTotalAudioSize(allAlbums);
        final long limitSize = SubscribeDownloadConfig.getInstance().getLimitSize();

        LogUtil.info("SubScribeEngine", "reduceAlbumIfLimit, preDownloadSize = " + preDownloadSize
                + ", limitSize = " + limitSize);

        // A total equal to the limit is trimmed; only a limit strictly above the total skips
        // trimming.
        if (limitSize > preDownloadSize || allAlbums == null || allAlbums.isEmpty())
        {
            return allAlbums;
        }

        long editionTotal = 0;
        ArrayList<AlbumInfo> resultAlbumList = new ArrayList<>();
        for (AlbumInfo srcAlbum : allAlbums)
        {
            long size = DownloadRecordUtils.getAlbumAudioSize(srcAlbum);

            if (editionTotal + size < limitSize)
            {
                resultAlbumList.add(srcAlbum);
                editionTotal += size;
                continue;
            }

            // reduce one by one to fill up the download item
            AlbumInfo dest = new AlbumInfo();
            // The copy is added before its shows are chosen, so an album whose first show does not
            // fit still appears, with an empty list.
            resultAlbumList.add(dest);
            dest.album = srcAlbum.album;
            dest.allShowList = new ArrayList<Show>();
            // A source album with no shows ends the whole loop, so later albums are dropped from
            // the result.
            if (srcAlbum.allShowList == null || srcAlbum.allShowList.isEmpty())
            {
                break;
            }

            // copy each checked show to dest
            for (Show show : srcAlbum.allShowList)
            {
                if (show == null)
                {
                    continue;
                }

                long showSize = RadioUtil.getAudioSize(show.audioURL, RadioUtil.getAudioQuality(show));
                if (editionTotal + showSize < limitSize)
                {
                    dest.allShowList.add(show);
                    editionTotal += showSize;
                }
                else
                {
                    break;
                }
            }
        }
        return resultAlbumList;
    }

    /**
     * 检查并保证不超过空间限制，移除旧的数据
     */
    private static void deleteOldShows(ArrayList<AlbumInfo> allAlbums, IProgram cp)
    {
        // Space to free is the trimmed batch plus what category 2 already holds, minus the limit:
        // a 200 MB batch, 400 MB downloaded and a 500 MB limit give 100 MB. A negative result
        // means everything fits; zero still goes on to delete.
        long preDownloadSize = DownloadRecordUtils.getTotalAudioSize(allAlbums);
        long downloadedSize = DownloadManager2.getInstance().getCategoryBytes(2);
        long limitSize = SubscribeDownloadConfig.getInstance().getLimitSize();
        long needDeleteSize = preDownloadSize + downloadedSize - limitSize;

        LogUtil.info("SubScribeEngine", "deleteOldShow, needDeleteSize = " + needDeleteSize
                + ", preDownloadSize = " + preDownloadSize + ", downloadedSize = " + downloadedSize
                + ", limitSize = " + limitSize);

        if (needDeleteSize < 0)
        {
            return;
        }

        // 获取所有已完成的数据，以便有可能的话删除
        ArrayList<ShowRecordMeta> completedRecords = DownloadManager2.getInstance()
                .getCompletedRecords(2);
        if (completedRecords == null || completedRecords.isEmpty())
        {
            return;
        }

        // 按照下载完成时间(升序)排列
        Collections.sort(completedRecords, (lhs, rhs) -> {
            long t1 = lhs.getFinishTimeMillis();
            long t2 = rhs.getFinishTimeMillis();

            return t1 > t2 ? 1 : ((t1 == t2) ? 0 : -1);
        });

        // Completed records are taken oldest finish time first, skipping the show now playing. A
        // record is added only if the remaining need is still zero or more after subtracting its
        // size. With 100 to free and records of 60 then 50, the first leaves 40 and is added; the
        // second leaves -10 and ends the loop without being added.
        ArrayList<ShowRecordMeta> removeRecordList = new ArrayList<>();
        for (ShowRecordMeta recordMeta : completedRecords)
        {
            if (recordMeta == null)
            {
                continue;
            }
            if (cp != null && TextUtils.equals(cp.getID(), recordMeta.showId))
            {
                continue;
            }
            needDeleteSize -= recordMeta.getSize();
            if (needDeleteSize < 0)
            {
                break;
            }
            removeRecordList.add(recordMeta);
        }

        LogUtil.info("SubScribeEngine", "deleteOldShow, removeRecordList for subscribe, size = "
                + removeRecordList.size());
        // The chosen records are handed to stopRecords, which is called even when the list is
        // empty.
        DownloadManager2.getInstance().stopRecords(removeRecordList, 208, null);
    }

    private static String describeShow(final Show show)
    {
        return show == null ? "" : "showID=[" + show.showID + "] showName=[" + show.name + "]";
    }

    /**
     * Not synchronized itself; its only caller here is the synchronized downloadAlbums, which
     * keeps the check and the set of mHasDownloadListener together.
     */
    private void registerDownloadListener()
    {
        if (!mHasDownloadListener)
        {
            mHasDownloadListener = true;
            DownloadManager2.getInstance().addRecordListener(this);
        }
    }

    /**
     * Looks up the requester service and returns null, after logging, if the lookup throws;
     * mCheckRunnable then skips the request.
     */
    private static final SubscribeUpdateRequester getUpdateRequester()
    {
        SubscribeUpdateRequester updater = null;
        try
        {
            updater = RadioContext.getInstance().getService(SubscribeUpdateRequester.class);
        }
        catch (Exception ex)
        {
            LogUtil.warn("SubScribeEngine", ex.getMessage());
        }
        return updater;
    }

    /**
     * Reacts only to category-2 tasks. A task with id 106 that is a SingleResultTask carries the
     * finished ShowRecordMeta, and the album of that show is added to mDownloadedAlbums the first
     * time it is seen. Then downloadAlbums runs again with the recoverer's Wi-Fi-only flag and
     * returns at once when no albums are pending.
     */
    @Override
    public void onResult(BaseTask2 result)
    {
        if (result.category != 2)
        {
            return;
        }
        if (result.getId() == 106 && result instanceof SingleResultTask)
        {
            // 从下载任务中获取该首单品数据，然后获取专辑id，将其缓存
            ShowRecordMeta recordMeta = (ShowRecordMeta) ((SingleResultTask) result).getItem();
            AlbumRecordMeta albumMeta = DownloadManager2.getInstance().getAlbumRecord(recordMeta.albumId);
            synchronized (mDownloadLock)
            {
                if (albumMeta != null && !TextUtils.isEmpty(albumMeta.albumId))
                {
                    if (mDownloadedAlbums.isEmpty() || !mDownloadedAlbums.containsKey(albumMeta.albumId))
                    {
                        mDownloadedAlbums.put(albumMeta.albumId, albumMeta.albumName);
                        LogUtil.debug("SubScribeEngine", "download success, albumId = " + albumMeta.albumId);
                    }
                }
            }

            // 检查是否有待下载的订阅内容
            downloadAlbums(DownloadManager2.getInstance().getRecoverer().isWifiOnly());
        }
    }

    /**
     * Works in two states. While category 2 has downloads running, mNotifyPending is set. When the
     * count drops to zero, or the category is absent, and the flag is set, one notification sums
     * up mDownloadedAlbums: with three albums the multi-album template gets one album name and 3,
     * and with one album the single template gets its name. If no album finished, the flag stays
     * set until a later zero count finds one.
     */
    @Override
    public void onStatsChanged(DownloadStats2 stats)
    {
        if (stats == null || stats.categoryStats == null)
        {
            return;
        }
        final DownloadStats2.CountStats subscribeStats = stats.categoryStats.get(2);

        // 归0表示下载完成了，这里发送提示消息
        if (subscribeStats == null || subscribeStats.allDownloadingCount == 0)
        {
            if (mNotifyPending.get())
            {
                synchronized (mDownloadLock)
                {
                    if (!mDownloadedAlbums.isEmpty() && !mDownloadedAlbums.values().isEmpty())
                    {
                        // 归纳提示信息
                        String msg;
                        // HashMap iteration order is undefined, so which album name is shown is
                        // not fixed.
                        String albumName = mDownloadedAlbums.values().iterator().next();
                        int size = mDownloadedAlbums.size();
                        if (size > 1)
                        {
                            String template = RadioContext.getInstance().getContext().getString(R.string.subscripe_download_success_msg_multi);
                            msg = String.format(template, albumName, size);
                        }
                        else
                        {
                            String template = RadioContext.getInstance().getContext().getString(R.string.subscripe_download_success_msg_single);
                            msg = String.format(template, albumName);
                        }

                        // 发送下载完成消息
                        RadioNotificationManager.getInstance().showSubscribeNotification(msg);

                        // 清空已下载的专辑集合
                        mDownloadedAlbums.clear();

                        // 恢复状态
                        mNotifyPending.set(false);
                        LogUtil.info("SubScribeEngine", "sendSubScribeNotification: " + msg);
                    }
                }
            }
            return;
        }

        // 将状态置为pending。
        if (subscribeStats != null && subscribeStats.allDownloadingCount > 0 && !mNotifyPending.getAndSet(true))
        {
            // getAndSet returns the previous value, so this log appears only on the change from
            // not pending to pending.
            LogUtil.debug("SubScribeEngine", "subscribe download change:" + subscribeStats.toString());
        }
    }
}
