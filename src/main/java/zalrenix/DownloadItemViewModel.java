/*
 * Drives one row of the download list. bind copies a ShowRecordMeta into observable fields that
 * the layout reads, and the ShowDownloadListener callbacks refresh those fields as that show's
 * download advances. Rows are recycled, so bind can run again with another meta, and every
 * callback first compares the show id with the bound meta so events for other shows are dropped.
 * Clicks are routed by status to an ItemActionListener supplied by the adapter, and sharing builds
 * a Bundle for a lazily created ShareDialog. SpeedCalculator keeps timing state between progress
 * callbacks.
 */
package zalrenix;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.ShowRecordMeta;

public class DownloadItemViewModel extends BaseViewModel implements ShowDownloadListener {
    private final ObservableField<String> showName = new ObservableField<>();
    private final ObservableField<String> albumName = new ObservableField<>();
    private final ObservableField<String> statusText = new ObservableField<>();
    private final ObservableField<String> speedText = new ObservableField<>();
    private final ObservableField<String> progressText = new ObservableField<>();
    /**
     * Holds downloaded bytes cast to int, on the same scale as size, not a percentage.
     */
    private final ObservableInt progress = new ObservableInt();
    private final ObservableInt size = new ObservableInt();
    private final ObservableInt status = new ObservableInt();

    private ShowRecordMeta meta;
    private ItemActionListener listener;
    private SpeedCalculator speedCalculator = new SpeedCalculator();
    private ShareDialog shareDialog;

    public DownloadItemViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public ObservableField<String> getShowName() {
        return showName;
    }

