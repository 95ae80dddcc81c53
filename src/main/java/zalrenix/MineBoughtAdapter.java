package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.SupplementaryData;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 已购专辑列表：每行一张专辑（图左文右），点击进入专辑详情，长按交给删除监听（行视图的 tag 是该行的
 * AlbumInfo）。有更新的专辑在右下角显示更新数。
 */
public class MineBoughtAdapter extends BaseAdapter
{
    private final RadioBaseFragment fragment;
    private final int listType;
    private final ArrayList<AlbumInfo> albums = new ArrayList<>();
    // 专辑 ID -> 更新节目数
    private final HashMap<String, Integer> updateInfo = new HashMap<>();
    private View.OnLongClickListener removeListener;

    public MineBoughtAdapter(RadioBaseFragment fragment, int listType)
    {
        this.fragment = fragment;
        this.listType = listType;
    }

    public void setOnRemoveListener(View.OnLongClickListener removeListener)
    {
        this.removeListener = removeListener;
    }

    /**
     * 以这一页替换全部行
     */
    public void setData(@Nullable ArrayList<AlbumInfo> list, @Nullable Map<String, Integer> updates)
    {
        albums.clear();
        updateInfo.clear();
        addData(list, updates);
    }

    /**
     * 追加一页，更新数存在即覆盖
     */
    public void addData(@Nullable ArrayList<AlbumInfo> list, @Nullable Map<String, Integer> updates)
    {
        if (list != null)
        {
            for (AlbumInfo info : list)
            {
                if (info != null && info.album != null)
                {
                    albums.add(info);
                }
            }
        }
        if (updates != null)
        {
            updateInfo.putAll(updates);
        }
        Logger3.info("MineBoughtAdapter", "listType=" + listType + " albums=" + albums.size());
        notifyDataSetChanged();
    }

    public void removeAlbum(String albumId)
    {
        boolean removed = false;
        for (Iterator<AlbumInfo> it = albums.iterator(); it.hasNext(); )
        {
            if (TextUtils.equals(it.next().album.albumID, albumId))
            {
                it.remove();
                removed = true;
            }
        }
        if (removed)
        {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return albums.size();
    }

    @Override
    public AlbumInfo getItem(int position)
    {
        return position >= 0 && position < albums.size() ? albums.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PictureLeftTextRightBinding binding;
        if (convertView == null)
        {
            binding = CommonViewInflater.createPictureLeftTextRightView(fragment, null);
            convertView = binding.getRoot();
        }
        else
        {
            binding = (PictureLeftTextRightBinding) DataBindingUtil.getBinding(convertView);
        }

        final AlbumInfo info = albums.get(position);
        final View row = convertView;
        row.setTag(info);

        PictureLeftTextRightStyle style = AlbumStyleMapper.convertAlbumInfoToLeftTextRightStyle(info, false);
        SupplementaryData update = new SupplementaryData();
        AlbumStyleMapper.setUpdateCountText(updateInfo, update, null, info.album.albumID);
        style.stDescLowerRightData = update;

        AlbumItemViewModel viewModel = binding.getViewModel();
        viewModel.onStart4();
        viewModel.bindStyle(style);
        viewModel.setClickListener(v -> CommonViewUtils.openAlbumDetail(fragment, info));
        viewModel.setLongClickListener(removeListener == null ? null : v -> removeListener.onLongClick(row));
        BindingHelper.setupTitle(binding);
        binding.executePendingBindings();
        return convertView;
    }
}
