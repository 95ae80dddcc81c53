/*
 * Maps text, drawables and booleans to Android view visibility codes: 0 (View.VISIBLE) when there
 * is content or the flag is true, and 8 (View.GONE) otherwise. Empty or null text and a null
 * drawable count as no content.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class BindingUtils
{
    public static int emptyToGone(CharSequence text)
    {
        if (TextUtils.isEmpty(text)) {
            return 8;
        }
        return 0;
    }

    public static int nullToGone(Drawable drawable)
    {
        if (drawable == null) {
            return 8;
        }
        return 0;
    }

    public static int booleanToVisibility(boolean visible)
    {
        return visible ? 0 : 8;
    }

    public static int toVisibility(boolean visible)
    {
        return booleanToVisibility(visible);
    }

    public static int toVisibility(CharSequence text)
    {
        return emptyToGone(text);
    }
}
