/*
 * View model for a gift text row in the chat list. create inflates the row layout without
 * attaching it to the parent and binds a fresh model. onDataChanged shows the item's subtitle, a
 * colon and its tag as plain text with no coloring.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class GiftTextMsgVM extends FragmentViewModel2
{
    private ObservableField<CharSequence> text = new ObservableField<>();

    public GiftTextMsgVM(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public static TextModelBinding create(RadioBaseFragment fragment, ViewGroup parent)
    {
        TextModelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.radio_video_live_chat_msg_gift_text, parent, false);
        binding.setModel(new GiftTextMsgVM(fragment));
        return binding;
    }

    @Override
    protected void onDataChanged(ChatMessage item)
    {
        // A null item leaves the previous text in place.
        if (item != null)
        {
            StringBuilder sb = new StringBuilder(item.getSubtitle()).append(": ").append(item.getTag());
            text.set(sb.toString());
        }
    }

    public ObservableField<CharSequence> getText()
    {
        return text;
    }
}
