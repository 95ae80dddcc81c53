/*
 * Fills a RecyclerView with an empty-state header, a "recommend" title row and one row per
 * recommended album. The position decides the view type: 0 is the empty header, 1 the title, and 2
 * or more an album, with position p showing albums[p-2]. Holders for the two headers have no view
 * model, so binding does nothing for them. Each album holder builds a picture-left/text-right
 * style with a single download button, whose click reports the event and opens the album download
 * fragment.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Button;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.TitleStyle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDownloadFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class RecordRecommendAdapter extends RecyclerView.Adapter
{
    private static int TYPE_EMPTY_HEADER = -1;
    private static int TYPE_RECOMMEND_HEADER = -2;
    private static int TYPE_ITEM = -3;

    /**
     * Null until setAlbums is called; getItemCount treats null the same as an empty list.
     */
    private ArrayList<Album> albums;
    private final RadioBaseFragment fragment;

    public RecordRecommendAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setAlbums(ArrayList<Album> items) {
        albums = items;
        if (albums != null && !albums.isEmpty()) {
            // Announces the title row plus all albums after the header. With 3 albums that is 4
            // items from position 1, matching the count going from 1 to 5 when the list was empty
            // before.
            notifyItemRangeInserted(1, albums.size() + 1);
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list gives 2 + (-1) = 1, so only the empty header is shown and the
        // title row is hidden; 3 albums give 5 rows.
        int count = (albums == null? 0: albums.size());
        if (count == 0) {
            --count;
        }
        return 2 + count;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0? TYPE_EMPTY_HEADER : position == 1? TYPE_RECOMMEND_HEADER : TYPE_ITEM;
    }

    private Album getAlbum(int offset) {
        // Positions 0 and 1 are headers and yield null, which AlbumViewHolder.bind ignores;
        // position 4 returns albums[2].
        return offset >= 0 && offset <= 1? null : albums.get(offset - 2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createAlbumViewHolder returns an AlbumViewHolder for every type.
        bindAlbumViewHolder((AlbumViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createAlbumViewHolder(parent, type);
    }

    public void bindAlbumViewHolder(AlbumViewHolder viewHolder, int position) {
        viewHolder.bind(getAlbum(position));
    }

    public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int type) {
        AlbumViewHolder viewHolder = null;
        if (type == TYPE_EMPTY_HEADER) {
            // The empty header gets no view model, so bind returns at once for it.
            ViewBindingBase binding = (ViewBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.radio_mine_download_empty_header_layout, parent, false);
            viewHolder = new AlbumViewHolder(binding.getRoot(), null);
        } else if (type == TYPE_RECOMMEND_HEADER) {
            IconTextBaseBinding binding = CommonViewInflater.getTitleView(fragment, parent);
            StyleTitleViewModel viewModel = binding.getViewModel();
            // The title row shows fixed text and does not react to clicks.
            viewModel.clickable.set(false);
            viewModel.bindStyle(new TitleStyle(null, ResourceUtils.getString(R.string.download_recommend), null));
            viewHolder = new AlbumViewHolder(binding.getRoot(), null);
        } else {
            PictureLeftTextRightBinding binding = (PictureLeftTextRightBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.radio_style_picture_left_text_right_layout, parent, false);
            AlbumItemViewModel itemViewModel = new AlbumItemViewModel(fragment);
            binding.setViewModel(itemViewModel);
            // Only album rows keep their binding, which lets bind rerun BindingHelper.setupTitle
            // after setting a new style.
            viewHolder = new AlbumViewHolder(binding.getRoot(), itemViewModel, binding);
        }
        return viewHolder;
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder
    {
        private final AlbumItemViewModel pictureStyleView;
        private PictureLeftTextRightBinding binding;

        public AlbumViewHolder(View itemView, AlbumItemViewModel pictureStyleView) {
            super(itemView);
            this.pictureStyleView = pictureStyleView;
        }

        public AlbumViewHolder(View itemView, AlbumItemViewModel pictureStyleView, PictureLeftTextRightBinding binding) {
            super(itemView);
            this.pictureStyleView = pictureStyleView;
            this.binding = binding;
        }

        public void bind(final Album item) {
            // Header holders have a null view model and header positions a null album; either one
            // skips binding.
            if (pictureStyleView == null || item == null) {
                return;
            }
            PictureLeftTextRightStyle style = AlbumStyleMapper.convertAlbumToLeftTextRightStyle(item);
            Button button = AlbumStyleMapper.createButton(9, item.albumID, item.sourceInfo, null, null);
            // The button list is replaced rather than added to, so the style carries just this one
            // download button.
            style.vecButton = new ArrayList<>();
            style.vecButton.add(button);
            pictureStyleView.bindStyle(style);
            if (binding != null) {
                BindingHelper.setupTitle(binding);
            }
            // The listener is set again on every bind and captures the current item, so a recycled
            // holder opens the album it now shows.
            pictureStyleView.setDownloadClickListener(v -> {
                // 上报点击并打开专辑下载页
                ReportUtils2.reportWithCount("30", "8", 10);
                Bundle bundle = new Bundle();
                // The album itself is passed in the bundle, so Album must stay Serializable.
                bundle.putSerializable("KEY_ALBUM", item);
                fragment.openFragment(AlbumDownloadFragment.class, bundle);
            });
        }
    }
}