    public ObservableField<String> getAlbumName() {
        return albumName;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableField<String> getSpeedText() {
        return speedText;
    }

    public ObservableField<String> getProgressText() {
        return progressText;
    }

    public ObservableInt getProgress() {
        return progress;
    }

    public ObservableInt getSize() {
        return size;
    }

    public ObservableInt getStatus() {
        return status;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void bind(ShowRecordMeta meta) {
        if (meta == null) {
            return;
        }
        if (this.meta != null) {
            // Must run before this.meta is reassigned, since it needs the id of the record this
            // recycled row showed last.
            ShowObserverManager.getInstance().fetchShowByKey(this.meta.showId, this);
        }

        this.meta = meta;
        showName.set(this.meta.showName);
        AlbumRecordMeta albumInfo = DownloadManager2.getInstance().getAlbumRecord(this.meta.albumId);
        // The album name comes from DownloadManager2's album record; with no record the field is
        // set to null.
        albumName.set(albumInfo != null ? albumInfo.albumName : null);
        size.set((int) this.meta.getSize());
        refreshStatus(true);

        // This listener is passed for the new show id only after every field is filled from the
        // new meta.
        ShowObserverManager.getInstance().fetchShowById(this.meta.showId, this);
    }

    private void refreshStatus(boolean updateProgress) {
        status.set(meta.getStatus());

        // Percentage of progress over size, e.g. 300 of 1200 bytes gives 25; a size of 0 yields 0
        // instead of dividing by zero, and multiplying before dividing keeps integer precision.
        int rate = meta.getSize() == 0 ? 0 : (int) (meta.getProgress() * 100 / meta.getSize());
        String rateLabel = null;
        // A rate of 0 adds no prefix, so a task that has not started shows only its status string.
        if (rate > 0) {
            rateLabel = ResourceUtils.getFormattedString(R.string.download_status_rate, rate + "%");
        }

        // A status with no case here leaves statusText as it was.
        switch (meta.getStatus()) {
            case 0:
                String label = rateLabel == null ? "" : rateLabel;
                label = label + ResourceUtils.getString3(R.string.download_status_waiting);
                statusText.set(label);
                break;

            case 2:
                label = rateLabel == null ? "" : rateLabel;
                label = label + ResourceUtils.getString3(R.string.download_status_pause);
                statusText.set(label);
                break;

            case 3:
                statusText.set(ResourceUtils.getString3(R.string.download_status_finish));
                break;

            // Status 1 clears the text and, when asked, resets progress, shows a speed of 0 and
            // writes done/total sizes; onProgress passes false so it can fill these with live
            // values.
            case 1:
                statusText.set(null);
                if (updateProgress) {
                    progress.set((int) meta.getProgress());
                    speedText.set(DataSizeFormatter.formatSpeed(0));
                    progressText.set(DataSizeFormatter.formatSize(meta.getProgress()) +"/" +
                        DataSizeFormatter.formatSize(meta.getSize()));
                }
                break;

            case 5:
                statusText.set(ResourceUtils.getString3(R.string.download_status_error));
                break;
        }
    }

    @Override
    public void onPrepare(String showId) {
        if (!isCurrentShow(showId)) {
            return;
        }
        refreshStatus(true);
    }

    @Override
    public void onRun(String showId) {
        if (!isCurrentShow(showId)) {
            return;
        }
        refreshStatus(true);
    }

    @Override
    public void onProgress(String showId, long length, long completeLength) {
        if (!isCurrentShow(showId)) {
            return;
        }
        // Status is refreshed without touching the progress fields, which are set below from the
        // callback's own numbers rather than from the meta.
        refreshStatus(false);

        long speed = speedCalculator.calculateSpeed(completeLength);
        // -1 means too little time has passed since the last sample, so the previous speed text
        // stays.
        if (speed != -1) {
            speedText.set(DataSizeFormatter.formatSpeed(speed));
        }

        progressText.set(DataSizeFormatter.formatSize(completeLength) +"/"
            + DataSizeFormatter.formatSize(length));
        // completeLength is cast to int to match the size field.
        progress.set((int) completeLength);
    }

    @Override
    public void onSuccess(String showId, String savePath) {
        if (!isCurrentShow(showId)) {
            return;
        }
        refreshStatus(true);
    }

    @Override
    public void onFailed(String showId, String error) {
        if (!isCurrentShow(showId)) {
            return;
        }
        refreshStatus(true);

        // Debug builds replace the status text with the raw error string.
        if (AppConfig.getInstance().getApp().isDebugBuild()) {
            statusText.set(error);
        }
    }

    @Override
    public void onCancel(String showId, String cancelReason) {
        if (!isCurrentShow(showId)) {
            return;
        }
        refreshStatus(true);
    }

    private boolean isCurrentShow(String showId) {
        // A null meta always fails; otherwise TextUtils.equals also matches two null ids.
        return meta != null && TextUtils.equals(meta.showId, showId);
    }

    public void onItemClick(View v) {
        if (meta == null) {
            Logger3.warn("DownloadingItemViewModel", "show record is null");
        } else if (meta.getStatus() == 5 || meta.getStatus() == 2) {
            if (listener != null) {
                listener.onResumeClick(meta);
            }
        } else if (meta.getStatus() == 1 || meta.getStatus() == 0) {
            if (listener != null) {
                listener.onPauseClick(meta);
            }
        }
    }

    public boolean onItemLongClick(View v) {
        // Returns false when no listener is set, so the long click is not consumed.
        return listener != null && listener.onItemLongClick(v, meta);
    }

    public void onShareClick() {
        if (!fragment.isAlive()) {
            Logger3.warn("DownloadingItemViewModel", "fragment is not alive");
            return;
        }

        if (meta == null || TextUtils.isEmpty(meta.showId)) {
            Logger3.warn("DownloadingItemViewModel", "mShowRecord is invalid");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("key_extra_is_hide_share_gallery", true);
        bundle.putString("key_extra_show_id", meta.showId);
        // The operation types depend on status: 1 or 0 pairs 33 with 35, 5 or 2 pairs 34 with 35,
        // and any other status omits the key.
        if (meta.getStatus() == 1 || meta.getStatus() == 0) {
            int[] shareTypeArray = new int[2];
            shareTypeArray[0] = 33;
            shareTypeArray[1] = 35;
            bundle.putIntArray("key_operation_type", shareTypeArray);
        } else if (meta.getStatus() == 5 || meta.getStatus() == 2) {
            int[] shareTypeArray = new int[2];
            shareTypeArray[0] = 34;
            shareTypeArray[1] = 35;
            bundle.putIntArray("key_operation_type", shareTypeArray);
        }

        // Built and attached once per row view model, then reused for later shares.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(fragment.getActivity());
            shareDialog.attach(fragment, shareDialog);
        }
        shareDialog.show(bundle);
    }

    public interface ItemActionListener {
        void onPauseClick(@NonNull ShowRecordMeta meta);
        void onResumeClick(@NonNull ShowRecordMeta meta);
        boolean onItemLongClick(View v, ShowRecordMeta meta);
    }
}
