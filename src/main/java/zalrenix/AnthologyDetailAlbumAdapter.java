/*
 * Shows the albums of one anthology in the picture-left, text-right layout. Each row keeps its
 * binding and view model across recycling, and getView only rebinds the item data.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Anthology;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class AnthologyDetailAlbumAdapter extends FragmentListAdapter<Album>
{
    private Anthology anthology;

    public AnthologyDetailAlbumAdapter(RadioBaseFragment fragment, Anthology anthology)
    {
        super(fragment);
        this.anthology = anthology;
    }

    public void clear()
    {
        // Already-empty lists return early, so no redundant notifyDataSetChanged is sent.
        if(RadioUtil.isCollectionEmpty(items))
        {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PictureLeftTextRightBinding binding;
        // A new row gets its own view model tied to the anthology; a recycled row reuses the view
        // model stored in its binding.
        if (convertView == null)
        {
            AnthologyAlbumItemViewModel itemViewModel = new AnthologyAlbumItemViewModel(fragment,anthology);
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_style_picture_left_text_right_layout,
                    parent, false);
            binding.setViewModel(itemViewModel);
            convertView = binding.getRoot();
        } else
        {
            binding = DataBindingUtil.getBinding(convertView);
        }
        Album item = getItem(position);
        if (item != null)
        {
            AnthologyAlbumItemViewModel itemViewModel = (AnthologyAlbumItemViewModel) binding.getViewModel();
            // Row 0 gets a 15dp top margin; every later row gets 10dp.
            itemViewModel.marginTop.set(position == 0 ? DisplayUtils.dpToPx(15.0F) : DisplayUtils.dpToPx(10.0F));
            itemViewModel.bindAlbum(item);
            BindingHelper.setupTitle(binding);
            binding.executePendingBindings();
        }
        else
        {
            // A null item leaves a recycled row showing whatever data it was last bound to.
            Logger3.error("AnthologyDetailAlbumAdapter", "getView() is error, data is null");
        }

        return convertView;
    }
}
