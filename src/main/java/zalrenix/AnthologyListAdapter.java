/*
 * Shows anthologies with view models that receive the anthology id, the optional album and the
 * current update map when each row is created. Recycled rows keep their view model and only rebind
 * the anthology. Because a map reference is handed out at row creation, rows see later changes
 * only when they are made in place on that same map.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Anthology;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class AnthologyListAdapter extends FragmentListAdapter<Anthology>
{
    private Map<String, Integer> updatedAlbumInfo;
    private int anthologyId;
    private Album album;

    public AnthologyListAdapter(RadioBaseFragment fragment, int anthologyId, @Nullable Album album)
    {
        super(fragment);

        this.anthologyId = anthologyId;
        this.album = album;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        BaseItemBinding binding;

        if (convertView == null)
        {
            // Captures the map reference of this moment: a later setUpdateAlbumInfoMap2 is not
            // seen by existing rows. If the field was null, a map created later by
            // addUpdateAlbumInfoMap2 is not seen either.
            AnthologyItemViewModel viewModel = new AnthologyItemViewModel(fragment, anthologyId, album,updatedAlbumInfo);
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                    R.layout.radio_anthology_list_item, null, false);
            binding.setItemViewModel(viewModel);
            convertView = binding.getRoot();
        }
        else
        {
            binding = (BaseItemBinding) DataBindingUtil.getBinding(convertView);
        }

        Anthology item = getItem(position);
        if (item != null)
        {
            AnthologyItemViewModel viewModel = binding.getItemViewModel();
            viewModel.bind(item);

            // Runs after bind and before executePendingBindings, so it works on the freshly bound
            // view model.
            BindingHelper.onPreDrawLayoutFor(binding, viewModel);

            binding.executePendingBindings();
        }
        else
        {
            Logger3.warn("AnthologyListViewModel", "getView() is error, data is null");
        }

        return convertView;
    }

    public void setUpdateAlbumInfoMap2(Map<String, Integer> updatedMap)
    {
        // Null or empty input is ignored, so this method can never clear the map.
        if (updatedMap == null || updatedMap.isEmpty())
        {
            Logger3.warn("AnthologyListViewModel", "setUpdateAlbumInfoMap() updatedMap is null");
            return;
        }
        this.updatedAlbumInfo = updatedMap;
    }

    /**
     * 增加更新专辑信息, 存在即覆盖
     */
    public void addUpdateAlbumInfoMap2(Map<String, Integer> updatedMap)
    {
        if (updatedMap == null || updatedMap.isEmpty())
        {
            Logger3.warn("AnthologyListViewModel", "addUpdateAlbumInfoMap() updatedMap is null");
            return;
        }
        // The map is created only when none exists yet, sized to the incoming entries.
        if (updatedAlbumInfo == null)
        {
            updatedAlbumInfo = new HashMap<>(updatedMap.size());
        }
        // Existing keys are overwritten in place, so rows sharing this map see the change; for
        // example "a"->1 followed by "a"->3 leaves 3.
        updatedAlbumInfo.putAll(updatedMap);
    }
}
