package zalrenix;

import android.graphics.drawable.Drawable;

/**
 * The label icon a search result's title ends with, by the icon type the server sends. Type 0 is
 * no icon; the app ships no drawable for the other types, so they show none either.
 */
public final class IconDrawableHelper {
    private IconDrawableHelper() {
    }

    public static Drawable getDrawable(int iconType) {
        if (iconType != 0) {
            Logger.d("IconDrawableHelper", "no icon for type " + iconType);
        }
        return null;
    }
}
