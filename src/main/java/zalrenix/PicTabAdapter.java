/*
 * Lists picture categories as tabs. Each row keeps a CategoryItemViewModel2 in its view tag and is
 * bound with its category and position. The adapter also holds the selected tab index, starting at
 * 0. Each item view model is given the adapter itself, so it can reach that index.
 */
package zalrenix;

import EVBEBEX.CategoryResource;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.poster.ui.PosterFragment;

/**
 * 类别列表适配器
 */
public class PicTabAdapter extends FragmentListAdapter<CategoryResource> {
    /**
     * Only stored here; setting it does not refresh any rows.
     */
    private int selectedIndex = 0;
    private PosterFragment fragment;

    public PicTabAdapter(PosterFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CategoryItemViewModel2 viewModel;

        if (convertView == null) {
            // The view model receives this adapter, unlike the other grid adapters, which pass
            // only the fragment.
            viewModel = new CategoryItemViewModel2(fragment, this);
            TextItemBinding2 binding = DataBindingUtil.inflate(
                    LayoutInflater.from(fragment.getContext()), R.layout.radio_poster_pic_tab_item, null, false);
            binding.setItem(viewModel);
            convertView = binding.getRoot();
            convertView.setTag(viewModel);
        } else {
            viewModel = (CategoryItemViewModel2) convertView.getTag();
        }

        CategoryResource data = getItem(position);
        if (data != null) {
            viewModel.bindCategory(data, position);
        } else {
            Logger.e("PicTabAdapter", "getView() is error, data is null");
        }

        return convertView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
