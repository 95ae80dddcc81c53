package zalrenix;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 关键词着色：文本中每处出现的关键词（不区分大小写）设为指定颜色
 */
public final class SpanHelper {

    private SpanHelper() {
    }

    public static CharSequence highlight(int color, String text, List<String> keywords) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (keywords == null) {
            return span;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            String key = keyword.toLowerCase(Locale.ROOT);
            int start = lower.indexOf(key);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = lower.indexOf(key, start + key.length());
            }
        }
        return span;
    }

    public static CharSequence highlightKeywords(int color, String text, List<String> keywords) {
        return highlight(color, text, keywords);
    }

    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        return highlight(color, text, Collections.singletonList(keyword));
    }

    public static CharSequence buildColorSpan(int color, String text, String part) {
        return highlightKeyword(color, text, part);
    }
}
