package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

import EVBEBEX.AlbumInfo;

/**
 * 订阅专辑列表：自动下载开关关闭时各行变灰，开关打开后才可点开专辑
 */
public class SubscribeAlbumAdapter extends BaseAdapter {

    private final RadioBaseFragment fragment;
    private final ArrayList<AlbumInfo> albums = new ArrayList<>();
    private boolean autoDownloadEnabled;

    public SubscribeAlbumAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setData(ArrayList<AlbumInfo> list) {
        albums.clear();
        appendData(list);
    }

    /** Null albums are skipped. */
    public void appendData(ArrayList<AlbumInfo> list) {
        if (list != null) {
            for (AlbumInfo info : list) {
                if (info != null && info.album != null) {
                    albums.add(info);
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean isAutoDownloadEnabled() {
        return autoDownloadEnabled;
    }

    public void setAutoDownloadEnabled(boolean enabled) {
        if (autoDownloadEnabled != enabled) {
            autoDownloadEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    /** Null for a position outside the list. */
    public AlbumInfo getAlbum(int position) {
        return position >= 0 && position < albums.size() ? albums.get(position) : null;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return autoDownloadEnabled;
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
        AlbumInfo info = albums.get(position);
        AlbumItemViewModel viewModel = binding.getViewModel();
        viewModel.title.set(info.album.name);
        viewModel.desc.set(info.album.desc);
        viewModel.pictureUrl.set(RadioUtil.getPictureUrlByType(info.album.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        convertView.setAlpha(autoDownloadEnabled ? 1.0f : 0.5f);
        binding.executePendingBindings();
        return convertView;
    }
}
