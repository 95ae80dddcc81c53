package zalrenix;

import EVBEBEX.GetMsgConfRsp;
import EVBEBEX.StConfItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * The rows of the push settings page, one per message config item of the server's reply; each
 * row is a switch bound to a PushSettingItemViewModel.
 */
public class ListAdapter2 extends FragmentListAdapter<StConfItem> {

    public ListAdapter2(RadioBaseFragment fragment) {
        super(fragment);
    }

    /** Shows the config items of rsp (none for a null reply). */
    public void bind(GetMsgConfRsp rsp) {
        setItems(rsp == null ? null : rsp.vecItem);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimerBinding3 binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.radio_push_setting_item, parent, false);
        }
        PushSettingItemViewModel item = new PushSettingItemViewModel(fragment);
        item.bind(getItem(position));
        binding.setItem(item);
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
