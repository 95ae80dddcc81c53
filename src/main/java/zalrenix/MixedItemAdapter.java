/*
 * Renders four kinds of chat message in a ListView, picking the layout and view model from each
 * message's code. A new view is built through the matching view model's create factory, with its
 * view model stored in the tag. A recycled view reuses that tag, and every call ends with setData
 * on the message.
 */
package zalrenix;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 直播间消息列表adapter
 */
public class MixedItemAdapter extends FragmentListAdapter<ChatMessage> {

    public MixedItemAdapter(RadioBaseFragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getCode();
    }

    @Override
    public int getViewTypeCount() {
        // Message codes must fall in 0..3, the view types the ListView expects and the four cases
        // handled below.
        return 4;
    }

    @Override
    public View getView(int position, View recycle, ViewGroup parent) {
        ViewDataBinding binding = null;
        FragmentViewModel2 viewModel = null;

        final ChatMessage item = getItem(position);
        if (recycle == null) {
            switch (getItemViewType(position)) {
                case 0:
                    ColoredModelBinding binding1 = TextMsgVM.create(fragment, parent);
                    viewModel = binding1.getModel();
                    binding = binding1;
                    break;
                case 1:
                    ClickableModelBinding binding2 = UserStatusMsgVM.create(fragment, parent);
                    viewModel = binding2.getModel();
                    binding = binding2;
                    break;
                case 2:
                    StringModelBinding binding3 = SysTipsMsgVM.create(fragment, parent);
                    viewModel = binding3.getModel();
                    binding = binding3;
                    break;
                case 3:
                    TextModelBinding binding4 = GiftTextMsgVM.create(fragment, parent);
                    viewModel = binding4.getModel();
                    binding = binding4;
                    break;
                // An unknown code creates no view, so the method returns null.
                default:
                    break;
            }
            if (binding != null) {
                recycle = binding.getRoot();
                recycle.setTag(viewModel);
            }
        } else {
            // The ListView returns only views of the same type, so the tag holds the view model
            // kind that fits this message.
            viewModel = (FragmentViewModel2) recycle.getTag();
        }
        if (viewModel != null) {
            viewModel.setData(item);
        }
        return recycle;
    }
}
