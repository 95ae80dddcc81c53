/*
 * Shows downloaded albums in a RecyclerView, one row per album, each row a pair of a
 * DownloadRecordGroup and its Album. When buildAlbumItems produces the list, a synthetic "total"
 * entry sits at index 0 and merges every album's info. Data arrives through setAlbumRecords, which
 * only fills an empty list, or through refreshAsync, which builds the groups on the compute
 * executor and swaps them in on the main thread. removeAlbum stops the album's downloads, then
 * handleTotalEntry rebuilds the total entry. Binding marks each position's shows with new flag 1
 * once, tracked in checkedPositions, which is cleared whenever the list is replaced or shortened.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Picture;
import EVBEBEX.PictureURL;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.WorkerThread;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.RecordUtil;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AlbumRecordAdapter extends RecyclerView.Adapter<AlbumRecordAdapter.AlbumViewHolder>
{
    /**
     * Null until first filled, and refreshAsync can set it back to null when there are no show
     * records.
     */
    private ArrayList<Pair<DownloadRecordGroup, Album>> items;
    /**
     * Set to true only while removeAlbum or markNew is changing records; refreshAsync returns
     * without work while it is set.
     */
    private boolean updating;
    private final RadioBaseFragment fragment;
    /**
     * Held between attach and detach and null otherwise; getScrollHelper receives whatever value
     * it holds at bind time.
     */
    private RecyclerView recyclerView;
    private ListExposureReporter.RecyclerViewChecker scrollHelper;
    /**
     * Keys are adapter positions whose shows markNew has already handled; they go stale once
     * positions shift, so every list replacement or removal clears them.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public AlbumRecordAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * A list that already has items is left untouched, so later changes must come through
     * refreshAsync or removeAlbum.
     */
    public void setAlbumRecords(List<AlbumRecordEntity> records)
    {
        if ((this.items == null) || (this.items.isEmpty()))
        {
            this.items = ShowInfoBuilder.buildAlbumPairs(records);
            this.checkedPositions.clear();
            notifyDataSetChanged();
        }
    }

    public void refreshAsync()
    {
        if (this.updating)
        {
            return;
        }
        // The task holds only a weak reference, so a long build does not keep the adapter alive;
        // if the adapter is collected first, the result is dropped.
        WeakReference weakAdapter = new WeakReference(this);
        RadioContext.getInstance().getComputeExecutor().submit(() ->
        {
            // Category 4 is used both to fetch the show records and, inside buildAlbumItems, as
            // the key for each group's sort time.
            ArrayList newList = buildAlbumItems(DownloadManager2.getInstance().getCategoryRecords(4), 4);
            final AlbumRecordAdapter adapter = (AlbumRecordAdapter)weakAdapter.get();
            if (adapter != null)
                MainThreadUtils.runOnMain(() ->
                {
                    // The list is assigned only on the main thread, so RecyclerView never sees
                    // items change outside its own thread.
                    adapter.items = newList;
                    adapter.checkedPositions.clear();
                    adapter.notifyDataSetChanged();
                });
        });
    }

    /**
     * Groups show records by albumId, sorts the groups, sorts each group's shows, merges every
     * album into the total album and puts the total pair first. Returns null for empty input. If
     * no record resolves to an album, it returns an empty list with no total entry.
     */
    @WorkerThread
    private static ArrayList<Pair<DownloadRecordGroup, Album>> buildAlbumItems(Collection<ShowRecordMeta> showRecords, final int category)
    {
        ArrayList<Pair<DownloadRecordGroup, Album>> groupList = null;
        if (RadioUtil.isCollectionEmpty(showRecords))
        {
            return null;
        }
        HashMap albumGroup = new HashMap();
        Album albumTotalDownload = createTotalAlbum();
        DownloadRecordGroup totalCombination = new DownloadRecordGroup(new AlbumRecordEntity(albumTotalDownload));
        for (ShowRecordMeta showRecord : showRecords)
        {
            if (showRecord == null) {
                continue;
            }
            // The first show of an album creates its group, seeded with that show; later shows are
            // added through putShow. When the album lookup gives null, nothing is stored, so each
            // later show of that album repeats the lookup and is also dropped.
            Pair pair = (Pair)albumGroup.get(showRecord.albumId);
            if (pair == null)
            {
                AlbumRecordMeta recordMeta = DownloadManager2.getInstance().getAlbumRecord(showRecord.albumId);
                AlbumRecordEntity albumRecord = DownloadManager2.getInstance().getIndex().getAlbumRecord(recordMeta);
                if (albumRecord != null)
                {
                    pair = new Pair(new DownloadRecordGroup(albumRecord, showRecord), albumRecord.album);
                    albumGroup.put(showRecord.albumId, pair);
                }
            }
            else
            {
                DownloadRecordGroup albumGroupItem = (DownloadRecordGroup)pair.first;
                albumGroupItem.putShow(showRecord, false, false);
            }
        }
        groupList = new ArrayList(albumGroup.values());
        // Most recently downloaded albums first
        Collections.sort(groupList, (o1, o2) ->
        {
            // A group with no UI spec for the category counts as time 0, so it sorts after every
            // group that has a positive time.
            long day1st = 0L;long day2nd = 0L;
            DownloadRecordGroup group1st = o1.first;
            DownloadRecordGroup group2nd = o2.first;
            if (group1st.getUISpec(category) != null) {
                day1st = group1st.getUISpec(category).lastDownloadedTime;
            }
            if (group2nd.getUISpec(category) != null) {
                day2nd = group2nd.getUISpec(category).lastDownloadedTime;
            }
            if (day1st == day2nd) {
                return 0;
            }
            // Returning -1 when the first time is larger gives descending order: for times 500 and
            // 300, the comparator returns -1 and the group with 500 goes first.
            return day1st < day2nd ? 1 : -1;
        });

        if (!groupList.isEmpty())
        {
            for (Pair pair : groupList)
            {
                ((DownloadRecordGroup)pair.first).sortShows();
                RecordUtil.mergeAlbumInfo(totalCombination.album, ((DownloadRecordGroup)pair.first).album);
            }
            // The total pair is inserted after sorting, so it never takes part in the time order
            // and stays at position 0.
            groupList.add(0, new Pair(totalCombination, albumTotalDownload));
        }
        return groupList;
    }

    /**
     * Builds the synthetic total album with a fixed id and a localized name. The same drawable
     * resource name is stored under all four cover keys, 0 to 3, so a lookup with any of these
     * keys finds the download cover.
     */
    private static Album createTotalAlbum()
    {
        Album albumTotalDownload = new Album();
        albumTotalDownload.albumID = "total_download_entry";
        albumTotalDownload.name = RadioUtil.getString3(R.string.all_download_album_list);
        albumTotalDownload.cover = new Picture();
        albumTotalDownload.cover.urls = new HashMap(4);
        PictureURL url = new PictureURL();
        url.url = ResourceUtils.getResourceName(R.drawable.cover_download);
        albumTotalDownload.cover.urls.put((byte)3, url);
        albumTotalDownload.cover.urls.put((byte)2, url);
        albumTotalDownload.cover.urls.put((byte)1, url);
        albumTotalDownload.cover.urls.put((byte)0, url);
        return albumTotalDownload;
    }

    /**
     * Rebuilds the total entry after an album is removed. It clears the total's customSpec and
     * subscribeSpec, merges each remaining real album back in, and then either empties the list or
     * redraws row 0 with a fresh cover.
     */
    private void handleTotalEntry()
    {
        if (RadioUtil.isCollectionEmpty(this.items))
        {
            Logger3.info("MineDownloadLocalAlbumAdapter", "list empty");
            return;
        }
        Pair pairItem = (Pair)this.items.get(0);
        DownloadRecordGroup totalCombination = (DownloadRecordGroup)pairItem.first;
        // Only a list whose first item is the total entry is recomputed; otherwise the method
        // returns after logging.
        if (!RecordUtil.isTotalDownloadEntry(totalCombination))
        {
            Logger3.info("MineDownloadLocalAlbumAdapter", "total combination null");
            return;
        }

        AlbumRecordMeta albumRecord = totalCombination.album;
        if (albumRecord != null)
        {
            // These two fields are emptied so that the merge loop below fills them only from the
            // albums still in the list.
            albumRecord.customSpec = null;
            albumRecord.subscribeSpec = null;
        }
        else
        {
            Logger3.info("MineDownloadLocalAlbumAdapter", "total container has null albumRecord");
        }
        for (Pair<DownloadRecordGroup, Album> pair : this.items)
        {
            if (RecordUtil.isTotalDownloadEntry(pair.first)) {
                continue;
            }
            AlbumRecordMeta sourceAlbumRecord = pair.first.album;
            AlbumRecordMeta targetAlbumRecord = totalCombination.album;
            if ((sourceAlbumRecord == null) || (targetAlbumRecord == null)) {
                continue;
            }
            RecordUtil.mergeAlbumInfo(targetAlbumRecord, sourceAlbumRecord);
        }

        // A size of 1 or less means no real album is left besides the total, so the list is
        // emptied instead of keeping a lone total row.
        if (this.items.size() <= 1)
        {
            this.items.clear();
            notifyDataSetChanged();
        }
        else
        {
            Album totalAlbum = (Album)pairItem.second;
            if (totalAlbum != null)
            {
                // The cover is rebuilt with the same four keys and drawable that createTotalAlbum
                // uses.
                totalAlbum.cover = new Picture();
                totalAlbum.cover.urls = new HashMap(4);
                PictureURL url = new PictureURL();
                url.url = ResourceUtils.getResourceName(R.drawable.cover_download);
                totalAlbum.cover.urls.put((byte)3, url);
                totalAlbum.cover.urls.put((byte)2, url);
                totalAlbum.cover.urls.put((byte)1, url);
                totalAlbum.cover.urls.put((byte)0, url);
            }
            notifyItemChanged(0);
        }
    }

    public int getAlbumCount()
    {
        return RadioUtil.getCollectionSize(this.items);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Does nothing for an unknown id. Otherwise it removes the row, stops that album's shows,
     * clears checkedPositions, notifies the removal and recomputes the total entry, with updating
     * held true while the row is removed.
     */
    public void removeAlbum(String albumId)
    {
        int index = indexOfAlbum(albumId);
        if (index >= 0)
        {
            this.updating = true;
            deleteRecords(this.items.remove(index).first);
            // Rows after the removed index move up by one, so old keys would point at different
            // albums and markNew would skip them.
            this.checkedPositions.clear();
            notifyItemRemoved(index);
            if (this.items.size() == 0)
            {
                notifyItemRemoved(1);
            }
            this.updating = false;
            handleTotalEntry();
        }
    }

    /**
     * Logs the group's shows and then stops all of them with code 208; a group with no shows is
     * skipped without logging.
     */
    private void deleteRecords(DownloadRecordGroup combination)
    {
        if (RadioUtil.isCollectionEmpty(combination.shows))
        {
            return;
        }
        RecordUtil.logDeletedRecords(combination.shows, null, "MineDownloadLocalAlbumAdapter");
        DownloadManager2.getInstance().stopRecords(combination.shows, 208, "MineDownloadLocalAlbumAdapter");
    }

    /**
     * Linear scan using TextUtils.equals, which also matches two null ids; returns -1 when the id
     * is absent or the list is empty.
     */
    private int indexOfAlbum(String albumId)
    {
        int count;
        if (!RadioUtil.isCollectionEmpty(this.items))
        {
            count = this.items.size();
            for (int i = 0; i < count; i++)
            {
                DownloadRecordGroup combination = (DownloadRecordGroup)((Pair)this.items.get(i)).first;
                if (TextUtils.equals(combination.getAlbumId(), albumId))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each holder gets its own view model, bound once into the inflated layout and reused on
        // every later bind.
        AlbumItemViewModel viewModel = new AlbumItemViewModel(this.fragment);
        PictureLeftTextRightBinding binding = (PictureLeftTextRightBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.radio_style_picture_left_text_right_layout, parent, false);
        binding.setViewModel(viewModel);
        return new AlbumViewHolder(binding.getRoot(), viewModel, binding);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position)
    {
        Pair pair = (Pair)this.items.get(position);
        DownloadRecordGroup combination = (DownloadRecordGroup)pair.first;
        // Position 1 is the first row after the total entry, so its top edge is hidden; the last
        // row hides its bottom edge.
        boolean hideTop = position == 1;
        boolean hideBottom = position == getAlbumCount() - 1;
        holder.bind(combination, (Album)pair.second, hideTop, hideBottom);
        // Only real albums are reported for exposure; the total row is not.
        if (!RecordUtil.isTotalDownloadEntry(combination))
        {
            CommonReportHelper.reportBroadcastFields(getScrollHelper(this.recyclerView), holder.binding.getRoot().hashCode(), position, "30", "1", combination.getAlbumId(), "adpos=20034");
        }
        // markNew runs once per position until the list is replaced or an album is removed,
        // either of which clears checkedPositions.
        if (!this.checkedPositions.get(position))
        {
            this.checkedPositions.put(position, true);
            markNew(combination.shows);
        }
        // Only row 0 gets a 5 dp top margin. The reset to 0 for other rows is needed because
        // holders are recycled and may still carry the 5 dp value.
        if (position == 0)
        {
            holder.viewModel.marginTop.set(DisplayUtils.dpToPx(5.0F));
        }
        else {
            holder.viewModel.marginTop.set(0);
        }
        // Applies the new binding values now, within this bind call, instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Shows whose newFlag is below 1 are set to 1 and saved in one update task of type 202 in
     * category 4. The task also carries the smallest old flag found. For flags 0, -1 and 2, the
     * first two become 1, minOldFlag ends at -1 and the third is untouched. Null shows and shows
     * with a flag of 1 or more are skipped.
     */
    private void markNew(ArrayList<ShowRecordMeta> showRecords)
    {
        if (showRecords != null)
        {
            ArrayList updatedRecords = new ArrayList();
            int minOldFlag = 1;
            boolean needUpdate = false;
            for (ShowRecordMeta showRecordMeta : showRecords)
            {
                if ((showRecordMeta == null) || (showRecordMeta.newFlag >= 1)) {
                    continue;
                }
                if (minOldFlag > showRecordMeta.newFlag)
                {
                    minOldFlag = showRecordMeta.newFlag;
                }
                showRecordMeta.newFlag = 1;
                updatedRecords.add(showRecordMeta);
                needUpdate = true;
            }
            if (needUpdate)
            {
                TaskParams task = new TaskParams(202, null, "MineDownloadLocalAlbumAdapter");
                task.extras.putInt("extra_update_record_old_flag", minOldFlag);
                task.extras.putInt("extra_update_record_new_flag", 1);
                task.category = 4;
                // updating stays true for the duration of updateRecordList, so a refreshAsync call
                // made during it returns early.
                this.updating = true;
                DownloadManager2.getInstance().updateRecordList(updatedRecords, task, null, null);
                this.updating = false;
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return RadioUtil.getCollectionSize(this.items);
    }

    /**
     * A single checker is created lazily and then pointed at the current RecyclerView on each
     * call, since the adapter can be detached and attached again.
     */
    private ListExposureReporter.RecyclerViewChecker getScrollHelper(RecyclerView parent)
    {
        if (this.scrollHelper == null)
        {
            this.scrollHelper = new ListExposureReporter.RecyclerViewChecker(parent);
        }
        this.scrollHelper.setRecyclerView(parent);
        return this.scrollHelper;
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder
    {
        private final PictureLeftTextRightBinding binding;
        private AlbumItemViewModel viewModel;

        public AlbumViewHolder(View itemView, AlbumItemViewModel viewModel, PictureLeftTextRightBinding binding)
        {
            super(itemView);
            this.viewModel = viewModel;
            // onStart4 runs once per holder, when the holder is created, not on each bind.
            this.viewModel.onStart4();
            this.binding = binding;
        }

        /**
         * A new converter is made on each bind to fill the shared view model; the total flag lets
         * it handle the synthetic entry differently.
         */
        public void bind(DownloadRecordGroup combination, Album album, boolean isTop, boolean isBottom)
        {
            MineDownloadItemViewModelConverter converter = new MineDownloadItemViewModelConverter(AlbumRecordAdapter.this.fragment, AlbumRecordAdapter.this, this.viewModel);
            boolean isTotalCombination = RecordUtil.isTotalDownloadEntry(combination);
            converter.setData(combination, album, isTotalCombination, isTop, isBottom);
            BindingHelper.setupTitle(this.binding);
        }
    }
}
