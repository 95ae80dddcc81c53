/*
 * Fills a grid of lyric lines. Each row inflates the lyric item layout once, keeps its
 * LyricItemViewModel in the view tag for reuse, and binds the LyricLine at its position. A null
 * item is only logged, so a recycled row keeps its earlier content.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.poster.ui.PosterFragment;

public class LyricGridAdapter extends FragmentListAdapter<LyricLine> {
    private PosterFragment fragment;

    public LyricGridAdapter(PosterFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LyricItemViewModel viewModel;

        // The tag is cast back on reuse, so every row view must be created in this branch with its
        // view model as tag.
        if (convertView == null) {
            viewModel = new LyricItemViewModel(fragment);
            ToggleLabelBindingBase binding = DataBindingUtil.inflate(
                    LayoutInflater.from(fragment.getContext()), R.layout.radio_poster_lyric_item, null, false);
            binding.setModel(viewModel);
            convertView = binding.getRoot();
            convertView.setTag(viewModel);
        } else {
            viewModel = (LyricItemViewModel) convertView.getTag();
        }

        LyricLine data = getItem(position);
        if (data != null) {
            viewModel.bindSentence(data);
        } else {
            Logger.e("PicGridAdapter", "getView() is error, data is null");
        }

        return convertView;
    }
}
