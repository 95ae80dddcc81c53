/*
 * Screen that lists unfinished download records through a ShowRecordAdapter, with a header control
 * bound to a DownloadControlViewModel. onCreate registers as lifecycle and record listener on the
 * DownloadManager2 singleton, and onDestroy removes both. Data arrives two ways. Full reloads
 * fetch and sort restorable records on the compute executor, then apply them on the main thread
 * through a weak reference. Incremental task results are routed by numeric id to add, update or
 * remove one record. After each change, onFakeShowsEmpty toggles the empty-state view and pushes
 * the record count to the header.
 */
package com.tencent.radio.downloadbox.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

import zalrenix.AppRuntime;
import zalrenix.BaseTask2;
import zalrenix.DownloadControlViewModel;
import zalrenix.DualButtonBaseBinding;
import zalrenix.MainThreadUtils;
import zalrenix.PlaybackListeners;
import zalrenix.ResourceUtils;
import zalrenix.ShowRecordAdapter;
import zalrenix.DownloadManager2;
import zalrenix.SingleResultTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class RadioDownloadingFragment extends RadioBaseFragment implements PlaybackListeners.TaskListener {

    // StateListener.onStop() would clash with Fragment.onStop(): forward to onLifecycleStart/onLifecycleStop.
    private final PlaybackListeners.StateListener lifecycleListener = new PlaybackListeners.StateListener() {
        @Override
        public void onStart() {
            onLifecycleStart();
        }

        @Override
        public void onStop() {
            onLifecycleStop();
        }
    };

    private View rootView;

    private ShowRecordAdapter adapter;

    private DownloadManager2 downloadManager;

    private DownloadControlViewModel headerPresenter;

    static {
        // Runs once when the class loads, pairing this fragment class with
        // RadioDownloadingActivity.
        register(RadioDownloadingFragment.class, RadioDownloadingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists from onCreate, before any view, so record results that arrive before
        // onCreateView still update its data.
        adapter = new ShowRecordAdapter(this);
        downloadManager = DownloadManager2.getInstance();
        downloadManager.addLifecycleListener(lifecycleListener);
        downloadManager.addRecordListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.radio_download_box_list,
                container, false);

        setupList(inflater, contentView);

        rootView = contentView;

        // isStart is true, so once the first load lands, isContentRoot may switch the header out
        // of its paused state.
        reloadAsync(new WeakReference<RadioDownloadingFragment>(this), true);

        return rootView;
    }

    public boolean needsMiniPlayer() {
        return false;
    }

    private void showEmptyState(View contentView) {
        showErrorTipWithDefault(R.drawable.ic_blank_nodownload,
                ResourceUtils.getString3(R.string.download_no_downloading), null, false, false);
        showErrorView((ViewGroup) contentView);
    }

    private void setupList(LayoutInflater inflater, View contentView) {
        ListView listView = (ListView) contentView.findViewById(R.id.radio_download_box_listview);
        // The header is added before setAdapter because older ListView versions accept header
        // views only before an adapter is set.
        setupHeader(inflater, listView);
        listView.setAdapter(adapter);
    }

    private void setupHeader(LayoutInflater inflater, ListView listView) {
        DualButtonBaseBinding headerBinding = DataBindingUtil.inflate(inflater,
                R.layout.radio_download_box_header, null, false);
        headerPresenter = new DownloadControlViewModel(this, adapter);
        headerBinding.setButtonViewModel(headerPresenter);
        listView.addHeaderView(headerBinding.getRoot());
    }

    @Override
    public void onDestroy() {
        downloadManager.removeLifecycleListener(lifecycleListener);
        downloadManager.removeRecordListener(this);
        super.onDestroy();
    }

    @Override
    public void onResult(BaseTask2 task) {
        // Results whose name equals this class's simple name are ignored.
        if (TextUtils.equals(task.getName(), RadioDownloadingFragment.class.getSimpleName())) {
            return;
        }

        int taskId = task.getId();
        // Only these seven ids are handled; any other id, such as 103, returns here without
        // touching the list.
        boolean isRelevantTask = taskId == 101
                || taskId == 102
                || taskId == 104
                || taskId == 105
                || taskId == 106
                || taskId == 108
                || taskId == 109;

        if (!isRelevantTask) {
            return;
        }

        switch (taskId) {
            case 101:
                // The item is cast to ShowRecordMeta; a SingleResultTask holding another type
                // would throw ClassCastException.
                if (task instanceof SingleResultTask) {
                    ShowRecordMeta meta = (ShowRecordMeta) ((SingleResultTask) task).getItem();
                    adapter.addMeta(meta);
                    onFakeShowsEmpty();
                }
                break;
            // These ids trigger a full reload with isStart false, so the header's paused state is
            // not revisited.
            case 102:
            case 105:
            case 109:
                reloadAsync(new WeakReference<RadioDownloadingFragment>(this), false);
                break;
            case 104:
                if (task instanceof SingleResultTask) {
                    ShowRecordMeta meta = (ShowRecordMeta) ((SingleResultTask) task)
                            .getItem();
                    adapter.updateMeta(meta);
                    onFakeShowsEmpty();
                }
                break;
            // Both ids remove the single record carried by the result.
            case 106:
            case 108:
                if (task instanceof SingleResultTask) {
                    ShowRecordMeta meta = (ShowRecordMeta) ((SingleResultTask) task)
                            .getItem();
                    adapter.removeMeta(meta);
                    onFakeShowsEmpty();
                }
                break;
            default:
                break;
        }
    }

    public void onLifecycleStart() {

    }

    /**
     * When the download manager reports a stop, the full list is reloaded and the header pause
     * check runs again.
     */
    public void onLifecycleStop() {
        reloadAsync(new WeakReference<RadioDownloadingFragment>(this), true);
    }

    /**
     * Does nothing while the fragment is inactive. Before onCreateView builds the header and sets
     * rootView, neither the views nor the header count are updated.
     */
    private void onFakeShowsEmpty() {
        if (!isActive()) {
            return;
        }
        int count = adapter.getCount();
        // Only the parts already built are updated.
        if (rootView != null) {
            if (count == 0) {
                showEmptyState(rootView);
            } else {
                hideErrorView((ViewGroup) rootView);
            }
        }
        if (headerPresenter != null) {
            headerPresenter.setTaskCount(count);
        }
    }

    /**
     * 异步加载数据
     */
    public void reloadAsync(WeakReference<RadioDownloadingFragment> weakReference,
                             boolean isStart) {
        // Loading runs off the main thread. The result reaches the fragment only through the weak
        // reference, so if the fragment has been collected the loaded list is dropped.
        AppRuntime.getInstance().getComputeExecutor().execute(() -> {
            final ArrayList<ShowRecordMeta> metas = DownloadManager2.getInstance()
                    .getRestorableRecords();
            // Sorting uses the records' natural order; a null list skips sorting but is still
            // handed to setMetas.
            if (metas != null) {
                Collections.sort(metas);
            }
            MainThreadUtils.runOnMain(() -> {
                RadioDownloadingFragment fragment = weakReference.get();
                if (fragment != null) {
                    fragment.adapter.setMetas(metas);
                    fragment.onFakeShowsEmpty();
                    if (isStart) {
                        fragment.isContentRoot();
                    }
                }
            });
        });
    }

    /**
     * Clears the header's paused flag when every non-null record has status 2. For example,
     * statuses [2, 2, null] call setPaused(false), while [2, 3] leave the header unchanged. An
     * empty adapter returns early, and the flag is never set to true here.
     */
    private void isContentRoot() {
        if (headerPresenter == null) {
            return;
        }
        if (adapter == null || adapter.isEmpty()) {
            return;
        }
        boolean allPending = true;
        for (ShowRecordMeta meta : adapter.getMetas()) {
            if (meta == null) {
                continue;
            }
            if (meta.getStatus() != 2) {
                allPending = false;
                break;
            }
        }
        if (allPending) {
            headerPresenter.setPaused(false);
        }
    }

    public static String createJumpAction() {
        // Builds the jump URI from the scheme prefix plus the downloadbox action's enum name.
        return "nextradio://action/" + RadioIntentHandler.Action.downloadbox.name();
    }
}
