/*
 * Adds an anchor icon in front of text when asked and otherwise returns the text unchanged. The
 * icon is an image span drawn over the first of two added leading spaces.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.radio.R;

/**
 * {@link android.text.Spannable}概念：是一个被装饰的文本，主要作用是为文本的一部分添加特定的风格或者为文本的一部分添加可(点击等)交互能力等
 * <p/>
 * <p>在显示有效的{@link android.text.Spannable}之前,就不应该被修改,否组会发生被修改成功却不能显示成功的情况
 * <p/>
 */

public final class AnchorIconSpanUtil {

    public static CharSequence withAnchorIcon(@Nullable CharSequence original, boolean needAnchorIcon) {
        if (needAnchorIcon)
            return buildAnchorIconSpan(original);
        return original;
    }

    private static CharSequence buildAnchorIconSpan(@Nullable CharSequence original) {
        // Null or empty input gives null even when the icon is requested.
        CharSequence result = null;
        if (!TextUtils.isEmpty(original)) {
            //需要显示一个和文字差不多高的图标,占2个空格的位置
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.ic_anchor);
            // The icon's bounds are 25 by 15 dp, converted to pixels.
            drawable.setBounds(0, 0, DisplayUtils.dpToPx(25.0F), DisplayUtils.dpToPx(15.0F));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("  ").append(original);
            //图标替换第一个空格
            builder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            result = builder;
        }
        return result;
    }
}
