/*
 * Refreshes stored download records once after an upgrade from an old version. The need for a
 * refresh lives in preferences and in a static in-memory flag. refreshRecordsIfNeeded clears the
 * in-memory flag and gathers show ids on the compute executor. It then asks SkipShowListFetcher
 * for current show data, passing itself as the listener. The reply with id 9003 is handled on the
 * IO executor: records and album records that still exist locally are rewritten, and the stored
 * flag is cleared.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocalRecordRefresher implements BizResultListener {
    /**
     * Read from preferences when the class loads. Only runs with nothing to refresh, or a
     * successful reply, clear the stored value, so an unfinished refresh is retried on the next
     * launch.
     */
    private static AtomicBoolean needRefresh = new AtomicBoolean(loadNeedRefresh());

    public void refreshRecordsIfNeeded() {
        Logger3.warn("Local-RefreshLogic", "need to refresh records : " + needRefresh.get());
        // getAndSet lets only one call per process start the work, even under concurrent calls.
        if (needRefresh.getAndSet(false)) {
            AppContext.getInstance().getComputeExecutor().execute(() -> {
                // 在后台线程查询出全部的记录
                ArrayList<ShowRecordMeta> records = DownloadManager2.getInstance().getRecords();
                if (records == null || records.isEmpty()) {
                    // Nothing to refresh, so the stored flag is cleared.
                    LocalRecordRefresher.saveNeedRefresh(false);
                    return;
                }
                ArrayList<String> ids = new ArrayList<>(records.size());
                for (ShowRecordMeta record : records) {
                    if (record != null && !TextUtils.isEmpty(record.showId)) {
                        ids.add(record.showId);
                    }
                }
                if (ids.isEmpty()) {
                    LocalRecordRefresher.saveNeedRefresh(false);
                } else {
                    // 请求需要更新的节目
                    SkipShowListFetcher fetcher = (SkipShowListFetcher) AppContext.getInstance().getAccountService(SkipShowListFetcher.class);
                    // With no fetcher, the stored flag stays true and the refresh is retried on
                    // the next launch.
                    if (fetcher != null) {
                        fetcher.requestSkipShowList(ids, this);
                    }
                }
            });
        }
    }

    @Override
    public void onBizResult(BizResult result) {
        if (result == null) {
            return;
        }
        switch (result.getId()) {
            case 9003:
                // 9003 is the task id that SkipShowListFetcher gives its request.
                AppContext.getInstance().getIoExecutor().execute(() -> onSkipShowsFetched(result));
                break;
        }
    }

    private void onSkipShowsFetched(BizResult result) {
        if (result == null || !result.getSucceed() || result.getData() == null) {
            // A failed or empty reply leaves the stored flag true.
            return;
        }
        // The data is treated as a map and only its values are used, each cast to ShowInfo.
        Iterator iterator = ((Map) result.getData()).entrySet().iterator();
        ArrayList<ShowInfo> skipShows = new ArrayList<>();
        while (iterator.hasNext()) {
            skipShows.add((ShowInfo) ((Map.Entry) iterator.next()).getValue());
        }
        saveUpdatedShows(skipShows);
        saveNeedRefresh(false);
    }

    private void saveUpdatedShows(ArrayList<ShowInfo> list) {
        ArrayList<ShowRecordMeta> showRecords = new ArrayList<>();
        ArrayList<AlbumRecordMeta> albums = new ArrayList<>();
        for (ShowInfo showInfo : list) {
            String id = ResourceUtils.getShowId(showInfo);
            // A show without an id is skipped, and the rest of the batch is still written.
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            // Only shows that still have a local record are rewritten, and an album only when its
            // record also exists.
            ShowRecordMeta record = DownloadManager2.getInstance().getRecordCopyById(id);
            if (record != null) {
                showRecords.add(record.toShowRecordEntity(showInfo.show, showInfo.lyric, showInfo.advertRight));
                AlbumRecordMeta album = DownloadManager2.getInstance().getAlbumRecord(ResourceUtils.getAlbumOrShowId(showInfo));
                if (album != null) {
                    albums.add(album.toEntity(showInfo.album));
                }
            }
        }
        DownloadManager2.getInstance().updateRecords(albums, showRecords, 1, null);
    }

    public static void onVersionChanged(String oldVersion, String newVersioin) {
        LegacyLogger.info("Local-RefreshLogic", "receive version change, oldVersion = "
                + oldVersion + ", newVersioin = " + newVersioin);
        RadioVersionName version = RadioVersionName.createVersionName(oldVersion);
        if (version.major != null && version.major <= 1 && version.minor != null && version.minor <= 1) {
            // Only turns false into true, then stores the current value. For example, "1.1"
            // qualifies, while "1.2" or "2.0" do not.
            needRefresh.compareAndSet(false, true);
            saveNeedRefresh(needRefresh.get());
        }
    }

    private static SharedPreferences getPreferences() {
        return AppRuntime.getInstance().getPreferenceManager().getPreferences();
    }

    private static boolean loadNeedRefresh() {
        // Same key as saveNeedRefresh, with false when nothing is stored.
        return getPreferences().getBoolean("version_has_local_update", false);
    }

    private static void saveNeedRefresh(boolean need) {
        getPreferences().edit().putBoolean("version_has_local_update", need).apply();
    }

}
