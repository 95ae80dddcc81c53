package zalrenix;

import android.view.View;

/**
 * Values of a plain, non-clickable section title row (StyleTitleViewModel): the title spacing
 * that plain list titles use, and no subtitle.
 */
public final class TitleStyleValues {
    public static final int TITLE_COLOR = DisplayUtils.DP_10;
    public static final int SUBTITLE_VISIBILITY = View.GONE;

    private TitleStyleValues() {
    }
}
