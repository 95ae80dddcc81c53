/*
 * List adapter that shows QQMusicItem rows through data binding, keeping each row's
 * ShowShareViewModel in the row view's tag so recycled rows reuse it instead of rebinding the
 * layout.
 */
package zalrenix;

import EVBEBEX.QQMusicItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class LyricShowListAdapter extends FragmentListAdapter<QQMusicItem>
{

    public LyricShowListAdapter(RadioBaseFragment mFragment)
    {
        super(mFragment);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent)
    {
        ShowShareViewModel itemVM;
        // With no recycled view, inflate lyric_show_list_item, attach a new view model to the
        // binding, and store that model in the tag for later reuse.
        if (convertView == null)
        {

            LocalShowItemBinding binding = (LocalShowItemBinding) DataBindingUtil.inflate(inflater, R.layout.lyric_show_list_item, parent, false);
            itemVM = new ShowShareViewModel(this.fragment);
            binding.setItem(itemVM);
            convertView = binding.getRoot();
            convertView.setTag(itemVM);
        } else
        {
            // A recycled view already carries its view model in its tag, so only the bound item
            // changes below.
            itemVM = (ShowShareViewModel) convertView.getTag();
        }
        // getItem must return a QQMusicItem for every position, or this line throws ClassCastException.
        itemVM.bindItem(getItem(pos));
        return convertView;
    }
}
