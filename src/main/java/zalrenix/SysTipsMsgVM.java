/*
 * View model for a system tip row. create inflates the row layout with its own model, and
 * onDataChanged copies the message tag into the observable text only for messages with code 2.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class SysTipsMsgVM extends FragmentViewModel2
{
    private ObservableField<String> text = new ObservableField<>();

    public SysTipsMsgVM(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    @Override
    protected void onDataChanged(ChatMessage chatMessage)
    {
        // For a null message or any other code, the text keeps its previous value.
        if (chatMessage != null && chatMessage.getCode() == 2)
        {
            text.set(chatMessage.getTag());
        }
    }

    public static StringModelBinding create(RadioBaseFragment fragment, ViewGroup parent)
    {
        StringModelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.radio_video_live_chat_msg_item_sys_tips, parent, false);
        binding.setModel(new SysTipsMsgVM(fragment));
        return binding;
    }

    public ObservableField<String> getText()
    {
        return text;
    }
}
