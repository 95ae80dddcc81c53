/*
 * Turns emoticon tags inside text into inline images. replaceEmoticonsWithSpans finds every
 * occurrence of each tag in Emoticons.EMOTICON_TAGS and covers it with an ImageSpan. The span's
 * drawable comes from getEmoticonDrawable, chosen by the tag's index in the list.
 */
package zalrenix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

public class EmoticonSpanUtils {
    public static Drawable getEmoticonDrawable(int index, float density, Context context) {
        // Converts 22 density-independent pixels to pixels with rounding: density 3.0 gives 66.5,
        // which the int cast truncates to 66.
        int size = ((int) ((22.0 * density) + 0.5));
        if(!(index < 0) && !(index >= Emoticons.EMOTICON_TAGS.size())) {
            // emoticon drawables have consecutive resource ids
            int resId = 2131231307 + index;
            try {
                Drawable drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 0, size, size);
                return drawable;
            }
            catch(Exception e) {
            // A failed lookup is only printed. The method then falls through and returns null, as
            // it does for an index outside the tag list.
            e.printStackTrace();
            }
        }

        return null;
    }

    public static void replaceEmoticonsWithSpans(Context context, SpannableStringBuilder builder) {
        try {
            if(!TextUtils.isEmpty(((CharSequence)builder))) {
                float density = context.getResources().getDisplayMetrics().density;
                String text = builder.toString();
                int index;
                for(index = 0; index < Emoticons.EMOTICON_TAGS.size(); ++index) {
                    // Searches run on a String snapshot of the builder. Spans do not change the
                    // text, so the offsets found stay valid for the builder.
                    int start = text.indexOf(Emoticons.EMOTICON_TAGS.get(index));
                    while(start >= 0) {
                        Drawable drawable = EmoticonSpanUtils.getEmoticonDrawable(index, density, context);
                        builder.setSpan(new ImageSpan(drawable, ""), start, start + Emoticons.EMOTICON_TAGS.get(index).length(), 33);
                        // The search resumes past the end of the match, so occurrences of one tag
                        // never overlap.
                        start = text.indexOf(Emoticons.EMOTICON_TAGS.get(index), start + Emoticons.EMOTICON_TAGS.get(index).length());
                    }
                }
            }
        }
        catch(OutOfMemoryError error) {
        // Only OutOfMemoryError is caught here; it is logged and handed to the crash reporter.
        Logger.e("EmoWindow", "setAtSpan OutOfMemoryError ex = " + error.getMessage());
        CrashReporter2.getInstance().handleThrowable(((Throwable)error));
        }
    }
}
