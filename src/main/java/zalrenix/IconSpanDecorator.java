/*
 * Appends a small badge icon after a nickname: a gold corner for VIP users, otherwise a free badge
 * when isFree is set, and nothing when neither holds.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

public class IconSpanDecorator
{
    public static CharSequence appendVipTag(CharSequence nicknameCharSequence, boolean isVip,
                                            boolean isFree)
    {
        if (isVip) {
            nicknameCharSequence = IconSpanDecorator.buildTagSpan(nicknameCharSequence,
                    R.drawable.bg_newcorner_gold);
        } else if (isFree) {
            nicknameCharSequence = IconSpanDecorator.buildTagSpan(nicknameCharSequence, R.drawable.btn_free_whitesmall);
        }

        return nicknameCharSequence;
    }

    private static CharSequence buildTagSpan(@Nullable CharSequence text, @DrawableRes int resId)
    {
        // Returns null for null text, so appendVipTag then returns null too.
        SpannableStringBuilder span = null;
        if (text != null) {
            Drawable vipIcon = RadioUtil.getDrawable2(resId);

            final int TAG_START = 2;
            final int TAG_END = 1;
            // A new Drawable has zero-size bounds, so they are set to its minimum size for the
            // span to draw it.
            vipIcon.setBounds(0, 0, vipIcon.getMinimumWidth(), vipIcon.getMinimumHeight());

            span = new SpannableStringBuilder();
            span.append(text);

            final String BLANK_HOLDER = "   ";
            span.append(BLANK_HOLDER);
            int start = span.length();

            // the icon replaces the middle one of the trailing blanks
            CenteredImageSpan imageSpan = new CenteredImageSpan(vipIcon);
            // For text "Ann" the builder holds 6 chars after the blanks, so the span covers index
            // 4 to 5, the second blank.
            span.setSpan(imageSpan, start - TAG_START, start - TAG_END,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }
}
