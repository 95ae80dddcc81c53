/*
 * Backs the header controls of the download list. A single toggle pauses or resumes every record
 * held by the shared ShowRecordAdapter, a clear-all action sits behind a confirmation dialog, and
 * a bound label combines the toggle state with the task count. Pause and clear call
 * ShowObserverManager first and then update the adapter's local list. Resume is handed to
 * DownloadNetworkLogic, which may run it later. Each setter here re-renders the label after
 * changing its value.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.downloadbox.ui.RadioDownloadingFragment;

import java.lang.ref.WeakReference;

public class DownloadControlViewModel extends BaseViewModel {
    private final ShowRecordAdapter adapter;
    /**
     * True means the next click pauses; it starts true, so the first click pauses every task.
     */
    private final ObservableBoolean pauseToggle = new ObservableBoolean(true);
    private final ObservableField<String> pauseLabel = new ObservableField<>();
    private final ObservableInt taskCount = new ObservableInt();

    public DownloadControlViewModel(@NonNull RadioBaseFragment fragment, @NonNull ShowRecordAdapter adapter) {
        super(fragment);
        this.adapter = adapter;
    }

    public ObservableBoolean getPauseToggle() {
        return pauseToggle;
    }

    public ObservableInt getTaskCount() {
        return taskCount;
    }

    public ObservableField<String> getPauseLabel() {
        return pauseLabel;
    }

    public void onPauseAllClick(View v) {
        if (pauseToggle.get()) {
            pauseAllTasks();
        } else {
            resumeAllTasksDelayed();
        }
        // The flip comes after the action so the branch above reads the pre-click state, and it
        // happens even when resumeAllTasksDelayed returns early on an empty list.
        pauseToggle.set(!pauseToggle.get());
        refreshPauseLabel();
    }

    public void onClearAllClick(View v) {
        showClearConfirm();
    }

    private void showClearConfirm() {
        RadioAlertDialog alertDialog = new RadioAlertDialog(fragment.getActivity());
        alertDialog.setCustomMessage(R.string.local_download_list_remove_all_ensure);
        alertDialog.setNegativeButton(R.string.cancel, null);
        // Nothing is removed until the positive button is pressed; cancel only closes the dialog.
        alertDialog.setPositiveButton(R.string.clear, v -> clearAllTasks());
        alertDialog.show();
    }

    public void setPaused(boolean paused) {
        pauseToggle.set(paused);
        refreshPauseLabel();
    }

    public void setTaskCount(int count) {
        taskCount.set(count);
        refreshPauseLabel();
    }

    private void refreshPauseLabel() {
        int count = taskCount.get();
        // Picks the pause-all or resume-all format string from the current toggle and fills it
        // with the count, e.g. true and 3 gives the pause-all text formatted with 3.
        String label = ResourceUtils.getFormattedString(pauseToggle.get() ? R.string.local_download_list_pause_all : R
                .string.local_download_list_resume_all, count);
        pauseLabel.set(label);
    }

    private void pauseAllTasks() {
        // The manager gets the adapter's list first; only then does pauseAll set each local record
        // to status 2 and redraw.
        ShowObserverManager.getInstance().pauseTasks(adapter.getMetas(), true, "RadioDownloadingFragment");
        adapter.pauseAll();
    }

    private void resumeAllTasksDelayed() {
        // With no records there is nothing to resume, so no deferred work is queued.
        if (adapter.getCount() == 0) {
            return;
        }
        DownloadNetworkLogic.getInstance().executeOrDefer(() -> resumeAllTasks());
    }

    private void resumeAllTasks() {
        ShowObserverManager.getInstance().resumeTasks(adapter.getMetas(), true, "RadioDownloadingFragment");
    }

    private void clearAllTasks() {
        // getMetas must be read before adapter.clearAll, because it returns the same list that
        // clearAll empties in place.
        ShowObserverManager.getInstance().removeRecords(adapter.getMetas(), null);
        adapter.clearAll();
        DownloadTaskManager.startExecutor().clearAllTasks();
        // Only a RadioDownloadingFragment can be reloaded; it is passed a weak reference to
        // itself.
        if (fragment instanceof RadioDownloadingFragment) {
            WeakReference<RadioDownloadingFragment> fragmentRef = new WeakReference<>((RadioDownloadingFragment) fragment);
            ((RadioDownloadingFragment) fragment).reloadAsync(fragmentRef, false);
        }
    }
}
