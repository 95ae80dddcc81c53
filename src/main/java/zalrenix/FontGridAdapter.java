/*
 * Fills a grid of poster fonts. Each row keeps a FontGridItemViewModel in its view tag for reuse
 * and is bound to the FontResource at its position. Before binding, the first row may be made the
 * chosen font on the fragment's poster helper when it is the downloaded default font.
 */
package zalrenix;

import EVBEBEX.FontResource;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.poster.ui.PosterFragment;

/**
 * 字体 Grid 列表适配器
 */
public class FontGridAdapter extends FragmentListAdapter<FontResource> {
    private PosterFragment fragment;

    public FontGridAdapter(PosterFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FontGridItemViewModel viewModel;

        // New rows inflate through data binding and store the view model as the tag. Recycled rows
        // get it back by cast, so every row view must come from this branch.
        if (convertView == null) {
            viewModel = new FontGridItemViewModel(fragment);
            ProgressImageBaseBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(RadioContext.getInstance().getContext()), R.layout.radio_poster_font_grid_item, null, false);
            binding.setViewModel(viewModel);
            convertView = binding.getRoot();
            convertView.setTag(viewModel);
        } else {
            viewModel = (FontGridItemViewModel) convertView.getTag();
        }

        FontResource data = getItem(position);
        if (data != null) {
            // 默认选中已下载字体
            selectDefaultFont(position, viewModel, data);
            viewModel.setData(data);
        } else {
            Logger.e("PicGridAdapter", "getView() is error, data is null");
        }

        return convertView;
    }

    private void selectDefaultFont(int position, @NonNull FontGridItemViewModel viewModel,
                                   @NonNull FontResource data) {
        // && binds tighter than ||, so this needs position 0, id "9999" and a cached default zip.
        // It also needs either no chosen font, or a chosen font with the same id but held by a
        // different view model. In that last case the selection moves to this row's view model.
        if (position == 0 && TextUtils.equals(data.fontID, "9999")
            && FontDownloadManager.getInstance().isDefaultFontDownloaded()
            && (fragment.getPosterHelper().getFont() == null
                || TextUtils.equals(data.fontID,
                        fragment.getPosterHelper().getFont().first.fontID)
                        && viewModel != fragment.getPosterHelper().getFont().second)) {
            fragment.getPosterHelper().setFont(data, viewModel);
        }
    }
}
