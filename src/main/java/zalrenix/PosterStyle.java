/*
 * Shared poster drawing values: black and white colours and three corner radii converted from dp
 * to pixels.
 */
package zalrenix;

import com.tencent.radio.R;

/**
 * 定义海报的各种参数
 */
public class PosterStyle {
    /**
     * Resolved once, when the class is first loaded, and reused after that.
     */
    public static final int WHITE_COLOR = RadioUtil.getColor2(R.color.white);
    public static final int BLACK_COLOR = RadioUtil.getColor2(R.color.black);

    /**
     * 9, 6 and 5 dp are converted to pixels when the class loads, using the display metrics at
     * that moment.
     */
    public static final float RADIUS_LARGE = DisplayUtils.dpToPxFloat(9);
    public static final float RADIUS_MEDIUM = DisplayUtils.dpToPxFloat(6);
    public static final float RADIUS_SMALL = DisplayUtils.dpToPxFloat(5);
}
