/*
 * Rejects a whole text insertion when the inserted source contains any character from the ranges
 * in the pattern, and tells an optional listener what was dropped.
 */
package zalrenix;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiInputFilter implements InputFilter
{
    private Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    private EmojiFilterListener callback;

    public interface EmojiFilterListener
    {
        void onEmojiFiltered(CharSequence emoji);
    }

    public void setCallback(EmojiFilterListener callback)
    {
        this.callback = callback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        String result = null;

        Matcher emojiMatcher = emojiPattern.matcher(source);

        // The whole source is searched, not only start to end. Returning null keeps the input
        // unchanged, while an empty string drops the entire insertion, not just the matched
        // characters.
        if (emojiMatcher.find())
        {
            if (this.callback != null)
            {
                this.callback.onEmojiFiltered(source);
            }

            result = "";
        }

        return result;
    }
}
