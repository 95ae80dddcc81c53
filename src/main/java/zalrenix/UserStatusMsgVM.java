/*
 * View model for a user status row. create inflates the row layout with its own model.
 * onDataChanged shows the tag only for code 1 messages, which ChatMsgListVM builds from
 * LiveMsgText notices, and getClickListener hands out a listener that does nothing.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class UserStatusMsgVM extends FragmentViewModel2
{
    /**
     * One instance per model, with an empty onClick, returned on every getClickListener call.
     */
    private View.OnClickListener emptyClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
        }
    };

    private ObservableField<String> text = new ObservableField<>();

    public UserStatusMsgVM(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    @Override
    protected void onDataChanged(ChatMessage chatMessage)
    {
        // Null messages and other codes leave the previous text.
        if (chatMessage != null && chatMessage.getCode() == 1)
        {
            text.set(chatMessage.getTag());
        }
    }

    public static ClickableModelBinding create(RadioBaseFragment fragment, ViewGroup parent)
    {
        ClickableModelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.radio_video_live_chat_msg_item_user_status, parent, false);
        binding.setModel(new UserStatusMsgVM(fragment));
        return binding;
    }

    public ObservableField<String> getText()
    {
        return text;
    }

    public View.OnClickListener getClickListener()
    {
        return emptyClickListener;
    }
}
