package zalrenix;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Formats the nickname line of a comment item. The show owner's own comment (isShowOwner) shows the
 * name in bold so it stands out from listeners' comments; any other name is returned as it is.
 */
public final class CommentTextFormatter
{
    private CommentTextFormatter()
    {
    }

    public static CharSequence format(CharSequence nickname, boolean isShowOwner)
    {
        if (nickname == null || nickname.length() == 0 || !isShowOwner)
        {
            return nickname;
        }
        SpannableString text = new SpannableString(nickname);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
