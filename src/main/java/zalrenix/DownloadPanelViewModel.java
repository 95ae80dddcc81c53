/*
 * Backs the downloads panel. refreshRecords picks sorted downloaded album records, resolves them
 * on the thread pool and hands the result to the list model. updateDownloadState drives the
 * downloading counter, the downloaded-count tip and a looping animation. Both paths share the list
 * model created in the constructor, which getListViewModel and hasRecords expose.
 */
package zalrenix;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.RecordUtil;
import com.tencent.radio.mine.model.MinePanelViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DownloadPanelViewModel extends MinePanelViewModel
{
    /**
     * Created on the first update that has active downloads, then reused for every later update.
     */
    public final ObservableField<AnimationDrawable> downloadAnim = new ObservableField();
    public final ObservableInt downloadCount = new ObservableInt();
    public final ObservableField<String> downloadTips = new ObservableField();
    /**
     * Tips start hidden.
     */
    public final ObservableInt tipsVisibility = new ObservableInt(View.GONE);

    public DownloadPanelViewModel(@NonNull RadioBaseFragment ownerFragment)
    {
        super(ownerFragment);
        this.listViewModel = new MineListViewModel(this.fragment, 1);
    }

    public void refreshRecords()
    {
        final ArrayList records = RecordUtil.getDownloadedSorted(getDownloadRecords(), 4);
        // With no records the list is cleared at once and no background work starts.
        if (ResourceUtils.isEmpty(records))
        {
            this.listViewModel.setRecordData(null);
        }
        else
        {
            ReportUtil2.reportAlternateEvent("32", "17");
            // The task holds only a weak reference, so a panel that is gone by the time loading
            // ends is not kept alive and gets no update.
            final WeakReference<DownloadPanelViewModel> wrf = new WeakReference<>(this);
            RadioContext.getInstance().getThreadPool().submit(() -> {
                // Runs on a pool thread. The result reaches the list model through
                // BackgroundExecutor.post rather than being set from this thread.
                ArrayList loadedRecords = DownloadManager2.getInstance().getIndex().getAlbumRecords(records, true);
                DownloadPanelViewModel panel = wrf.get();
                if (panel != null)
                {
                    BackgroundExecutor.post(() -> panel.listViewModel.setRecordData(loadedRecords));
                }
            });
        }
    }

    private ArrayList<AlbumRecordMeta> getDownloadRecords()
    {
        return DownloadManager2.getInstance().getAlbumRecords();
    }

    public MineListViewModel getListViewModel()
    {
        return this.listViewModel;
    }

    public void updateDownloadState(int downloadingCount, int downloadedCount)
    {
        this.downloadCount.set(downloadingCount);
        // The tip text always carries the downloaded count, while its visibility is decided below.
        this.downloadTips.set(ResourceUtils.formatString(R.string.mine_download_tips, new Object[]{downloadedCount}));
        // Example: (0, 3) stops the animation and shows the tip, (0, 0) hides the tip, and (2, 3)
        // starts the animation and hides the tip.
        if (downloadingCount <= 0)
        {
            AnimationDrawable animation = this.downloadAnim.get();
            if (animation != null)
            {
                animation.stop();
            }
            if (downloadedCount > 0)
            {
                this.tipsVisibility.set(View.VISIBLE);
            }
            else
            {
                this.tipsVisibility.set(View.GONE);
            }
        }
        else
        {
            AnimationDrawable animation = this.downloadAnim.get();
            if (animation == null)
            {
                // Built once and set to loop. It is stored so later calls restart the same
                // drawable instead of loading a new one.
                animation = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.radio_download_anim);
                animation.setOneShot(false);
                this.downloadAnim.set(animation);
            }
            animation.setVisible(true, true);
            animation.start();
            this.tipsVisibility.set(View.GONE);
        }
    }

    public boolean hasRecords()
    {
        // Counts adapter data rather than views, so the result follows the last setRecordData
        // call.
        return this.listViewModel.getAdapter().getDataCount() > 0;
    }
}
