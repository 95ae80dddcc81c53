/*
 * View model for a chat text row. create inflates the row layout bound to a fresh model.
 * onDataChanged builds "subtitle: tag", tints the subtitle and colon with the theme's skinT1
 * color, and marks locked messages as highlighted.
 */
package zalrenix;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class TextMsgVM extends FragmentViewModel2
{
    private ObservableField<CharSequence> text = new ObservableField<>();

    private ObservableBoolean highlighted = new ObservableBoolean(false);

    public ObservableBoolean getHighlighted()
    {
        return highlighted;
    }

    public TextMsgVM(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public static ColoredModelBinding create(RadioBaseFragment fragment, ViewGroup parent)
    {
        ColoredModelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.radio_video_live_chat_msg_item_text, parent, false);
        binding.setModel(new TextMsgVM(fragment));
        return binding;
    }

    @Override
    protected void onDataChanged(ChatMessage item)
    {
        if (item != null)
        {
            // Follows isLocked, which ChatMsgListVM sets for the anchor's messages.
            highlighted.set(item.isLocked());
            StringBuilder sb = new StringBuilder(item.getSubtitle())
                    .append(": ").append(item.getTag());
            int start = 0;
            // The span ends after the colon: for subtitle "Ann" the text is "Ann: hi" and end is
            // 4, which colors "Ann:" and leaves the space and the message plain.
            int end = item.getSubtitle().length() + 1;
            SpannableString spannableString = new SpannableString(sb.toString());

            // The color is read from the theme attribute on each update, so it follows the theme
            // of the current context.
            ForegroundColorSpan span = new ForegroundColorSpan(ThemeUtils.getAttrColor(getContext(), R.attr.skinT1));
            spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.set(spannableString);
        }
    }

    public ObservableField<CharSequence> getText()
    {
        return text;
    }
}
