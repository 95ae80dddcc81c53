package zalrenix;

import EVBEBEX.GetBoughtListRsp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 已购列表为空时的唯一一行：空列表提示，加上响应里的操作栏（见 BoughtPromptViewModel）。
 */
public class MineBoughtEmptyAdapter extends BaseAdapter
{
    private final RadioBaseFragment fragment;
    private final int listType;
    private final BoughtPromptViewModel viewModel;

    public MineBoughtEmptyAdapter(RadioBaseFragment fragment, int listType)
    {
        this.fragment = fragment;
        this.listType = listType;
        viewModel = new BoughtPromptViewModel(fragment);
        // 还没有响应时（如离线）先按列表类型显示空提示
        viewModel.updateData(new GetBoughtListRsp(), listType);
    }

    public void setResponse(@Nullable GetBoughtListRsp rsp)
    {
        viewModel.updateData(rsp, listType);
    }

    @Override
    public int getCount()
    {
        return 1;
    }

    @Override
    public Object getItem(int position)
    {
        return viewModel;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            TextItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                    R.layout.radio_mine_bought_empty_header_layout, parent, false);
            binding.setViewModel(viewModel);
            convertView = binding.getRoot();
        }
        return convertView;
    }
}
