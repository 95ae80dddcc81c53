/*
 * Feeds a RecyclerView with an empty-state header row, a "most listened" title row and then one
 * row per album. getItemCount and getItemViewType work out each row's kind from the album list
 * alone, onCreateViewHolder builds a data-bound holder for that kind, and onBindViewHolder binds
 * only album rows, mapping the position back to a list index through getAlbum. setAlbums replaces
 * the list and redraws everything, so the adapter's own list is the only state the position
 * arithmetic depends on.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Button;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.TitleStyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class RecentMixedAdapter extends RecyclerView.Adapter<RecentMixedAdapter.RecentViewHolder>
{
    /**
     * Passed to the shared view inflaters when title and album rows are created.
     */
    private RadioBaseFragment fragment;

    /**
     * Owned list that setAlbums fills; callers' lists are copied in, not kept.
     */
    private ArrayList<Album> albums = new ArrayList<>();

    public RecentMixedAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecentViewHolder recentViewHolder;
        // The cases match the RecentViewHolder constants 0, 1 and 2 returned by getItemViewType;
        // any other value throws rather than returning a holder with no view.
        switch (viewType)
        {
            case 0:
            {
                recentViewHolder = createEmptyHeader(parent);
                break;
            }
            case 1:
            {
                recentViewHolder = createMostListenedHeader(parent);
                break;
            }
            case 2:
            {
                recentViewHolder = createShowHolder(parent);
                break;
            }
            default:
            {
                throw new IllegalArgumentException("Not support this viewType = " + viewType);
            }
        }
        return recentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecentViewHolder holder, int position)
    {
        // Header and title rows are fully set up when created, so only album rows need binding
        // here.
        if (RecentViewHolder.VIEW_TYPE_ALBUM == holder.viewType)
        {
            Album album = getAlbum(position);
            bindAlbum(album, holder);
        }
    }

    @Override
    public int getItemCount()
    {
        // With no albums only the empty header row exists, so the count is 1; otherwise the header
        // and title rows add 2. For example, 3 albums give 5 rows.
        int size = albums.size();
        if (size == 0)
        {
            return 1;
        }
        return size + 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        int type;
        // Position 0 is always the header. Position 1 is the title only when albums exist; every
        // other position is an album row.
        if (position == 0)
        {
            type = RecentViewHolder.VIEW_TYPE_EMPTY_HEADER;
        }
        else if (position == 1 && albums.size() != 0)
        {
            type = RecentViewHolder.VIEW_TYPE_MOST_LISTENED;
        }
        else
        {
            type = RecentViewHolder.VIEW_TYPE_ALBUM;
        }
        return type;
    }

    public void setAlbums(@NonNull ArrayList<Album> albums)
    {
        // Clearing first and then copying means the caller can reuse or change its list afterwards
        // without affecting the rows.
        this.albums.clear();
        this.albums.addAll(albums);
        // A full refresh is needed because the title row appears or disappears as the list becomes
        // non-empty or empty.
        notifyDataSetChanged();
    }

    @Nullable
    private Album getAlbum(int position)
    {
        Album album;
        // Uses the same test as getItemViewType, so header and title positions never map to an
        // album.
        if (position == 0 || (position == 1 && albums.size() != 0))
        {
            album = null;
        }
        else
        {
            // Albums start at position 2. For example, position 4 gives index 2. An out-of-range
            // index yields null rather than throwing.
            int index = position - 2;
            if (index >= 0 && index < albums.size())
            {
                album = albums.get(index);
            }
            else
            {
                album = null;
            }
        }
        return album;
    }

    private RecentViewHolder createEmptyHeader(ViewGroup parent)
    {
        Context context = parent.getContext();
        LayoutInflater carDataService = LayoutInflater.from(context);
        RadioMineRecentEmptyHeaderLayoutBinding binding =
                DataBindingUtil.inflate(carDataService, R.layout.radio_mine_recent_empty_header_layout, parent, false);

        return new RecentViewHolder(RecentViewHolder.VIEW_TYPE_EMPTY_HEADER, binding);
    }

    private RecentViewHolder createMostListenedHeader(ViewGroup parent)
    {
        IconTextBaseBinding binding = CommonViewInflater.getTitleView(fragment, parent);
        StyleTitleViewModel viewModel = binding.getViewModel();
        // The title row is display-only and is styled with just the most-listened string.
        viewModel.clickable.set(false);
        viewModel.bindStyle(new TitleStyle(null, RadioUtil.getString3(R.string.most_listened), null));
        // Applies the bindings immediately so the title row shows its text before it is first laid
        // out.
        binding.executePendingBindings();
        return new RecentViewHolder(RecentViewHolder.VIEW_TYPE_MOST_LISTENED, binding);
    }

    private RecentViewHolder createShowHolder(ViewGroup parent)
    {
        PictureLeftTextRightBinding binding = CommonViewInflater.createPictureLeftTextRightView(fragment, parent);

        RecentViewHolder recentViewHolder = new RecentViewHolder(RecentViewHolder.VIEW_TYPE_ALBUM, binding);
        return recentViewHolder;
    }

    private void bindAlbum(Album album, RecentViewHolder holder)
    {
        // The cast holds because album holders are built only by createShowHolder.
        PictureLeftTextRightBinding binding = (PictureLeftTextRightBinding) holder.binding;
        AlbumItemViewModel viewModel = binding.getViewModel();
        viewModel.onStart4();
        if (album != null)
        {
            PictureLeftTextRightStyle style = AlbumStyleMapper.convertAlbumToLeftTextRightStyle(album);
            // The description joins the album's displayText and desc with one space.
            style.strDesc = album.displayText + " " + album.desc;
            viewModel.bindStyle(style);
            // Album rows here show no primary button; the flag, the enabled state and the button
            // itself are all cleared.
            viewModel.hasPrimaryButton.set(false);
            viewModel.isPrimaryEnabled.set(false);
            viewModel.primaryButton = null;
        }
        BindingHelper.setupTitle(binding);
        // A new handler is installed on every bind so that a click reports the album now in this
        // row, not the one the recycled holder last showed. Only appendClickParam does anything:
        // it reports "398", "1" with the album id and source info, and skips the report when the
        // album is null.
        viewModel.setClickHandler(new StyleReporter()
        {
            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker b1, int i, int i1)
            {

            }

            @Override
            public void reportButtonClick(@Nullable Button button)
            {

            }

            @Override
            public void appendClickParam()
            {
                if (album != null)
                {
                    CommonReportHelper.reportReserve("398", "1", album.albumID, album.sourceInfo);
                }
            }

        });

        // Flushes the new values before the recycled row is drawn again.
        binding.executePendingBindings();
    }

    /**
     * Keeps the view type it was created with so onBindViewHolder can branch without recomputing
     * it, and keeps the binding so bindAlbum can reach the row's view model.
     */
    static class RecentViewHolder extends RecyclerView.ViewHolder
    {
        static final int VIEW_TYPE_EMPTY_HEADER = 0;
        static final int VIEW_TYPE_MOST_LISTENED = 1;
        static final int VIEW_TYPE_ALBUM = 2;
        final ViewDataBinding binding;
        final int viewType;

        public RecentViewHolder(int viewType, ViewDataBinding binding)
        {
            super(binding.getRoot());
            this.viewType = viewType;
            this.binding = binding;
        }
    }

}
