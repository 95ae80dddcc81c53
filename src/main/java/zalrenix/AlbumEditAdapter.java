package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.AlbumRecordEntity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 本地专辑编辑列表：每行一个已下载专辑，点一行切换它的选中状态
 */
public class AlbumEditAdapter extends BaseAdapter {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean selected, AlbumRecordEntity entity);
    }

    private final RadioBaseFragment fragment;
    private final ArrayList<AlbumRecordEntity> items = new ArrayList<>();
    private final HashSet<AlbumRecordEntity> selectedItems = new HashSet<>();
    private OnSelectionChangedListener listener;

    public AlbumEditAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /** A new list drops selections of albums that are no longer in it. */
    public void setData(ArrayList<AlbumRecordEntity> entities) {
        items.clear();
        if (entities != null) {
            items.addAll(entities);
        }
        selectedItems.retainAll(items);
        notifyDataSetChanged();
    }

    /** The live selection; callers clone it before changing the list. */
    public HashSet<AlbumRecordEntity> getSelectedItems() {
        return selectedItems;
    }

    public void selectAll(boolean selected) {
        selectedItems.clear();
        if (selected) {
            selectedItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeSelectedItems() {
        items.removeAll(selectedItems);
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AlbumRecordEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureLeftTextRightBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.radio_style_picture_left_text_right_layout, parent, false);
            binding.setViewModel(new AlbumItemViewModel(fragment));
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        AlbumRecordEntity entity = getItem(position);
        AlbumItemViewModel viewModel = binding.getViewModel();
        viewModel.title.set(entity.albumName);
        viewModel.pictureUrl.set(entity.album != null ? RadioUtil.getPictureUrlByType(entity.album.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL) : "");
        viewModel.isSelected.set(selectedItems.contains(entity));
        convertView.setOnClickListener(v -> toggle(entity));
        binding.executePendingBindings();
        return convertView;
    }

    private void toggle(AlbumRecordEntity entity) {
        boolean selected = !selectedItems.remove(entity);
        if (selected) {
            selectedItems.add(entity);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(selected, entity);
        }
    }
}
