/*
 * Keeps the current DownloadStats2 for the restorable download records and pushes a copy of it to
 * registered listeners. It subscribes to DownloadManager2 task results when constructed: tasks
 * 102, 105 and 109 trigger a full rebuild from getRestorableRecords, while 101, 104, 106 and 108
 * apply the task's single record. Those updates are computed on a copy, compared with sameStats,
 * and published only when they differ; refresh instead rebuilds the current object and always
 * publishes.
 */
package zalrenix;

import com.tencent.radio.R;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;

public class DownloadingRecordManager
        implements PlaybackListeners.TaskListener {
    private DownloadStats2 stats;
    private ThreadSafeListenerList<DownloadingListener> listeners;

    public DownloadingRecordManager() {
        stats = new DownloadStats2();
        listeners = new ThreadSafeListenerList<>();
        DownloadManager2.getInstance().addRecordListener(this);
    }

    public void refresh(ArrayList<ShowRecordMeta> list) {
        // A null or empty list leaves the previous counts untouched, but they are still
        // republished.
        rebuildStats(stats, list);
        publishStats(stats);
    }

    public DownloadStats2 getStats() {
        return stats;
    }

    private void rebuildStats(DownloadStats2 stats, ArrayList<ShowRecordMeta> list) {
        if (list == null || list.isEmpty()) return;

        if (stats == null) {
            stats = new DownloadStats2();
        }

        stats.reset();

        for (ShowRecordMeta meta : list) {
            stats.updateStats(meta, stats.mainStats);
            stats.updateCategory(meta);
        }
    }

    /**
     * Category counts are updated first; the returned previous status comes from the main
     * counters.
     */
    private Integer applyMeta(DownloadStats2 stats, ShowRecordMeta meta) {
        if (meta == null) return null;

        if (stats == null) {
            stats = new DownloadStats2();
        }

        stats.updateCategory(meta);
        return stats.updateStats(meta, stats.mainStats);
    }

    @Override
    public void onResult(BaseTask2 task) {
        switch (task.getId()) {
            case 102:
            case 105:
            case 109:
                reloadFromService();
                break;
            case 106:
                if (task instanceof SingleResultTask) {
                    applyRecordChange((ShowRecordMeta) ((SingleResultTask)task).getItem());
                    // After task 106's record is applied, a completion toast is shown if
                    // allDownloadingCount has reached 0.
                    showCompleteToast();
                }
                break;
            case 101:
            case 104:
            case 108:
                if (task instanceof SingleResultTask) {
                    applyRecordChange((ShowRecordMeta) ((SingleResultTask)task).getItem());
                }
                break;
        }
    }

    private void showCompleteToast() {
        if (stats == null || stats.mainStats == null) return;
        if (stats.mainStats.allDownloadingCount == 0) {
            ToastUtils.broadcastTip(0, ResourceUtils.getString(R.string.download_complete), 1000, null, null);
        }
    }

    /**
     * Publishes only when the main counters change.
     */
    private void applyRecordChange(ShowRecordMeta meta) {
        if (meta == null) return;
        // Working on a snapshot keeps stats intact for the sameStats comparison below.
        DownloadStats2 copy = stats.snapshot();
        applyMeta(copy, meta);
        if (!stats.sameStats(copy)) {
            publishStats(copy);
        }
    }

    private void reloadFromService() {
        ArrayList<ShowRecordMeta> list =
                DownloadManager2.getInstance().getRestorableRecords();
        DownloadStats2 copy = new DownloadStats2();
        rebuildStats(copy, list);
        if (!stats.sameStats(copy)) {
            publishStats(copy);
        }
    }

    private void publishStats(DownloadStats2 snapshot) {
        // The snapshot becomes the current stats, and each listener gets its own copy, so a
        // listener changing its counters leaves stats' counters untouched.
        stats = snapshot;
        Logger3.debug("Local-DownloadingRecordService", stats.toString());
        if (listeners != null) {
            for (DownloadingListener l : listeners) {
                l.onStatsChanged(stats.snapshot());
            }
        }
    }

    /**
     * Downloads started without the user (resumed or subscribed ones) wait for Wi-Fi.
     */
    public boolean isWifiOnly() {
        return true;
    }

    public void registerListener(DownloadingListener listener, boolean registered) {
        listeners.add(listener, registered);
    }
}
