/*
 * List adapter whose rows are inflated from lyric_show_list_item through data binding. Each row
 * gets its own ShowShareViewModel, kept as the row view's tag and rebound to the QQMusicItem at
 * each position.
 */
package zalrenix;

import EVBEBEX.QQMusicItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class LyricListAdapter extends FragmentListAdapter
{
    public LyricListAdapter(RadioBaseFragment fragment)
    {
        super(fragment);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ShowShareViewModel viewModel;
        View layoutView;
        if (convertView == null)
        {
            LocalShowItemBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.lyric_show_list_item, parent, false);
            viewModel = new ShowShareViewModel(fragment);
            binding.setItem(viewModel);
            layoutView = binding.getRoot();
            layoutView.setTag(viewModel);
        }
        else
        {
            layoutView = convertView;
            // A recycled row gets its view model back from the tag set at inflation, so that tag
            // must stay a ShowShareViewModel. getItem must also yield a QQMusicItem, or the cast
            // at bind time fails.
            viewModel = (ShowShareViewModel) layoutView.getTag();
        }
        viewModel.bindItem((QQMusicItem) getItem(position));
        return layoutView;
    }
}
