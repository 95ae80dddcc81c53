/*
 * Adapts a running album's shows to a BaseAdapter list. setAlbumInfo turns the album into a
 * ShowInfo list through RadioUtil and refreshes the list. getView reuses rows by keeping each
 * row's binding in the view tag, and binds each entry into a RunningShowItemViewModel.
 */
package zalrenix;

import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.ShowInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * RunningAlbumShowAdapter : 块下面的节目列表适配器
 */
public class RunningAlbumShowAdapter extends BaseAdapter
{

    private List<ShowInfo> showList = new ArrayList<>();
    private RadioBaseFragment fragment;

    public RunningAlbumShowAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setAlbumInfo(RunningAlbumInfo albumInfo) {
        // A null album is ignored, so the list keeps its previous contents rather than being
        // emptied.
        if (albumInfo != null) {
            showList = RadioUtil.toShowInfoList(albumInfo);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return isShowListEmpty() ? 0 : showList.size();
    }

    @Override
    public Object getItem(int position) {
        return isShowListEmpty() ? null : showList.get(position);
    }

    private boolean isShowListEmpty() {
        return RadioUtil.isCollectionEmpty(showList);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RunningAlbumInfoItemBinding binding;
        RunningShowItemViewModel viewModel;

        // A recycled view is reused only when its tag holds the expected binding; any other view
        // is replaced by a fresh inflation whose binding is stored in the tag, so the next reuse
        // finds its view model through it.
        if (convertView == null || !(convertView.getTag() instanceof RunningAlbumInfoItemBinding)) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(AppContext.getInstance().getApplication()), R.layout.running_album_info_item, null, false);
            viewModel = new RunningShowItemViewModel(fragment);
            binding.setViewModel(viewModel);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (RunningAlbumInfoItemBinding) convertView.getTag();
            viewModel = binding.getViewModel();
        }

        // Entries that fail the hasAlbum check still get a row, but its content is hidden rather
        // than bound.
        if (RadioUtil.hasAlbum(showList.get(position))) {
            viewModel.bindShow(showList.get(position).show);
        } else {
            viewModel.hideShow();
        }

        // Flushing pending bindings makes the row show the new values before it is returned, not
        // on a later frame.
        binding.executePendingBindings();
        return convertView;
    }
}
