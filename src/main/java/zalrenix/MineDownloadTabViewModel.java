/*
 * Fills an album record adapter either by asking it to refresh, once the download manager is
 * restored, or by resolving album metadata on the compute executor and posting the records back to
 * the main thread. Both paths end in updateEmptyState, which switches between the list and the
 * empty view. It refreshes the host only when that state actually changes and only while the
 * fragment is active. The empty view's recommendation observer is registered at most once per
 * instance, after the view is shown and the tab is user visible.
 */
package zalrenix;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded-tab list. It shows the empty view when the adapter has no items and reloads on
 * download and lifecycle events. The constructor registers it with DownloadManager2, and
 * unregisterListeners must be called to remove it.
 */
public class MineDownloadTabViewModel extends RecyclerViewModel implements
        PlaybackListeners.StateListener, PlaybackListeners.TaskListener
{
    private AlbumRecordAdapter adapter2;
    /**
     * Set by the owner through setUserVisible; one of the conditions for loading empty-view
     * recommendations.
     */
    private boolean userVisible;
    private MineDownloadEmptyViewModel emptyViewModel;
    /**
     * Latch set after the recommendation observer is registered, so that registration happens at
     * most once.
     */
    private boolean loaded2;

    public MineDownloadTabViewModel(@NonNull RadioBaseFragment fragment, FrameLayout fragmentContainer)
    {
        super(fragment, fragmentContainer);
        adapter2 = new AlbumRecordAdapter(fragment);
        // Only onChanged is overridden. Item-range notifications use the observer's default
        // methods, which do nothing, so they do not re-evaluate the empty state.
        adapter2.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged()
            {
                updateEmptyState();
            }
        });
        setAdapter(adapter2);

        DownloadManager2.getInstance().addRecordListener(this);
        DownloadManager2.getInstance().addLifecycleListener(this);
    }

    public void setUserVisible(boolean userVisible)
    {
        this.userVisible = userVisible;
    }

    /**
     * A restored manager is refreshed through the adapter; otherwise the current album metadata is
     * resolved asynchronously.
     */
    public void inflateView()
    {
        if (DownloadManager2.getInstance().isRestored())
        {
            reloadAdapter();
        }
        else
        {
            loadAlbumsAsync(getAlbums());
        }
    }

    private void loadAlbumsAsync(ArrayList<AlbumRecordMeta> metas)
    {
        // A weak reference lets the view model be collected while the lookup runs. In that case
        // the result is dropped.
        WeakReference<MineDownloadTabViewModel> reference = new WeakReference<>(this);
        RadioContext.getInstance().getComputeExecutor().submit(() -> {
            List albums = DownloadManager2.getInstance()
                    .getIndex()
                    .getAlbumRecords(metas, true);

            MineDownloadTabViewModel viewModel = reference.get();
            if (viewModel != null)
            {
                MainThreadUtils.runOnMain(() -> {
                    viewModel.adapter2.setAlbumRecords(albums);
                    viewModel.updateEmptyState();
                });
            }
        });
    }

    public ArrayList<AlbumRecordMeta> getAlbums()
    {
        return DownloadManager2.getInstance().getAlbumRecords();
    }

    public void reloadAdapter()
    {
        adapter2.refreshAsync();
    }

    /**
     * Skipped while the fragment is inactive. For example, with 0 items show() runs; if the state
     * value differs from before, the host is refreshed.
     */
    private void updateEmptyState()
    {
        if (fragment.isActive())
        {
            int oldState = getState().get();
            if(adapter2.getItemCount() == 0) {
                show();
            } else {
                reset();
            }
            if (getState().get() != oldState)
            {
                fragment.refreshHost();
            }
        }
    }

    public void refreshEmptyData()
    {
        // All four conditions must hold. Because the empty view model is created in createView,
        // this does nothing before the view exists.
        if (!loaded2 && userVisible && emptyViewModel != null && isShown())
        {
            emptyViewModel.registerRecommendObserver();
            loaded2 = true;
            Logger3.info("MineDownloadTabViewModel", "refreshEmptyData: ");
        }
    }

    @Override
    public void onResult(BaseTask2 result)
    {
        // Reloads only for the listed event ids. Results whose name is
        // "MineDownloadLocalAlbumAdapter" are ignored.
        if(shouldRefresh(result.getId()) && !TextUtils.equals(result.getName(), "MineDownloadLocalAlbumAdapter"))
        {
            reloadAdapter();
        }
    }

    @Override
    public void onStart()
    {
        loadAlbumsAsync(DownloadManager2.getInstance().getAlbumRecords());
    }

    @Override
    public void onStop()
    {
        reloadAdapter();
    }

    // 下载事件中需要刷新列表的类型
    private boolean shouldRefresh(int which) {
        switch (which) {
            case 106:
            case 207:
            case 208:
            case 206:
            case 205:
            case 203:
            case 204:
                return true;
            default:
                return false;
        }
    }

    /**
     * Removes both listeners the constructor added; without this the manager keeps referring to
     * this view model.
     */
    public void unregisterListeners()
    {
        DownloadManager2.getInstance().removeRecordListener(this);
        DownloadManager2.getInstance().removeLifecycleListener(this);
    }

    @Override
    protected void onShow()
    {
        // Runs the base show handling first, so isShown() can be true when refreshEmptyData checks
        // it.
        super.onShow();
        refreshEmptyData();
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @NonNull FrameLayout fragmentContainer)
    {
        emptyViewModel = new MineDownloadEmptyViewModel(fragment);
        RecyclerBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.radio_mine_download_empty_layout,
                fragmentContainer, false);
        View root = binding.getRoot();
        binding.setViewModel(emptyViewModel);
        return root;
    }
}
